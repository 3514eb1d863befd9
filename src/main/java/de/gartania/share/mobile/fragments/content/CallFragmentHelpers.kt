/*
 * Builds the listeners, observers, dialogs and click handlers that a call screen uses; each one
 * takes the CallFragment it acts on. Several of them share mutable fields on that fragment: the
 * already-in-call and alone-in-call dialogs, the countdown timer and the previous main peer
 * stream. The helpers read, replace or dismiss these fields. The alone-in-call flow spans
 * userAloneInCallHandler, which shows the dialog and starts fragment.timer, and CallTimer, whose
 * ticks rewrite the message and whose finish leaves the call. Case assignment is shared by a
 * direct click and by a screenshot that has no case yet.
 */
package de.gartania.share.mobile.fragments.content

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.utility.photoview.OnMatrixChangedListener
import de.gartania.share.base.utility.photoview.OnViewTapListener
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.PeerViewModel
import de.gartania.share.base.webrtc.MainPeerSurfaceViewRenderer
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.showInFullscreen
import de.gartania.share.mobile.utils.fragmentViewModelProvider as fragmentScoped
import de.gartania.share.mobile.utils.mainActivityViewModelProvider as activityScoped
import de.gartania.share.mobile.utils.mainContentViewModelProvider as contentScoped

// View models for `by lazy { …(this) }` (same scopes as the utils delegates).
internal inline fun <reified VM : ViewModel> mainContentViewModelProvider(fragment: Fragment): VM = fragment.contentScoped<VM>().value
/**
 * Calling value resolves the delegate at once, so the caller's own lazy decides when the view
 * model is first fetched. The import aliases keep these functions from clashing with the
 * same-named imported delegates.
 */
internal inline fun <reified VM : ViewModel> mainActivityViewModelProvider(fragment: Fragment): VM = fragment.activityScoped<VM>().value
internal inline fun <reified VM : ViewModel> fragmentViewModelProvider(fragment: Fragment): VM = fragment.fragmentScoped<VM>().value

/**
 * Each of these listeners only dismisses the dialog it is attached to.
 */
internal val closeCallCancelListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
internal val incomingCallNoListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
internal val leaveCallNoListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
internal val invalidCodecOkListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

/** Touches on the chat overlay go through to the annotation layer below. */
internal val callChatViewTouchListener = View.OnTouchListener { _, _ -> false }

/**
 * A null missingNeeded is replaced, so the listener always receives a non-null String.
 */
internal fun CallFragment.invalidCodecKickListener(missingNeeded: String?): DialogInterface.OnClickListener =
    CallFragmentStartCall9OnClickListener(this, missingNeeded ?: "")

internal fun uploadingScreenShotObserver(fragment: CallFragment) = CallFragmentStartCall3(fragment)

internal fun screenShotCallback(fragment: CallFragment): (Bitmap?) -> Unit = CallFragmentStartCall411(fragment)

internal fun frozenMatrixChangeListener(fragment: CallFragment): OnMatrixChangedListener {
    val onZoom = CallFragmentStartCall511(fragment)
    // Adapts the Kotlin function to the OnMatrixChangedListener interface and passes each change
    // straight on.
    return OnMatrixChangedListener { onZoom(it) }
}

internal fun frozenViewDragListener(fragment: CallFragment) = CallFragmentStartCall512(fragment)

internal fun frozenViewTapListener(fragment: CallFragment): OnViewTapListener {
    val onTap = CallFragmentStartCall513(fragment)
    // Does the same adaptation for taps, forwarding the view and the tap coordinates unchanged.
    return OnViewTapListener { view, x, y -> onTap(view, x, y) }
}

/** Entering failed or was taken over elsewhere: leave; already connected elsewhere: join here or leave. */
internal fun callStateObserver(fragment: CallFragment) = Observer<Event<CallViewModel.CallState>> { event ->
    when (event?.getContentIfNotHandled()) {
        // A null event or null content falls to the else branch, and nothing happens.
        CallViewModel.CallState.USER_ALREADY_IN_CALL -> {
            // Dismissing the previous dialog first keeps repeated events from stacking dialogs.
            // setCancelable(false) leaves the two buttons as the only way out.
            fragment.userAlreadyInCallDialog?.dismiss()
            fragment.userAlreadyInCallDialog = AlertDialog.Builder(fragment.requireContext()).setCancelable(false)
                .setMessage(R.string.already_in_call)
                .setPositiveButton(R.string.join_here) { dialog, _ ->
                    dialog.dismiss()
                    fragment.callViewModel.kickOtherInstanceAndEnter()
                }
                .setNegativeButton(R.string.leave_call) { dialog, _ ->
                    dialog.dismiss()
                    fragment.leaveCall()
                }.create()
            fragment.userAlreadyInCallDialog?.showInFullscreen(fragment.requireContext())
        }
        CallViewModel.CallState.TIMEOUT, CallViewModel.CallState.FAILED_ENTERING -> {
            // Both of these states end the same way: a long toast, then leaving the call.
            Toast.makeText(fragment.requireContext(), R.string.error_joining_call, Toast.LENGTH_LONG).show()
            fragment.leaveCall()
        }
        else -> Unit
    }
}

