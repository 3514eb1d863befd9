/*
 * Keeps one call participant's WebRTC link in step with the call: the remote media stream, the
 * audio and video state, the loaded user profile, and a data channel that carries annotations and
 * a frozen HD picture. Signaling reaches it through WebSocketViewModel listeners registered in the
 * constructor. Offers, answers and ICE candidates are applied to the PeerConnection, or cached and
 * queued until initPeerConnection has created one. The needed call order is setConnectionInfo,
 * then initPeerConnection, then either createOffer or an incoming offer that runs applyOffer.
 * disconnect tears the link down so initPeerConnection can start it again. Library events arrive
 * on the inner PeerConnectionObserver, which hands the work to CallViewModel's coroutine scope and
 * to one routine object per callback.
 */
package de.gartania.share.base.viewmodel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.room.entity.UserEntity.UserType
import de.gartania.share.base.data.room.entity.WSCallAnnotation
import de.gartania.share.base.data.room.entity.WSConnectedCall
import de.gartania.share.base.usecases.GetGuestUserInfoUseCase
import de.gartania.share.base.usecases.users.GetUserFromApiUseCase
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

class PeerViewModel(
    wsUserId: Int,
    position: Int,
    var userType: UserType,
    callViewModel: CallViewModel,
    webSocketViewModel: WebSocketViewModel,
    localMediaStream: MediaStream?,
    getUserUseCase: GetUserFromApiUseCase,
    getGuestInfoUseCase: GetGuestUserInfoUseCase,
    moshi: Moshi,
) {
    enum class PeerConnectionState {
        DISCONNECTED,
        ENTERED,
        OFFER_SENT,
        ANSWER_SENT,
        OFFER_RECEIVED,
        ANSWER_RECEIVED,
        CONNECTED
    }

    enum class VideoState {
        none,
        cameraLR,
        cameraHR,
        frozen,
        docSharing,
        desktop
    }

    /**
     * 16384 bytes per send; sendOverDataChannel splits larger Base64 payloads into pieces of this
     * size.
     */
    private val DATACHANNEL_CHUNK_SIZE = 1024 * 16

    fun requestMainPeerStatus() {
        // No-op
    }

    internal var callViewModel: CallViewModel
    internal var webSocketViewModel: WebSocketViewModel
    private val moshi: Moshi

    /**
     * Invokes the callback once the peer stream is set and has exactly one video track.
     * @param doAfter callback with the Peer Stream which will be called after the peer stream is set
     */
    @MainThread
    fun onStreamReady(doAfter: (MediaStream) -> Unit) {
        // Fast path: when the current value already qualifies, the callback runs at once and no
        // observer is left registered.
        if (_peerMediaStream.value != null && _peerMediaStream.value!!.videoTracks.size == 1) {
            doAfter(_peerMediaStream.value!!)
            return
        }

        // Waits for such a stream; a null one (disconnect) or another keeps waiting instead of
        // registering anew for the value it has just seen.
        _peerMediaStream.observeForever(object : Observer<MediaStream?> {
            override fun onChanged(value: MediaStream?) {
                if (value == null || value.videoTracks.size != 1) return
                _peerMediaStream.removeObserver(this)
                doAfter(value)
            }
        })
    }

    private val _peerMediaStream = MutableLiveData<MediaStream?>()

    private val _user = MutableLiveData<UserEntity?>()

    private val _usernameToDisplay = MutableLiveData<String?>()
    val usernameToDisplay: LiveData<String?> = _usernameToDisplay

    @SuppressLint("StaticFieldLeak")
    private var localMediaStream: MediaStream



    var peerConnection: PeerConnection? = null

    private var dataChannel: DataChannel? = null
    private var otherUserPeerConnectionObserver: PeerConnectionObserver? = null
    private var sdpMediaConstraints: MediaConstraints? = MediaConstraints()
    var answer: SessionDescription? = null
    private lateinit var connectedCall: WSConnectedCall

    /**
     * This field, rtcConfig and connectedCall are set only by setConnectionInfo, so calling
     * initPeerConnection earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var peerConnectionFactory: PeerConnectionFactory
    private lateinit var rtcConfig: PeerConnection.RTCConfiguration
    var sentOffer = false
    var sentAnswer = false
    var remoteSDP: SessionDescription? = null
    /**
     * Holds an offer that arrived before peerConnection existed; initPeerConnection applies it and
     * clears it.
     */
    var cachedOffer: SessionDescription? = null
    var offer: SessionDescription? = null
    /**
     * Guards applyOffer so an offer is applied at most once per connection; initPeerConnection and
     * disconnect reset it to false.
     */
    var appliedOffer = false
    var isInitiator = false

    val peerMediaStream: LiveData<MediaStream?> = _peerMediaStream
    val user: LiveData<UserEntity?> = _user

    /**
     * Audio starts on and video starts as cameraHR until participant data from setConnectionInfo
     * or a changeMediaState message overrides them.
     */
    internal val _audioState = MutableLiveData(true)

    val audioState: LiveData<Boolean> = _audioState

    internal val _videoState = MutableLiveData(VideoState.cameraHR)

    val videoState: LiveData<VideoState> = _videoState

    var userId: Int

    /**
     * Stays -1 only until init copies the own user's id from callViewModel.self.
     */
    var selfUserId: Int = -1

    /**
     * True while CallViewModel's main peer has this peer's websocket user id; a null main peer
     * maps to false.
     */
    val isMainPeer: LiveData<Boolean> =
        callViewModel.mainPeer.map { mainPeerViewModel -> mainPeerViewModel?.userId == wsUserId }

    val peerConnectionState = MutableLiveData(PeerConnectionState.DISCONNECTED)

    /**
     * Store candidates that came in to be added later
     */
    var queuedCandidates = ArrayList<IceCandidate?>()

    /**
     * Preconditions: localMediaStream must be non-null and callViewModel.self must already hold a
     * user entity with an id, or the !! calls below throw.
     */
    init {
        userId = wsUserId
        this.callViewModel = callViewModel
        this.webSocketViewModel = webSocketViewModel
        this.localMediaStream = localMediaStream!!
        this.moshi = moshi
        selfUserId = callViewModel.self.value?.userEntity()?.id!!

        // get userinfo from id
        loadUserInfo(
            getUserUseCase, getGuestInfoUseCase,
            position,
            wsUserId
        )

        // A remote participant only registers the signaling listeners and waits for an offer or
        // answer.
        if (wsUserId != selfUserId) {
            addWebSocketListeners()
        } else {
            // For the local user there is no remote link to negotiate, so media state collection
            // starts on Main and the state is marked CONNECTED right away.
            callViewModel.viewModelScope.launch(Dispatchers.Main) {
                selfUserRoutine(this@PeerViewModel, callViewModel, wsUserId)
            }
            addWebSocketListeners()
            peerConnectionState.value = PeerConnectionState.CONNECTED
        }
    }

    /**
     * Resets all negotiation fields and builds a fresh PeerConnection with a new observer, so it
     * can be called again after disconnect. cachedOffer is left in place on purpose so it can be
     * applied below.
     */
    fun initPeerConnection(localMediaStream: MediaStream): PeerViewModel {
        remoteSDP = null
        offer = null
        answer = null
        dataChannel?.dispose()
        dataChannel = null
        sentOffer = false
        sentAnswer = false
        appliedOffer = false
        peerConnection = null
        this.localMediaStream = localMediaStream
        otherUserPeerConnectionObserver = PeerConnectionObserver(connectedCall)
        // A null result from the factory throws here instead of leaving peerConnection unset.
        peerConnection =
            peerConnectionFactory.createPeerConnection(rtcConfig, otherUserPeerConnectionObserver)!!
        peerConnection!!.addStream(localMediaStream)
        // Example: a callOffer that arrived while peerConnection was null was parked in
        // cachedOffer; it is moved to offer and answered right after the local stream has been
        // attached.
        if (cachedOffer != null) {
            offer = cachedOffer!!
            cachedOffer = null
            applyOffer()
        }
        return this
    }

    private fun selfUserRoutine(peer: PeerViewModel, callViewModel: CallViewModel, userId: Int) =
        PeerViewModelMediaStateCollector(peer, callViewModel, userId).collect()

    /**
     * Each of these wrappers hands one observer event to its own routine object; the observer
     * arguments are accepted but not passed on in every case.
     */
    private fun onIceConnectedRoutine(observer: PeerConnectionObserver) = PeerConnectionObserverOnIceConnectionChange(this).run()

    private fun onIceCandidateRoutine(observer: PeerConnectionObserver, candidate: IceCandidate?) =
        PeerConnectionObserverOnIceCandidate(observer, this, candidate!!).run()

    private fun onCreateSuccessRoutine(observer: PeerConnectionObserver, description: SessionDescription?) =
        PeerConnectionObserverOnCreateSuccess(observer, this, description!!).run()

    private fun onSetFailureRoutine(observer: PeerConnectionObserver) = PeerConnectionObserverOnSetFailure(this).run()

    /**
     * Counts consecutive resend requests after a received picture failed Base64 decoding; it goes
     * up to 5, then resets.
     */
    private var resendFrozenPictureCounter : Int = 0

    /**
     * Null means no picture transfer is under way. A sendingHDPicture marker sets it to an empty
     * array, data chunks are appended, and it is set back to null after a bitmap has been decoded.
     */
    private var bufferedPicture : ByteArray? = null

    /**
     * Only acts on an OPEN channel; encoding and chunking run on IO so the callback thread is not
     * blocked.
     */
    fun sendFrozenPictureOnNewConnection() {
        if (dataChannel?.state() == DataChannel.State.OPEN) {
            val frozenImage = callViewModel.currentFrozenImage
            if (frozenImage != null) {
                callViewModel.viewModelScope.launch(Dispatchers.IO) {
                    sendFrozenPicture(frozenImage)
                }
            }
        }
    }

    /**
     * Brings a newly opened channel up to date: first the last active annotation, then every
     * freehand annotation drawn by the own user, each sent as its own JSON message.
     */
    fun sendActiveAnnotationOnNewConnection() {
        if (dataChannel?.state() == DataChannel.State.OPEN) {
            callViewModel.viewModelScope.launch(Dispatchers.IO) {
                val gson = GsonBuilder()
                    .registerTypeAdapter(
                        WSCallAnnotation::class.java, WSCallAnnotation.Serializer())
                    .create()
                val annotation = callViewModel.lastActiveAnnotation.value
                if (annotation != null) {
                    sendMsgDataChannel(gson.toJson(annotation))
                }
                callViewModel.selfDrawnFreehandAnnotations.forEach { wsFreehandAnnotation ->
                    sendMsgDataChannel(gson.toJson(wsFreehandAnnotation))
                }
            }
        }
    }

    /**
     * One instance is made per connection by initPeerConnection. It serves as the PeerConnection
     * observer, as the SdpObserver for creating and setting offers and answers, and as the data
     * channel observer. As an inner class it writes the outer view model's fields directly.
     */
    inner class PeerConnectionObserver constructor(
        val connectedCall: WSConnectedCall
    ) : PeerConnection.Observer,
        SdpObserver, DataChannel.Observer {
        init {
            // Drops any remote description left over from a previous connection.
            remoteSDP = null
        }

        fun initDataChannel() {
            val dcInit = DataChannel.Init()
            // Ordered delivery matters: picture chunks are appended in arrival order and must fall
            // between the start and end markers.
            dcInit.ordered = true
            // With negotiated false the channel is announced in-band, so the offering side creates
            // it here and the answering side receives it through onDataChannel.
            dcInit.negotiated = false
            dataChannel = peerConnection?.createDataChannel("sendDataChannel", dcInit)
            dataChannel?.registerObserver(this)
        }

        override fun onSignalingChange(signalingState: PeerConnection.SignalingState?) {
            Timber.e("signaling%s", signalingState.toString())
        }

        override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
            // Only the CONNECTED state is acted on; every other ICE state is ignored.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                callViewModel.viewModelScope.launch(Dispatchers.Main) {
                    onIceConnectedRoutine(this@PeerConnectionObserver)
                }
                // Runs right away rather than in the coroutine; it sends nothing unless the data
                // channel is already open.
                sendFrozenPictureOnNewConnection()
            }
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {}
        override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState?) {
            Timber.e("icegathering%s", iceGatheringState.toString())
        }

        override fun onIceCandidate(iceCandidate: IceCandidate?) {
            // Each locally gathered candidate is handled on IO.
            callViewModel.viewModelScope.launch(Dispatchers.IO) {
                onIceCandidateRoutine(this@PeerConnectionObserver, iceCandidate)
            }
        }

        override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>?) {}
        override fun onAddStream(mediaStream: MediaStream?) {}

        override fun onAddTrack(rtpReceiver: RtpReceiver?, mediaStreams: Array<MediaStream>?) {
            Timber.e("ON ADD TRACK PEER VIEW MODEL")
            // Only the first stream of the track is used. LiveData.setValue needs the main thread,
            // hence the launch on Main.
            if (!mediaStreams.isNullOrEmpty()) {
                callViewModel.viewModelScope.launch(Dispatchers.Main) {
                    _peerMediaStream.value = mediaStreams[0]
                    peerConnectionState.value = PeerConnectionState.CONNECTED
                }
            }
        }

        override fun onRemoveStream(mediaStream: MediaStream?) {}
        /**
         * On the answering side the channel created by the remote peer is adopted, and this
         * observer replaces any earlier one so that onMessage and onStateChange fire for it.
         */
        override fun onDataChannel(dataChannel: DataChannel?) {
            this@PeerViewModel.dataChannel = dataChannel
            this@PeerViewModel.dataChannel?.unregisterObserver()
            this@PeerViewModel.dataChannel?.registerObserver(this)
        }

        override fun onRenegotiationNeeded() {}
        /**
         * Fires for both a created offer and a created answer; the routine runs on IO.
         */
        override fun onCreateSuccess(sessionDescription: SessionDescription?) {
            callViewModel.viewModelScope.launch(Dispatchers.IO) {
                onCreateSuccessRoutine(this@PeerConnectionObserver, sessionDescription)
            }
        }

        override fun onSetSuccess() {
            Timber.e("set SDP successfully")
        }

        override fun onCreateFailure(s: String?) {
            Timber.e("callerror%s", s)
        }

        override fun onSetFailure(s: String?) {
            Timber.e("could not set sdp%s", s)

            callViewModel.viewModelScope.launch(Dispatchers.IO) {
                onSetFailureRoutine(this@PeerConnectionObserver)
            }
        }

        /**
         * Fires on every channel state change. Both senders check for OPEN, which also covers ICE
         * connecting before the channel was open.
         */
        override fun onStateChange() {
            sendFrozenPictureOnNewConnection()
            sendActiveAnnotationOnNewConnection()
        }

        override fun onBufferedAmountChange(amount: Long) {}

        override fun onMessage(buffer: DataChannel.Buffer?) {
            // After disconnect has nulled the channel reference, late messages are dropped.
            if (dataChannel != null) {
                if (buffer != null) {
                    val bb = buffer.data
                    // Copies the buffer's remaining bytes into an array of exactly that size.
                    val bytes = ByteArray(bb.remaining())
                    bb[bytes]
                    // Messages containing '{' are annotations, everything else is picture data
                    val text = String(bytes)
                    // The Base64 alphabet has no '{', so picture chunks never match this test
                    // while JSON annotations always do.
                    if (text.contains('{')) {
                        try {
                            val gson = GsonBuilder()
                                .registerTypeAdapter(
                                    WSCallAnnotation::class.java, WSCallAnnotation.Deserializer()
                                )
                                .create()
                            val annotation = gson.fromJson(text, WSCallAnnotation::class.java)
                            when (annotation.type) {

                                // Handled debounced on specific device models
                                WSCallAnnotation.WSAnnotationType.animation -> {
                                    // The two listed device models route these messages through
                                    // the debounced handlers; all other models handle them at
                                    // once.
                                    if (Build.MODEL == "EMBT3C" || Build.MODEL == "EMBT3S") {
                                        callViewModel.handleDebouncedAnnotationMessage(
                                            annotation
                                        )
                                    } else {
                                        callViewModel.handleAnnotationMessage(annotation)
                                    }
                                }

                                // Handled debounced on specific device models
                                WSCallAnnotation.WSAnnotationType.sharedPointer -> {
                                    if (Build.MODEL == "EMBT3C" || Build.MODEL == "EMBT3S") {
                                        callViewModel.handleDebouncedSharedPointerAnnotationMessage(
                                            annotation
                                        )
                                    } else {
                                        callViewModel.handleAnnotationMessage(annotation)
                                    }
                                }
                                WSCallAnnotation.WSAnnotationType.freehand,
                                WSCallAnnotation.WSAnnotationType.navigationGaze,
                                WSCallAnnotation.WSAnnotationType.navigationWalk -> {
                                    callViewModel.handleAnnotationMessage(annotation)
                                }
                                // Only logged; no handling happens for this type.
                                WSCallAnnotation.WSAnnotationType.ARAnnotation -> {
                                    Timber.d("ANNOTEST ARAnnotation")
                                }
                                // The remote side asked again, so the current frozen image is sent
                                // back in a fresh start/data/end sequence.
                                WSCallAnnotation.WSAnnotationType.resendHDPicture -> {
                                    val fDrawable = callViewModel.currentFrozenImage
                                    if (fDrawable != null) sendFrozenPicture(fDrawable)
                                }
                                // End marker: the collected Base64 text is decoded into a bitmap
                                // and handed to CallViewModel.
                                WSCallAnnotation.WSAnnotationType.sentHDPicture -> {
                                    var pic: ByteArray? = bufferedPicture
                                    var hdStream: Bitmap?
                                    try {
                                        // On a failed decode, a resend is requested while the
                                        // counter is below 5. Trace: failures with the counter at
                                        // 0 to 4 each raise it and request a resend; with the
                                        // counter at 5 it resets to 0 and no request goes out.
                                        pic = Base64.decode(bufferedPicture, Base64.DEFAULT)
                                        resendFrozenPictureCounter = 0
                                    } catch (e: Exception) {
                                        if (resendFrozenPictureCounter < 5) {
                                            resendFrozenPictureCounter++
                                            resendHDPicture()
                                        } else if (resendFrozenPictureCounter >= 5) {
                                            resendFrozenPictureCounter = 0
                                        }
                                    }
                                    hdStream =
                                        BitmapFactory.decodeByteArray(pic, 0, pic!!.size)

                                    if (hdStream != null) {
                                        callViewModel.onFrozenPictureReady(hdStream)
                                        // The buffer is cleared only after a successful decode; if
                                        // decoding fails it keeps its contents.
                                        bufferedPicture = null
                                    } else {
                                        Timber.e("ERROR WHILE PARSING FROZEN STREAM BITMAP")
                                    }
                                }
                                // Start marker: an empty buffer starts collection, so the data
                                // chunks that follow are appended.
                                WSCallAnnotation.WSAnnotationType.sendingHDPicture -> {
                                    callViewModel.onReceivingHDPicture()
                                    bufferedPicture = ByteArray(0)
                                }
                                else -> {
                                }
                            }
                        } catch (ex: Exception) {
                            // Any parse or handling error is logged and the message is dropped.
                            Timber.e("Annotation Parsing Error: %s", ex.message)
                        }
                    } else {
                        // Chunks outside a start/end pair are dropped because the buffer is null.
                        // Example: 16384 buffered bytes plus a 7232-byte chunk give a 23616-byte
                        // buffer.
                        if (bufferedPicture != null) {
                            val tmpBuff = ByteArray(bufferedPicture!!.size + bytes.size)
                            // Populate tmpBuf with old picture part and new part
                            System.arraycopy(
                                bufferedPicture!!, 0, tmpBuff, 0,
                                bufferedPicture!!.size
                            )
                            System.arraycopy(
                                bytes, 0, tmpBuff, bufferedPicture!!.size,
                                bytes.size
                            )
                            bufferedPicture = tmpBuff
                        }
                    }
                }
            }
        }
    }

    // Sends the HD picture framed by a start and an end annotation
    private fun sendPicToDataChannel(data: ByteArray) {
        val gson = GsonBuilder()
            .registerTypeAdapter(
                WSCallAnnotation::class.java, WSCallAnnotation.Serializer()
            )
            .create()
        val startMsg = gson.toJson(
            WSCallAnnotation(
                WSCallAnnotation.WSAnnotationType.sendingHDPicture
            )
        )
        sendMsgDataChannel(startMsg)

        // The payload sits between the two markers, and the receiver collects everything that
        // arrives in between.
        sendOverDataChannel(data)

        val endMsg = gson.toJson(
            WSCallAnnotation(
                WSCallAnnotation.WSAnnotationType.sentHDPicture
            )
        )
        sendMsgDataChannel(endMsg)
    }

    private fun sendOverDataChannel(data: ByteArray) {
        // NO_WRAP leaves out line breaks, so every chunk holds only Base64 characters. The integer
        // division sets the threshold: 16400 bytes gives 16 and goes out as one buffer, while
        // 17408 gives 17 and is chunked.
        val dataBase64 = Base64.encode(data, Base64.NO_WRAP)
        if (dataBase64.size / 1024 > 16) {
            //Input stream stores the frame image data
            val `in` =
                ByteArrayInputStream(dataBase64)
            val buff = ByteArray(DATACHANNEL_CHUNK_SIZE)
            var size: Int
            try {
                // read returns -1 at the end and ends the loop; the last chunk is shorter.
                // Example: 40000 bytes go out as 16384, 16384 and 7232.
                while (`in`.read(buff).also { size = it } >= 0) {
                    val byteBuffer =
                        ByteBuffer.wrap(buff, 0, size)
                    // false marks the buffer as text, the same as the annotation messages.
                    dataChannel?.send(
                        DataChannel.Buffer(
                            byteBuffer,
                            false
                        )
                    )
                }
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            val byteBuffer =
                ByteBuffer.wrap(dataBase64)
            dataChannel?.send(
                DataChannel.Buffer(
                    byteBuffer,
                    false
                )
            )
        }
    }

    /**
     * The offering side makes the data channel before the offer so the channel is included in the
     * SDP. It needs initPeerConnection first, or the observer's !! throws.
     */
    fun createOffer() {
        otherUserPeerConnectionObserver!!.initDataChannel()
        peerConnection?.createOffer(otherUserPeerConnectionObserver, sdpMediaConstraints)
    }

    /**
     * Sets the stored offer as the remote description and creates an answer; the answer comes back
     * through the observer's onCreateSuccess.
     */
    fun applyOffer() {
        if (!appliedOffer) {
            appliedOffer = true
            isInitiator = false
            peerConnection?.setRemoteDescription(otherUserPeerConnectionObserver, offer)
            peerConnection?.createAnswer(otherUserPeerConnectionObserver, sdpMediaConstraints)
        }
    }

    /**
     * For the own tile: shows the local stream and listens only for media state and userLeft, with
     * no signaling listeners.
     */
    fun setLocalStreamAsPeerStream(): PeerViewModel {
        _peerMediaStream.value = localMediaStream
        listenMediaStateChanges()
        listenUserLeftCall()
        return this
    }

    /**
     * All arguments except the factory must be non-null, or the !! calls throw. The participant's
     * current audio and video state is taken from connectedCall.
     */
    fun setConnectionInfo(
        mPeerConnectionFactory: PeerConnectionFactory, rtcConfig: PeerConnection.RTCConfiguration?,
        localMediaStream: MediaStream?, connectedCall: WSConnectedCall?
    ): PeerViewModel {
        peerConnectionFactory = mPeerConnectionFactory
        this.rtcConfig = rtcConfig!!
        this.localMediaStream = localMediaStream!!
        this.connectedCall = connectedCall!!
        setMediaStateValues(connectedCall)
        return this
    }

    private fun addWebSocketListeners() {
        // Each handler reacts only to messages of its type sent by this peer's user id.
        webSocketViewModel.handleMessagedofTypeFromUser(
            callViewModel.viewModelScope, "callAnswer", userId, -1L
        ) { message ->
            answer = SessionDescription(
                SessionDescription.Type.ANSWER,
                message.message!!["sdp"] as String
            )
            if (peerConnection != null) {
                peerConnection?.setRemoteDescription(otherUserPeerConnectionObserver, answer)
                // Queued candidates are added in arrival order once the remote description is set,
                // because candidates are only accepted after a remote description exists.
                while (queuedCandidates.isNotEmpty())
                    peerConnection?.addIceCandidate(queuedCandidates.removeAt(0))
            }
        }
        webSocketViewModel.handleMessagedofTypeFromUser(
            callViewModel.viewModelScope, "callOffer", userId, -1L
        ) { message ->
            if (peerConnection != null) {
                // Applies the offer at once if a connection exists; otherwise it is parked in
                // cachedOffer for initPeerConnection.
                offer =
                    SessionDescription(SessionDescription.Type.OFFER, message.message!!["sdp"] as String)
                applyOffer()
            } else {
                cachedOffer = SessionDescription(
                    SessionDescription.Type.OFFER,
                    message.message!!["sdp"] as String
                )
            }
        }

        webSocketViewModel.handleMessagedofTypeFromUser(
            callViewModel.viewModelScope, "callCandidate", userId, -1L
        ) { message ->
            if (peerConnection != null) {
                // Before a connection exists, candidates are queued; they are drained only when a
                // callAnswer arrives.
                peerConnection?.addIceCandidate(message.iceCandidate())
            } else queuedCandidates.add(message.iceCandidate())
        }

        listenMediaStateChanges()

        listenUserLeftCall()
    }

    fun sendChangeMediaState() {
        // While the call is frozen, frozen is reported instead of the real video state. Example:
        // video cameraHR with FROZEN sends VideoState.frozen.
        if (audioState.value != null && videoState.value != null) {
            webSocketViewModel.sendChangeMediaState(
                callViewModel.callId,
                audioState.value!!,
                if (callViewModel.frozenState.value != CallViewModel.FrozenState.FROZEN) videoState.value!! else VideoState.frozen
            )
        }
    }

    fun setAudioState(audioState: Boolean) {
        _audioState.value = audioState
    }

    fun setVideoState(videoState: VideoState) {
        _videoState.value = videoState
    }

    fun setMediaStateValues(newVideoState: VideoState, newAudioState: Boolean) {
        // Values are written only when they change, because LiveData notifies observers on every
        // setValue, even with an equal value.
        if (_videoState.value != newVideoState) _videoState.value = newVideoState
        if (_audioState.value != newAudioState) _audioState.value = newAudioState
    }

    private fun setMediaStateValues (connectedCall: WSConnectedCall?) {
        // Reads this peer's entry keyed by userId; when the entry is missing, both states stay
        // unchanged.
        if (connectedCall != null && connectedCall.connectedParticipants.containsKey(userId)) {
            setMediaStateValues(
                connectedCall.connectedParticipants[this.userId]?.video!!,
                connectedCall.connectedParticipants[this.userId]!!.audio
            )
        }
    }

    private fun listenMediaStateChanges() {
        webSocketViewModel.handleMessageOfType(
            callViewModel.viewModelScope, "changeMediaState", -1L
        ) { message ->
            val connectedCall = moshi.adapter(WSConnectedCall::class.java).fromJsonValue(
                message.message!!["connectedCall"]
            )
            // Ignore media state changes sent by ourselves
            if ("${message.message!!["from"]}".toDouble().toInt() != selfUserId) {
                setMediaStateValues(connectedCall)
            }
        }
    }

    private fun handleLoadUserError(e: Exception) {
        Timber.e(e)
    }

    /**
     * For a guest the user is taken from the call's participant list without an API call;
     * otherwise a remote user is fetched from the API on IO. The own user always comes from
     * callViewModel.self. A participant missing from the list throws through the !!.
     */
    private fun loadUserInfo(
        getUserUseCase: GetUserFromApiUseCase,
        getGuestInfoUseCase: GetGuestUserInfoUseCase,
        position: Int,
        wsUserId: Int,
    ) {
        val self = callViewModel.self.value!!

        if (self.userType == UserType.GUEST) {
            if (wsUserId != self.id) {
                val participant = callViewModel.call?.participants?.firstOrNull { it.userId == wsUserId }
                onUserLoaded(participant?.user!!)
            } else {
                onUserLoaded(
                    self.userEntity()!!
                )
            }
        } else {
            if (wsUserId != self.id) {
                callViewModel.viewModelScope.launch(Dispatchers.IO) {
                    getUserUseCase.setParam(wsUserId)
                    when (val user = getUserUseCase()) {
                        is Either.Success -> {
                            user.data?.let { onUserLoaded(it) }
                        }
                        is Either.Error -> {
                            handleLoadUserError(user.exception)
                        }
                    }
                }
            } else {
                onUserLoaded(self.userEntity()!!)
            }
        }
    }

    /**
     * Returns the peer to DISCONNECTED. The null stream is skipped by onStreamReady observers, and
     * cachedOffer is also dropped so an offer from the old session is never applied to the next
     * connection.
     */
    internal fun disconnect() {
        _peerMediaStream.value = null
        remoteSDP = null
        offer = null
        answer = null
        dataChannel?.dispose()
        dataChannel = null
        sentOffer = false
        sentAnswer = false
        cachedOffer = null
        appliedOffer = false
        peerConnectionState.value = PeerConnectionState.DISCONNECTED
        if (peerConnection != null) {
            // The local stream is removed before close and dispose; afterwards the field is set to
            // null so initPeerConnection starts from nothing.
            peerConnection!!.stopRtcEventLog()
            peerConnection!!.removeStream(localMediaStream)
            peerConnection!!.close()
            peerConnection!!.dispose()
            peerConnection = null
        }
    }

    private fun onUserLoaded(user: UserEntity) {
        // postValue because this is also called from the IO coroutine in loadUserInfo.
        _user.postValue(user)
        _usernameToDisplay.postValue(user.usernameForList)
    }

    fun sendFrozenPicture(data: ByteArray) {
        // Checks only that a channel exists, not that it is open.
        if (dataChannel != null) {
            sendPicToDataChannel(data)
        }
    }



    /**
     * Sends the string as UTF-8 text in a single buffer, without chunking.
     */
    fun sendMsgDataChannel(msg: String) {
        if (dataChannel != null) {
            val message = msg.toByteArray()
            val buf = ByteBuffer.wrap(message)
            dataChannel?.send(
                DataChannel.Buffer(
                    buf,
                    false
                )
            )
        }
    }

    private fun listenUserLeftCall() {
        webSocketViewModel.handleMessageOfType(
            callViewModel.viewModelScope, "userLeft", -1L
        ) { message ->
            val leftUser = message.userId()
            // Only reacts when the leaving user is this peer.
            if (leftUser != null && leftUser == userId) {
                // If the current peer connection is the main peer that left the call change the main peer
                if ((callViewModel.mainPeer.value as PeerViewModel?)?.userId == userId) {
                    callViewModel.onMainPeerDisconnected()
                }
                disconnect()
                callViewModel.checkEveryoneLeftCall(leftUser)
            }
        }
    }

    /**
     * Asks the remote side to send its frozen picture again; the remote side answers in its own
     * resendHDPicture branch.
     */
    fun resendHDPicture() {
        val gson = GsonBuilder()
            .registerTypeAdapter(
                WSCallAnnotation::class.java, WSCallAnnotation.Serializer()
            )
            .create()
        val resendpic = gson.toJson(
            WSCallAnnotation(
                WSCallAnnotation.WSAnnotationType.resendHDPicture
            )
        )
        sendMsgDataChannel(resendpic)
    }
}
