/*
 * Shows the signed-in user's contacts with a search field and opens calls or contact dialogs from
 * it. onCreateView prepares the contact view model with the session user's id, inflates the
 * binding and gives it the shared view models and the list configuration. It then registers
 * observers that navigate to a call screen, switch the search icon and show a contact dialog. The
 * observers are registered only after the binding exists, because one of them updates the
 * binding's views.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.NotificationViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentEasymodeContactsBinding
import de.gartania.share.mobile.listviews.ContactListView
import de.gartania.share.mobile.utils.ContactDialogFragment
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import org.koin.android.ext.android.inject

class EasyModeContactFragment: BaseFragment() {
    lateinit var viewDataBinding: FragmentEasymodeContactsBinding

    private val contactViewModel by mainContentViewModelProvider<ContactViewModel>()

    private val listViewModel by mainContentViewModelProvider<ListViewModel>()

    private val notificationViewModel by mainActivityViewModelProvider<NotificationViewModel>()

    val authViewModel: AuthViewModel by inject()

    /**
     * A tapped contact goes to contactViewModel.showContactDialog; the dialog itself is opened by
     * the showContactDialogEvent observer in addObservers.
     */
    val listConfig = ContactListView.UserContactList { contactViewModel.showContactDialog(it) }

    private fun addObservers() {
        // Navigate to the call once it has been created
        contactViewModel.callCreatedEvent.observe(viewLifecycleOwner, Observer {
            // getContentIfNotHandled yields the call only on first delivery, so re-observing after
            // a view is recreated does not navigate twice; a null call id throws at the !! below.
            it.getContentIfNotHandled()?.let{ call ->
                requireActivity().findNavController(R.id.navigation_fragment).navigate(
                    MobileNavigationDirections.actionGlobalCallFragment(
                        call.id!!
                    )
                )
            }
        })

        contactViewModel.searchQueryAllUsers.observe(viewLifecycleOwner, Observer {
            // Each query value is fed back to the view model; an empty query shows the search
            // icon, any other text shows the cancel icon.
            contactViewModel.updateSearchQueryAllUsers(it)
            if(it.isEmpty()){
                viewDataBinding.ivClearText.setImageResource(R.drawable.ic_search)
            }else{
                viewDataBinding.ivClearText.setImageResource(R.drawable.ic_cancel)
            }
        })

        contactViewModel.showContactDialogEvent.observe(viewLifecycleOwner, EventObserver{
            ContactDialogFragment(contactViewModel).show(parentFragmentManager, "ContactDialogFragment")
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A session must already be present here, otherwise the !! throws NullPointerException.
        val userId = authViewModel.userSession.value!!.id
        contactViewModel.initContactsListViewModel(userId)

        viewDataBinding = FragmentEasymodeContactsBinding.inflate(inflater, container, false)
        // Binding to the view's lifecycle stops bound LiveData updates once the view is destroyed.
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        viewDataBinding.contactListConfig = listConfig
        viewDataBinding.listViewModel = listViewModel
        viewDataBinding.contactViewModel = contactViewModel
        viewDataBinding.notificationViewModel = notificationViewModel
        viewDataBinding.authViewModel = authViewModel
        viewDataBinding.filterMySelf = true

        // This must follow the binding assignment, since the query observer reads ivClearText from
        // viewDataBinding.
        addObservers()

        // The clear icon empties the search field.
        viewDataBinding.ivClearText.setOnClickListener { viewDataBinding.etSearchContacts.setText("") }
        viewDataBinding.etSearchContacts.onFocusChangeListener =
            TextFieldFocusChangeListener()

        (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.contacts)

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
