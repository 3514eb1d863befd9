package de.gartania.share.base.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.CallRepository
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.data.room.entity.Role
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.data.room.entity.TurnServer
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.room.entity.WSCall2DAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotationAction
import de.gartania.share.base.data.room.entity.WSCallNavigationGazeAnnotation
import de.gartania.share.base.data.room.entity.WSCallNavigationWalkAnnotation
import de.gartania.share.base.data.room.entity.WSCallSharedPointerAnnotation
import de.gartania.share.base.data.room.entity.WSConnectedCall
import de.gartania.share.base.data.room.entity.WSZoomData
import de.gartania.share.base.fileManagement.FileService
import de.gartania.share.base.usecases.AddGuestToCallUseCase
import de.gartania.share.base.usecases.AddParticipantToCallUseCase
import de.gartania.share.base.usecases.AdmitGuestUseCase
import de.gartania.share.base.usecases.AssignCallToCaseUseCase
import de.gartania.share.base.usecases.GetCallFromAPIUseCase
import de.gartania.share.base.usecases.GetGuestUserInfoUseCase
import de.gartania.share.base.usecases.GetSafetyWarningFromAPIUseCase
import de.gartania.share.base.usecases.GetSelfFromDBUseCase
import de.gartania.share.base.usecases.IPaginatedAPIDataLoader
import de.gartania.share.base.usecases.JoinInvitationCallUseCase
import de.gartania.share.base.usecases.call.CallUserUseCase
import de.gartania.share.base.usecases.users.GetCallParticipantsFromAPIUseCase
import de.gartania.share.base.usecases.users.GetUserFromApiUseCase
import de.gartania.share.base.usecases.users.RejectGuestUseCase
import de.gartania.share.base.utility.CaseToAssign
import de.gartania.share.base.utility.CustomDialog
import de.gartania.share.base.utility.createFileEntity
import de.gartania.share.base.utility.getPeerById
import de.gartania.share.base.webrtc.AppRTCAudioManager
import de.gartania.share.base.websocket.WebSocketMessage
import de.gartania.share.base.websocket.WebsocketVariables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.CapturerObserver
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.NV21Buffer
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoFrame
import org.webrtc.VideoSource
import timber.log.Timber
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.Ref

/** The dialog the call safety warning is shown in. */
typealias SafetyDialog = CustomDialog

/**
 * One call: own media, the peers, signalling over the WebSocket, annotations over the peers' data
 * channels, frozen picture and zoom, guests and the screenshot.
 */
class CallViewModel : ViewModel(), KoinComponent, DefaultLifecycleObserver {

    enum class FreehandAnnotationTypes { NONE, FREEHAND, ELLIPSE, RECTANGLE, ARROW, TEXT }
    enum class FrozenState { FROZEN, DISABLED }
    enum class NavigationModeState { ENABLED, DISABLED }
    enum class SharedPointerState { ENABLED, DISABLED }
    enum class ScreenShotState { IDLE, SCREENSHOT_CLICKED, UPLOADING }
    enum class UnsupportedCodecEvent { WARNING_AND_LEAVE_CALL, WARNING_BUT_STAY_IN_CALL }
    enum class CallState { ENTERED, USER_ALREADY_IN_CALL, TIMEOUT, FAILED_ENTERING, LEFT }
    enum class ZoomLevel { ZOOMLEVEL_1, ZOOMLEVEL_2, ZOOMLEVEL_3, ZOOMLEVEL_4, ZOOMLEVEL_5 }

    data class IncomingCallInfo(val memberId: Int, val formattedName: String?)

    val webSocketViewModel: WebSocketViewModel by inject()
    val moshi: Moshi by inject()
    val application: Application by inject()
    val eglBase: EglBase by lazy { EglBaseInjection(this, null, null)() as EglBase }
    private val peerConnectionFactory by lazy { PeerConnectionFactoryInjection(this, null, null)() as PeerConnectionFactory }
    val shareDataBase: ShareDatabase by lazy { ShareDatabaseInjection(this, null, null)() as ShareDatabase }
    private val sessionManager by lazy { SessionManagerInjection(this, null, null)() as SessionManager }
    private val getGuestInfoUseCase by lazy { GetGuestUserInfoUseCaseInjection(this, null, null)() as GetGuestUserInfoUseCase }
    private val joinInvitationCallUseCase by lazy { JoinInvitationCallUseCaseInjection(this, null, null)() as JoinInvitationCallUseCase }
    private val assignCallToCaseUseCase by lazy { AssignCallToCaseUseCaseInjection(this, null, null)() as AssignCallToCaseUseCase }
    val getSelfFromDBUseCase: GetSelfFromDBUseCase by inject()
    val getCallFromApiUseCase: GetCallFromAPIUseCase by inject()
    val getCallParticipantsFromAPIUseCase: GetCallParticipantsFromAPIUseCase by inject()
    val getSafetyWarningFromAPIUseCase: GetSafetyWarningFromAPIUseCase by inject()
    private val getUserUseCase: GetUserFromApiUseCase by inject()
    private val callUserUseCase: CallUserUseCase by inject()
    private val admitGuestUseCase: AdmitGuestUseCase by inject()
    private val rejectGuestUseCase: RejectGuestUseCase by inject()
    private val addGuestToCallUseCase: AddGuestToCallUseCase by inject()
    private val addParticipantToCallUseCase: AddParticipantToCallUseCase by inject()
    private val callRepository: CallRepository by inject()

