/*
 * Shows a searchable list of external contacts; tapping an entry opens a contact dialog, and a
 * created call leads to the call screen. onCreateView inflates the binding and wires the clear
 * icon. onViewCreated then registers observers on the ContactViewModel, tied to
 * viewLifecycleOwner. onInitListViews builds the adapter and hands it, together with the view
 * model's recycler list model, to the list view. onResume and onUpdateListViews refresh the
 * adapter and the list data.
 */
package de.gartania.share.mobile.fragments.content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.adapter.UserListConfiguration
import de.gartania.share.mobile.databinding.FragmentExternalContactsBinding
import de.gartania.share.mobile.utils.ContactDialogFragment
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.fragmentViewModelProvider

class ExternalContactsFragment : BaseFragment() {

    private lateinit var viewDataBinding: FragmentExternalContactsBinding
    private val contactViewModel: ContactViewModel by fragmentViewModelProvider()
    private val externalContactsListViewModel: ListViewModel by fragmentViewModelProvider()

    var externalContactsAdapter: GenericAdapter<UserEntity>? = null
    val listConfig = UserListConfiguration()

    private fun addObservers() {
        // Each query change is passed on to the view model and swaps the icon: empty text shows a
        // search glyph, and any other text shows a cancel glyph.
        contactViewModel.searchQueryExternal.observe(viewLifecycleOwner, Observer<String> { value ->
            contactViewModel.updateSearchQueryForExternal(value)

            if (value.isEmpty()) viewDataBinding.ivClearText.setImageResource(R.drawable.ic_search)
            else viewDataBinding.ivClearText.setImageResource(R.drawable.ic_cancel)
        })

        // getContentIfNotHandled returns the call only the first time, so a re-observed event does
        // not navigate twice. The call id must be non-null, or the double-bang throws.
        contactViewModel.callCreatedEvent.observe(viewLifecycleOwner, Observer<Event<CallEntity>> { event ->
            event.getContentIfNotHandled()?.let {
                requireActivity().findNavController(R.id.navigation_fragment).navigate(
                    MobileNavigationDirections.actionGlobalCallFragment(it.id!!)
                )
            }
        })

        // Each dialog request opens a new ContactDialogFragment that shares this fragment's view
        // model.
        contactViewModel.showContactDialogEvent.observe(viewLifecycleOwner, EventObserver {
            val contactDialogFragment = ContactDialogFragment(contactViewModel)
            contactDialogFragment.show(parentFragmentManager, "ContactDialogFragment")
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentExternalContactsBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout observe LiveData from the view model.
        viewDataBinding.lifecycleOwner = this

        viewDataBinding.contactViewModel = contactViewModel

        // Tapping the icon clears the search text and hides the soft keyboard for the search
        // field's window.
        viewDataBinding.ivClearText.setOnClickListener {
            viewDataBinding.etExternalSearchContacts.setText("")
            val imm: InputMethodManager =
                viewDataBinding.etExternalSearchContacts.context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            imm.hideSoftInputFromWindow(viewDataBinding.etExternalSearchContacts.windowToken, 0)
        }

        // Keeps the keyboard from opening on its own when this screen appears.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObservers()
        viewDataBinding.etExternalSearchContacts.onFocusChangeListener = TextFieldFocusChangeListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInitListViews() {
        super.onInitListViews()
        contactViewModel.initExternalContactsListViewModel()
        // Only the item-click callback does anything here: it opens the contact dialog for the
        // tapped user. The other slots are null or a no-op.
        externalContactsAdapter = GenericAdapter(
            listOf(contactViewModel),
            listConfig,
            null, { user ->
                contactViewModel.showContactDialog(user)
            }, null, {}
        )

        // The chained setup binds the list view to the view lifecycle, the empty-list text, the
        // list view model and the recycler list model fed by this adapter.
        viewDataBinding.lvExternalContacts
            .setLifecycleOwner(viewLifecycleOwner)
            .setNoListText(requireContext().getString(R.string.no_external_contacts))
            .setListViewModel(externalContactsListViewModel)
            .setRecyclerListViewModel(
                contactViewModel.externalUsersRecyclerListViewModel,
                externalContactsAdapter
            )
    }

    override fun onResume() {
        super.onResume()
        // The null-safe call skips the refresh if onInitListViews has not yet created the adapter.
        externalContactsAdapter?.refresh()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Refreshes the view model's list data rather than the adapter itself.
        contactViewModel.externalUsersRecyclerListViewModel.refresh()
    }
}
