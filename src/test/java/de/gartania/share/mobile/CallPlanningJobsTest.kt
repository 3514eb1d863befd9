/*
 * Drives the app through call jobs as a signed-in user, then checks both the screens and what the
 * backend stores. Helpers reach the timeline through the drawer, find a call's row by its title
 * view and click buttons inside that row. Each test acts in the UI and then asserts on JSON read
 * back over REST with the same credentials. failCalls wraps the server's current dispatcher so
 * that only one HTTP method on the calls path fails and every other request is still answered.
 * Incoming and active-call tests start call 303 from a second RawUser, which waits for
 * enterCallSuccess before the app is checked.
 */
package de.gartania.share.mobile

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import de.gartania.share.base.usecases.GetUpcomingCallFromAPIUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler

/** Call jobs before and around a call: the timeline, planning and editing calls, row buttons, active and incoming calls. */
class CallPlanningJobsTest : AppTest() {

    /**
     * Opens the drawer before the menu item is triggered, because the item is reached through the
     * NavigationView that the drawer holds. The idle after each step lets queued UI work run
     * before the next one.
     */
    private fun openFromDrawer(item: Int) {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.left_menu_view))
        idle()
        activity.findViewById<NavigationView>(R.id.left_menu_view_top).menu.performIdentifierAction(item, 0)
        idle()
    }

    /**
     * The wait needs both the timeline destination and the "Open support line" row, so row lookups
     * in later steps find loaded data rather than an empty list.
     */
    private fun openTimeline() {
        signIn("anna", "anna-pass")
        openFromDrawer(R.id.callsTimelineFragment)
        waitFor("timeline") { destination() == R.id.callsTimelineFragment && shown("Open support line") }
    }

    /** The shown timeline row of the call named [name]. */
    private fun row(name: String): View = withText(name).first { it.id == R.id.tv_call_title }.parent as View

    /**
     * Looks the button up inside the given row, not in the whole activity. Every row carries the
     * same button ids, so this is what picks the button of that one call.
     */
    private fun clickIn(row: View, id: Int) { row.findViewById<View>(id).performClick(); idle() }

    /** The call as anna's backend holds it. */
    private fun backendCall(id: Int) = JSONObject(rest(token("anna", "anna-pass"), "GET", "calls/$id"))

    /**
     * A call can sit in any of the active, upcoming or future listings, so all three are fetched
     * and their results arrays flattened. single() fails when the name appears zero times or more
     * than once, for example if one submit created the call twice. Only the results array of each
     * response is read.
     */
    private fun backendCall(name: String): JSONObject = listOf("active", "upcoming", "future").flatMap { state ->
        JSONObject(rest(token("anna", "anna-pass"), "GET", "calls/$state/")).getJSONArray("results").let { l -> (0 until l.length()).map { l.getJSONObject(it) } }
    }.single { it.getString("name") == name }

    @Test
    fun timelineListsCallsInTabs() {
        openTimeline()
        val tabs = view<TabLayout>(R.id.tab_layout)
        // The three labels must appear in exactly this order, planned, active, past, so a
        // reordered or extra tab fails the test.
        assertEquals(listOf(R.string.planned_calls, R.string.active_calls, R.string.past_calls).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(0)!!.select(); idle()
        waitFor("planned call") { shown("Compressor inspection walkthrough") }
        // Tab index 2 is the past tab; with no past calls, the empty-state text is expected
        // instead of rows.
        tabs.getTabAt(2)!!.select(); idle()
        waitFor("no past calls") { shown(activity.getString(R.string.no_past_calls)) }
    }

    @Test
    fun planCallChecksNameAndSendsCreatorAsOwner() {
        openTimeline()
        click(R.id.floating_action_button)
        waitFor("create form") { destination() == R.id.createCallFragment && shown(R.id.et_call_name) }
        assertEquals(activity.getString(R.string.new_call), activity.supportActionBar?.title)
        assertFalse(shown(R.id.tv_too_many_participants))
        // An empty name followed by submit must set the TextInputLayout error and keep the form
        // open; the next submit with a real name is the one that navigates.
        type(R.id.et_call_name, "")
        click(R.id.ib_submit)
        waitFor("empty name error") { view<TextInputLayout>(R.id.til_call_name).error == activity.getString(R.string.empty_call_name) }
        type(R.id.et_call_name, "Valve check")
        click(R.id.ib_submit)
        waitFor("back on the timeline") { destination() == R.id.callsTimelineFragment }
        val sent = backendCall("Valve check")
        // Turns the participants array into objects; single() requires exactly one entry with
        // userId 1, and that entry's role must be owner.
        val me = sent.getJSONArray("participants").let { l -> (0 until l.length()).map { l.getJSONObject(it) } }.single { it.getInt("userId") == 1 }
        assertEquals("owner", me.getString("role"))
        // A call planned without the immediate box has not started, so realStart stays null.
        assertTrue(sent.isNull("realStart"))
    }

    @Test
    fun planCallWithAContactIsANewCall() {
        signIn("anna", "anna-pass")
        openFromDrawer(R.id.contactsFragment)
        waitFor("contacts") { shown("Berger") }
        click("Berger")
        click(R.id.btn_plan_call)
        waitFor("create form") { destination() == R.id.createCallFragment && shown(R.id.et_call_name) }
        assertEquals(activity.getString(R.string.new_call), activity.supportActionBar?.title)
        // The contact chosen before planning must already be on the new-call form.
        assertTrue(shown("Berger"))
    }

    @Test
    fun startCallNowOpensTheCallScreen() {
        openTimeline()
        click(R.id.floating_action_button)
        waitFor("create form") { destination() == R.id.createCallFragment && shown(R.id.et_call_name) }
        type(R.id.et_call_name, "Quick look")
        // Ticking cb_immediate_call turns the submit into a call that starts now. The backend then
        // has realStart set and plannedStart null, and the app opens the call screen instead of
        // returning to the timeline.
        click(R.id.cb_immediate_call)
        click(R.id.ib_submit)
        waitFor("call screen") { destination() == R.id.callFragment }
        val sent = backendCall("Quick look")
        assertFalse(sent.isNull("realStart"))
        assertTrue(sent.isNull("plannedStart"))
    }

    @Test
    fun editCallFromTheTimelineRow() {
        // Adds one guest over REST before the UI opens, so the edit form starts with an existing
        // guest. The final check can then prove the new guest is appended rather than replacing
        // it.
        rest(token("anna", "anna-pass"), "PATCH", "calls/301", """{"guests": [{"email": "gina@acme.example", "name": "Gina Guest"}]}""")
        openTimeline()
        view<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select(); idle()
        waitFor("planned call") { shown("Compressor inspection walkthrough") }
        clickIn(row("Compressor inspection walkthrough"), R.id.iv_edit_call)
        waitFor("edit form") { destination() == R.id.createCallFragment && shown(R.id.et_call_name) }
        assertEquals(activity.getString(R.string.edit_call), activity.supportActionBar?.title)
        assertEquals("Compressor inspection walkthrough", view<TextView>(R.id.et_call_name).text.toString())
        type(R.id.et_call_name, "Compressor inspection, part 1")
        click(R.id.ib_add_guest)
        type(R.id.et_guest_email, "gus@acme.example")
        // android.R.id.button1 is the positive button of the guest dialog.
        click(android.R.id.button1)
        click(R.id.ib_submit)
        waitFor("back on the timeline") { destination() == R.id.callsTimelineFragment }
        assertEquals("Compressor inspection, part 1", backendCall(301).getString("name"))
        val guests = backendCall(301).getJSONArray("guests").let { l -> (0 until l.length()).map { l.getJSONObject(it).getString("email") } }
        assertEquals(listOf("gina@acme.example", "gus@acme.example"), guests) // the guest added here joins the one invited before
    }

    /** The backend answers [method] requests on calls/ with a server error. */
    private fun failCalls(method: String) {
        // Keeps the current dispatcher so every request that does not match falls through to it
        // unchanged; sign-in and the other methods on calls keep working.
        val backend = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == method && request.path!!.startsWith("/share/api/calls/")) MockResponse().setResponseCode(500) else backend.dispatch(request)
        }
    }

    @Test
    fun planCallServerErrorIsShown() {
        // Installed before the UI flow starts, so the very first POST to calls/ gets the 500.
        failCalls("POST")
        openTimeline()
        click(R.id.floating_action_button)
        waitFor("create form") { destination() == R.id.createCallFragment && shown(R.id.et_call_name) }
        type(R.id.et_call_name, "Valve check")
        click(R.id.ib_submit)
        waitFor("error shown") { toast() == activity.getString(R.string.internal_server_error) }
        // After the error toast, the app must stay on the form rather than navigate back.
        assertEquals(R.id.createCallFragment, destination())
    }

    @Test
    fun editCallServerErrorIsShown() {
        failCalls("PATCH")
        openTimeline()
        view<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select(); idle()
        waitFor("planned call") { shown("Compressor inspection walkthrough") }
        clickIn(row("Compressor inspection walkthrough"), R.id.iv_edit_call)
        waitFor("edit form") { destination() == R.id.createCallFragment && shown(R.id.et_call_name) }
        type(R.id.et_call_name, "Compressor inspection, part 1")
        click(R.id.ib_submit)
        waitFor("error shown") { toast() == activity.getString(R.string.internal_server_error) }
        assertEquals(R.id.createCallFragment, destination())
    }

    @Test
    fun attachCallToCaseFromTheTimelineRow() {
        openTimeline()
        clickIn(row("Open support line"), R.id.iv_add_to_case)
        waitFor("case picker") { shown("Annual compressor inspection") }
        click("Annual compressor inspection")
        // Picking a case navigates to that case's detail. The wait joins the destination, the
        // toolbar title and the confirmation toast so that all three hold at the same moment.
        waitFor("case detail") { destination() == R.id.caseDetail && activity.supportActionBar?.title == "Annual compressor inspection" && toast() == activity.getString(R.string.case_attached_to_call) }
        // The attachment must be stored, not only shown: call 303 now carries caseId 201.
        assertEquals(201, backendCall(303).getInt("caseId"))
    }

    @Test
    fun copyLinkFromTheTimelineRow() {
        openTimeline()
        clickIn(row("Open support line"), R.id.iv_copy_call_link)
        // Reads the text of the first item of the primary clip; the assertion message is the clip
        // itself, so a failure shows what was copied.
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("invitation_token=invite-open"))
        assertEquals(activity.getString(R.string.invite_link_copied), toast())
        // Copying the link must not navigate away from the timeline.
        assertEquals(R.id.callsTimelineFragment, destination())
    }

    /**
     * apply returns the RawUser, so callers can keep it and await later messages such as
     * rejectCall.
     */
    private fun benStartsOpenSupportLine() = RawUser("ben", "ben-pass", 2).apply {
        send("enterCall", JSONObject().put("callId", 303).put("audio", "true").put("video", "cameraHR")
            .put("canFreeze", "true").put("orientation", "0").put("deviceName", "test"))
        await("enterCallSuccess")
    }

    @Test
    fun rejoinActiveCallFromTheToolbar() {
        // The second user starts the call before the sign-in, so the call is already active when
        // the app loads. answerIncomingCall signs in first so that the app sees the start as an
        // incoming call.
        benStartsOpenSupportLine()
        signIn("anna", "anna-pass")
        // The menu item is looked up again on every poll rather than captured once, so an item
        // that appears after sign-in is still found.
        val item = { activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.active_calls) }
        waitFor("active calls item") { item()?.isVisible == true && item().actionView?.isShown == true }
        item().actionView!!.performClick(); idle()
        waitFor("active calls popup") { shown(R.id.active_call_list) && shown("Open support line") }
        click("Open support line")
        waitFor("call screen") { destination() == R.id.callFragment }
        // The call screen must have been opened with callId 303, read from the arguments of the
        // nav host's first child fragment.
        assertEquals(303, activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.fragments[0].requireArguments().getInt("callId"))
    }

    @Test
    fun answerIncomingCall() {
        signIn("anna", "anna-pass")
        benStartsOpenSupportLine()
        waitFor("incoming call dialog") { shown(activity.getString(R.string.incoming_call)) }
        click(activity.getString(R.string.answer))
        waitFor("call screen") { destination() == R.id.callFragment }
        assertEquals(303, activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!.childFragmentManager.fragments[0].requireArguments().getInt("callId"))
    }

    @Test
    fun rejectIncomingCallTellsTheCaller() {
        signIn("anna", "anna-pass")
        val ben = benStartsOpenSupportLine()
        waitFor("incoming call dialog") { shown(activity.getString(R.string.incoming_call)) }
        click(activity.getString(R.string.reject))
        // The caller's rejectCall message must name userId 1 and call 303.
        val rejected = ben.await("rejectCall").getJSONObject("message")
        assertEquals(1, rejected.getInt("userId"))
        assertEquals(303, rejected.getInt("callId"))
        assertFalse(shown(activity.getString(R.string.incoming_call)))
        assertTrue(destination() != R.id.callFragment)
    }

    @Test
    fun upcomingCallLoaderAsksForTheGivenPage() {
        signIn("anna", "anna-pass")
        // Called once with its result dropped, so the next newRequests() lists only the requests
        // made by the loader.
        newRequests()
        runBlocking { KoinContextHandler.get().get<GetUpcomingCallFromAPIUseCase>().invoke(2) }
        // Exactly one request to calls/upcoming may be made, and its page query parameter must be
        // the "2" passed in.
        assertEquals("2", newRequests().single { it.path!!.contains("calls/upcoming") }.requestUrl!!.queryParameter("page"))
    }
}