    internal val _self = MutableLiveData<SelfEntity?>()
    val self: LiveData<SelfEntity?> = _self
    var callId: Int = -1
    var call: CallEntity? = null
    var turnServers: List<TurnServer> = ArrayList()
    private var connectedCall: WSConnectedCall? = null
    private val selfId get() = _self.value?.id ?: -1

    private val _peersList = MutableLiveData<List<PeerViewModel>>()
    val peersList: LiveData<List<PeerViewModel>> = _peersList
    var ownPeerViewModel: PeerViewModel? = null
    private val _mainPeer = MutableLiveData<PeerViewModel?>()
    val mainPeer: LiveData<PeerViewModel?> = _mainPeer
    val isMainPeerLoaded: LiveData<Boolean> = mainPeer.map { it != null }
    internal val _disconnectedPeersList = MutableLiveData<List<PeerViewModel>>(emptyList())
    val disconnectedPeersList: LiveData<List<PeerViewModel>> = _disconnectedPeersList
    internal val _callState = MutableLiveData<Event<CallState>>()
    val callState: LiveData<Event<CallState>> = _callState
    internal val _isLackingWebSocketConnection = MutableLiveData(false)
    val isLackingWebSocketConnection: LiveData<Boolean> = _isLackingWebSocketConnection

    private val _frozenState = MutableLiveData(FrozenState.DISABLED)
    val frozenState: LiveData<FrozenState> = _frozenState
    private val _frozenPicture = MutableLiveData<Bitmap?>()
    val frozenPicture: LiveData<Bitmap?> = _frozenPicture
    var currentFrozenImage: ByteArray? = null
    internal val _frozenStreamZoomLock = MutableLiveData(false)
    val frozenStreamZoomLock: LiveData<Boolean> = _frozenStreamZoomLock
    private val _maxFrozenZoomFactor = MutableLiveData<Int>()
    val maxFrozenZoomFactor: LiveData<Int> = _maxFrozenZoomFactor
    internal val _onZoom = MutableLiveData<Event<WSZoomData>>()
    val onZoom: LiveData<Event<WSZoomData>> = _onZoom
    internal val _zoomingUserId = MutableLiveData<Int>()
    val zoomingUserId: LiveData<Int> = _zoomingUserId
    var resetTimer = ZoomResetTimer(BlockZoom(this, -1), 3000, 1000)
    private var zoomStarted = false
    private val _zoomFloat = MutableLiveData(0f)
    val zoomFloat: LiveData<Float> = _zoomFloat
    private val _zoomLevel = MutableLiveData(ZoomLevel.ZOOMLEVEL_1)
    val zoomLevel: LiveData<ZoomLevel> = _zoomLevel
    private val _isZoomSliderVisible = MutableLiveData(false)
    val isZoomSliderVisible: LiveData<Boolean> = _isZoomSliderVisible
    private val _zoomButtonClicked = MutableLiveData<Event<Unit>>()
    val zoomButtonClicked: LiveData<Event<Unit>> = _zoomButtonClicked

    internal val _annotationColor = MutableLiveData("#ff0000")
    val annotationColor: LiveData<String> = _annotationColor
    private val _currentAnnotation = MutableLiveData(WSCall2DAnnotation.Texture.blink)
    val currentAnnotation: LiveData<WSCall2DAnnotation.Texture> = _currentAnnotation
    private val _currentFreehandAnnotation = MutableLiveData(FreehandAnnotationTypes.NONE)
    val currentFreehandAnnotation: LiveData<FreehandAnnotationTypes> = _currentFreehandAnnotation
    val annotations = LinkedBlockingQueue<WSCallAnnotation>()
    private val _onAnnotationMessage = MutableLiveData<Unit>()
    val onAnnotationMessage: LiveData<Unit> = _onAnnotationMessage
    private val _lastActiveAnnotation = MutableLiveData<WSCallAnnotation?>()
    val lastActiveAnnotation: LiveData<WSCallAnnotation?> = _lastActiveAnnotation
    val selfDrawnFreehandAnnotations: MutableList<WSCallAnnotation> = CopyOnWriteArrayList()
    private val _sharedPointerState = MutableLiveData(SharedPointerState.DISABLED)
    val sharedPointerState: LiveData<SharedPointerState> = _sharedPointerState
    private val _navigationModeState = MutableLiveData(NavigationModeState.DISABLED)
    val navigationModeState: LiveData<NavigationModeState> = _navigationModeState
    private val _navigationPanelHeight = MutableLiveData<Int>()
    val navigationPanelHeight: LiveData<Int> = _navigationPanelHeight
    private val _isRecording = MutableLiveData(false)
    val isRecording: LiveData<Boolean> = _isRecording
    private val _isFlashlightOn = MutableLiveData(false)
    val isFlashlightOn: LiveData<Boolean> = _isFlashlightOn

