/*
 * Callbacks that MainActivity hands to its view models and dialogs. Each one holds the activity
 * and reaches into its view models, its navigation and its callDialog and callDialogId fields.
 * Login results and incoming calls arrive as LiveData values, while the update flag and logout
 * errors arrive as plain function calls.
 */
package de.gartania.share.mobile

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.websocket.WebSocketMessage
import timber.log.Timber
import de.gartania.share.mobile.utils.mainActivityViewModelProvider as activityViewModelProvider

/** Activity-scoped view model of MainActivity (same as utils.mainActivityViewModelProvider). */
inline fun <reified VM : ViewModel> MainActivity.mainActivityViewModelProvider(): Lazy<VM> = activityViewModelProvider()

/**
 * Update dialog: a mandatory update (minimum version above this app) can't be put off.
 */
class MandatoryUpdateHandler(private val activity: MainActivity) : (Boolean) -> Unit {
    // The positive button gets null here and its real listener after show. A listener set through
    // getButton replaces the default one that closes the dialog, so a mandatory prompt stays open
    // after Update is tapped.
    override fun invoke(mandatory: Boolean) {
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.update_available)
            .setPositiveButton(R.string.update, null)
        if (mandatory) {
            builder.setMessage(R.string.update_mandatory).setCancelable(false)
        } else {
            builder.setMessage(R.string.update_optional).setNegativeButton(R.string.later) { dialog, _ -> dialog.dismiss() }
        }
        // getButton returns the button only once the dialog is shown.
        val dialog = builder.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            activity.updateViewModel.update()
            if (!mandatory) dialog.dismiss()
        }
    }
}

/**
 * After login: the drawer opens for internal users only, and incoming calls are listened for.
 * The event is peeked, not consumed: the login screens navigate on the same event.
 */
class LoginSuccessObserver(private val activity: MainActivity) : Observer<Event<UserEntity.UserType>> {
    /**
     * Keeps call listening from starting twice when login events repeat on the same observer.
     */
    private var listening = false

    override fun onChanged(event: Event<UserEntity.UserType>) {
        // Every user type other than INTERNAL locks the drawer closed.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(
            if (event.peekContent() == UserEntity.UserType.INTERNAL) DrawerLayout.LOCK_MODE_UNLOCKED
            else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        )
        if (!listening) {
            listening = true
            activity.callsManagerViewModel.startListeningForCalls()
        }
    }
}

object LogoutErrorHandler : (String) -> Unit {
    override fun invoke(error: String) {
        Timber.e("Logout failed: %s", error)
    }
}

/**
 * Offers an incoming call (outside a call): answer opens the call screen, reject tells the caller.
 */
class IncomingCallObserver(private val activity: MainActivity) : Observer<WebSocketMessage?> {
    override fun onChanged(message: WebSocketMessage?) {
        if (message == null) return
        val controller = Navigation.findNavController(activity, R.id.navigation_fragment)
        // No dialog is offered while the call screen is showing.
        if (controller.currentDestination?.id == R.id.callFragment) return
        // Messages without a call id are ignored.
        val callId = activity.callsManagerViewModel.getCallIdFromWebsocketMessage(message) ?: return
        val caller = message.getMessage()?.get("username")?.toString() ?: ""
        // An earlier incoming-call dialog is replaced, so only one offer shows at a time.
        activity.callDialog?.dismiss()
        activity.callDialogId = callId
        activity.callDialog = AlertDialog.Builder(activity)
            .setTitle(R.string.incoming_call)
            .setMessage(activity.getString(R.string.ongoing_call_dialog_message, caller))
            .setPositiveButton(R.string.answer) { _, _ ->
                activity.callDialog = null
                // -1 marks that no call is being offered.
                activity.callDialogId = -1
                controller.navigate(MobileNavigationDirections.actionGlobalCallFragment(callId))
            }
            .setNegativeButton(R.string.reject) { dialog, _ ->
                activity.authViewModel.userSession.value?.let { self ->
                    self.authToken?.let { activity.callsManagerViewModel.webSocketViewModel.rejectVideoCall(self.id, it, callId) }
                }
                // A reject goes out only when the session has a token; the dialog closes either
                // way.
                dialog.dismiss()
            }
            .show()
    }
}

object LogoutCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
