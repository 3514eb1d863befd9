/*
 * Shows a screen after a call for guest users and binds AuthViewModel to the layout. When that
 * model signals navigateToLoginManually, the fragment navigates to the launch screen. The menu is
 * hidden on each resume. The observer is registered during onCreateView against the view
 * lifecycle, so it is dropped with the view.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.databinding.FragmentGuestUserAfterCallBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainNavController
import org.koin.android.ext.android.inject

class GuestUserAfterCallFragment : BaseFragment() {
    lateinit var binding: FragmentGuestUserAfterCallBinding
    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()

    /**
     * Resolved through Koin on first use, while menuViewModel comes from the main activity's
     * provider.
     */
    val authViewModel: AuthViewModel by inject()

    private fun setupObservers() {
        authViewModel.navigateToLoginManually.observe(viewLifecycleOwner, EventObserver {
            val navController = mainNavController()
            // No arguments are given, so the launch screen gets all the defaults of
            // actionGlobalFragmentLaunchScreen.
            navController.navigate(
                MobileNavigationDirections.actionGlobalFragmentLaunchScreen()
            )
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentGuestUserAfterCallBinding.inflate(inflater, container, false)
        // The lifecycle owner and the model are set before the root is returned, so the layout's
        // bindings have both once the view is shown.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.authViewModel = authViewModel
        setupObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the menu is hidden again each time the user returns to
        // this screen.
        menuViewModel.setMenuVisible(false, false)
    }
}