    private val _isGuestListOpen = MutableLiveData(false)
    val isGuestListOpen: LiveData<Boolean> = _isGuestListOpen
    internal val _guestJoinedWaitingRoom = MutableLiveData<GuestEntity>()
    val guestJoinedWaitingRoom: LiveData<GuestEntity> = _guestJoinedWaitingRoom
    internal val _guestsInWaitingRoom = MutableLiveData<List<GuestEntity>>(emptyList())
    val guestInWaitingRoomCount = MutableLiveData(0)
    private val _guestAdmittedEvent = MutableLiveData<Event<GuestEntity>>()
    val guestAdmittedEvent: LiveData<Event<GuestEntity>> = _guestAdmittedEvent
    private val _guestRejectedEvent = MutableLiveData<Event<GuestEntity>>()
    val guestRejectedEvent: LiveData<Event<GuestEntity>> = _guestRejectedEvent
    private val _guestInvitedToCall = MutableLiveData<Event<String>>()
    val guestInvitedToCall: LiveData<Event<String>> = _guestInvitedToCall
    private val _addGuestClicked = MutableLiveData<Event<Unit>>()
    val addGuestClicked: LiveData<Event<Unit>> = _addGuestClicked
    private val _addContactClicked = MutableLiveData<Event<Unit>>()
    val addContactClicked: LiveData<Event<Unit>> = _addContactClicked
    private val _assignCallClicked = MutableLiveData<Event<Unit>>()
    val assignCallClicked: LiveData<Event<Unit>> = _assignCallClicked
    private val _copyInviteLink = MutableLiveData<Event<String>>()
    val copyInviteLink: LiveData<Event<String>> = _copyInviteLink
    private val _callChatGroupId = MutableLiveData<Event<Int?>>()
    val callChatGroupId: LiveData<Event<Int?>> = _callChatGroupId
    private val _loadConnectedCaseEvent = MutableLiveData<Int>()
    val loadConnectedCaseEvent: LiveData<Int> = _loadConnectedCaseEvent
    private val _showUnsupportedCodedDialog = MutableLiveData<Event<Triple<UnsupportedCodecEvent, String?, String?>>>()
    val showUnsupportedCodedDialog: LiveData<Event<Triple<UnsupportedCodecEvent, String?, String?>>> = _showUnsupportedCodedDialog
    private val _userAloneInCall = MutableLiveData<Event<Unit>>()
    val userAloneInCall: LiveData<Event<Unit>> = _userAloneInCall
    private val _showLeaveCallDialog = MutableLiveData<Event<Unit>>()
    val showLeaveCallDialog: LiveData<Event<Unit>> = _showLeaveCallDialog
    private val _showCloseCallDialog = MutableLiveData<Event<Unit>>()
    val showCloseCallDialog: LiveData<Event<Unit>> = _showCloseCallDialog
    private val _leaveCallEvent = MutableLiveData<Event<Unit>>()
    val leaveCallEvent: LiveData<Event<Unit>> = _leaveCallEvent
    private val _navigateToAnotherCallEvent = MutableLiveData<Event<Int>>()
    val navigateToAnotherCallEvent: LiveData<Event<Int>> = _navigateToAnotherCallEvent
    var changingCallTo: Int? = null
    private val _callCreatedEvent = MutableLiveData<Event<CallEntity>>()
    val callCreatedEvent: LiveData<Event<CallEntity>> = _callCreatedEvent
    private val _invitationCallJoinSuccess = MutableLiveData<Event<Int>>()
    val invitationCallJoinSuccess: LiveData<Event<Int>> = _invitationCallJoinSuccess
    private val _screenShotState = MutableLiveData<ScreenShotState?>(ScreenShotState.IDLE)
    val screenShotState: LiveData<ScreenShotState?> = _screenShotState
    private val _onMissingCase = MutableLiveData<Event<Bitmap>>()
    val onMissingCase: LiveData<Event<Bitmap>> = _onMissingCase
    private val _uploadingScreenShot = MutableLiveData<Event<Int>>()
    val uploadingScreenShot: LiveData<Event<Int>> = _uploadingScreenShot
    internal val _incomingCallEvent = MutableLiveData<Event<IncomingCallInfo>>()
    val incomingCallEvent: LiveData<Event<IncomingCallInfo>> = _incomingCallEvent

    val isLeftEyeMode = MutableLiveData(false)
    val activityOrientation = MutableLiveData(0)
    val bindingAudioState = MutableLiveData(true)
    val bindingVideoState = MutableLiveData(PeerViewModel.VideoState.cameraHR)
    var cameraFrameCallback: ((ByteArray) -> Unit)? = null
    val alwaysShowSafetyWarning: Boolean get() = sessionManager.staticSettings?.alwaysShowSafetyWarning ?: false

    private var startCallBlock: () -> Unit = {}
    private var lowResolution = false
    private var videoCapturer: CameraVideoCapturer? = null
    private var videoSource: VideoSource? = null
    private var audioManager: AppRTCAudioManager? = null
    private var localStream: MediaStream? = null
    private var heartbeatJob: Job? = null
    private val callListeners = ArrayList<Job>()
    private val annotationGson by lazy { GsonBuilder().registerTypeAdapter(WSCallAnnotation::class.java, WSCallAnnotation.Serializer()).create() }
    private val debouncedAnnotation = throttle(100, viewModelScope) { handleAnnotationMessage(it as WSCallAnnotation) }
    private val debouncedSharedPointer = throttle(100, viewModelScope) { handleAnnotationMessage(it as WSCallAnnotation) }

    private val localMediaStream: MediaStream
        get() = localStream ?: createLocalMediaStream().also { localStream = it }

    // ---------- safety warning, start, enter ----------

    fun showCallSafetyWarning(dialog: CustomDialog, startCall: () -> Unit) {
        startCallBlock = startCall
        viewModelScope.launch(Dispatchers.IO) { showCallSafetyWarningCoroutine(dialog, startCall) }
    }

