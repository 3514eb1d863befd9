package de.gartania.share.base.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stub.BackendStub
import java.io.File
import java.nio.file.Paths
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The call job: anna signs in through the app and joins a call; ben is a raw WebSocket client on another device. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CallTest {
    private lateinit var server: MockWebServer
    private val errors = mutableListOf<Throwable>()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond()) {
            ShadowLooper.idleMainLooper()
            errors.firstOrNull()?.let { throw AssertionError(what, it) }
            if (System.currentTimeMillis() > end) throw AssertionError("timeout: $what")
            Thread.sleep(20)
        }
    }

    @Test
    fun call() {
        val trust = File.createTempFile("trust", ".p12").apply { delete() }
        server = BackendStub.start(0, Paths.get("stubs/backend/seed.json"), trust.toPath())
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>()) // FirebaseInitProvider's job on a device
        val koin = KoinContextHandler.get()

        // anna signs in as on the login screen; the login also opens her WebSocket
        val auth = koin.get<AuthViewModel>()
        auth.platform.value = "localhost:${server.port}"
        auth.username.value = "anna"
        auth.password.value = "anna-pass"
        auth.loginManually(CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, e -> errors += e }))
        waitFor("login") { auth.loginSuccessEvent.value != null }
        val ws = koin.get<WebSocketViewModel>()
        waitFor("socket") { ws.webSocketReady.value == true }

        // ben: another device, already in call 303
        val plain = OkHttpClient()
        val base = "https://localhost:${server.port}/share/api/"
        val benToken = JSONObject(plain.newCall(Request.Builder().url(base + "authtoken/")
            .post(FormBody.Builder().add("username", "ben").add("password", "ben-pass").build()).build()).execute().body!!.string()).getString("token")
        val inbox = LinkedBlockingQueue<JSONObject>()
        val ben = plain.newWebSocket(Request.Builder().url("wss://localhost:${server.port}/share/ws/?token=$benToken").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { inbox.add(JSONObject(text)) }
        })
        fun benSend(type: String, msg: JSONObject) = ben.send(JSONObject().put("type", type).put("id", System.nanoTime())
            .put("token", benToken).put("message", msg.put("from", 2)).toString())
        fun benAwait(type: String): JSONObject {
            var m: JSONObject? = null
            waitFor("ben got no $type") { inbox.poll(20, TimeUnit.MILLISECONDS)?.let { if (it.getString("type") == type) m = it }; m != null }
            return m!!
        }
        benSend("enterCall", JSONObject().put("callId", 303).put("audio", "true").put("video", "cameraHR")
            .put("canFreeze", "true").put("orientation", "0").put("deviceName", "test"))
        benAwait("enterCallSuccess")

        val call = koin.get<CallViewModel>()
        call.startCall(303)
        waitFor("entered") { call.callState.value?.peekContent() == CallViewModel.CallState.ENTERED }
        benAwait("userEntered")

        // offer, answer and candidates pass; ben's stream reaches anna
        val benSdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:0\r\n" +
            "a=ice-ufrag:ben\r\na=rtpmap:96 VP8/90000\r\na=msid:benstream benvideo\r\n"
        benSend("callOffer", JSONObject().put("to", 1).put("callId", 303).put("sdp", benSdp))
        assertNotNull(benAwait("callAnswer").getJSONObject("message").getString("sdp"))
        benAwait("callCandidate")
        benSend("callCandidate", JSONObject().put("to", 1).put("callId", 303).put("label", 0).put("id", "0")
            .put("candidate", "candidate:1 1 udp 1 127.0.0.1 9 typ host"))
        val benPeer = call.peersList.value!!.first { it.userId == 2 }
        waitFor("ben's stream") { benPeer.peerMediaStream.value != null }
        assertEquals(1, benPeer.peerMediaStream.value!!.videoTracks.size)

        // media state goes both ways
        call.toggleMicrophoneClicked()
        assertEquals(false, benAwait("changeMediaState").getJSONObject("message").getJSONObject("connectedCall")
            .getJSONObject("connectedParticipants").getJSONObject("1").getBoolean("audio"))
        benSend("changeMediaState", JSONObject().put("callId", 303).put("audio", false).put("video", "none"))
        waitFor("ben's media state") { benPeer.videoState.value == PeerViewModel.VideoState.none && benPeer.audioState.value == false }

        // main peer
        call.onPeerClicked(2)
        assertEquals(2, benAwait("changeMainPeer").getJSONObject("message").getInt("mainPeer"))
        waitFor("main peer") { call.mainPeer.value?.userId == 2 }

        // leaving ends the call
        call.disconnectAndLeaveCall(true)
        benAwait("userLeft")
        benAwait("callEnded")
        assertNotNull(call.leaveCallEvent.value)
    }
}
