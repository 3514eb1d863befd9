package de.gartania.share.mobile

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.mobile.fragments.content.CallFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The call screen's jobs: anna answers call 303 that ben (another device) starts, the call screen asks for landscape
 * and the call runs with the phone held that way. Other users are raw WebSocket clients.
 */
@Config(qualifiers = "land")
class CallScreenJobsTest : AppTest() {
    private fun callFragment(): CallFragment = activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!
        .childFragmentManager.primaryNavigationFragment as CallFragment

    private fun call(): CallViewModel = callFragment().callViewModel

    private fun enterMessage(callId: Int) = JSONObject().put("callId", callId).put("audio", "true").put("video", "cameraHR")
        .put("canFreeze", "true").put("orientation", "0").put("deviceName", "test")

    /** Confirms the safety notice and waits until the call screen has entered the call. */
    private fun confirmAndEnter() {
        waitFor("safety notice") { shown(R.id.btn_confirm) }
        val notice = view<TextView>(R.id.tv_message).text.toString()
        assertTrue("the backend's safety notice, formatted: $notice", notice.startsWith("Safety first: stay aware of your surroundings") && !notice.contains("<"))
        val screen = call()
        click(R.id.btn_confirm)
        waitFor("entered") { screen.callState.value?.peekContent() == CallViewModel.CallState.ENTERED }
    }

    /** anna signs in; ben starts call 303, anna answers the incoming call, the call screen asks for landscape and she enters. */
    private fun enterCall(): RawUser {
        signIn("anna", "anna-pass")
        val ben = RawUser("ben", "ben-pass", 2)
        ben.send("enterCall", enterMessage(303))
        ben.await("enterCallSuccess")
        waitFor("incoming call") { shown(activity.getString(R.string.answer)) }
        click(activity.getString(R.string.answer))
        waitFor("call screen") { destination() == R.id.callFragment }
        assertEquals("the call screen asks for landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        confirmAndEnter()
        ben.await("userEntered")
        return ben
    }

    /** ben offers, anna answers; with the candidates passed, ben's stream reaches anna. */
    private fun connect(ben: RawUser) {
        val sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:0\r\n" +
            "a=ice-ufrag:ben\r\na=rtpmap:96 VP8/90000\r\na=msid:benstream benvideo\r\n"
        ben.send("callOffer", JSONObject().put("to", 1).put("callId", 303).put("sdp", sdp))
        assertNotNull(ben.await("callAnswer").getJSONObject("message").getString("sdp"))
        ben.await("callCandidate")
        ben.send("callCandidate", JSONObject().put("to", 1).put("callId", 303).put("label", 0).put("id", "0")
            .put("candidate", "candidate:1 1 udp 1 127.0.0.1 9 typ host"))
        val peer = call().peersList.value!!.first { it.userId == 2 }
        waitFor("ben's stream") { peer.peerMediaStream.value?.videoTracks?.size == 1 }
    }

    /** The row of the right menu's small peer list that shows [name], scrolled to as a user does. */
    private fun peerRow(name: String): ViewGroup? {
        val list = view<RecyclerView>(R.id.rv_small_peers)
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            idle(50)
            val row = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.firstOrNull { row ->
                (0 until row.childCount).any { (row.getChildAt(it) as? android.widget.TextView)?.text?.contains(name) == true }
            }
            if (row != null) return row
        }
        return null
    }

    private fun mutedIconShown(row: ViewGroup) = (0 until row.childCount).map { row.getChildAt(it) }.any { it is ImageView && it.isShown }

