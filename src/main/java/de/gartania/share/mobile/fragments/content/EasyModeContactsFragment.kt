/*
 * Shows the user's contacts in easy mode. The view is inflated through data binding and given the
 * list, contact, notification and auth view models, plus a click handler that toasts the tapped
 * contact's username. Most view models are resolved lazily through Koin, some against the activity
 * and some against the navigation host's primary fragment, so fragments under that host share one
 * instance. onCreateView must run before onActivityCreated, which reuses the binding and loads
 * contacts for the session's user id. onResume registers the left and right menus every time the
 * screen becomes visible.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.MenuTypeLeft
import de.gartania.share.base.viewmodel.MenuTypeRight
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.NotificationViewModel
import de.gartania.share.base.viewmodel.TopStatusBarViewModel
import de.gartania.share.base.viewmodel.UpdateViewModel
import de.gartania.share.mobile.databinding.FragmentEasymodeContactsBinding
import de.gartania.share.mobile.listviews.ContactListView

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.koin.getViewModel

class EasyModeContactsFragment: BaseFragment() {

    private lateinit var viewDataBinding: FragmentEasymodeContactsBinding
    /**
     * Kept so the also block can reach this fragment's members, where the lambda parameter shadows
     * the binding property's name.
     */
    private val easyModeContactsFragment: EasyModeContactsFragment = this

    // Scoped to the primary fragment of the main navigation host
    private val contactViewModel : ContactViewModel
            by lazy {
        // Resolved on first access; the !! calls throw if the navigation host or its primary
        // fragment is absent, so this must not be read before the activity holds that host.
        getKoin().getViewModel(
            requireActivity().supportFragmentManager.findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment!!,
            ContactViewModel::class, null, null)
    }
    private val menuViewModelLeft : MenuViewModelLeft
            by lazy {
        // Activity scope means every fragment in the activity sees the same left-menu state.
        getKoin().getViewModel(requireActivity(), MenuViewModelLeft::class, null, null)
    }
    private val menuViewModelRight : MenuViewModelRight
            by lazy {
        getKoin().getViewModel(requireActivity(), MenuViewModelRight::class, null, null)
    }
    private val notificationViewModel : NotificationViewModel
            by lazy {
        getKoin().getViewModel(
            requireActivity().supportFragmentManager.findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment!!,
            NotificationViewModel::class, null, null)
    }

    private val topStatusBarViewModel: TopStatusBarViewModel
            by lazy {
        getKoin().getViewModel(requireActivity(), TopStatusBarViewModel::class, null, null)
    }
    private val updateViewModel: UpdateViewModel
            by lazy {
        getKoin().getViewModel(requireActivity(), UpdateViewModel::class, null, null)
    }

    /**
     * Injected directly; its userSession must already hold a value by the time onActivityCreated
     * reads it.
     */
    val authViewModel: AuthViewModel by inject()

    private val callViewModel : CallViewModel
            by lazy {
        getKoin().getViewModel(
            requireActivity().supportFragmentManager.findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment!!,
            CallViewModel::class, null, null)
    }

    private val listViewModel : ListViewModel
            by lazy {
        getKoin().getViewModel(
            requireActivity().supportFragmentManager.findFragmentById(de.gartania.share.mobile.R.id.navigation_fragment)!!.childFragmentManager.primaryNavigationFragment!!,
            ListViewModel::class, null, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        topStatusBarViewModel.setVisible(true)
        // The !! throws when no session is loaded, so this screen needs a signed-in user, whose id
        // selects the contacts to load.
        contactViewModel.initContactsListViewModel(authViewModel.userSession.value!!.id)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = FragmentEasymodeContactsBinding.inflate(inflater, container, false)
            .also { viewDataBinding ->
                viewDataBinding.lifecycleOwner = easyModeContactsFragment.viewLifecycleOwner
                // Each tap on a contact shows a short toast with that contact's username,
                // positioned by setPosition for the current context.
                viewDataBinding.contactListConfig = ContactListView.UserContactList {
                    Toast.makeText(this@EasyModeContactsFragment.requireContext(), it.username, Toast.LENGTH_SHORT).apply {
                        setPosition(requireContext())
                    }.show()

                }

                // Each value is read through the lazy delegates here, so inflating the view is
                // what first creates these view models.
                viewDataBinding.listViewModel = easyModeContactsFragment.listViewModel
                viewDataBinding.contactViewModel = easyModeContactsFragment.contactViewModel
                viewDataBinding.notificationViewModel = easyModeContactsFragment.notificationViewModel
                viewDataBinding.authViewModel = easyModeContactsFragment.authViewModel
                viewDataBinding.filterMySelf = true
            }

        // Without this call the host never asks this fragment for options-menu items.
        setHasOptionsMenu(true)
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Done on every resume rather than once, so coming back from another screen restores this
        // screen's menus; the left selection is set after its menu type is registered.
        menuViewModelLeft.registerMenu(MenuTypeLeft.Easymode)
        menuViewModelRight.registerMenu(MenuTypeRight.List)
        menuViewModelLeft.selectedItemIndex = 2
    }
}
