package de.gartania.share.mobile

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import de.gartania.share.base.fileManagement.FileService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Jobs of the call screen's menus: anna signs in, ben (another device) starts call 303 and anna answers; then she uses
 * the left and right call menus and the chat overlay. The call runs in landscape, as the call screen asks.
 */
@Config(qualifiers = "land")
class CallMenuJobsTest : AppTest() {
    private lateinit var ben: RawUser
    private var chatGroupId = 0

    private fun enterCall() {
        signIn("anna", "anna-pass")
        ben = RawUser("ben", "ben-pass", 2)
        ben.send("enterCall", JSONObject().put("callId", 303).put("audio", "true").put("video", "cameraHR")
            .put("canFreeze", "true").put("orientation", "0").put("deviceName", "test"))
        chatGroupId = ben.await("enterCallSuccess").getJSONObject("message").getJSONObject("connectedCall").getInt("chatGroupId")
        waitFor("incoming call") { shown(activity.getString(R.string.answer)) }
        click(activity.getString(R.string.answer))
        waitFor("call screen") { destination() == R.id.callFragment }
        waitFor("safety notice") { shown("Safety notice") }
        click("OK")
        ben.await("userEntered")
        waitFor("call menus") { shown(R.id.call_menu_assign_call_to_case) && shown(R.id.ib_copy_call_link) }
    }

    /** The last request of [method] to a path containing [path] that the backend got, or null. */
    private fun request(method: String, path: String): okhttp3.mockwebserver.RecordedRequest? {
        newRequests()
        return requests.lastOrNull { it.method == method && it.path!!.contains(path) }
    }

    @Test
    fun attachToCaseFromLeftMenu() {
        enterCall()
        click(R.id.call_menu_assign_call_to_case)
        waitFor("cases in the picker") { shown("Pump leaking at seal") && shown("Annual compressor inspection") }
        click("Annual compressor inspection")
        waitFor("call assigned") { request("PUT", "calls/303/assigncase") != null }
        assertEquals(201, ben.await("callAssigned").getJSONObject("message").getInt("caseId"))
        waitFor("attached message") { toast() == activity.getString(R.string.case_attached_to_call) }
    }