    private fun tap(target: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    @Test
    fun enterCallWithPeer() {
        val ben = enterCall()
        connect(ben)
        waitFor("ben in the peer list") { peerRow("Ben") != null }
        assertEquals(false, mutedIconShown(peerRow("Ben")!!))

        // media state goes both ways: anna mutes from the left menu; ben turns his microphone and camera off
        click(R.id.call_menu_mute)
        assertEquals(false, ben.await("changeMediaState").getJSONObject("message").getJSONObject("connectedCall")
            .getJSONObject("connectedParticipants").getJSONObject("1").getBoolean("audio"))
        ben.send("changeMediaState", JSONObject().put("callId", 303).put("audio", false).put("video", "none"))
        waitFor("ben shown muted") { mutedIconShown(peerRow("Ben")!!) }
    }

    @Test
    fun leaveAndClose() {
        // ben is the main peer and never sends a stream: closing must not hang the app
        val ben = enterCall()
        click(R.id.call_menu_end_videocall_button)
        click(activity.getString(R.string.close_call))
        ben.await("userLeft")
        ben.await("callEnded")
        waitFor("call screen left") { destination() != R.id.callFragment }
    }

    @Test
    fun mainPeer() {
        val ben = enterCall()
        connect(ben)
        assertEquals(2, call().mainPeer.value?.userId)
        waitFor("anna in the peer list") { peerRow("Anna") != null }
        peerRow("Anna")!!.performClick()
        assertEquals(1, ben.await("changeMainPeer").getJSONObject("message").getInt("mainPeer"))
        waitFor("anna main peer") { call().mainPeer.value?.userId == 1 }
        ben.send("changeMainPeer", JSONObject().put("callId", 303).put("mainPeer", 2))
        waitFor("ben main peer") { call().mainPeer.value?.userId == 2 }
    }

    @Test
    fun liveZoom() {
        val ben = enterCall()
        // only the main peer's own camera zooms
        click(R.id.call_menu_livezoom)
        assertEquals(activity.getString(de.gartania.share.base.R.string.call_zoom_no_main_peer), toast())
        waitFor("anna in the peer list") { peerRow("Anna") != null }
        peerRow("Anna")!!.performClick()
        ben.await("changeMainPeer")
        waitFor("anna main peer") { call().mainPeer.value?.userId == 1 }
        click(R.id.call_menu_livezoom)
        waitFor("zoom slider") { shown(R.id.zoomSlider) }
        view<SeekBar>(R.id.zoomSlider).progress = 50
        idle()
        assertEquals(20f, call().zoomFloat.value)
    }

    @Test
    fun freezeAndSharedZoom() {
        val ben = enterCall()
        click(R.id.call_menu_freezevideo)
        ben.await("freezeStream")
        waitFor("frozen") { shown("Video frozen") }

        // ben zooms into the frozen picture: anna sees who zooms, and her zoom is locked meanwhile
        ben.send("zoomStart", JSONObject().put("callId", 303))
        waitFor("zoom lock") { shown(R.id.user_is_zooming_message_textview) }
        ben.send("zoomData", JSONObject().put("callId", 303).put("zoomData", JSONObject().put("zoomingUserId", 2)
            .put("imageSize", JSONArray(listOf(640, 480))).put("zoomType", "zoom")
            .put("upperLeft", JSONArray(listOf(0.25, 0.25))).put("lowerRight", JSONArray(listOf(0.75, 0.75)))))
        waitFor("zoom arrived") { call().onZoom.value?.peekContent()?.zoomingUserId == 2 }

        click(R.id.call_menu_freezevideo)
        ben.await("resumeStream")
        waitFor("resumed") { !shown("Video frozen") }
    }

    @Test
    fun annotation() {
        val ben = enterCall()
        connect(ben)
        val layout = view<ViewGroup>(R.id.animationContainer)
        val before = layout.childCount
        tap(layout, layout.width / 2f, layout.height / 2f)
        waitFor("annotation shown") { layout.childCount > before }
        // a clear while its two-second animation still runs removes it, and the next annotation still shows
        click(R.id.freehandClearButton)
        waitFor("annotation cleared") { layout.childCount == before }
        tap(layout, layout.width / 2f, layout.height / 2f)
        waitFor("annotation shown after the clear") { layout.childCount > before }
    }

    @Test
    fun switchCall() {
        val ben = enterCall()
        // carla starts call 301, which anna is invited to: anna may leave 303 for it
        val carla = RawUser("carla", "carla-pass", 3)
        carla.send("enterCall", enterMessage(301))
        carla.await("enterCallSuccess")
        waitFor("switch dialog") { shown(activity.getString(R.string.incoming_call_during_call_dialog_message, "carla")) }
        click(activity.getString(R.string.yes))
        ben.await("userLeft")
        confirmAndEnter()
        carla.await("userEntered")
        assertEquals(301, call().callId)

        // carla closes 301: anna is back where she answered 303, not on 303's screen, and stays there
        carla.send("leaveCall", JSONObject().put("callId", 301).put("shouldCloseCall", true))
        carla.await("callEnded")
        waitFor("call screen left") { destination() != R.id.callFragment || call().callId != 301 }
        idle(1500) // the alone-in-call countdown would tick on
        assertEquals("the screen after call 301", R.id.contactsFragment, destination())
    }

    @Test
    fun incompatibleDevice() {
        // ben, the main peer, lacks a video codec anna's answer needs: anna is told and leaves
        val ben = enterCall()
        connect(ben)
        ben.send("incompatibleDevice", JSONObject().put("to", 1).put("callId", 303))
        waitFor("codec warning") { shown("H264") }
        click(activity.getString(R.string.ok))
        ben.await("userLeft")
        waitFor("call screen left") { destination() != R.id.callFragment }
    }

    @Test
    fun leftMenuReachableInLandscape() {
        enterCall()
        val screen = Rect(0, 0, activity.window.decorView.width, activity.window.decorView.height)
        for (id in listOf(R.id.call_menu_screenshot, R.id.call_menu_shared_pointer, R.id.toggle_camera)) {
            val button = view<View>(id)
            button.requestRectangleOnScreen(Rect(0, 0, button.width, button.height), true)
            idle(100)
            val seen = Rect()
            assertTrue(activity.resources.getResourceEntryName(id), button.getGlobalVisibleRect(seen) &&
                seen.height() == button.height && screen.contains(seen))
        }
    }
}