    fun showCallSafetyWarningSuccess(dialog: CustomDialog, result: Either.Success<String?>) =
        SafetyWarningDescriptionBlock(dialog, startCallBlock, result).run()

    fun showCallSafetyWarningError(dialog: CustomDialog) = SafetyWarningBackendUpdateBlock(dialog, startCallBlock).run()

    fun startCall(callId: Int) {
        viewModelScope.launch(Dispatchers.IO) { startCallCoroutine(callId) }
    }

    /** Enters the call over the WebSocket; the reply brings the connected call. */
    fun connect() {
        val own = ownPeerViewModel
        audioManager = AppRTCAudioManager.create(application).apply { start(CallViewModelInitAudioListener) }
        webSocketViewModel.enterCall(
            callId, own?.videoState?.value ?: PeerViewModel.VideoState.cameraHR, own?.audioState?.value ?: true,
            (activityOrientation.value ?: 0).toString(), ::onEnterCallReply
        ) { _callState.postValue(Event(CallState.FAILED_ENTERING)) }
    }

    /** Ends this user's other session in the call, then enters here. */
    fun kickOtherInstanceAndEnter() {
        webSocketViewModel.kickOtherInstance(callId)
        viewModelScope.launch { delay(500); connect() }
    }

    private fun onEnterCallReply(message: WebSocketMessage) {
        if (message.type == "enterCallSuccess") {
            onCallEntered(moshi.adapter(WSConnectedCall::class.java).fromJsonValue(message.message!!["connectedCall"])!!)
        } else {
            val state = if (message.message?.get("error") == "userAlreadyConnectedToCall") CallState.USER_ALREADY_IN_CALL else CallState.FAILED_ENTERING
            _callState.value = Event(state)
        }
    }

    private fun onCallEntered(connected: WSConnectedCall) {
        connectedCall = connected
        turnServers = ArrayList(connected.iceServers ?: emptyList())
        connected.caseId?.let { _loadConnectedCaseEvent.value = it }
        _callChatGroupId.value = Event(connected.chatGroupId)
        connected.zoom?.let { _maxFrozenZoomFactor.value = it.maxZoom }
        addCallWebSocketListeners()
        peersList.value.orEmpty().filter { it.userId != selfId }.forEach {
            it.setConnectionInfo(peerConnectionFactory, rtcConfig(), localMediaStream, connected).initPeerConnection(localMediaStream)
        }
        setMainPeer(connected.mainPeer)
        if (connected.mainPeerState == "frozen") {
            _frozenState.value = FrozenState.FROZEN
            EnterCallFrozenPictureObserver(this, Ref.ObjectRef<WSZoomData?>().apply { element = connected.zoom?.zoomData }).run()
        }
        webSocketViewModel.sendStreamsEstablished(callId)
        startHeartbeat()
        callListeners += viewModelScope.launch(Dispatchers.Main) { WebSocketEventCollector(this@CallViewModel).collectEvents() }
        _callState.value = Event(CallState.ENTERED)
    }

    private fun rtcConfig() = PeerConnection.RTCConfiguration(turnServers.map {
        PeerConnection.IceServer.builder(it.urls ?: emptyList()).setUsername(it.username ?: "").setPassword(it.credential ?: "").createIceServer()
    }).apply { sdpSemantics = PeerConnection.SdpSemantics.PLAN_B }

    private fun addCallWebSocketListeners() {
        val ws = webSocketViewModel
        fun on(type: String, callback: (WebSocketMessage) -> Unit) { callListeners += ws.handleCallMessageOfType(viewModelScope, type, callId, callback) }
        on("userEntered", AddCallWebSocketListener(this))
        on("userLostConnection", AddCallWebSocketListener10(this))
        on("userReconnectionSuccess", AddCallWebSocketListener11(this))
        on("userLeft", AddCallWebSocketListener13(this))
        val zoomListener = AddCallWebSocketListener18(this)
        on("zoomData", zoomListener)
        callListeners += zoomListener.listenForIncomingCalls()
        on("guestWaitingRoomGuestJoined", AddCallWebSocketListener19(this))
        on("changeMainPeer") { setMainPeer(it.getDoubleValue(key = "mainPeer").toInt()) }
        on("freezeStream") { onStreamFrozen() }
        on("resumeStream") { onStreamResumed() }
        on("zoomStart") { blockZoom(it.getDoubleValue(key = "from").toInt()) }
        on("startRecording") { _isRecording.value = true }
        on("stopRecording") { _isRecording.value = false }
        on("incompatibleDevice") { onIncompatibleDevice(it.getDoubleValue(key = "from").toInt()) }
        on("kickMe") { dispose(); _leaveCallEvent.value = Event(Unit) }
        on("callEnded") { dispose(); _leaveCallEvent.value = Event(Unit) }
        on("callHeartbeatFailed") { _isLackingWebSocketConnection.value = true }
        on("callChatGroupCreated") { _callChatGroupId.value = Event(it.getDoubleValue(key = "chatGroupId").toInt()) }
        on("callAssigned") { message -> message.getDoubleValue(key = "caseId").toInt().takeIf { it > 0 }?.let { _loadConnectedCaseEvent.value = it } }
    }

    // ---------- peers and media ----------

