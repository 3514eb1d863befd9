/*
 * Owns a single Scarlet connection over OkHttp. login builds it, and logout or the next login
 * tears it down. send and sendForHeartbeat run on this object's own main-thread scope. Listeners
 * launch in the caller's scope and read the current ShareWebsocket once, so a listener registered
 * before login, or before a re-login, gets nothing from the new socket. The call helpers wrap
 * builders from WebSocketMessage and WebSocketRequestFactory and stamp them with the user id and
 * token stored at login. Pause, resume and destroy go straight to the Scarlet lifecycle registry.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import com.tinder.scarlet.websocket.okhttp.request.RequestFactory
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import com.tinder.streamadapter.coroutines.CoroutinesStreamAdapterFactory
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.data.room.entity.TurnServer
import de.gartania.share.base.data.room.entity.WSZoomData
import de.gartania.share.base.websocket.ShareWebsocket
import de.gartania.share.base.websocket.WebSocketMessage
import de.gartania.share.base.websocket.WebSocketRequestFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import kotlin.jvm.internal.Ref

/**
 * The app's WebSocket to the backend (Scarlet over the app's OkHttp client). Requests are answered
 * with a message of the same id; listeners are registered by message type.
 */
class WebSocketViewModel : ViewModel(), KoinComponent {

    /**
     * Scarlet generates the implementation in login. Messages pass through the Moshi adapter and
     * streams through the coroutine adapter, which is why the receivers are ReceiveChannels.
     */
    interface ShareWebsocketService {
        @Receive
        fun observeWebsocketMessages(): ReceiveChannel<WebSocketMessage>

        @Receive
        fun observeWebSocketEvent(): ReceiveChannel<WebSocket.Event>

        @Send
        fun send(message: WebSocketMessage)
    }

    /**
     * build launches on the caller's scope and returns the job, so cancelling that job or the
     * scope ends the listening.
     */
    class Builder {
        var ws: ShareWebsocket? = null
        var filter: (WebSocketMessage) -> Boolean = BuilderDefaultFilter
        var onMessage: (WebSocketMessage) -> Unit = BuilderNoOpMessageHandler

        fun build(scope: CoroutineScope): Job = scope.launch { BuilderBuildJob(this@Builder).run() }
    }

    /**
     * Resolved on first use, which is the first login, so the OkHttp client, base URL and Moshi
     * are not looked up before then.
     */
    private val okHttpClient: OkHttpClient by lazy { WebSocketViewModelInject1(this, null, null)() as OkHttpClient }
    private val baseUrl: HttpUrl by lazy { WebSocketViewModelInject2(this, null, null)() as HttpUrl }
    private val moshi: Moshi by lazy { WebSocketViewModelInject3(this, null, null)() as Moshi }

    // Koin single that may also sit in a ViewModelStore: its socket work does not run on viewModelScope.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * A fresh registry is made on each login. It is null after closeSocket, which turns pause,
     * resume and destroy into no-ops.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    /**
     * Set by login and not reset by logout or closeSocket. The call helpers read both at call
     * time.
     */
    private var selfId = -1
    private var accessToken = ""

    var shareWebsocket: ShareWebsocket? = null
    val webSocketState = MutableLiveData<WebSocket.Event>()
    val webSocketReady = MutableLiveData(false)
    var heartBeatMessage: WebSocketMessage? = null
    /**
     * Two fields with near-identical names: lastSuccesfullHeartBeat is observable LiveData, and
     * lastSuccessFullHeartbeat is a plain Long.
     */
    val lastSuccesfullHeartBeat = MutableLiveData<Long>()
    var lastSuccessFullHeartbeat: Long = 0
    val missedHeartBeats = MutableLiveData(0)

