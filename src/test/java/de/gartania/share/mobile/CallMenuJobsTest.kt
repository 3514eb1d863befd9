package de.gartania.share.mobile

import android.content.ClipboardManager
import android.content.Context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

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
}
