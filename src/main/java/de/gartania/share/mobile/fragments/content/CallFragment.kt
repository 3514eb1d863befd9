/*
 * Runs the video-call screen: it inflates the call binding, prepares the WebRTC main renderer and
 * the gesture detectors, and, once the safety warning is handled, starts the call and subscribes
 * to the many CallViewModel streams that open dialogs, show reconnection banners, apply zoom
 * matrices and feed annotations into the AnnotationLayout. Touches on the annotation container go
 * through onTouch, first to the navigation panel, then to the scale detector for live zoom, then
 * to the gesture detector, where taps place 2D annotations and long presses or drags move the
 * shared pointer. The call runs in the order onCreateView, onViewCreated, safety-warning callback,
 * initializeRenderer, startCall. onResume and onPause switch the frame-rate reduction and the
 * orientation listener, and onDestroyView dismisses every held dialog.
 */
package de.gartania.share.mobile.fragments.content

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.room.entity.WSCall2DAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotationAction
import de.gartania.share.base.data.room.entity.WSCallSharedPointerAnnotation
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.utility.ZoomPreview
import de.gartania.share.base.utility.distinct
import de.gartania.share.base.utility.photoview.OnMatrixChangedListener
import de.gartania.share.base.utility.photoview.OnViewTapListener
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.base.viewmodel.DeviceViewModel
import de.gartania.share.base.viewmodel.MenuTypeLeft
import de.gartania.share.base.viewmodel.MenuTypeRight
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import de.gartania.share.base.viewmodel.MenuViewModelRight
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.base.viewmodel.NotificationViewModel
import de.gartania.share.base.viewmodel.PeerViewModel
import de.gartania.share.base.viewmodel.PushNotificationViewModel
import de.gartania.share.base.webrtc.AnnotationLayout
import de.gartania.share.base.webrtc.MainPeerSurfaceViewRenderer
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.FragmentCallBinding
import de.gartania.share.mobile.listviews.GuestListView
import de.gartania.share.mobile.listviews.GuestNotificationsView
import de.gartania.share.mobile.notification.VideoCallNotification
import de.gartania.share.mobile.utils.AnnotatablePhotoView
import de.gartania.share.mobile.utils.CallSafetyWarningDialog
import de.gartania.share.mobile.utils.ChatView
import de.gartania.share.mobile.utils.NavigationGazeView
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.showInFullscreen
import org.koin.android.ext.android.inject
import org.webrtc.MediaStream
import org.webrtc.RendererCommon
import java.util.ArrayList
import kotlin.math.min

/**
 * The fragment is itself the touch listener for the annotation container, registered in startCall.
 * The flag wasPinching is shared by onTouch, ScaleListener and GestureListener.onScroll.
 */
class CallFragment : BaseFragment(), View.OnTouchListener {

