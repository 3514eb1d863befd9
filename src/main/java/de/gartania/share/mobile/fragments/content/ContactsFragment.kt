/*
 * Shows contacts in two swipeable tabs and offers a button that opens call creation. onCreateView
 * inflates the data binding, fills a pager adapter with the internal and external contact pages,
 * wires the button and sets the toolbar title. onViewCreated then links the tab strip to that
 * pager, so the adapter must already be set by then. Each onResume re-applies the shared menu
 * state.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayoutMediator

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericPagerAdapter
import de.gartania.share.mobile.databinding.FragmentContactsBinding
import de.gartania.share.mobile.utils.fragmentViewModelProvider
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainNavController

import org.koin.android.ext.android.inject

class ContactsFragment : BaseFragment() {

    /**
     * Inside the apply block below, plain this means the binding, so this alias is how the
     * fragment's own members are reached there.
     */
    private val contactsFragment = this

    private lateinit var viewDataBinding: FragmentContactsBinding
    private val contactViewModel : ContactViewModel by fragmentViewModelProvider()
    private val mobileMenuViewModel : MobileMenuViewModel by mainActivityViewModelProvider()
    val authViewModel : AuthViewModel by inject()

    private lateinit var genericPagerAdapter: GenericPagerAdapter

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = FragmentContactsBinding.inflate(inflater, container, false).apply {
            // Binding to the view lifecycle rather than the fragment's stops data-bound observers
            // when the view is destroyed, even if the fragment itself stays alive.
            lifecycleOwner = contactsFragment.viewLifecycleOwner
            // The left side is the binding's layout variable; the right side is the fragment's
            // view model.
            this.contactViewModel = contactsFragment.contactViewModel
        }

        // Page order matters: index 0 is the internal list and index 1 the external one, matching
        // the tab titles assigned in onViewCreated.
        genericPagerAdapter = GenericPagerAdapter(this)
        genericPagerAdapter.addFragment(InternalContactsFragment())
        genericPagerAdapter.addFragment(ExternalContactsFragment())

        viewDataBinding.vpContacts.adapter = genericPagerAdapter

        viewDataBinding.floatingActionButton.setOnClickListener {
            // Uses the no-argument form, so call and case both default to null.
            mainNavController()
                    .navigate(ContactsFragmentDirections.actionContactsFragmentToCreateCallFragment())
        }

        setHasOptionsMenu(true)

        (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.contacts)

        return viewDataBinding.root
    }

    override fun onDestroyView() {
       super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the menu state is restored when returning from another screen.
        mobileMenuViewModel.setMenuVisible(true,true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize tabs
        val tabLayout = viewDataBinding.tabLayout
        // Positions other than 0 and 1 would get no title; the adapter currently holds exactly two
        // pages.
        TabLayoutMediator(tabLayout, viewDataBinding.vpContacts) { tab, position ->
             if (position == 0) {
                 tab.text = getString(R.string.internal_contacts)
              }
             else if (position == 1) {
                 tab.text = getString(R.string.external_contacts)
              }
         }.attach()
    }
}