    fun addNewPeers(self: SelfEntity, peers: List<Pair<Int, UserEntity.UserType?>>) {
        viewModelScope.launch(Dispatchers.Main) {
            val list = ArrayList(peersList.value.orEmpty())
            for ((userId, userType) in peers) {
                val peer = list.getPeerById(userId) ?: PeerViewModel(
                    userId, list.size, userType ?: UserEntity.UserType.UNKNOWN, this@CallViewModel, webSocketViewModel,
                    localMediaStream, getUserUseCase, getGuestInfoUseCase, moshi
                ).also { list.add(it) }
                if (userId == self.id) {
                    if (ownPeerViewModel == null) {
                        ownPeerViewModel = peer.setLocalStreamAsPeerStream()
                        if (lowResolution) peer.setVideoState(PeerViewModel.VideoState.cameraLR)
                    }
                } else connectedCall?.let {
                    // a user entering later gets the offer from the users already in the call
                    peer.setConnectionInfo(peerConnectionFactory, rtcConfig(), localMediaStream, it).initPeerConnection(localMediaStream).createOffer()
                }
            }
            _peersList.value = list
        }
    }

    private fun createLocalMediaStream(): MediaStream {
        val stream = peerConnectionFactory.createLocalMediaStream("ARDAMS")
        stream.addTrack(peerConnectionFactory.createAudioTrack("ARDAMSa0", peerConnectionFactory.createAudioSource(MediaConstraints())))
        val source = peerConnectionFactory.createVideoSource(false)
        videoSource = source
        val enumerator = Camera2Enumerator(application)
        val camera = enumerator.deviceNames.firstOrNull { enumerator.isBackFacing(it) } ?: enumerator.deviceNames.firstOrNull()
        videoCapturer = camera?.let { enumerator.createCapturer(it, null) }?.apply {
            initialize(SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext), application, object : CapturerObserver {
                override fun onCapturerStarted(success: Boolean) = source.capturerObserver.onCapturerStarted(success)
                override fun onCapturerStopped() = source.capturerObserver.onCapturerStopped()
                override fun onFrameCaptured(frame: VideoFrame) {
                    cameraFrameCallback?.let { callback -> ((frame.buffer as? NV21Buffer)?.data ?: nv21Of(frame.buffer))?.let(callback) }
                    source.capturerObserver.onFrameCaptured(frame)
                }
            })
            startCapture(getVideoResolutionWidth(), getVideoResolutionHeight(), 30)
        }
        stream.addTrack(peerConnectionFactory.createVideoTrack("ARDAMSv0", source))
        return stream
    }

    private fun nv21Of(buffer: VideoFrame.Buffer): ByteArray? {
        val i420 = buffer.toI420() ?: return null
        try {
            val width = i420.width
            val height = i420.height
            val chromaWidth = (width + 1) / 2
            val chromaHeight = (height + 1) / 2
            val dataY = i420.dataY
            val dataU = i420.dataU
            val dataV = i420.dataV
            val out = ByteArray(width * height + 2 * chromaWidth * chromaHeight)
            for (row in 0 until height) for (col in 0 until width) out[row * width + col] = dataY.get(row * i420.strideY + col)
            var index = width * height
            for (row in 0 until chromaHeight) for (col in 0 until chromaWidth) {
                out[index++] = dataV.get(row * i420.strideV + col)
                out[index++] = dataU.get(row * i420.strideU + col)
            }
            return out
        } finally {
            i420.release()
        }
    }

    fun getVideoResolutionWidth(): Int = if (lowResolution) 640 else 1280

    fun getVideoResolutionHeight(): Int = if (lowResolution) 360 else 720

    fun restartCameraToLowResolution() {
        lowResolution = true
        videoCapturer?.changeCaptureFormat(getVideoResolutionWidth(), getVideoResolutionHeight(), 30)
        ownPeerViewModel?.let { own ->
            viewModelScope.launch(Dispatchers.Main) {
                if (own.videoState.value == PeerViewModel.VideoState.cameraHR) own.setVideoState(PeerViewModel.VideoState.cameraLR)
            }
        }
    }

    fun checkForResolutionChange() {
        if (!lowResolution && (call?.participants?.size ?: 0) > 2) restartCameraToLowResolution()
    }

    fun toggleMicrophoneClicked() {
        val own = ownPeerViewModel ?: return
        val on = own.audioState.value != true
        localStream?.audioTracks?.forEach { it.setEnabled(on) }
        own.setAudioState(on)
    }

    fun toggleVideoClicked() {
        val own = ownPeerViewModel ?: return
        val on = own.videoState.value == PeerViewModel.VideoState.none
        localStream?.videoTracks?.forEach { it.setEnabled(on) }
        own.setVideoState(if (!on) PeerViewModel.VideoState.none else if (lowResolution) PeerViewModel.VideoState.cameraLR else PeerViewModel.VideoState.cameraHR)
    }

    fun toggleFlashlightClicked() {
        _isFlashlightOn.value = _isFlashlightOn.value != true
    }

    /** Freezes the main peer's stream for everyone, or resumes it; the others learn it over the WebSocket. */
    fun toggleFreezeVideoClicked() {
        if (_frozenState.value == FrozenState.FROZEN) {
            webSocketViewModel.resumeVideo(callId)
            onStreamResumed()
        } else {
            webSocketViewModel.freezeVideo(callId)
            onStreamFrozen()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        videoCapturer?.stopCapture()
    }

    override fun onResume(owner: LifecycleOwner) {
        videoCapturer?.startCapture(getVideoResolutionWidth(), getVideoResolutionHeight(), 30)
    }

    fun onPeerIceConnectionConnected() {
        _disconnectedPeersList.value = _disconnectedPeersList.value.orEmpty().filter { it.peerConnectionState.value != PeerViewModel.PeerConnectionState.CONNECTED }
    }

    fun resetDisconnectedPeersList() {
        _disconnectedPeersList.value = emptyList()
    }

    private fun onIncompatibleDevice(fromUserId: Int) {
        val peer = peersList.value?.getPeerById(fromUserId)
        val theirs = (if (peer?.appliedOffer == true) peer.offer else peer?.answer)?.description.orEmpty()
        val mine = peer?.peerConnection?.localDescription?.description.orEmpty()
        fun codecs(sdp: String, kind: String) = Regex("m=$kind[^\\n]*\\n(?:[^m][^\\n]*\\n)*").findAll(sdp)
            .flatMap { Regex("a=rtpmap:\\d+ ([^/]+)/").findAll(it.value).map { c -> c.groupValues[1] } }.toSet()
        val missingVideo = codecs(mine, "video") - codecs(theirs, "video")
        val missingAudio = codecs(mine, "audio") - codecs(theirs, "audio")
        val type = if (fromUserId == mainPeer.value?.userId && missingVideo.isNotEmpty()) UnsupportedCodecEvent.WARNING_AND_LEAVE_CALL
        else UnsupportedCodecEvent.WARNING_BUT_STAY_IN_CALL
        _showUnsupportedCodedDialog.value = Event(Triple(type, missingVideo.joinToString(), missingAudio.joinToString()))
    }

    // ---------- main peer, freeze, zoom ----------

    fun onPeerClicked(userId: Int) = webSocketViewModel.sendMainPeerChange(callId, userId)

    private fun setMainPeer(userId: Int?) {
        _mainPeer.value = userId?.let { peersList.value?.getPeerById(it) }
    }

    fun onMainPeerDisconnected() {
        _mainPeer.value = ownPeerViewModel
        onStreamResumed()
    }

    private fun onStreamFrozen() {
        _frozenState.value = FrozenState.FROZEN
        if (mainPeer.value != null && mainPeer.value == ownPeerViewModel) pauseVideo()
    }

    private fun onStreamResumed() {
        _frozenState.value = FrozenState.DISABLED
        _frozenPicture.value = null
        currentFrozenImage = null
        zoomStarted = false
        ownPeerViewModel?.sendChangeMediaState()
    }

    private fun pauseVideo() = CallViewModelPauseVideoBlock(this).run()

    fun onFrozenPictureReady(bitmap: Bitmap) {
        _frozenPicture.postValue(bitmap)
        if (mainPeer.value == null || mainPeer.value != ownPeerViewModel) return
        val jpeg = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        currentFrozenImage = jpeg
        peersList.value.orEmpty().filter { it != ownPeerViewModel }.forEach { it.sendFrozenPicture(jpeg) }
    }

    fun onReceivingHDPicture() {
        _frozenState.postValue(FrozenState.FROZEN)
    }

    fun blockZoom(zoomingUserId: Int) = BlockZoom(this, zoomingUserId).blockZoom()

    fun sendZoomWebSocketMessage(zoomData: WSZoomData) {
        if (!zoomStarted) {
            zoomStarted = true
            webSocketViewModel.sendZoomStart(callId)
        }
        webSocketViewModel.sendZoomData(callId, zoomData)
    }

    fun onZoom(zoomRect: RectF, width: Float, height: Float) {
        if (width <= 0f || height <= 0f) return
        ZoomDataListener(this)(
            WSZoomData(
                selfId, PointF(width, height), "zoom",
                PointF(zoomRect.left / width, zoomRect.top / height), PointF(zoomRect.right / width, zoomRect.bottom / height)
            )
        )
    }

    fun onPinchLiveZoom(zoom: Float) {
        _zoomFloat.value = zoom.coerceIn(0f, 40f)
    }

    fun setZoomLevel(level: ZoomLevel) {
        _zoomLevel.value = level
        onPinchLiveZoom(level.ordinal * 10f)
    }

    fun toggleZoomSlider(visible: Boolean) {
        _isZoomSliderVisible.value = visible
    }

    fun onZoomButtonClicked() {
        _zoomButtonClicked.value = Event(Unit)
    }

    // ---------- annotations (over the peers' data channels) ----------

    fun sendAnnotation(annotation: WSCallAnnotation) {
        val json = annotationGson.toJson(annotation)
        peersList.value.orEmpty().filter { it != ownPeerViewModel }.forEach { it.sendMsgDataChannel(json) }
    }

    fun handleAnnotationMessage(annotation: WSCallAnnotation) {
        annotations.add(annotation)
        _onAnnotationMessage.postValue(Unit)
    }

    fun handleDebouncedAnnotationMessage(annotation: WSCallAnnotation) = debouncedAnnotation(annotation)

    fun handleDebouncedSharedPointerAnnotationMessage(annotation: WSCallAnnotation) = debouncedSharedPointer(annotation)

    private fun throttle(intervalMs: Long, scope: CoroutineScope, destination: (Any?) -> Unit): (Any?) -> Unit =
        CallViewModelThrottle1(Ref.ObjectRef(), Ref.ObjectRef(), scope, intervalMs, destination)

    fun updateLastSentAnnotation(annotation: WSCallAnnotation?) {
        _lastActiveAnnotation.value = annotation
    }

    fun addFreehandAnnotation(annotation: WSCallAnnotation) {
        selfDrawnFreehandAnnotations.add(annotation)
    }

    fun clearFreehandAnnotations() = selfDrawnFreehandAnnotations.clear()

    fun removeAnnotationsOfUser(userId: Int) {
        handleAnnotationMessage(WSCallAnnotation(WSCallSharedPointerAnnotation(WSCallAnnotationAction.clear, userId, null, null, null)))
        handleAnnotationMessage(WSCallAnnotation(WSCallNavigationWalkAnnotation(WSCallAnnotationAction.clear, userId, null, null)))
        handleAnnotationMessage(WSCallAnnotation(WSCallNavigationGazeAnnotation(WSCallAnnotationAction.clear, userId, null, null, null)))
    }

    fun removeLocalNavigationGazeAnnotationOnRemotePeers() =
        sendAnnotation(WSCallAnnotation(WSCallNavigationGazeAnnotation(WSCallAnnotationAction.clear, selfId, null, null, null)))

    fun removeLocalNavigationWalkAnnotationOnRemotePeers() =
        sendAnnotation(WSCallAnnotation(WSCallNavigationWalkAnnotation(WSCallAnnotationAction.clear, selfId, null, null)))

    fun removeLocalSharedPointerOnRemotePeers() =
        sendAnnotation(WSCallAnnotation(WSCallSharedPointerAnnotation(WSCallAnnotationAction.clear, selfId, null, null, null)))

    fun changeCurrentAnnotation(texture: WSCall2DAnnotation.Texture) {
        _currentAnnotation.value = texture
    }

    fun changeCurrentFreehandAnnotation(type: FreehandAnnotationTypes) {
        _currentFreehandAnnotation.value = type
    }

    fun changeAnnotationColor(color: String) {
        _annotationColor.value = color
    }

    fun updateNavigationPanelHeight(height: Int) {
        _navigationPanelHeight.value = height
    }

    fun toggleSharedPointerClicked() {
        val enable = sharedPointerState.value != SharedPointerState.ENABLED
        if (!enable) removeLocalSharedPointerOnRemotePeers()
        _sharedPointerState.value = if (enable) SharedPointerState.ENABLED else SharedPointerState.DISABLED
    }

    fun toggleNavigationModeClicked() {
        val enable = navigationModeState.value != NavigationModeState.ENABLED
        if (!enable) {
            removeLocalNavigationGazeAnnotationOnRemotePeers()
            removeLocalNavigationWalkAnnotationOnRemotePeers()
        }
        _navigationModeState.value = if (enable) NavigationModeState.ENABLED else NavigationModeState.DISABLED
    }

    // ---------- heartbeat and leaving ----------

    private fun startHeartbeat() {
        webSocketViewModel.heartBeatMessage = WebSocketMessage.createCallHeartbeatRequest(callId, selfId, _self.value?.authToken ?: "")
            .apply { timeout = WebsocketVariables.HEARTBEAT_TIMEOUT_IN_MS }
        heartbeatJob?.cancel()
        heartbeatJob = viewModelScope.launch {
            while (isActive) {
                webSocketViewModel.sendHeartbeat()
                delay(HEARTBEAT_INTERVAL_MS)
            }
        }
    }

    fun listenForHeartbeatsFailing(owner: LifecycleOwner) {
        webSocketViewModel.missedHeartBeats.observe(owner) { missed ->
            if (missed >= MAX_MISSED_HEARTBEATS) _isLackingWebSocketConnection.value = true
            else if (missed == 0) _isLackingWebSocketConnection.value = false
        }
    }

    fun requestToLeaveCall() {
        val othersInternal = peersList.value.orEmpty().any {
            it != ownPeerViewModel && it.userType == UserEntity.UserType.INTERNAL && it.peerConnectionState.value == PeerViewModel.PeerConnectionState.CONNECTED
        }
        if (_self.value?.userType == UserEntity.UserType.INTERNAL && !othersInternal) _showCloseCallDialog.value = Event(Unit)
        else _showLeaveCallDialog.value = Event(Unit)
    }

    fun disconnectAndLeaveCall(closeCall: Boolean) {
        webSocketViewModel.leaveCall(callId, closeCall)
        dispose()
        _leaveCallEvent.value = Event(Unit)
    }

    fun disconnectAndChangeCall(callId: Int) {
        webSocketViewModel.leaveCall(this.callId, false)
        dispose()
        _navigateToAnotherCallEvent.value = Event(callId)
    }

    fun checkEveryoneLeftCall(leftUserId: Int) {
        val remaining = peersList.value.orEmpty().any {
            it != ownPeerViewModel && it.userId != leftUserId && it.peerConnectionState.value == PeerViewModel.PeerConnectionState.CONNECTED
        }
        if (!remaining) _userAloneInCall.value = Event(Unit)
    }

    private fun dispose() {
        heartbeatJob?.cancel()
        callListeners.forEach { it.cancel() }
        callListeners.clear()
        webSocketViewModel.heartBeatMessage = null
        peersList.value.orEmpty().forEach { if (it != ownPeerViewModel) it.disconnect() }
        connectedCall = null
        videoCapturer?.dispose()
        videoCapturer = null
        videoSource?.dispose()
        videoSource = null
        audioManager?.stop()
        audioManager = null
        _callState.value = Event(CallState.LEFT)
    }

    override fun onCleared() {
        if (connectedCall != null) webSocketViewModel.leaveCall(callId, false)
        if (connectedCall != null) peersList.value.orEmpty().forEach { if (it != ownPeerViewModel) it.disconnect() }
        heartbeatJob?.cancel()
        callListeners.forEach { it.cancel() }
        videoCapturer?.dispose()
        videoSource?.dispose()
        audioManager?.stop()
        resetTimer.cancel()
    }

    // ---------- guests, participants, case ----------

    fun initGuestInWaitingRoomList(callId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val guests = callRepository.getCallGuests(callId, 1, 60).results.orEmpty()
                _guestsInWaitingRoom.postValue(guests)
                guestInWaitingRoomCount.postValue(guests.size)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun setupGuestsRecyclerViewModel(listId: Int): RecyclerListViewModel<GuestEntity> =
        RecyclerListViewModel(null, object : IPaginatedAPIDataLoader<GuestEntity> {
            override suspend fun invoke(page: Int): Either<Page<GuestEntity>> =
                try { Either.Success(callRepository.getCallGuests(listId, page, 60)) } catch (e: Exception) { Either.Error(e) }
        }, shareDataBase, null).apply { initUnCachedPaginatedAPI() }

    fun increaseGuestInWaitingRoom() {
        guestInWaitingRoomCount.postValue((guestInWaitingRoomCount.value ?: 0) + 1)
    }

    fun admitGuestToCall(guest: GuestEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            if (admitGuestUseCase(callId, guest.id) is Either.Success) onGuestHandled(guest, _guestAdmittedEvent)
        }
    }

    fun rejectGuest(guest: GuestEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            if (rejectGuestUseCase(callId, guest.id) is Either.Success) onGuestHandled(guest, _guestRejectedEvent)
        }
    }

    private fun onGuestHandled(guest: GuestEntity, event: MutableLiveData<Event<GuestEntity>>) {
        viewModelScope.launch(Dispatchers.Main) {
            val rest = _guestsInWaitingRoom.value.orEmpty().filter { it.id != guest.id }
            _guestsInWaitingRoom.value = rest
            guestInWaitingRoomCount.value = rest.size
            event.value = Event(guest)
        }
    }

    fun admitAllGuests() = _guestsInWaitingRoom.value.orEmpty().forEach { admitGuestToCall(it) }

    fun toggleGuestListView() {
        _isGuestListOpen.value = _isGuestListOpen.value != true
    }

    fun onAddContactClicked() {
        _addContactClicked.value = Event(Unit)
    }

    fun onAddGuestClicked() {
        _addGuestClicked.value = Event(Unit)
    }

    fun onAssignCallClicked() {
        _assignCallClicked.value = Event(Unit)
    }

    fun onCopyInviteLinkClicked() {
        call?.invitationLink?.let { _copyInviteLink.value = Event(it) }
    }

    fun inviteGuest(guest: GuestEntity) {
        val call = call ?: return
        viewModelScope.launch(Dispatchers.IO) {
            if (addGuestToCallUseCase(callId, guest, call) is Either.Success) _guestInvitedToCall.postValue(Event(guest.email ?: guest.name ?: ""))
        }
    }

    fun addParticipantsToCall(users: List<UserEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            users.forEach { addParticipantToCallUseCase(callId, CallParticipantEntity(role = Role.USER, userId = it.id, user = it)) }
        }
    }

    fun assignCallToCase(caseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (assignCallToCaseUseCase(callId, CaseToAssign(caseId)) is Either.Success) _loadConnectedCaseEvent.postValue(caseId)
        }
    }

    fun startCallWithUser(user: UserEntity) {
        val self = sessionManager.self ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val result = callUserUseCase(self, user)
            if (result is Either.Success) _callCreatedEvent.postValue(Event(result.data))
        }
    }

    fun joinInvitationCall(callId: Int, invitationToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (joinInvitationCallUseCase(invitationToken) is Either.Success) _invitationCallJoinSuccess.postValue(Event(callId))
        }
    }

    // ---------- screenshot ----------

    fun onScreenShotClicked() {
        _screenShotState.value = ScreenShotState.SCREENSHOT_CLICKED
    }

    fun onScreenShot(bitmap: Bitmap?, caseId: Int?) {
        _screenShotState.value = ScreenShotState.IDLE
        if (bitmap == null) return
        if (caseId == null) {
            _onMissingCase.value = Event(bitmap)
            return
        }
        _screenShotState.value = ScreenShotState.UPLOADING
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(application.getExternalFilesDir(null), "screenshot_${callId}_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val fileEntity = file.createFileEntity(ContentType.IMAGE)
            fileEntity.id = shareDataBase.fileDao().insert(fileEntity).toInt()
            FileService.startServiceWithIntent(
                context = application, action = "ACTION_UPLOAD_FILE", entity = fileEntity, uri = Uri.fromFile(file).toString(),
                entityType = "CASES", fileType = ContentType.IMAGE.value, entityId = caseId, filePath = ""
            )
            _uploadingScreenShot.postValue(Event(fileEntity.id!!))
        }
    }

    fun onScreenShotSuccess() {
        _screenShotState.postValue(ScreenShotState.IDLE)
    }

    fun onScreenShotFailed() {
        _screenShotState.postValue(ScreenShotState.IDLE)
    }

    companion object {
        private const val HEARTBEAT_INTERVAL_MS = 5_000L
        private const val MAX_MISSED_HEARTBEATS = 2
    }
}