    @Test
    fun copyLinkInCall() {
        enterCall()
        click(R.id.ib_copy_call_link)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().contains("invitation_token=invite-open"))
        assertEquals(activity.getString(R.string.invite_link_copied), toast())
    }

    @Test
    fun screenshotToCase() {
        enterCall()
        // ben, the main peer, sends his video
        ben.send("callOffer", JSONObject().put("to", 1).put("callId", 303).put("sdp", "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n" +
            "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:0\r\na=ice-ufrag:ben\r\na=rtpmap:96 VP8/90000\r\na=msid:benstream benvideo\r\n"))
        ben.await("callAnswer")
        ben.await("callCandidate")
        ben.send("callCandidate", JSONObject().put("to", 1).put("callId", 303).put("label", 0).put("id", "0")
            .put("candidate", "candidate:1 1 udp 1 127.0.0.1 9 typ host"))
        // the call has no case yet: the picker asks for one, and the picture goes to its documents
        click(R.id.call_menu_screenshot)
        waitFor("case picker") { shown("Pump leaking at seal") }
        click("Pump leaking at seal")
        runUploadService()
        waitFor("upload to case 200") { request("POST", "cases/200/documents") != null }
        assertEquals(200, ben.await("callAssigned").getJSONObject("message").getInt("caseId"))
        waitFor("call attached") { ShadowToast.showedToast(activity.getString(R.string.case_attached_to_call)) }
        // now the call has its case: the next picture goes there at once
        newRequests()
        requests.clear()
        click(R.id.call_menu_screenshot)
        runUploadService()
        waitFor("second upload to case 200") { request("POST", "cases/200/documents") != null }
        val docs = rest(ben.token, "GET", "cases/200/documents/")
        assertEquals(2, Regex("\"name\":\"screenshot_303_[0-9]+\\.jpg\"").findAll(docs).count())
    }

    /** Starts the service the app asked Android to start, as Android does. */
    private fun runUploadService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        waitFor("upload service started") { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(FileService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        idle()
    }

    @Test
    fun addContactToCall() {
        enterCall()
        click(R.id.ib_add_contact)
        waitFor("possible participants") { shown("Carla Customer") }
        click("Carla Customer")
        assertEquals(3, ben.await("userAddedToActiveCall").getJSONObject("message").getInt("userId"))
        assertTrue(rest(ben.token, "GET", "calls/303").contains("\"carla\""))
    }

    @Test
    fun inviteGuestByEmail() {
        enterCall()
        click(R.id.ib_add_guest)
        type(R.id.et_guest_email, "not-an-address")
        click(android.R.id.button1)
        assertTrue(shown(activity.getString(R.string.request_new_password_dialog_email_error_msg)))
        type(R.id.et_guest_email, "gina@acme.example")
        click(android.R.id.button1)
        waitFor("invitation sent") { toast() == activity.getString(R.string.invitation_call_sent_to, "gina@acme.example") }
        assertTrue(rest(ben.token, "GET", "calls/303").contains("gina@acme.example"))
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    fun admitAndDenyGuests() {
        enterCall()
        idle(1000) // anna's call listeners start listening just after she entered
        // Gina waits: a notification tells, and she is admitted from it
        val gina = guestJoins("Gina Guest")
        waitFor("gina's notification") { shown("Gina Guest") }
        click(withText("Gina Guest").first().let { (it.parent as View).findViewById<View>(R.id.tv_guest_modal_admit) })
        waitFor("gina admitted") { request("POST", "calls/303/guests/$gina/admit") != null }
        // Gus and Gwen wait: anna dismisses their notifications and handles them in the waiting room, by taps on the screen
        val gus = guestJoins("Gus Guest")
        waitFor("gus's notification") { shown("Gus Guest") }
        val gwen = guestJoins("Gwen Guest")
        waitFor("gwen's notification") { shown("Gwen Guest") }
        while (shown(R.id.tv_guest_modal_dismiss)) click(R.id.tv_guest_modal_dismiss)
        tapAt(view(R.id.btn_right_menu_waiting_room_small))
        waitFor("both in the waiting room") { listOf("Gus Guest", "Gwen Guest").all { g -> withText(g).any { it.id == R.id.tv_guest_name } } }
        tapAt(guestRow("Gus Guest").findViewById(R.id.btn_guest_item_reject))
        waitFor("gus denied") { request("POST", "calls/303/guests/$gus/deny") != null }
        tapAt(guestRow("Gwen Guest").findViewById(R.id.btn_guest_item_admit))
        waitFor("gwen admitted") { request("POST", "calls/303/guests/$gwen/admit") != null }
        waitFor("nobody left waiting") { idle(); views().none { it.id == R.id.tv_guest_name } && !shown(R.id.tv_notification_badge) }
        val participants = JSONObject(rest(ben.token, "GET", "calls/303")).getJSONArray("participants").let { p -> (0 until p.length()).map { p.getJSONObject(it).getInt("userId") } }
        assertTrue(participants.toString(), gwen in participants && gus !in participants)
        // each side menu's arrow opens it and closes it again; the right one shows the peer grid when open
        val closedWidth = view<View>(R.id.menu_holder_left).width
        tapAt(view(R.id.left_menu_button))
        waitFor("left menu open") { view<View>(R.id.menu_holder_left).width > closedWidth && shown(R.id.left_menu_button) }
        tapAt(view(R.id.left_menu_button))
        waitFor("left menu closed") { view<View>(R.id.menu_holder_left).width == closedWidth && shown(R.id.left_menu_button) }
        tapAt(view(R.id.right_menu_button))
        waitFor("right menu open") { shown(R.id.container_big_peers) && shown(R.id.right_menu_button) }
        tapAt(view(R.id.right_menu_button))
        waitFor("right menu closed") { shown(R.id.container_small_peers) && shown(R.id.right_menu_button) }
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    fun admitAllGuests() {
        enterCall()
        idle(1000) // anna's call listeners start listening just after she entered
        // Gus and Gwen wait: anna lets both in with one tap
        val gus = guestJoins("Gus Guest")
        waitFor("gus's notification") { shown("Gus Guest") }
        val gwen = guestJoins("Gwen Guest")
        waitFor("gwen's notification") { shown("Gwen Guest") }
        while (shown(R.id.tv_guest_modal_dismiss)) click(R.id.tv_guest_modal_dismiss)
        tapAt(view(R.id.btn_right_menu_waiting_room_small))
        waitFor("both in the waiting room") { listOf("Gus Guest", "Gwen Guest").all { g -> withText(g).any { it.id == R.id.tv_guest_name } } }
        tapAt(view(R.id.tv_admit_all))
        waitFor("both admitted") { request("POST", "calls/303/guests/$gus/admit") != null && request("POST", "calls/303/guests/$gwen/admit") != null }
        waitFor("nobody left waiting") { idle(); views().none { it.id == R.id.tv_guest_name } }
        // Gina waits later: admit all lets in only her
        val gina = guestJoins("Gina Guest")
        waitFor("gina's notification") { shown("Gina Guest") }
        while (shown(R.id.tv_guest_modal_dismiss)) click(R.id.tv_guest_modal_dismiss)
        waitFor("gina waiting") { withText("Gina Guest").any { it.id == R.id.tv_guest_name } }
        tapAt(view(R.id.tv_admit_all))
        waitFor("gina admitted") { request("POST", "calls/303/guests/$gina/admit") != null }
        idle(1000)
        newRequests()
        assertEquals(listOf("calls/303/guests/$gus/admit", "calls/303/guests/$gwen/admit", "calls/303/guests/$gina/admit").sorted(),
            requests.filter { it.method == "POST" && it.path!!.contains("/admit") }.map { it.path!!.substringAfter("api/").trimEnd('/') }.sorted())
    }

    private fun guestRow(name: String) = withText(name).first { it.id == R.id.tv_guest_name }.parent as View

    /** A tap through the activity's window at the middle of [v]'s place on the screen: the view on top there gets it. */
    private fun tapAt(v: View) {
        val xy = IntArray(2).also { v.getLocationInWindow(it) }
        val x = xy[0] + v.width / 2f
        val y = xy[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** A guest opens the call's invitation link on another device and waits to be let in; returns the guest's user id. */
    private fun guestJoins(name: String): Int =
        JSONObject(http.newCall(okhttp3.Request.Builder().url(api + "calls/invitation/invite-open/guest/authtoken/")
            .post(JSONObject().put("name", name).put("company", "Acme Plant AG").toString().toRequestBody("application/json".toMediaType()))
            .build()).execute().body!!.string()).getJSONObject("token").getInt("userId")

    private fun click(view: View) { view.performClick(); idle() }

    @Test
    fun chatInCall() {
        enterCall()
        // ben writes to the call's chat: the overlay shows it
        ben.send("chatMessage", JSONObject().put("chatGroupId", chatGroupId).put("content", "Can you see the seal?").put("contentType", "text"))
        ben.await("chatMessage")
        waitFor("ben's message in the overlay") { shown("Can you see the seal?") }
        // anna writes in the overlay: ben gets it in the call's chat group
        type(R.id.call_chat_input, "Yes, it drips.")
        click(R.id.call_chat_send)
        val message = ben.await("chatMessage").getJSONObject("message")
        assertEquals("Yes, it drips.", message.getString("content"))
        assertEquals(chatGroupId, message.getInt("chatGroupId"))
    }
}