    /**
     * Each view model is resolved lazily on first access through one of three provider functions.
     * callViewModel and pushNotificationViewModel use fragmentViewModelProvider, casesViewModel
     * and chatsViewModel use mainContentViewModelProvider, and the rest use
     * mainActivityViewModelProvider.
     */
    internal val casesViewModel: CasesViewModel by lazy {
        mainContentViewModelProvider(this)
    }
    private val mobileMenuViewModel: MobileMenuViewModel by lazy { mainActivityViewModelProvider(this) }
    private val menuViewModelLeft: MenuViewModelLeft by lazy { mainActivityViewModelProvider(this) }
    private val menuViewModelRight: MenuViewModelRight by lazy { mainActivityViewModelProvider(this) }
    private val notificationViewModel: NotificationViewModel by lazy { mainActivityViewModelProvider(this) }
    internal val callViewModel: CallViewModel by lazy { fragmentViewModelProvider(this) }
    internal val fileViewModel: FileViewModel by lazy { mainActivityViewModelProvider(this) }
    private val deviceViewModel: DeviceViewModel by lazy { mainActivityViewModelProvider(this) }
    private val authViewModel: AuthViewModel by lazy { mainActivityViewModelProvider(this) }
    private val chatsViewModel: ChatsViewModel by lazy { mainContentViewModelProvider(this) }
    private val pushNotificationViewModel: PushNotificationViewModel by lazy { fragmentViewModelProvider(this) }
    /**
     * Injected through Koin rather than a provider. Its incomingCall stream drives the
     * incoming-call dialog in startCall.
     */
    val callsManagerViewModel: ActiveCallsManagerViewModel by inject()
    /**
     * The navigation arguments. Their callId is used to dismiss the call notification, initialise
     * the guest waiting-room list and start the call, and incoming calls with the same id are
     * ignored.
     */
    val args: CallFragmentArgs by navArgs()
    /**
     * Set back to null whenever the frozen state becomes DISABLED.
     */
    internal var oldZoomRect: RectF? = null
    internal lateinit var viewDataBinding: FragmentCallBinding
    /**
     * Dialogs are kept in fields so that onDestroyView can dismiss whichever of them is still
     * showing.
     */
    internal var aloneInCallDialog: AlertDialog? = null
    private var leaveCallDialog: AlertDialog? = null
    private var incomingCallDialog: AlertDialog? = null
    private var invalidCodecDialog: AlertDialog? = null
    private var closeCallDialog: AlertDialog? = null
    internal var userAlreadyInCallDialog: AlertDialog? = null
    /**
     * The detectors and their listeners are created in onCreateView and used only by onTouch.
     */
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null
    private var scaleListener: ScaleListener? = null
    private var gestureListener: GestureListener? = null
    /**
     * Cleared on every ACTION_DOWN and set by every ScaleListener.onScale call. onScroll reads it,
     * so a finger drag that follows a pinch in the same gesture does not move the shared pointer.
     */
    private var wasPinching = false
    /**
     * Created on the first enableOrientationEventListener call and reused after that.
     */
    private var mOrientationEventListener: OrientationEventListener? = null
    private var zoomToast: Toast? = null
    internal var uploadToast: Toast? = null
    /**
     * Built with the arguments 60000 and 1000 and cancelled in onDestroyView.
     */
    internal var timer = CallTimer(this, 60000, 1000)
    internal var wasUsingMultitouch: Boolean = false
    private var reconnectionAnimation: Animation? = null
    internal var previousMainPeerStream: MediaStream? = null
    /**
     * A 15000 ms countdown with 1000 ms ticks, started each time a non-empty disconnected-peer
     * list arrives and cancelled when the list is empty. Only onFinish does work: it resets the
     * list, and the list observer in startCall hides the banner when it receives an empty list.
     */
    private var timerForReconnectionMessage = object : CountDownTimer(15000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            this@CallFragment.callViewModel.resetDisconnectedPeersList()
        }
    }

    /**
     * Posted with a 5000 ms delay by showZoomSlider and removed again before each repost.
     */
    private val hideSliderRunnable: Runnable = object : Runnable {
        override fun run() {
            callViewModel.toggleZoomSlider(false)
        }
    }

    /**
     * Replaces the default back behaviour with a leave request, so pressing back never pops the
     * call screen directly. The callback is tied to this fragment's lifecycle through
     * addCallback(owner).
     */
    private fun addBackButtonListener() {
        requireActivity().onBackPressedDispatcher.addCallback(this@CallFragment) {
            callViewModel.requestToLeaveCall()
        }
    }

    private fun disableOrientationEventListener() {
        // Disabling is skipped when the device reports no orientation sensor; enabling is guarded
        // the same way.
        if ((mOrientationEventListener?.canDetectOrientation() == true)) {
            mOrientationEventListener?.disable()
        }
    }

    private fun enableOrientationEventListener() {
        if (mOrientationEventListener == null) {
            // The orientation angle passed in is ignored. setScreenOrientationInfo reads the
            // display rotation instead, so only the rotation steps 0, 90, 180 and 270 ever reach
            // the view model.
            mOrientationEventListener = object : OrientationEventListener(requireActivity()) {
                override fun onOrientationChanged(orientation: Int) {
                    setScreenOrientationInfo()
                }
            }
        }
        if ((mOrientationEventListener?.canDetectOrientation() == true)) {
            mOrientationEventListener?.enable()
        }
    }

    // Maps the normalized zoom rectangle onto the full view size
    private fun getMatrix(
        width: Int, height: Int, leftUp: PointF, rightDown: PointF
    ): Matrix {
        val scaleX = 1f
        val scaleY = 1f
        // The corner points are fractions of the view. Example: leftUp (0.25, 0.25), rightDown
        // (0.75, 0.75) on a 1000×800 view translates by (-250, -200) and then scales by 1/0.5 = 2
        // on both axes. The point (250, 200) maps to (0, 0) and (750, 600) maps to (1000, 800).
        val scaleWidth = rightDown.x - leftUp.x
        val scaleHeight = rightDown.y - leftUp.y
        val matrix = Matrix()
        matrix.setTranslate(-leftUp.x * width, -leftUp.y * height)
        matrix.postScale(scaleX / scaleWidth, scaleY / scaleHeight)
        return matrix
    }

    /**
     * Converts the display rotation constant to degrees. ROTATION_0 and any other value fall
     * through to 0.
     */
    private fun getOrientation(): Int {
        val rotation = requireActivity().windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
            else -> {
            }
        }
        return degrees
    }

    /**
     * Called only from the safety-warning callback, before startCall. It initialises the main
     * renderer with the EGL context held by callViewModel and configures the frozen-picture
     * container and the zoom slider.
     */
    private fun initializeRenderer() {
        val mainView = requireView().findViewById<MainPeerSurfaceViewRenderer>(R.id.mainPeerSurfaceView)
        mainView.setZOrderMediaOverlay(true)
        mainView.setMirror(false)
        mainView.setKeepScreenOn(true)
        // Uses the same reduction value that onResume restores; onPause sets it to 0.
        mainView.setFpsReduction(30f)
        mainView.init(callViewModel.eglBase.eglBaseContext, null)
        mainView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT, RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        mainView.setEnableHardwareScaler(true)
        mainView.apply {
            // Hands the annotation overlay to the renderer so both work on the same surface area.
            setAnnotationLayout(viewDataBinding.animationContainer)
        }
        viewDataBinding.apply {
            frozenPictureContainer.apply {
                setAllowParentInterceptOnEdge(false)
                // Initial zoom steps for the frozen picture. The maxFrozenZoomFactor observer in
                // startCall later replaces the medium and maximum values.
                setScaleLevels(1f, 5f, 10f)
                minimumScale = 1f
            }

            zoomSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // fromUser is not checked, so the progress that ScaleListener sets
                    // programmatically also arrives here, resends the zoom and restarts the
                    // five-second hide timer.
                    showZoomSlider()
                    // The slider's 0..100 progress maps onto the 0..40 live-zoom range that
                    // ScaleListener also uses. For example, progress 50 sends 20 and progress 100
                    // sends 40.
                    this@CallFragment.callViewModel.onPinchLiveZoom(progress * 0.4f)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    /**
     * Releases the renderer before disconnecting. It then re-enables the video-call and chat push
     * notifications that onViewCreated and the chat-group observer switched off. closeCall is true
     * only from the close-call dialog's negative button.
     */
    internal fun leaveCall(closeCall: Boolean = false) {
        mainRenderer()?.release()
        callViewModel.disconnectAndLeaveCall(closeCall)
        pushNotificationViewModel.setVideoCallNotificationEnabled(true)
        pushNotificationViewModel.setChatNotificationEnabled(true)
        pushNotificationViewModel.setEnableChatGroupPushNotification()
    }

    private fun leaveCallFragment() {
        // Picks the destination in this order: guest users go to the after-call screen and are
        // logged out; external users go to the easy-mode menu after an invitation-link login and
        // otherwise pop back; other users go to contacts after an invitation-link login and
        // otherwise pop back. self must hold a value here, because the !! throws otherwise.
        notificationViewModel.inCall = false
        when {
            callViewModel.self.value!!.userType == UserEntity.UserType.GUEST -> {
                mainNavController().navigate(CallFragmentDirections.actionCallFragmentToGuestUserAfterCallFragment())
                authViewModel.logout(lifecycleScope)
            }
            callViewModel.self.value!!.userType == UserEntity.UserType.EXTERNAL -> {
                if(authViewModel.sessionManager.deepLinkType == AuthViewModel.DeepLinkType.INVITATION_LINK_LOGIN){
                    mainNavController().navigate(CallFragmentDirections.actionGlobalEasyModeMenuFragment())
                }else {
                    mainNavController().popBackStack()
                }
            }
            authViewModel.sessionManager.deepLinkType == AuthViewModel.DeepLinkType.INVITATION_LINK_LOGIN ->{
                mainNavController().navigate(CallFragmentDirections.actionGlobalContactsFragment())
            }
            else -> mainNavController().popBackStack()
        }
    }

    private fun navigateToOtherCall(callId: Int) {
        // Opens a new instance of this screen. The first argument is the target call id and the
        // third is the call being left.
        findNavController().navigate(
            MobileNavigationDirections.actionGlobalCallFragment(
                callId,
                null,
                callViewModel.callId
            )
        )
    }

    /**
     * Returns null once the view is gone, so the safe calls on its result do nothing after
     * onDestroyView.
     */
    private fun mainRenderer(): MainPeerSurfaceViewRenderer? {
        return view?.findViewById<MainPeerSurfaceViewRenderer>(R.id.mainPeerSurfaceView)
    }

    /**
     * The coordinates are fractions of the annotation container, as computed in GestureListener.
     * When the current texture is none, no tool is selected and nothing happens.
     */
    internal fun place2DAnnotation(surfaceX: Float, surfaceY: Float) {
        val currentAnnotation = callViewModel.currentAnnotation.value
        if (currentAnnotation == WSCall2DAnnotation.Texture.none) return
        val annotation = WSCall2DAnnotation(
            WSCallAnnotationAction.place,
            surfaceX,
            surfaceY,
            callViewModel.annotationColor.value,
            currentAnnotation
        )
        val callAnnotation = WSCallAnnotation(annotation)
        // The annotation is drawn locally before it is sent, so the local user sees it without
        // waiting for the round trip.
        viewDataBinding.animationContainer.handleAnnotationMessage(callAnnotation)
        callViewModel.sendAnnotation(callAnnotation)
    }

    internal fun placeOrUpdateSharedPointerAnnotation(surfaceX: Float, surfaceY: Float): Boolean {
        // Returns true only when shared pointers are enabled and the local user id is known.
        // GestureListener ignores the result.
        if (callViewModel.sharedPointerState.value == CallViewModel.SharedPointerState.ENABLED) {
            val userId = callViewModel.self.value?.id ?: return false
            // Clamps coordinates so that a drag past the edge stays on screen. For example, 1.2
            // becomes 1 and -0.1 becomes 0.
            val x = surfaceX.coerceIn(0f, 1f)
            val y = surfaceY.coerceIn(0f, 1f)
            val color = callViewModel.annotationColor.value
            // The first call of a gesture uses place, and later calls use update once the overlay
            // reports a pointer for this user.
            val annotationAction =
                if (viewDataBinding.animationContainer.userHasPlacedSharedPointer(userId)) WSCallAnnotationAction.update
                else
                    WSCallAnnotationAction.place
            val annotation = WSCallSharedPointerAnnotation(annotationAction, userId, x, y, color)
            // The stored last-sent annotation always carries the place action, even when the
            // action passed to the overlay is update.
            callViewModel.updateLastSentAnnotation(
                WSCallAnnotation(
                    WSCallSharedPointerAnnotation(
                        WSCallAnnotationAction.place,
                        userId,
                        x,
                        y,
                        color
                    )
                )
            )
            // Nothing is passed to sendAnnotation here. The overlay's local handler receives the
            // view model together with the annotation.
            viewDataBinding.animationContainer.handleLocalSharedPointerAnnotationMessage(annotation, callViewModel)
            return true
        }
        return false
    }

    /**
     * Runs on ACTION_UP when the gesture detector did not consume the event. It clears the pointer
     * through the same local handler that placed it.
     */
    internal fun removeLocalSharedPointerAnnotation() {
        if (callViewModel.sharedPointerState.value == CallViewModel.SharedPointerState.ENABLED) {
            val userId = callViewModel.self.value?.id ?: return
            val annotation = WSCallSharedPointerAnnotation(WSCallAnnotationAction.clear, userId, null, null, null)
            callViewModel.updateLastSentAnnotation(null)
            viewDataBinding.animationContainer.handleLocalSharedPointerAnnotationMessage(annotation, callViewModel)
        }
    }

    /**
     * Unlike removeLocalSharedPointerAnnotation, this removes the pointer through
     * handleAnnotationMessage and also sends the clear action. It is used when the navigation
     * panel takes a touch and when a pinch changes the zoom.
     */
    internal fun removeSharedPointerAnnotation() {
        if (callViewModel.sharedPointerState.value == CallViewModel.SharedPointerState.ENABLED) {
            val userId = callViewModel.self.value?.id ?: return
            val annotation = WSCallSharedPointerAnnotation(WSCallAnnotationAction.clear, userId, null, null, null)
            callViewModel.updateLastSentAnnotation(null)
            val callAnnotation = WSCallAnnotation(annotation)
            viewDataBinding.animationContainer.handleAnnotationMessage(callAnnotation)
            callViewModel.sendAnnotation(callAnnotation)
        }
    }

    private fun setScreenOrientationInfo() {
        val orientation = getOrientation()
        callViewModel.apply {
            // Rotations of 180 and 270 degrees count as left-eye mode; 0 and 90 do not.
            isLeftEyeMode.value = (orientation == 180 || orientation == 270)
            activityOrientation.value = getOrientation()
        }
    }

    /**
     * Runs on each loadConnectedCaseEvent and registers another observer on caseEntity each time.
     * A toast appears whenever a non-null case arrives.
     */
    private fun setupCasesObservers() {
        casesViewModel.caseEntity.observe(viewLifecycleOwner) { caseEntity ->
            if (caseEntity != null) {
                Toast.makeText(
                    requireContext(),
                    R.string.case_attached_to_call,
                    Toast.LENGTH_SHORT
                ).apply {
                    setPosition(this, requireContext())
                    show()
                }
            }
        }
    }


    /**
     * The dialog cannot be dismissed by tapping outside. Leave call open calls leaveCall(false),
     * close call calls leaveCall(true), and cancel goes to closeCallCancelListener.
     */
    private fun showCloseCallDialog() {
        closeCallDialog = AlertDialog.Builder(requireContext()).setCancelable(false)
            .setTitle(getString(R.string.close_call_for_all))
            .setMessage(getString(R.string.last_internal_information))
            .setPositiveButton(getString(R.string.leave_call_open)) { dialog, _ ->
                dialog.dismiss()
                leaveCall(false)
            }
            .setNegativeButton(getString(R.string.close_call)) { dialog, _ ->
                dialog.dismiss()
                leaveCall(true)
            }
            .setNeutralButton(getString(R.string.cancel), closeCallCancelListener).create()
        closeCallDialog?.showInFullscreen(requireContext())
    }

    private fun showIncomingCallDialog(callId: Int, callerName: String) {
        // Any earlier incoming-call dialog is dismissed first, so at most one is shown.
        incomingCallDialog?.dismiss()
        incomingCallDialog =
            AlertDialog.Builder(requireContext()).setCancelable(false).setMessage(
                getString(
                    R.string.incoming_call_during_call_dialog_message,
                    callerName
                )
            ).setPositiveButton(R.string.yes) { dialog, _ ->
                mainRenderer()?.release()
                callViewModel.disconnectAndChangeCall(callId)
                callViewModel.changingCallTo = callId
                dialog.dismiss()
            }
                .setNegativeButton(R.string.no, incomingCallNoListener).create()
        incomingCallDialog?.showInFullscreen(requireContext())
    }

    private fun showLeaveCallDialog() {
        // Confirming calls leaveCall with its default closeCall = false.
        leaveCallDialog = AlertDialog.Builder(requireContext()).setCancelable(false)
            .setMessage(getString(R.string.confirm_leave_call))
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                leaveCall()
            }.setNegativeButton(R.string.no, leaveCallNoListener).create()
        leaveCallDialog?.showInFullscreen(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // One pulse animation instance is shared by both reconnection banners in startCall.
        reconnectionAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.pulse)
        viewDataBinding = FragmentCallBinding.inflate(inflater, container, false).also {
            // The binding uses the fragment as lifecycle owner and exposes callViewModel to the
            // layout's data-binding expressions.
            it.lifecycleOwner = this
            it.callViewModel = callViewModel
        }
        // Disable so that the drawer does not pop up in the call screen
        (requireActivity() as MainActivity).findViewById<DrawerLayout>(R.id.drawer_layout)
            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Pushes the current rotation to the view model before the orientation listener is enabled
        // in onResume.
        setScreenOrientationInfo()

        scaleListener = ScaleListener()
        // The !! cannot fail, because scaleListener was assigned on the line above.
        val sgl: ScaleGestureDetector.OnScaleGestureListener = scaleListener!!
        // If context is null, the detectors stay null and onTouch's safe calls skip them.
        scaleGestureDetector = context?.let { ScaleGestureDetector(it, sgl) }
        gestureListener = GestureListener()
        gestureDetector = context?.let { GestureDetector(it, gestureListener) }
        // Removes the system notification for the call being opened.
        VideoCallNotification(requireContext()).dismiss(args.callId)

        callViewModel.initGuestInWaitingRoomList(args.callId)

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        // Every dialog is dismissed and the alone-in-call countdown stopped, so none outlives the view.
        aloneInCallDialog?.dismiss()
        leaveCallDialog?.dismiss()
        incomingCallDialog?.dismiss()
        invalidCodecDialog?.dismiss()
        closeCallDialog?.dismiss()
        userAlreadyInCallDialog?.dismiss()
        timer.cancel()
        (requireActivity() as MainActivity).setCommonScreenMode()
        // Only internal users get the drawer back; for everyone else it stays locked after leaving
        // the call.
        if (authViewModel.userSession.value?.userType == UserEntity.UserType.INTERNAL) {
            // Enable again so that the drawer can be opened from elsewhere in the app
            (requireActivity() as MainActivity).findViewById<DrawerLayout>(R.id.drawer_layout)
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // A reduction of 0 is set while paused, and onResume restores 30.
        mainRenderer()?.setFpsReduction(0f)
        disableOrientationEventListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mainRenderer()?.setFpsReduction(30f)
        enableOrientationEventListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Returning false while the stream is frozen or a frozen picture exists leaves the touch
        // unconsumed, so the frozen-picture container handles it instead.
        if (callViewModel.frozenState.value == CallViewModel.FrozenState.FROZEN || callViewModel.frozenPicture.value != null) return false

        if (event.action == MotionEvent.ACTION_DOWN) {
            wasPinching = false
        }

        val navigationPanel = requireView().findViewById<NavigationGazeView>(R.id.navigationGazeView)
        // A visible navigation panel gets the touch first. If the panel consumes it, the local
        // shared pointer is removed everywhere, and neither detector sees the event.
        if (navigationPanel.visibility == View.VISIBLE) {
            if (navigationPanel.onTouch(event)) {
                removeSharedPointerAnnotation()
                return true
            }
        }

        // When the scale detector reports false, the event is consumed without reaching the
        // gesture detector.
        if (scaleGestureDetector?.onTouchEvent(event) == false) return true
        if (gestureDetector?.onTouchEvent(event) == true) return true

        // A release the gesture detector did not claim, such as the end of a long press or a drag,
        // removes the pointer locally only.
        if (event.action == MotionEvent.ACTION_UP) {
            removeLocalSharedPointerAnnotation()
        }
        return true
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // true only when static settings exist and alwaysShowSafetyWarning is false. Missing
        // settings give false.
        val hideWarning = authViewModel.sessionManager.getStaticSettings()?.alwaysShowSafetyWarning?.not() ?: false
        val safetyWarningDialog =
            CallSafetyWarningDialog(
                requireContext(),
                hideWarning
            ) { isConfirmed -> notificationViewModel.updateCallSafetyWarningState(isConfirmed) }
        // Both branches set the LANDSCAPE value. Only the landscape branch enters full-screen
        // mode, and only the landscape branch starts the call, after the safety warning resolves.
        if (requireActivity().resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            deviceViewModel.orientation = DeviceViewModel.Orientation.LANDSCAPE
        } else {
            deviceViewModel.orientation = DeviceViewModel.Orientation.LANDSCAPE
            (requireActivity() as MainActivity).setFullScreenMode()
            // Everything that starts the call runs inside this callback. It registers the call
            // menus, initialises the renderer, adds the view model as a lifecycle observer and
            // starts the call, in that order.
            callViewModel.showCallSafetyWarning(safetyWarningDialog) {
                menuViewModelLeft.registerMenu(MenuTypeLeft.Call)
                menuViewModelRight.registerMenu(MenuTypeRight.Call)
                initializeRenderer()
                (requireActivity() as MainActivity).setFullScreenMode()
                lifecycle.addObserver(callViewModel)
                startCall()
            }
        }

        // The guest views are wired to callViewModel in both orientations, independent of whether
        // the call has started.
        requireView().findViewById<GuestNotificationsView>(R.id.guestNotificationView).setupRecyclerView(callViewModel)
        requireView().findViewById<GuestListView>(R.id.guestListView)
            .setup(
                viewLifecycleOwner,
                layoutInflater,
                viewDataBinding.guestListView,
                args.callId,
                callViewModel
            )

        addBackButtonListener()

        // These notifications stay off for the whole call, and leaveCall turns them back on.
        pushNotificationViewModel.apply {
            setVideoCallNotificationEnabled(false)
            setChatNotificationEnabled(false)
        }

    }

    private fun startCall() {
        // Observers are registered before callViewModel.startCall further down. The mainPeer
        // observer and the dialog observers are registered after it.
        callViewModel.callState.distinct().observe(viewLifecycleOwner, callStateObserver(this))
        callViewModel.onMissingCase.observe(viewLifecycleOwner, onMissingCaseObserver(this))
        callViewModel.uploadingScreenShot.observe(viewLifecycleOwner, uploadingScreenShotObserver(this))

        callViewModel.screenShotState.observe(viewLifecycleOwner) { state ->
            state?.let {
                when (state) {
                    // Only the clicked state triggers a capture through the main renderer; all
                    // other states are ignored.
                    CallViewModel.ScreenShotState.SCREENSHOT_CLICKED -> mainRenderer()?.createScreenShot(screenShotCallback(this))
                    else -> {
                    }
                }
            }
        }

        callViewModel.frozenState.observe(viewLifecycleOwner) { state ->
            state?.let {
                when (state) {
                    CallViewModel.FrozenState.FROZEN -> {
                        viewDataBinding.apply {
                            // Double tap and fling are switched off while frozen, so the picture
                            // moves only through the attached matrix, drag and tap listeners.
                            frozenPictureContainer.setDoubleTapEnabled(false)
                            frozenPictureContainer.setFlingEnabled(false)
                            frozenPictureContainer.setOnMatrixChangeListener(frozenMatrixChangeListener(this@CallFragment))
                            frozenPictureContainer.setOnViewDragListener(frozenViewDragListener(this@CallFragment))
                            frozenPictureContainer.setOnViewTapListener(frozenViewTapListener(this@CallFragment))
                        }
                        // Freezing removes the local user's navigation gaze, navigation walk and
                        // shared-pointer annotations. The shared pointer is removed from the
                        // overlay and, like the navigation annotations, on the remote peers.
                        val selfId = callViewModel.self.value?.id
                        if (selfId != null) {
                            viewDataBinding.animationContainer.apply {
                                // remove navigation annotations if present
                                if (userHasPlacedNavigationGazeAnnotations(selfId)) {
                                    callViewModel.removeLocalNavigationGazeAnnotationOnRemotePeers()
                                }
                                if (userHasPlacedNavigationWalkAnnotations(selfId)) {
                                    callViewModel.removeLocalNavigationWalkAnnotationOnRemotePeers()
                                }
                                // Remove shared pointer annotation if present
                                if (userHasPlacedSharedPointer(selfId)) {
                                    removeSharedPointer(selfId)
                                    callViewModel.removeLocalSharedPointerOnRemotePeers()
                                }
                            }
                        }
                        // All navigation annotations are cleared from the overlay, whoever placed
                        // them, and the panel is told that the stream froze.
                        viewDataBinding.animationContainer.removeNavigationAnnotations()
                        viewDataBinding.navigationAnnotationPanel.onStreamFrozen()
                    }
                    CallViewModel.FrozenState.DISABLED -> {
                        viewDataBinding.apply {
                            // The cast to the nullable listener type picks one setter overload; a
                            // bare null would be ambiguous between the overloads.
                            frozenPictureContainer.setOnViewTapListener(null as OnViewTapListener?)
                            frozenPictureContainer.setOnViewDragListener(null)
                            frozenPictureContainer.setOnMatrixChangeListener(null as OnMatrixChangedListener?)

                            animationContainer.apply {
                                // Unfreezing resets the zoom and removes every annotation from the
                                // overlay. The view model's freehand annotations are cleared, and
                                // the stored zoom rectangle is forgotten.
                                resetZoomRect()
                                // Remove all annotations
                                removeAllAnnotations()
                            }
                        }
                        callViewModel.clearFreehandAnnotations()
                        oldZoomRect = null
                        viewDataBinding.animationContainer.apply {
                            // Remove own shared pointer annotation if present
                            val userId = callViewModel.self.value?.id
                            // The own shared pointer is removed both locally and on the remote
                            // peers.
                            if (userId != null && userHasPlacedSharedPointer(userId)) {
                                removeSharedPointer(userId)
                                callViewModel.removeLocalSharedPointerOnRemotePeers()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        callViewModel.frozenStreamZoomLock.observe(viewLifecycleOwner) { locked ->
            viewDataBinding.apply {
                // While the lock is set, pinch scaling on the frozen picture is disabled.
                frozenPictureContainer.setScalingGestureEnabled(!locked)
            }
        }

        // Touches reach onTouch only after the call has started, because the listener is attached
        // here.
        viewDataBinding.animationContainer.setOnTouchListener(this)

        callViewModel.navigationPanelHeight.observe(viewLifecycleOwner) { height ->
            requireView().findViewById<NavigationGazeView>(R.id.navigationGazeView)
                .navigationPanelHeight = height
            requireView().findViewById<NavigationGazeView>(R.id.navigationGazeView)
                .invalidate()
        }

        callViewModel.maxFrozenZoomFactor.observe(viewLifecycleOwner) { maxZoom ->
            requireView().findViewById<AnnotatablePhotoView>(R.id.frozenPictureContainer).apply {
                // The medium scale is half the maximum. For example, a max factor of 8 gives steps
                // of 1, 4 and 8.
                minimumScale = 1.0f
                mediumScale = maxZoom.toFloat() / 2f
                maximumScale = maxZoom.toFloat()
            }
        }
        callViewModel.showUnsupportedCodedDialog.observe(viewLifecycleOwner, Observer { triple ->
            val content = triple.getContentIfNotHandled()
            val missingNeeded = content?.second
            val missingNice = content?.third
            val type = content?.first
            type?.let {
                when (type) {
                    CallViewModel.UnsupportedCodecEvent.WARNING_AND_LEAVE_CALL -> {
                        // This variant has only an OK button, wired to invalidCodecKickListener
                        // with the missing required codecs.
                        invalidCodecDialog =
                            AlertDialog.Builder(requireContext()).setCancelable(false)
                                .setMessage(
                                    getStringSafe(
                                        requireContext(),
                                        R.string.codec_error_with_kick,
                                        missingNeeded
                                    )
                                )
                                .setPositiveButton(R.string.ok, invalidCodecKickListener(missingNeeded))
                                .create()
                        invalidCodecDialog?.showInFullscreen(requireContext())
                    }
                    CallViewModel.UnsupportedCodecEvent.WARNING_BUT_STAY_IN_CALL -> {
                        // The message lists both the required and the optional missing codecs, and
                        // OK uses invalidCodecOkListener.
                        invalidCodecDialog =
                            AlertDialog.Builder(requireContext()).setCancelable(false)
                                .setMessage(
                                    getStringSafe(requireContext(),
                                        R.string.coded_error_without_kick,
                                        missingNeeded,
                                        missingNice
                                    )
                                )
                                .setPositiveButton(R.string.ok, invalidCodecOkListener)
                                .create()
                        invalidCodecDialog?.showInFullscreen(requireContext())
                    }
                    else -> {
                    }
                }
            }
        })

        // Builds the banner text from the current list: each peer's list name followed by a space,
        // then the lost-connection text. For example, peers A and B give "A B " plus that text.
        // Each non-empty update restarts the 15-second reset timer.
        callViewModel.disconnectedPeersList.observe(viewLifecycleOwner, Observer { list ->
            if (list.isNotEmpty()) {
                var disconnectedPeersText = ""
                for (peer in callViewModel.disconnectedPeersList.value!!) {
                    disconnectedPeersText += "${peer.user.value?.usernameForList} "
                }
                disconnectedPeersText += getString(R.string.lost_connection)
                requireView().findViewById<TextView>(R.id.reconnection_message_textview).text = disconnectedPeersText
                requireView().findViewById<TextView>(R.id.reconnection_message_textview).startAnimation(
                    reconnectionAnimation
                )
                requireView().findViewById<TextView>(R.id.reconnection_message_textview).visibility = View.VISIBLE
                timerForReconnectionMessage.start()
            } else {
                timerForReconnectionMessage.cancel()
                requireView().findViewById<TextView>(R.id.reconnection_message_textview).clearAnimation()
                requireView().findViewById<TextView>(R.id.reconnection_message_textview).visibility = View.GONE
            }
        })

        // The local user's own connection banner pulses with the shared animation while the web
        // socket is lacking.
        callViewModel.isLackingWebSocketConnection.observe(viewLifecycleOwner, Observer { isLacking ->
            if (isLacking) {
                requireView().findViewById<TextView>(R.id.self_reconnection_message_textview).startAnimation(
                    reconnectionAnimation
                )
                requireView().findViewById<TextView>(R.id.self_reconnection_message_textview).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.self_reconnection_message_textview).clearAnimation()
                requireView().findViewById<TextView>(R.id.self_reconnection_message_textview).visibility = View.GONE
            }
        })

        callViewModel.listenForHeartbeatsFailing(viewLifecycleOwner)

        callViewModel.onAnnotationMessage.observe(viewLifecycleOwner, Observer {
            // The LiveData value only signals that messages are waiting. The messages themselves
            // are moved out of the view model's annotations queue with drainTo, so each is handled
            // once and in queue order. The size snapshot is only the initial capacity of the list.
            val queue: ArrayList<WSCallAnnotation> = ArrayList(callViewModel.annotations.size)
            callViewModel.annotations.drainTo(queue)
            for (message in queue) {
                viewDataBinding.animationContainer.handleAnnotationMessage(message)
            }
        })

        requireView().findViewById<ChatView>(R.id.callChatView).setOnTouchListener(callChatViewTouchListener)

        // Registered observers above are in place before the call is started with the navigation
        // call id.
        callViewModel.startCall(args.callId)

        callViewModel.mainPeer.observe(viewLifecycleOwner, mainPeerObserver(this))
        callViewModel.userAloneInCall.observe(viewLifecycleOwner,
            EventObserver(userAloneInCallHandler(this)))
        callViewModel.showLeaveCallDialog.observe(viewLifecycleOwner, EventObserver {
            showLeaveCallDialog()
        })
        callViewModel.showCloseCallDialog.observe(viewLifecycleOwner, EventObserver {
            showCloseCallDialog()
        })


        // peekContent reads the zoom without consuming the event. The matrix is built from the
        // frozen picture's current size using the normalized corners.
        callViewModel.onZoom.observe(viewLifecycleOwner, Observer {
            val photoView = requireView().findViewById<AnnotatablePhotoView>(R.id.frozenPictureContainer)
            val matrix = getMatrix(
                photoView.width,
                photoView.height,
                it.peekContent().upperLeft,
                it.peekContent().lowerRight
            )

            requireView().findViewById<ZoomPreview>(R.id.zoomPreview)
                .setPoints(Pair(it.peekContent().upperLeft, it.peekContent().lowerRight))
            val selfId = (callViewModel.self.value)?.id

            // The matrix is applied only for zooms from other users, or when self is unknown.
            // Reapplying the local user's own zoom would override the view it came from.
            if (selfId == null || it.peekContent().zoomingUserId != selfId) {
                photoView.setDisplayMatrix(matrix)
            }
        })

        callViewModel.leaveCallEvent.observe(viewLifecycleOwner, EventObserver {
            leaveCallFragment()
        })

        callViewModel.navigateToAnotherCallEvent.observe(viewLifecycleOwner, EventObserver {
            navigateToOtherCall(it)
        })

        callViewModel.loadConnectedCaseEvent.observe(viewLifecycleOwner) {
            setupCasesObservers()
            casesViewModel.getCaseDetails(it)
        }

        callsManagerViewModel.incomingCall.observe(viewLifecycleOwner) { message ->
            message?.let {
                // The !! throws if the message carries no call id. The caller name is read from
                // the message map and cast to String.
                val callId = callsManagerViewModel.getCallIdFromWebsocketMessage(it)!!
                val callerName = (it.message?.get("username")) as String
                // The dialog appears only for a started call other than this one; the view model
                // posts callStarted and then activeCallAdded for it, and the latter may be all
                // that arrives here.
                if ((callId != args.callId) && (it.type == "callStarted" || it.type == "activeCallAdded")) {
                    showIncomingCallDialog(callId, callerName)
                }
            }
        }

        callViewModel.zoomButtonClicked.observe(viewLifecycleOwner, EventObserver {
            // The zoom button toggles the slider: a gone slider is shown with the auto-hide timer,
            // and a visible one is hidden right away.
            if (viewDataBinding.zoomSliderLayout.visibility == View.GONE) {
                showZoomSlider()
            }else{
                callViewModel.toggleZoomSlider(false)
            }
        })

        // Waiting-room notifications are added or dismissed only for internal users while guest
        // mode is enabled. Admitted and rejected events dismiss the notification with the guest's
        // id.
        callViewModel.guestJoinedWaitingRoom.observe(viewLifecycleOwner) {
            val userType = (callViewModel.self.value)?.userEntity()?.userType
            val isGuestModeEnabled = authViewModel.isGuestEnabled.value ?: false
            if (userType == UserEntity.UserType.INTERNAL && isGuestModeEnabled) {
                requireView().findViewById<GuestNotificationsView>(R.id.guestNotificationView)
                    .addGuestNotification(it)
            }
        }

        callViewModel.guestAdmittedEvent.observe(viewLifecycleOwner) {
            val userType = (callViewModel.self.value)?.userEntity()?.userType
            val isGuestModeEnabled = authViewModel.isGuestEnabled.value ?: false
            if (userType == UserEntity.UserType.INTERNAL && isGuestModeEnabled) {
                requireView().findViewById<GuestNotificationsView>(R.id.guestNotificationView)
                    .dismissGuestNotification(it.peekContent().id)
            }
        }

        callViewModel.guestRejectedEvent.observe(viewLifecycleOwner) {
            val userType = (callViewModel.self.value)?.userEntity()?.userType
            val isGuestModeEnabled = authViewModel.isGuestEnabled.value ?: false
            if (userType == UserEntity.UserType.INTERNAL && isGuestModeEnabled) {
                requireView().findViewById<GuestNotificationsView>(R.id.guestNotificationView)
                    .dismissGuestNotification(it.peekContent().id)
            }
        }

        callViewModel.assignCallClicked.observe(viewLifecycleOwner, EventObserver(assignCallClickedHandler(this)))

        callViewModel.addContactClicked.observe(viewLifecycleOwner, EventObserver(addContactClickedHandler(this)))

        callViewModel.addGuestClicked.observe(viewLifecycleOwner, EventObserver(addGuestClickedHandler(this)))

        // The invitation string is formatted with the event's content and shown as a long toast.
        callViewModel.guestInvitedToCall.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(
                requireContext(),
                String.format(getText(R.string.invitation_call_sent_to).toString(), it),
                Toast.LENGTH_LONG
            ).apply {
                setPosition(this, requireContext())
                show()
            }
        })

        callViewModel.callChatGroupId.observe(viewLifecycleOwner, EventObserver {
            // Push notifications for this call's chat group are disabled, and the chat overlay writes to it.
            if (it != null) {
                pushNotificationViewModel.setDisableChatPushNotification(it)
                chatsViewModel.loadChatGroupAndMessages(it)
                requireView().findViewById<ChatView>(R.id.callChatView).onSend = { text -> chatsViewModel.sendChatMessage(text) }
            }
        })

        // The listener runs in the fragment's lifecycleScope and is cancelled with the fragment.
        chatsViewModel.setChatMessageWebSocketListener(lifecycleScope)

        chatsViewModel.newChatMessage.observe(viewLifecycleOwner, EventObserver {
            val messageChatGroupId = it.chatGroupId
            // peekContent reads the call's chat group without consuming that event. Messages for
            // other groups are dropped here.
            val callChatGroupId = callViewModel.callChatGroupId.value?.peekContent()

            if (callChatGroupId != null && messageChatGroupId == callChatGroupId){
                requireView().findViewById<ChatView>(R.id.callChatView).addMessage(it)
            }
        })
    }

    /**
     * Maps pinches onto a live zoom kept in the 0..40 range. It acts only when the main peer is
     * the local user and that peer has video. Every path sets wasPinching and returns true, so the
     * scale gesture always continues.
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var minZoom: Float = 0f
        private val maxZoom: Float = 1.0f

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val mainPeer = callViewModel.mainPeer.value
            val selfEntity = callViewModel.self.value

            if (mainPeer != null && selfEntity != null && mainPeer.userId == selfEntity.userEntity()?.id) {
                if (mainPeer.videoState.value == PeerViewModel.VideoState.none) {
                    wasPinching = true
                    return true
                }

                // Example: a stored zoom of 20 gives curScale 0.5. A scaleFactor of 1.2 adds 0.1
                // for 0.6, which sends 24 and sets the slider to 60. The clamp keeps curScale
                // between 0 and 1.
                val previousZoom = callViewModel.zoomFloat.value ?: 0f
                val scaleFactor = detector.scaleFactor
                if (!scaleFactor.isNaN() && !scaleFactor.isInfinite()) {
                    var curScale = previousZoom / 40
                    curScale += (scaleFactor - 1) / 2
                    curScale = kotlin.math.max(minZoom, kotlin.math.min(curScale, maxZoom))
                    callViewModel.onPinchLiveZoom(40 * curScale)
                    val slider = requireView().findViewById<SeekBar>(R.id.zoomSlider)
                    slider.progress = min((curScale * 100).toInt(), 100)
                    wasPinching = true
                    // A zooming pinch also clears the local shared pointer for everyone.
                    removeSharedPointerAnnotation()
                    return true
                } else {
                    wasPinching = true
                    return true
                }
            } else {
                wasPinching = true
                return true
            }
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            val peer = callViewModel.mainPeer.value
            if (peer != null && peer.videoState.value == PeerViewModel.VideoState.none) return
            // Touch positions are divided by the container size, so annotations use fractions of
            // the view. For example, x = 540 on a 1080-pixel-wide container gives 0.5.
            val surfaceX = e.x / requireView().findViewById<AnnotationLayout>(R.id.animationContainer).width
            val surfaceY = e.y / requireView().findViewById<AnnotationLayout>(R.id.animationContainer).height

            // A long press places the shared pointer, or moves it if the pointer already exists.
            placeOrUpdateSharedPointerAnnotation(surfaceX, surfaceY)
        }

        /**
         * A tap places a 2D annotation and always reports the tap as handled. When the main peer
         * has no video, the tap is ignored.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val peer = callViewModel.mainPeer.value
            if (peer != null && peer.videoState.value == PeerViewModel.VideoState.none) return true
            val surfaceX = e.x / requireView().findViewById<AnnotationLayout>(R.id.animationContainer).width
            val surfaceY = e.y / requireView().findViewById<AnnotationLayout>(R.id.animationContainer).height

            place2DAnnotation(surfaceX, surfaceY)
            return true
        }

        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float
        ): Boolean {
            // Drags are ignored during a gesture that included a pinch, and two-finger movement
            // never moves the pointer.
            if (wasPinching) return true
            val peer = callViewModel.mainPeer.value
            if (peer != null && peer.videoState.value == PeerViewModel.VideoState.none) return true

            if (e1 != null && e2 != null && e1.pointerCount == 1 && e2.pointerCount == 1) {
                val surfaceX = e2.x / requireView().findViewById<AnnotationLayout>(R.id.animationContainer).width
                val surfaceY = e2.y / requireView().findViewById<AnnotationLayout>(R.id.animationContainer).height

                placeOrUpdateSharedPointerAnnotation(surfaceX, surfaceY)
            }
            return true
        }
    }

    /**
     * The pending hide is removed before reposting, so only one is queued and each call pushes the
     * hide to five seconds after the last interaction.
     */
    fun showZoomSlider() {
        callViewModel.toggleZoomSlider(true)
        viewDataBinding.zoomSliderLayout.removeCallbacks(hideSliderRunnable)
        viewDataBinding.zoomSliderLayout.postDelayed(hideSliderRunnable, 5000)

    }
    /**
     * Formatting failures from getString are caught. In that case a long toast is shown and an
     * empty string is returned, so the dialog still opens.
     */
    fun getStringSafe(context: Context, resId: Int, vararg formatArgs: Any?): String {
        return try {
            context.getString(resId, *formatArgs) // returns translated string
        } catch (e: Exception) {
            // fallback if getString fails (e.g., invalid format or missing parameter)
            Toast.makeText(
                context, "There was an Error with the Translation Please contact your Support", Toast.LENGTH_LONG
            ).apply {
                setPosition(this, requireContext())
                show()
            }
            ""
        }
    }
}