private fun showAssignCallDialog(fragment: CallFragment, onAssigned: (CaseEntity) -> Unit = {}) {
    // assignCallToCase is called before onAssigned, so a caller's follow-up, such as uploading a
    // screenshot to case.id, runs after the assignment request.
    AssignCallToExistingCaseDialog(fragment.args.callId) { case ->
        fragment.callViewModel.assignCallToCase(case.id)
        onAssigned(case)
    }.show(fragment.childFragmentManager, "assignCallToCase")
}

/** A screenshot without a case: attach the call to a case, then upload the screenshot there. */
internal fun onMissingCaseObserver(fragment: CallFragment) = Observer<Event<Bitmap>> { event ->
    event?.getContentIfNotHandled()?.let { bitmap ->
        showAssignCallDialog(fragment) { case -> fragment.callViewModel.onScreenShot(bitmap, case.id) }
    }
}

/** Shows the main peer's video in the big renderer instead of the previous one. */
internal fun mainPeerObserver(fragment: CallFragment) = Observer<PeerViewModel?> { peer ->
    val renderer = fragment.view?.findViewById<MainPeerSurfaceViewRenderer>(R.id.mainPeerSurfaceView) ?: return@Observer
    // Only the first video track of the earlier stream is detached. Any exception is swallowed, so
    // the new peer still gets attached. Without a renderer view, the observer returns before
    // touching previousMainPeerStream.
    fragment.previousMainPeerStream?.let { stream -> runCatching { stream.videoTracks.firstOrNull()?.removeSink(renderer) } }
    fragment.previousMainPeerStream = null
    // A null peer leaves the renderer without video. Otherwise the stream is recorded once it is
    // ready, so the next change can detach it.
    peer?.onStreamReady { stream ->
        stream.videoTracks.firstOrNull()?.addSink(renderer)
        fragment.previousMainPeerStream = stream
    }
}

/** Nobody else is left: the call is left after the countdown unless the user stays. */
internal fun userAloneInCallHandler(fragment: CallFragment): (Unit) -> Unit = {
    val context = fragment.requireContext()
    fragment.aloneInCallDialog?.dismiss()
    fragment.timer.cancel()
    fragment.aloneInCallDialog = AlertDialog.Builder(context).setCancelable(false)
        .setTitle(R.string.alone_in_call)
        .setMessage(context.getString(R.string.alone_in_call_countdown, CALL_TIMER_SECONDS))
        .setPositiveButton(R.string.stay_in_call) { dialog, _ ->
            fragment.timer.cancel()
            // Staying stops the countdown, so CallTimer.onFinish cannot leave the call later.
            dialog.dismiss()
        }
        .setNegativeButton(R.string.leave_call) { dialog, _ ->
            fragment.timer.cancel()
            // The timer was cancelled just above, so onFinish cannot call leaveCall a second time.
            dialog.dismiss()
            fragment.leaveCall()
        }.create()
    fragment.aloneInCallDialog?.showInFullscreen(context)
    fragment.timer.start()
}

/**
 * Used only for the dialog's first message; later messages come from CallTimer.onTick, whose count
 * depends on how fragment.timer was created.
 */
private const val CALL_TIMER_SECONDS = 60

/**
 * No follow-up is passed, so the default no-op onAssigned is used.
 */
internal fun assignCallClickedHandler(fragment: CallFragment): (Unit) -> Unit = { showAssignCallDialog(fragment) }

/**
 * The dialog yields one user at a time, and that user is wrapped in a list for
 * addParticipantsToCall.
 */
internal fun addContactClickedHandler(fragment: CallFragment): (Unit) -> Unit = {
    AddCallParticipantsDialog(fragment.args.callId) { user -> fragment.callViewModel.addParticipantsToCall(listOf(user)) }
        .show(fragment.childFragmentManager, "addCallParticipants")
}

/**
 * Each entered email becomes a new GuestEntity that is sent to inviteGuest.
 */
internal fun addGuestClickedHandler(fragment: CallFragment): (Unit) -> Unit = {
    AddGuestDialog { email -> fragment.callViewModel.inviteGuest(GuestEntity(0, email = email)) }
        .show(fragment.childFragmentManager, "addGuest")
}

/** Countdown of the alone-in-call dialog; at the end the call is left. */
class CallTimer(private val fragment: CallFragment, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 59,999 ms left shows 59.
        fragment.aloneInCallDialog?.setMessage(fragment.getString(R.string.alone_in_call_countdown, (millisUntilFinished / 1000).toInt()))
    }

    override fun onFinish() {
        fragment.aloneInCallDialog?.dismiss()
        // The dialog is dismissed in any case, but leaveCall runs only while the fragment is still
        // added to its host.
        if (fragment.isAdded) fragment.leaveCall()
    }
}
