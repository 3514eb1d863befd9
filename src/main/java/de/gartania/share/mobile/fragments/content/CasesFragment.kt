/*
 * Shows the list of cases with a search field and a button for creating a case, and keeps that
 * list in step with WebSocket messages. onCreateView inflates the binding, sends each edit of the
 * search text to casesViewModel and starts the observer that swaps the clear icon. The list
 * adapter and the socket listeners are built later, in setCaseList, which runs from
 * onInitListViews. Tapping a case stores it in casesViewModel and opens the case graph only when
 * its permissions include VIEW_DETAILS.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.WebSocketViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.CaseListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentCasesBinding
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider

class CasesFragment : BaseFragment() {

    private lateinit var listAdapter: GenericAdapter<CaseEntity>
    private lateinit var viewDataBinding: FragmentCasesBinding
    private val casesViewModel: CasesViewModel by mainContentViewModelProvider()
    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val listViewModel: ListViewModel by mainContentViewModelProvider()
    private val webSocketViewModel: WebSocketViewModel by mainActivityViewModelProvider()

    /**
     * Stores the case before checking permissions, so it is set even when navigation is refused;
     * if myPermissions is null, neither navigation nor the toast happens.
     */
    private fun navigateToCase(it: CaseEntity) {
        casesViewModel.setCaseValue(it)
        it.myPermissions?.also { permissions ->
            if (permissions.contains(CaseEntity.CasePermission.VIEW_DETAILS)) {
                requireActivity().findNavController(R.id.navigation_fragment).navigate(
                    CasesFragmentDirections.actionCasesFragmentToCaseNavigationGraph(
                        it.id
                    )
                )
            } else {
                Toast.makeText(context, getString(R.string.no_permission_to_case), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun setCaseList() {
        // casesViewModel is the adapter's only view model; the fourth argument receives the tapped
        // CaseEntity and opens it through navigateToCase.
        listAdapter = GenericAdapter(
            listOf(casesViewModel),
            CaseListConfiguration(),
            null, {
                navigateToCase(it)
                casesViewModel.setCaseValue(it)
            }, null, {}
        )

        // Needs viewDataBinding from onCreateView and viewLifecycleOwner, so setCaseList must run
        // after the view exists.
        viewDataBinding.caseList
            .setLifecycleOwner(viewLifecycleOwner)
            .setListViewModel(listViewModel)
            .setNoListText(requireContext().getString(R.string.no_cases))
            .setRecyclerListViewModel(
                casesViewModel.casesListViewModel,
                listAdapter
            )

        // Register socket listener for case updates
        webSocketViewModel.handleMessageFiltered(lifecycleScope, "caseAdded", "caseUpdated") {
            // objectId arrives as a double and is cut to an Int, so 42.0 becomes case id 42; the
            // add and update messages share this handler.
            casesViewModel.updateCaseEntity(
                lifecycleScope,
                it.getDoubleValue(key = "objectId").toInt()
            )
        }
        webSocketViewModel.handleMessageFiltered(lifecycleScope, "caseDeleted", "caseRemoved") {
            // Deletion goes straight to the Room DAO by id rather than through a view model
            // method, and uses the same double-to-Int id conversion.
            casesViewModel.shareDatabase.caseDao()
                .deleteById(it.getDoubleValue(key = "objectId").toInt())
        }
    }

    private fun setupObservers() {
        // A null or empty query shows the search icon; any other text, for example "ab", shows the
        // cancel icon.
        casesViewModel.searchCaseQuery.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(ext: String?) {
                if (ext.isNullOrEmpty()) {
                    viewDataBinding.ivClearText.setImageResource(R.drawable.ic_search)
                } else {
                    viewDataBinding.ivClearText.setImageResource(R.drawable.ic_cancel)
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the fragment itself the lifecycle owner for data binding expressions once the
        // activity exists.
        viewDataBinding.lifecycleOwner = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = FragmentCasesBinding.inflate(inflater, container, false)
        viewDataBinding.casesViewModel = casesViewModel
        viewDataBinding.floatingActionButton.setOnClickListener {
            // The dialog's callback receives the newly created case and opens its detail screen
            // through the global action.
            CreateCaseDialog {
                requireActivity().findNavController(R.id.navigation_fragment).navigate(
                    MobileNavigationDirections.actionGlobalCaseDetail(it.id)
                )
            }.show(parentFragmentManager, "createCase")
        }

        viewDataBinding.etSearchCases.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change sends the whole current text to the view model, not only the
                // changed part.
                casesViewModel.updateSearchQueryForCases(s.toString())
            }
        })
        viewDataBinding.ivClearText.setOnClickListener {
            // Emptying the field triggers onTextChanged, which sets the query to "" and makes the
            // observer restore the search icon.
            viewDataBinding.etSearchCases.setText("")
        }
        viewDataBinding.etSearchCases.onFocusChangeListener = TextFieldFocusChangeListener()

        setupObservers()
        (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.cases)
        return viewDataBinding.root
    }

    override fun onInitListViews() {
        super.onInitListViews()
        setCaseList()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Reloads the existing list view model instead of building a new adapter.
        casesViewModel.casesListViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        menuViewModel.setMenuVisible(true, true)
    }
}
