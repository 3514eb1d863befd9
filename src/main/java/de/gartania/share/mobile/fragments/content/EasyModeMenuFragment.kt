/*
 * Shows the easy-mode main menu, which has four tiles that navigate to the contacts, waiting-room,
 * products and workflows destinations, and a welcome line built from the signed-in user's name.
 * onCreateView inflates the binding, connects it to the permissions view model and then wires
 * observers and listeners, so the binding must exist before either setup function runs. Menu state
 * lives in view models scoped to the main activity and shared with it. onResume asks for the
 * easy-mode logout and QR-scan items and onPause withdraws them, so those items are requested only
 * while this screen is resumed.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.PermissionsViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentEasymodeMenuBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainNavController

import org.koin.android.ext.android.inject

class EasyModeMenuFragment : BaseFragment() {
  /**
   * Assigned in onCreateView; any access before that throws UninitializedPropertyAccessException.
   */
  private lateinit var viewDataBinding: de.gartania.share.mobile.databinding.FragmentEasymodeMenuBinding
  private val permissionsViewModel by mainActivityViewModelProvider<PermissionsViewModel>()
  private val menuViewModel by mainActivityViewModelProvider<MobileMenuViewModel>()
  /**
   * Resolved lazily through Koin on first access, not from the activity's view-model store like
   * the two properties above.
   */
  val authViewModel by this.inject<AuthViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    viewDataBinding = FragmentEasymodeMenuBinding.inflate(inflater, container, false)
    viewDataBinding.apply {
      // A lifecycle owner lets LiveData expressions in the layout update the views while this
      // fragment is active.
      lifecycleOwner = this@EasyModeMenuFragment
      permissions = permissionsViewModel
    }
    // onResume repeats this call, so the menu state is set again when the user returns from
    // another screen.
    menuViewModel.setMenuVisible(true, false)
    setupObservers()
    setupClickListeners()
    setHasOptionsMenu(true)
    return viewDataBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onPause() {
    // Hides these items before super.onPause, so the next screen does not inherit them.
    menuViewModel.setEasyModeLogoutItemVisible(false)
    menuViewModel.setEasyModeQrScanItemVisible(false)
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    menuViewModel.run {
      setMenuVisible(true, false)
      setEasyModeLogoutItemVisible(true)
      setEasyModeQrScanItemVisible(true)
    }
    (requireActivity() as MainActivity).supportActionBar?.title = "gartania SHARE"
  }

  /**
   * navigate throws IllegalArgumentException if the current destination has no such action, so a
   * second tap after the first navigation has already happened is ignored.
   */
  fun setupClickListeners() {
    viewDataBinding.embContacs.setOnClickListener {
      navigateIfAvailable(EasyModeMenuFragmentDirections.actionEasyModeMenuToEasyModeContacts())
    }
    viewDataBinding.embVideoCall.setOnClickListener {
      navigateIfAvailable(EasyModeMenuFragmentDirections.actionEasyModeMenuToEasyWaitingroom())
    }
    viewDataBinding.embProducts.setOnClickListener {
      navigateIfAvailable(EasyModeMenuFragmentDirections.actionEasyModeMenuToEasyModeProducts())
    }
    viewDataBinding.embWorkflows.setOnClickListener {
      navigateIfAvailable(EasyModeMenuFragmentDirections.actionEasyModeMenuToWorkflows())
    }
  }

  private fun navigateIfAvailable(directions: NavDirections) {
    val navController = mainNavController()
    // If currentDestination is null or has no action with this id, the expression is null and
    // navigate is skipped.
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
      navController.navigate(directions)
    }
  }

  fun setupObservers() {
    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null session or
    // user puts null into the format arguments.
    authViewModel.userSession.observe(viewLifecycleOwner) {
      viewDataBinding.tvWelcomeMessage.text = String.format(getString(R.string.easymode_welcome_message), it?.userEntity()?.formattedName)
    }
  }
}
