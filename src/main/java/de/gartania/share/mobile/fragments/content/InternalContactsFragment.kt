/*
 * Shows the signed-in user's internal contacts as a searchable list and reacts to what the shared
 * ContactViewModel reports. onCreate prepares the view model's internal list once per fragment
 * instance, and onCreateView binds the layout to that view model, wires the clear button and
 * registers the observers. Tapping a user asks the view model to show a contact dialog, which
 * comes back as showContactDialogEvent and opens ContactDialogFragment. A callCreatedEvent
 * navigates to the call screen with the call's id, and onUpdateListViews reloads the list.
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
import androidx.navigation.Navigation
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
import de.gartania.share.mobile.databinding.FragmentInternalContactsBinding
import de.gartania.share.mobile.utils.ContactDialogFragment
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.fragmentViewModelProvider

class InternalContactsFragment : BaseFragment() {

    private lateinit var viewDataBinding: FragmentInternalContactsBinding
    private val contactViewModel: ContactViewModel by fragmentViewModelProvider()
    private val internalContactsListViewModel by fragmentViewModelProvider<ListViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, not in onCreateView, so recreating the view on back navigation does
        // not set up the list again.
        contactViewModel.initInternalContactsListViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewDataBinding = FragmentInternalContactsBinding.inflate(
            inflater,
            container,
            false
        )
        with(viewDataBinding) {
            // The binding needs a lifecycle owner so LiveData bound in the layout, such as the
            // search text, updates the views.
            lifecycleOwner = this@InternalContactsFragment
            contactViewModel = this@InternalContactsFragment.contactViewModel

            // Emptying the field updates searchQueryInternal, so the observer below also switches
            // the icon back to search; the keyboard is then hidden using the field's window token.
            ivClearText.setOnClickListener {
                viewDataBinding.etInternalSearchContacts.setText("")
                viewDataBinding.etInternalSearchContacts.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { service ->
                        (service as InputMethodManager)
                            .hideSoftInputFromWindow(viewDataBinding.etInternalSearchContacts.windowToken, 0)
                    }
            }
        }

        // Observers must be added after viewDataBinding is assigned, because their callbacks write
        // to its views.
        addObservers()

        viewDataBinding.etInternalSearchContacts.apply {
            onFocusChangeListener = TextFieldFocusChangeListener()
        }

        // Sets the mode on the activity's window, so it stays in effect for other screens in the
        // same activity until changed.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun addObservers() {
        // Observers use viewLifecycleOwner, so they are removed with the view and not stacked when
        // onCreateView runs again.
        contactViewModel.searchQueryInternal.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(text: String) {
                contactViewModel.updateSearchQueryForInternal(text)
                // The icon follows the text: "" shows ic_search, while "ab" shows ic_cancel, which
                // the clear button then empties.
                if (text.isEmpty()) {
                    viewDataBinding.ivClearText.setImageResource(R.drawable.ic_search)
                } else {
                    viewDataBinding.ivClearText.setImageResource(R.drawable.ic_cancel)
                }
            }
        })

        contactViewModel.callCreatedEvent.observe(viewLifecycleOwner, object : Observer<Event<CallEntity>> {
            override fun onChanged(event: Event<CallEntity>) {
                // Navigation only runs when getContentIfNotHandled returns a call; call.id!!
                // throws if the created call has no id.
                event.getContentIfNotHandled()?.let { call ->
                    Navigation
                        .findNavController(requireActivity(), R.id.navigation_fragment)
                        .navigate(
                            MobileNavigationDirections.actionGlobalCallFragment(
                                call.id!!
                            )
                        )
                }
            }
        })

        contactViewModel.showContactDialogEvent.observe(viewLifecycleOwner, EventObserver<UserEntity> {
            // The dialog gets the same view model instance, so its actions act on this fragment's
            // contact state.
            ContactDialogFragment(contactViewModel).show(parentFragmentManager, "ContactDialogFragment")
        })
    }

    /**
     * Passed to GenericAdapter to configure how user rows are built.
     */
    val listConfig = UserListConfiguration()

    override fun onInitListViews() {
        super.onInitListViews()

        // Only the item-click slot gets real behaviour: the clicked user goes to
        // showContactDialog, which triggers the dialog observer in addObservers.
        val userListAdapter = GenericAdapter(
            listOf(contactViewModel),
            listConfig,
            null, { user: UserEntity ->
                contactViewModel.showContactDialog(user)
            }, null, {}
        )

        // Relies on viewDataBinding already being inflated, so this must run after onCreateView.
        viewDataBinding.lvInternalContacts
            .setLifecycleOwner(viewLifecycleOwner)
            .setNoListText(requireContext().getString(R.string.no_internal_contacts))
            .setListViewModel(internalContactsListViewModel)
            .setRecyclerListViewModel(contactViewModel.internalUsersRecyclerListViewModel, userListAdapter)
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Reloads data through the same recycler list view model the adapter was attached to in
        // onInitListViews.
        contactViewModel.internalUsersRecyclerListViewModel.refresh()
    }
}