    fun login(user: SelfEntity, guestLogin: Boolean = false) {
        // Closing first stops and destroys any earlier registry, so a repeated login does not keep
        // the previous connection running.
        closeSocket()
        selfId = user.id
        accessToken = user.authToken ?: ""
        val websocketUrl = Ref.ObjectRef<String>()
        // The scheme follows the base URL: an https base gives wss, anything else gives ws. Host
        // and port are copied, and the token goes in the query string. For example, an https base
        // on port 443 yields a wss URL on port 443.
        websocketUrl.element = "${if (baseUrl.isHttps) "wss" else "ws"}://${baseUrl.host}:${baseUrl.port}/share/ws/?token=$accessToken"
        val request = WebSocketViewModelLogin1(websocketUrl)
        val registry = LifecycleRegistry()
        lifecycleRegistry = registry
        val scarlet = Scarlet.Builder()
            .webSocketFactory(okHttpClient.newWebSocketFactory(object : RequestFactory {
                // The socket factory asks for the request here whenever it opens a connection, so
                // each connection gets its request from request().
                override fun createRequest() = request()
            }))
            .lifecycle(registry)
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory(moshi))
            .addStreamAdapterFactory(CoroutinesStreamAdapterFactory())
            .build()
        shareWebsocket = ShareWebsocket(scarlet.create(ShareWebsocketService::class.java))
        // Starting the registry lets Scarlet connect. shareWebsocket was assigned just before, so
        // listeners registered right after login find it.
        registry.onNext(Lifecycle.State.Started)
        // Runs on this object's scope rather than the caller's, so it is not tied to the screen
        // that called login.
        scope.launch { WebSocketViewModelLogin3(this@WebSocketViewModel)() }
    }

    fun logout() {
        closeSocket()
        webSocketReady.postValue(false)
    }

    private fun closeSocket() {
        // Stopping with a reason closes the connection, and Destroyed then ends the registry for
        // good. That is why login always builds a new one.
        lifecycleRegistry?.onNext(Lifecycle.State.Stopped.WithReason(WebSocketViewModelLogin2()))
        lifecycleRegistry?.onNext(Lifecycle.State.Destroyed)
        lifecycleRegistry = null
        // Cleared so that listeners launched after this collect nothing. Listeners already running
        // keep the instance they read.
        shareWebsocket = null
        heartBeatMessage = null
    }

    /**
     * Stops the connection but keeps the registry, so onScarletResume can start the same Scarlet
     * instance again.
     */
    fun onScarletPause() {
        lifecycleRegistry?.onNext(Lifecycle.State.Stopped.WithReason(WebSocketViewModelLogin2()))
    }

    fun onScarletResume() {
        lifecycleRegistry?.onNext(Lifecycle.State.Started)
    }

    /**
     * Aborts the connection; the registry stays set, unlike after logout.
     */
    fun onScarletDestroy() {
        lifecycleRegistry?.onNext(Lifecycle.State.Stopped.AndAborted)
    }

    /**
     * Returns a job at once. The job ends immediately if there is no socket; otherwise it collects
     * until it or its scope is cancelled.
     */
    fun handleMessageOfType(scope: CoroutineScope, type: String, timeoutMs: Long = -1L, callback: (WebSocketMessage) -> Unit): Job =
        scope.launch { shareWebsocket?.listenForType(type)?.collect { callback(it) } }

    fun handleMessageOfTypes(scope: CoroutineScope, types: List<String>, action: (WebSocketMessage) -> Unit): Job =
        scope.launch { shareWebsocket?.listenForTypes(types)?.collect { action(it) } }

    fun handleMessagedofTypeFromUser(scope: CoroutineScope, type: String, fromUserId: Int, timeoutMs: Long, callback: (WebSocketMessage) -> Unit): Job =
        scope.launch { WebSocketViewModelHandleMessagedofTypeFromUser1(this@WebSocketViewModel, type, fromUserId, callback)() }

    fun handleMessageFiltered(
        scope: CoroutineScope,
        types: Array<String>,
        filter: (WebSocketMessage) -> Boolean = HandleMessageFilteredDefaultFilter,
        callback: suspend (WebSocketMessage) -> Unit
    ): Job = scope.launch {
        // The types and the filter are joined into one predicate for listenForFiltered.
        shareWebsocket?.listenForFiltered(HandleMessageFilteredFlowPredicate(types, filter))?.collect(HandleMessageFilteredCollector(callback))
    }

    /**
     * Spreads the varargs into an array and keeps the default filter.
     */
    fun handleMessageFiltered(scope: CoroutineScope, vararg types: String, callback: suspend (WebSocketMessage) -> Unit): Job =
        handleMessageFiltered(scope, arrayOf(*types), callback = callback)

    fun handleCallMessageOfType(scope: CoroutineScope, type: String, callId: Int, callback: (WebSocketMessage) -> Unit): Job =
        scope.launch { HandleCallMessageOfTypeJob(this@WebSocketViewModel, type, callId, callback).run() }

    /** Sends the message and hands the first reply with its id to [onSuccess]; no reply in time goes to [onError]. */
    fun send(
        message: WebSocketMessage,
        onSuccess: (WebSocketMessage) -> Unit = WebSocketViewModelSend1,
        onError: (Exception) -> Unit = WebSocketViewModelSend2
    ) {
        // Launched on this object's scope, not the caller's, so the call returns without waiting
        // and the exchange can go on after the calling screen is gone.
        scope.launch {
            // message.timeout is taken as milliseconds. When it runs out, the block is cancelled
            // and the null result is dropped. A timeout of zero or less returns null without
            // running the block.
            withTimeoutOrNull(message.timeout.toLong()) { WebSocketViewModelSend3(this@WebSocketViewModel, message, onSuccess, onError)() }
        }
    }

    fun sendForHeartbeat(
        message: WebSocketMessage,
        success: (WebSocketMessage) -> Unit = WebSocketViewModelSendForHeartbeat1,
        error: (Exception) -> Unit = WebSocketViewModelSendForHeartbeat2
    ) {
        // Same timeout rule as send, with sendForHeartbeatBody doing the exchange.
        scope.launch { withTimeoutOrNull(message.timeout.toLong()) { sendForHeartbeatBody(message, success, error) } }
    }

    fun sendHeartbeat() = sendHeartbeatBody()

    /**
     * The user id stored at login is sent as a string. reenterCall below builds its message
     * without an orientation.
     */
    fun enterCall(
        callId: Int,
        videoState: PeerViewModel.VideoState,
        audio: Boolean,
        orientation: String,
        onSuccess: (WebSocketMessage) -> Unit,
        onError: (Exception) -> Unit
    ) = send(WebSocketMessage.createEnterCallMessage(selfId.toString(), callId, videoState, audio, orientation), onSuccess, onError)

    fun reenterCall(
        callId: Int,
        videoState: PeerViewModel.VideoState,
        audio: Boolean,
        onSuccess: (WebSocketMessage) -> Unit,
        onError: (Exception) -> Unit
    ) = send(WebSocketMessage.createReEnterCallMessage(selfId.toString(), callId, videoState, audio), onSuccess, onError)

    /**
     * Only an error handler is given, so a reply goes to send's default success handler.
     */
    fun kickOtherInstance(callId: Int) =
        send(WebSocketMessage.createKickUserMessage(selfId.toString(), callId), onError = CallViewModelKickErrorHandler)

    fun sendOfferSdp(to: Int, callId: Int, sdp: SessionDescription, turnServers: List<TurnServer>) = send(
        WebSocketRequestFactory.INSTANCE.createSendOfferSDP(callId, to, sdp, turnServers, selfId, accessToken),
        WebSocketViewModelSendOfferSdpSuccess, WebSocketViewModelSendOfferSdpError
    )

    /**
     * The factory may return null; then nothing is sent and neither callback runs.
     */
    fun sendAnswerSdp(to: Int, callId: Int, sdp: SessionDescription, turnServers: List<TurnServer>) {
        WebSocketRequestFactory.INSTANCE.createSendAnswerSDP(callId, to, sdp, turnServers, selfId, accessToken)
            ?.let { send(it, WebSocketViewModelSendAnswerSdp1, WebSocketViewModelSendAnswerSdp2) }
    }

    /**
     * Uses both default handlers of send.
     */
    fun sendLocalIceCandidate(callId: Int, to: Int, candidate: IceCandidate) = send(
        WebSocketRequestFactory.INSTANCE.createSendLocalIceCandidate(callId, to, candidate.sdpMLineIndex, candidate.sdpMid, candidate.sdp, selfId, accessToken)
    )

    /**
     * This and the helpers below stamp the request with the id and token from the last login and
     * pass their own success and error handlers to send.
     */
    fun sendChangeMediaState(callId: Int, audio: Boolean, video: PeerViewModel.VideoState) = send(
        WebSocketRequestFactory.INSTANCE.createChangeMediaStateMessage(callId, selfId, audio, video, accessToken),
        WebSocketViewModelSendChangeMediaState1, WebSocketViewModelSendChangeMediaState2
    )

    fun sendCodecError(fromUserId: Int, callId: Int, to: Int) = send(
        WebSocketRequestFactory.INSTANCE.createIncompatibleCodecMessage(callId, fromUserId, to, accessToken),
        WebSocketViewModelSendCodecError1, WebSocketViewModelSendCodecError2
    )

    fun sendStreamsEstablished(callId: Int) = send(
        WebSocketRequestFactory.INSTANCE.createStreamsEstablishedSuccess(callId, selfId, accessToken),
        WebSocketViewModelSendStreamsEstablishedSuccess, WebSocketViewModelSendStreamsEstablishedError
    )

    fun leaveCall(callId: Int, shouldCloseCall: Boolean) = send(
        WebSocketRequestFactory.INSTANCE.createLeaveCall(callId, selfId, shouldCloseCall, accessToken),
        WebSocketViewModelSendLeaveCallSuccess, WebSocketViewModelSendLeaveCallError
    )

    fun freezeVideo(callId: Int) = send(
        WebSocketRequestFactory.INSTANCE.createFreezeVideo(callId, selfId, accessToken),
        WebSocketViewModelSendFreezeVideo1, WebSocketViewModelSendFreezeVideo2
    )

    fun resumeVideo(callId: Int) = send(
        WebSocketRequestFactory.INSTANCE.createResumeVideo(callId, selfId, accessToken),
        WebSocketViewModelSendResumeVideoSuccess, WebSocketViewModelSendResumeVideoError
    )

    fun sendZoomData(callId: Int, zoomData: WSZoomData) = send(
        WebSocketRequestFactory.INSTANCE.createZoomData(callId, selfId, zoomData, accessToken),
        WebSocketViewModelSendZoomDataSuccess, WebSocketViewModelSendZoomDataError
    )

    fun sendZoomStart(callId: Int) = send(
        WebSocketRequestFactory.INSTANCE.createZoomStart(callId, selfId, accessToken),
        WebSocketViewModelSendZoomStartSuccess, WebSocketViewModelSendZoomStartError
    )

    fun sendMainPeerChange(callId: Int, mainPeer: Int) = send(
        WebSocketRequestFactory.INSTANCE.createMainPeerChange(callId, selfId, mainPeer, accessToken),
        WebSocketViewModelSendMainPeerChangeSuccess, WebSocketViewModelSendMainPeerChangeError
    )

    /**
     * The token parameter shadows the field, so the caller's token is sent rather than the one
     * stored at login. MainActivityHelpers passes the session user's id as from.
     */
    fun rejectVideoCall(from: Int, accessToken: String, callId: Int) =
        send(WebSocketMessage.createRejectCall(from, accessToken, callId), WebSocketViewModelRejectVideoCall1, WebSocketViewModelRejectVideoCall2)
}
