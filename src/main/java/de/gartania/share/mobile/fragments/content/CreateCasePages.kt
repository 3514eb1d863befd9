/*
 * The three page fragments of the create-case dialog: details, assignee and products. Each page
 * writes straight into the CreateCaseViewModel it gets from its parent fragment, so the dialog's
 * createCase call sees every page's input. Details sends each field to the view model after every
 * text change and picks the status and type through ListDialog by display name. Assignee hands the
 * picker's first selected user to the view model. Products shows a filtered list of possible
 * products that the user toggles in and out of the case.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.CreateCaseViewModel
import de.gartania.share.base.viewmodel.ParticipantViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentCreateCaseAssigneeBinding
import de.gartania.share.mobile.databinding.FragmentCreateCaseDetailsBinding
import de.gartania.share.mobile.databinding.FragmentCreateCaseProductBinding
import de.gartania.share.mobile.databinding.ProductItemBinding
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.fragmentViewModelProvider
import de.gartania.share.mobile.utils.parentFragmentViewModelProvider

/** Page of CreateCaseDialog: name, number, description, status and type of the new case. */
class CreateCaseDetailsFragment : BaseFragment() {
    /**
     * Taken from the parent fragment, so this is the same instance the dialog's createCase uses.
     */
    private val createCaseViewModel: CreateCaseViewModel by parentFragmentViewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCreateCaseDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.createCaseViewModel = createCaseViewModel
        // Loads the types for the type picker. Until they arrive, tapping the type field does
        // nothing (see the early return below).
        createCaseViewModel.getCaseTypes()
        binding.etAddName.doAfterTextChanged {
            // Every keystroke pushes the name. A name that is blank, including whitespace only,
            // shows both warnings.
            createCaseViewModel.setCaseName(it.toString())
            val empty = it.isNullOrBlank()
            binding.tvWrongNameWarning.visibility = if (empty) View.VISIBLE else View.GONE
            binding.vEmptyNameWarning.visibility = if (empty) View.VISIBLE else View.GONE
        }
        binding.etNumber.doAfterTextChanged { createCaseViewModel.setCaseNumber(it.toString()) }
        binding.etDescription.doAfterTextChanged { createCaseViewModel.setCaseDescription(it.toString()) }
        listOf(binding.etAddName, binding.etNumber, binding.etDescription).forEach { it.onFocusChangeListener = TextFieldFocusChangeListener() }
        binding.tvCaseStatus.setOnClickListener {
            val statuses = CaseEntity.CaseStatus.values()
            // ListDialog works on display names, so the chosen name is mapped back to the first
            // status with that name. A name that matches nothing sets nothing.
            ListDialog(getString(R.string.choose_case_status), statuses.map { it.getName() }, createCaseViewModel.caseStatus.value?.getName()) { name ->
                statuses.firstOrNull { it.getName() == name }?.let { createCaseViewModel.setCaseStatus(it) }
            }.show(childFragmentManager, "CaseStatus")
        }
        binding.tvCaseType.setOnClickListener {
            // Before the types have loaded, the tap is ignored instead of opening an empty list.
            val types = createCaseViewModel.allCaseTypes.value ?: return@setOnClickListener
            ListDialog(getString(R.string.case_type), types.map { it.name ?: "" }, createCaseViewModel.caseType.value?.name) { name ->
                types.firstOrNull { it.name == name }?.let { createCaseViewModel.setCaseType(it) }
            }.show(childFragmentManager, "CaseType")
        }
        return binding.root
    }
}

/** Page of CreateCaseDialog: the one user the case is assigned to. */
class CreateCaseAssigneeFragment : BaseFragment() {
    private val createCaseViewModel: CreateCaseViewModel by parentFragmentViewModelProvider()
    private val participantViewModel: ParticipantViewModel by fragmentViewModelProvider() // the picker's selection

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCreateCaseAssigneeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.createCaseViewModel = createCaseViewModel
        // Clearing resets both the view model's assignee and the picker's selection, so the next
        // picker doesn't start with the old choice.
        binding.vRemoveParticipant.setOnClickListener {
            createCaseViewModel.setCaseAssignee(null)
            participantViewModel.resetSelection()
        }
        // Not focusable, so a tap runs the picker listener instead of opening the keyboard.
        binding.etAddParticipants.isFocusable = false
        val pick = View.OnClickListener {
            AddParticipantsDialog(0, false, createCaseViewModel.caseAssignee.value, showTeams = false) { selection ->
                createCaseViewModel.setCaseAssignee(selection.firstOrNull() as? UserEntity)
            }.show(childFragmentManager, "assignee")
        }
        binding.etAddParticipants.setOnClickListener(pick)
        // Both the field and the card open the same picker.
        binding.cvAddAssignee.setOnClickListener(pick)
        return binding.root
    }
}

/** Page of CreateCaseDialog: the products the case is about; a tap selects or deselects one. */
class CreateCaseProductFragment : BaseFragment() {
    private val createCaseViewModel: CreateCaseViewModel by parentFragmentViewModelProvider()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCreateCaseProductBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.createCaseViewModel = createCaseViewModel
        val adapter = ProductAdapter(createCaseViewModel)
        binding.rvProducts.setLifecycleOwner(viewLifecycleOwner)
        binding.rvProducts.setNoListText(getString(R.string.no_products))
        binding.rvProducts.setAdapter(adapter)
        // The query is trimmed and matched without regard to case against the serial number, type
        // name and description, skipping null fields. An empty query shows every product, and the
        // query "ab" matches a serial of "XAB-1".
        val filter = {
            val query = binding.etSearchbar.text.toString().trim()
            val products = createCaseViewModel.possibleProducts.value ?: emptyList()
            adapter.submitList(products.filter {
                query.isEmpty() || listOfNotNull(it.serialNum, it.productTypeName, it.description).any { text -> text.contains(query, true) }
            })
        }
        // Filtering runs again when the product list arrives or changes and after every edit of
        // the search text, so both inputs always apply.
        createCaseViewModel.possibleProducts.observe(viewLifecycleOwner, Observer { filter() })
        binding.etSearchbar.doAfterTextChanged { filter() }
        // The load starts after the observer is in place, so its result goes through the filter.
        createCaseViewModel.getPossibleProducts()
        return binding.root
    }

    class ProductAdapter(private val createCaseViewModel: CreateCaseViewModel) :
        ListAdapter<ProductEntity, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ProductEntity>() {
            override fun areItemsTheSame(oldItem: ProductEntity, newItem: ProductEntity) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ProductEntity, newItem: ProductEntity) = oldItem == newItem
        }) {
        class ProductViewHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ProductViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = getItem(position)
            val binding = (holder as ProductViewHolder).binding
            binding.productEntity = product
            /**
             * Highlighting comes from the view model's selection, matched by id. A null selection
             * leaves the row unmarked.
             */
            mark(binding.root, createCaseViewModel.products.value?.any { it.id == product.id } == true)
            /**
             * toggleProduct's Boolean result is the new state, so the row is recoloured at once
             * without waiting for a rebind.
             */
            binding.root.setOnClickListener { mark(it, createCaseViewModel.toggleProduct(product)) }
            binding.executePendingBindings()
        }

        private fun mark(view: View, selected: Boolean) {
            // Both branches set a colour, so a recycled row never keeps an old highlight. 0 is a
            // fully transparent colour.
            view.setBackgroundColor(if (selected) ContextCompat.getColor(view.context, R.color.background_picked) else 0)
        }
    }
}
