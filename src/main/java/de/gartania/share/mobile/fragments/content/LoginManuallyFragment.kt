/*
 * Drives the manual login screen. The layout is bound to the auth and reset-password view models,
 * which hold the form state, and the fragment turns their one-shot events into navigation, toasts
 * and a reset-password dialog. An invitation status passed in the navigation arguments is handed
 * to the auth view model before the observers are set up. The reset dialog's lifetime follows
 * view-model events: a show event replaces any open dialog, and the dismiss and success events
 * close it.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.ResetPasswordViewModel
import de.gartania.share.mobile.databinding.DialogResetPasswordBinding
import de.gartania.share.mobile.databinding.FragmentLoginManuallyBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.viewModelProvider
import org.koin.android.ext.android.inject

class LoginManuallyFragment : BaseFragment() {
    /**
     * Taken from Koin by inject(), unlike the two view models below, which come from the
     * view-model provider helpers.
     */
    private val authViewModel: AuthViewModel by inject()
    private val resetPasswordViewModel: ResetPasswordViewModel by viewModelProvider()
    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val args: LoginManuallyFragmentArgs by navArgs()
    private lateinit var binding: FragmentLoginManuallyBinding
    /**
     * Kept so that a later show can close the previous dialog and the dismiss and success events
     * can close the current one. It is null when no dialog is open.
     */
    private var resetPasswordDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginManuallyBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.authViewModel = authViewModel
        binding.lifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
        binding.resetPasswordViewModel = resetPasswordViewModel
        // Runs only when the screen was opened with an invitation status; otherwise the auth view
        // model is left as it is.
        args.invitationStatus?.let { authViewModel.updateInvitationCallInfo(it) }
        setupObservers()
        return binding.root
    }

    private fun setupObservers() {
        // Routing after a successful login: INTERNAL users go to contacts and GUEST users to the
        // guest waiting room. Any other user type goes to the easy-mode menu.
        authViewModel.loginSuccessEvent.observe(viewLifecycleOwner, EventObserver { userType ->
            mainNavController().navigate(
                if (userType == UserEntity.UserType.INTERNAL) LoginManuallyFragmentDirections.actionLoginManuallyFragmentToContactsFragment()
                else if (userType == UserEntity.UserType.GUEST) LoginManuallyFragmentDirections.actionFragmentLoginManuallyToGuestUserWaitingRoomFragment()
                else LoginManuallyFragmentDirections.actionLoginManuallyFragmentToEasyModeMenuFragment()
            )
        })
        authViewModel.navigateToGuestWaitingRoom.observe(viewLifecycleOwner, EventObserver {
            mainNavController().navigate(LoginManuallyFragmentDirections.actionFragmentLoginManuallyToGuestUserWaitingRoomFragment())
        })
        authViewModel.navigateToGuestAfterCall.observe(viewLifecycleOwner, EventObserver {
            mainNavController().navigate(LoginManuallyFragmentDirections.actionFragmentLoginManuallyToGuestUserAfterCallFragment())
        })
        authViewModel.navigateToLoginScanner.observe(viewLifecycleOwner, EventObserver {
            mainNavController().navigate(LoginManuallyFragmentDirections.actionFragmentLoginManuallyToLoginScannerFragment())
        })
        authViewModel.navigateToAbout.observe(viewLifecycleOwner, EventObserver {
            mainNavController().navigate(LoginManuallyFragmentDirections.actionFragmentShowAbout(false))
        })
        authViewModel.loginErrorEvent.observe(viewLifecycleOwner, EventObserver { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        })
        resetPasswordViewModel.showResetPasswordDialogEvent.observe(viewLifecycleOwner, EventObserver { showResetPasswordDialog() })
        // Clearing the field after dismiss keeps a later dismiss or success event from acting on a
        // dialog that is already gone.
        resetPasswordViewModel.dismissResetPasswordDialogEvent.observe(viewLifecycleOwner, EventObserver {
            resetPasswordDialog?.dismiss()
            resetPasswordDialog = null
        })
        resetPasswordViewModel.resetPasswordSuccessEvent.observe(viewLifecycleOwner, EventObserver { message ->
            resetPasswordDialog?.dismiss()
            resetPasswordDialog = null
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        })
        resetPasswordViewModel.resetPasswordErrorEvent.observe(viewLifecycleOwner, EventObserver { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        })
    }

    private fun showResetPasswordDialog() {
        val dialogBinding = DialogResetPasswordBinding.inflate(layoutInflater)
        dialogBinding.lifecycleOwner = viewLifecycleOwner
        dialogBinding.resetPasswordViewModel = resetPasswordViewModel
        // Any dialog still open is closed first, so two show events in a row leave only one dialog
        // on screen.
        resetPasswordDialog?.dismiss()
        // Cancelling the dialog is reported to the view model rather than clearing the field here.
        // The field is cleared only by the dismiss and success events.
        resetPasswordDialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root)
            .setOnCancelListener { resetPasswordViewModel.dismissResetPasswordDialog() }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the menu is hidden again when the user comes back to this
        // screen.
        menuViewModel.setMenuVisible(false, false)
    }
}
