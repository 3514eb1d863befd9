/*
 * Runs case jobs through the UI after opening Cases from the drawer, then checks the result both
 * on screen and through REST reads of the backend. openCases and openCase handle navigation, tab
 * moves through the detail tabs one page at a time, and backendCase reads a case with a token
 * fetched once per test. Some tests swap server.dispatcher for a wrapper that delegates to the
 * previous one, so it can page participants or rewrite comment dates. Status tests use statusRow
 * to open the choice and newRequests to isolate the PATCHes. Tests that change the default
 * TimeZone restore it in finally.
 */
package de.gartania.share.mobile

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import de.gartania.share.mobile.utils.DialogListItem
import de.gartania.share.mobile.utils.ShareTextView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Case jobs, signed in as anna, from the drawer's Cases entry against the backend stand-in. */
@Config(qualifiers = "h1000dp")
class CaseJobsTest : AppTest() {

    /**
     * The drawer opens with animation off, so the Cases entry can be clicked straight away.
     */
    private fun openCases() {
        signIn("anna", "anna-pass")
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.left_menu_view), false)
        idle()
        click(activity.getString(R.string.cases))
        // Waits for a known case row, not only the destination, so callers start with the list
        // loaded.
        waitFor("case list") { destination() == R.id.casesFragment && shown("Pump leaking at seal") }
    }

    private fun openCase(name: String) {
        openCases()
        click(name)
        waitFor("case $name") { destination() == R.id.caseDetail && activity.supportActionBar?.title == name }
    }

    /** Moves one tab at a time to the tab [text], each page settling as after a swipe (a long jump can stay settling under Robolectric). */
    private fun tab(layout: Int, text: String) {
        val tabs = view<TabLayout>(layout)
        // first() throws when no tab carries the text, so a wrong label fails here instead of
        // looping.
        val target = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == text }
        while (tabs.selectedTabPosition != target) {
            // Steps one tab toward the target each time. For example, from 0 to 3 it selects 1, 2
            // and 3, and waits after each until every ViewPager2 is idle. If the target is already
            // selected, the loop is skipped.
            tabs.getTabAt(tabs.selectedTabPosition + if (target > tabs.selectedTabPosition) 1 else -1)!!.select()
            waitFor("page settled") { views().filterIsInstance<ViewPager2>().all { it.scrollState == ViewPager2.SCROLL_STATE_IDLE } }
        }
        // A final idle lets the selected page bind its content before callers look for it.
        idle()
    }

    /** The names the participants tab's rows show. */
    private fun listed() = views().filterIsInstance<ExpandableListView>().firstOrNull()?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_name).text.toString() }
    } ?: emptyList()

    @Test
    fun caseListShowsSeededCasesAndSearches() {
        openCases()
        waitFor("three cases") { shown("Annual compressor inspection") && shown("Belt alignment") }
        // Accepts either the exact assignee line or any view matched for the "Assignee: " prefix
        // whose text contains the name.
        assertTrue(shown("Assignee: Ben Berger") || withText("Assignee: ").any { it.text.contains("Ben") })
        // A case without an assignee must not print the literal text "null".
        assertFalse("unassigned case shows no null", shown("null"))

        type(R.id.et_search_cases, "Belt")
        waitFor("search result") { shown("Belt alignment") && !shown("Pump leaking at seal") }
        // Proves the search reached the server: some request to /share/api/cases must carry the
        // typed term.
        assertTrue(newRequests().any { it.path!!.startsWith("/share/api/cases") && it.path!!.contains("Belt") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws the app: there the rows' bindings wait for a frame
    fun participantsTabNamesEveryParticipantAndTeam() {
        openCase("Pump leaking at seal")
        tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_participants))
        val names = listOf("Carla Customer", "Ben Berger", "Service team")
        // Waits for at least three rows, then idles before checking. Each expected name must begin
        // some row's text, which allows text after the name.
        waitFor("participant rows") { listed().size >= 3 }
        idle(1000)
        // listed() is re-read inside the check, so rows rebound during the idle are seen.
        assertTrue(listed().toString(), names.all { name -> listed().any { it.startsWith(name) } })
    }

    /**
     * Fetched once on first use and then shared by every REST read in the test.
     */
    private val annaToken by lazy { token("anna", "anna-pass") }

    /** The case as the backend holds it. */
    private fun backendCase(id: Int) = JSONObject(rest(annaToken, "GET", "cases/$id/"))

    /** Opens the assignee picker and taps Ben's row in its list. */
    private fun pickBen() {
        click(R.id.cv_add_assignee)
        waitFor("assignee picker") { withText("Ben Berger").any { it.id == R.id.tv_user_name } } // a row of the picker's list, not the case list behind
        var row: View = withText("Ben Berger").first { it.id == R.id.tv_user_name }
        // Climbs from the name view to its nearest clickable ancestor, which is the row that takes
        // the tap.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // The first wait checks the pick inside the picker; the wait after confirm also requires
        // the picker list to be gone with the value kept.
        waitFor("ben selected in the picker") { view<TextView>(R.id.tv_assignee).text.startsWith("Ben Berger") }
        click(activity.getString(R.string.confirm))
        waitFor("ben assigned") { !shown(R.id.rv_add_participants) && view<TextView>(R.id.tv_assignee).text.startsWith("Ben Berger") }
    }

    @Test
    fun createCaseWarnsOnAnEmptyNameAndCreatesANamedOne() {
        openCases()
        click(R.id.floating_action_button)
        waitFor("new case dialog") { shown(R.id.et_add_name) }
        type(R.id.et_add_name, "x")
        // Typing "x" and then clearing tests the change to an empty name, not a field that starts
        // empty.
        type(R.id.et_add_name, "")
        assertTrue("empty name warned", shown(R.id.tv_wrong_name_warning))
        type(R.id.et_add_name, "Valve check")
        assertFalse("valid name not warned", shown(R.id.tv_wrong_name_warning))
        click(R.id.tv_next)
        pickBen()
        // Removing the assignee must reset the field to the no-assignee text before the same
        // person is picked again.
        click(R.id.v_remove_participant)
        waitFor("assignee removed") { view<TextView>(R.id.tv_assignee).text == activity.getString(R.string.no_assignee_selected) }
        pickBen() // the same person again, with one tap
        click(R.id.cv_add_assignee) // opened again, the picker starts with ben and names him
        waitFor("ben named in the picker") { shown(R.id.rv_add_participants) && view<TextView>(R.id.tv_assignee).text.startsWith("Ben Berger") }
        waitFor("dirk listed") { withText("Dirk Dealer").any { it.id == R.id.tv_user_name } }
        var dirk: View = withText("Dirk Dealer").first { it.id == R.id.tv_user_name }
        while (!dirk.isClickable) dirk = dirk.parent as View
        dirk.performClick()
        waitFor("dirk picked") { view<TextView>(R.id.tv_assignee).text.startsWith("Dirk Dealer") }
        // Cancel drops the pending change to the second person, and the page must keep the
        // previous assignee.
        click(activity.getString(R.string.cancel)) // the pick is dropped
        waitFor("ben still on the page") { !shown(R.id.rv_add_participants) && view<TextView>(R.id.tv_assignee).text.startsWith("Ben Berger") }
        click(R.id.cv_add_assignee) // opened again, the picker starts from ben alone
        waitFor("ben named again") { shown(R.id.rv_add_participants) && view<TextView>(R.id.tv_assignee).text.startsWith("Ben Berger") }
        click(activity.getString(R.string.confirm))
        waitFor("ben kept") { !shown(R.id.rv_add_participants) && view<TextView>(R.id.tv_assignee).text.startsWith("Ben Berger") }
        // Two more steps reach the product list.
        repeat(2) { click(R.id.tv_next) }
        waitFor("products listed on the first visit") { shown("Centrifugal pump P-200") }
        click("Centrifugal pump P-200")
        click(activity.getString(R.string.confirm))
        waitFor("new case opened") { destination() == R.id.caseDetail && activity.supportActionBar?.title == "Valve check" }
        // Reads back the first search hit for "Valve"; the checks after it need exactly the name,
        // assignee 2 and products [100].
        val created = JSONObject(rest(annaToken, "GET", "cases/?search=Valve")).getJSONArray("results").getJSONObject(0)
        assertEquals("Valve check", created.getString("name"))
        // optInt gives 0 when the field is missing, so a dropped assignee fails with the
        // "assignee" message.
        assertEquals("assignee", 2, created.optInt("assigneeId"))
        assertEquals("products", "[100]", created.getJSONArray("productIds").toString())
        // Going back from the new case must show it in the list.
        activity.onBackPressed()
        waitFor("new case listed") { destination() == R.id.casesFragment && shown("Valve check") }
    }

    @Test
    fun overviewEditsTitleAndChangesStatus() {
        openCase("Annual compressor inspection")
        val title = view<ShareTextView>(R.id.stv_overview_title).viewBinding.etText
        // The field is focused before setText, as a user would, and only then is save clicked.
        title.requestFocus()
        idle()
        title.setText("Compressor inspection 2025")
        click(R.id.tv_save_Button)
        waitFor("title saved") { backendCase(201).getString("name") == "Compressor inspection 2025" }
        click(R.id.tv_case_status)
        click(activity.getString(R.string.closed))
        waitFor("status saved") { backendCase(201).getString("status") == "closed" }
        waitFor("status shown") { view<TextView>(R.id.tv_case_status).text == activity.getString(R.string.closed) }
    }

    @Test
    fun aClosedCaseOffersNoAssigneeChangeAndOpenedAgainCanBeEdited() {
        openCase("Annual compressor inspection")
        waitFor("editable overview") { view<TextView>(R.id.tv_assignee).text == activity.getString(R.string.add_assignee) }
        click(R.id.tv_case_status)
        waitFor("status choices") { shown(activity.getString(R.string.closed)) }
        click(activity.getString(R.string.closed))
        waitFor("closed shown") { view<TextView>(R.id.tv_case_status).text == activity.getString(R.string.closed) }
        click(R.id.tv_assignee)
        // While closed, tapping the assignee must not open the picker, whose no-assignee text
        // would then be on screen.
        assertFalse("assignee picker opened", shown(activity.getString(R.string.no_assignee_selected)))
        click(R.id.tv_case_status)
        click(activity.getString(R.string.open))
        waitFor("open shown") { view<TextView>(R.id.tv_case_status).text == activity.getString(R.string.open) }
        val title = view<ShareTextView>(R.id.stv_overview_title).viewBinding.etText
        title.requestFocus()
        idle()
        title.setText("Compressor inspection 2026")
        // After reopening, the title edit must reach the backend again.
        click(R.id.tv_save_Button)
        waitFor("title saved") { backendCase(201).getString("name") == "Compressor inspection 2026" }
    }

    @Test
    fun commentIsSentAndShownWithTheClocksTime() {
        val zone = TimeZone.getDefault()
        // Sets a zone away from UTC so the check would catch a time shown in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")) // the device's zone, not UTC
        try {
            openCase("Pump leaking at seal")
            tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_comments))
            waitFor("seeded comments") { shown("I will bring a new seal kit.") }
            val clock = SimpleDateFormat("HH:mm")
            // The HH:mm clock is read before sending and again after the comment shows. A minute
            // boundary crossed between the two readings still passes, because the shown time may
            // end with either reading.
            val before = clock.format(Date())
            type(R.id.et_comment, "Seal kit arrived.")
            click(R.id.ib_send_comment)
            waitFor("comment shown") { shown("Seal kit arrived.") }
            val now = setOf(before, clock.format(Date()))
            val row = withText("Seal kit arrived.").first().parent as View
            val time = row.findViewById<TextView>(R.id.tv_submit_date).text.toString()
            assertTrue("$time shown at $now", now.any { time.endsWith(it) })
            assertTrue(rest(annaToken, "GET", "cases/200/comments/").contains("Seal kit arrived."))
        } finally {
            // Restored in finally, so a failing assertion does not leave the zone changed for
            // later tests.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun newCaseParticipantsListGoesOnPastItsFirstPage() {
        val backend = server.dispatcher
        // Serves 65 people in pages built from the request's page and pagesize parameters. Both
        // parameters must be present, because !! throws otherwise.
        server.dispatcher = object : Dispatcher() { // 65 people to choose from, in pages as the app asks for them
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                if (!url.encodedPath.startsWith("/share/api/participants")) return backend.dispatch(request)
                val page = url.queryParameter("page")!!.toInt()
                val size = url.queryParameter("pagesize")!!.toInt()
                val people = (1..65).map { JSONObject().put("id", 1000 + it).put("username", "worker$it").put("firstName", "Worker").put("lastName", "Number $it") }
                // next points to page+1 while page*size < 65, else JSON null. With pagesize 20,
                // page 3 gives 60 < 65, so next is page 4; page 4 holds people 61 to 65 and has no
                // next.
                val next = if (page * size < people.size) url.newBuilder().setQueryParameter("page", "${page + 1}").build().toString() else JSONObject.NULL
                return MockResponse().setHeader("Content-Type", "application/json").setBody(JSONObject().put("count", people.size)
                    .put("next", next).put("results", JSONArray(people.drop((page - 1) * size).take(size))).toString())
            }
        }
        openCases()
        click(R.id.floating_action_button)
        waitFor("new case dialog") { shown(R.id.et_add_name) }
        type(R.id.et_add_name, "Valve check")
        repeat(2) { click(R.id.tv_next) }
        waitFor("participants listed") { shown("Worker Number 1") }
        // Walks up from the first row's text to the RecyclerView that contains it.
        val list = generateSequence<View>(withText("Worker Number 1").first()) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        waitFor("all 65 listed") {
            // Scrolls to the current last item on every poll, so each newly loaded page lengthens
            // the list and the next poll scrolls further, until person 65 shows.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shown("Worker Number 65")
        }
    }

    @Test
    fun commentTimeWithMicrosecondsShowsTheMinuteItWasWritten() {
        val zone = TimeZone.getDefault()
        // The zone and the dispatcher are changed before try; only the zone is put back in
        // finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        val backend = server.dispatcher
        server.dispatcher = object : Dispatcher() { // a backend that writes its times with six fraction digits
            override fun dispatch(request: RecordedRequest): MockResponse = backend.dispatch(request).apply {
                // Every "date" in the comments responses, with or without a space after the colon,
                // becomes one fixed UTC time with six fraction digits.
                if (request.path!!.startsWith("/share/api/cases/200/comments")) setBody(getBody()!!.readUtf8()
                    .replace(Regex("\"date\": ?\"[^\"]*\""), "\"date\": \"2024-03-05T10:00:00.999999Z\""))
            }
        }
        try {
            openCase("Pump leaking at seal")
            tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_comments))
            waitFor("seeded comments") { shown("I will bring a new seal kit.") }
            val row = withText("I will bring a new seal kit.").first().parent as View
            // 10:00 UTC shows as 11:00 because Berlin is one hour ahead of UTC at that time of
            // year; the microseconds must not change the minute.
            assertEquals("05/03/24, 11:00", row.findViewById<TextView>(R.id.tv_submit_date).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun documentsOpenAFolderMadeByAnotherUserAndGoBack() {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM) // ben uploads into a new folder
            .addFormDataPart("file", "pressure.txt", "2.5 bar".toRequestBody("text/plain".toMediaType())).build()
        // Uploads as another user, with that user's token, into a folder path, so the Reports
        // folder exists before the app opens the documents tab. The response body becomes the
        // message on failure.
        http.newCall(Request.Builder().url(api + "cases/200/documents/Reports").header("Authorization", "Token ${token("ben", "ben-pass")}")
            .post(body).build()).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
        openCase("Pump leaking at seal")
        tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_documents))
        waitFor("root documents with the new folder") { shown("leak-report.txt") && shown("Photos") && shown("Reports") }
        click("Reports")
        waitFor("folder opened") { shown("pressure.txt") && !shown("leak-report.txt") }
        activity.onBackPressed()
        // Back inside a folder returns to the document root and stays on case detail.
        waitFor("back at the root") { shown("leak-report.txt") && shown("Reports") && !shown("pressure.txt") }
        assertEquals(R.id.caseDetail, destination())
    }

    @Test
    fun linkedProductsCallsProcessesAndHistoryShowTheCase() {
        openCase("Pump leaking at seal")
        tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_videocalls))
        waitFor("case calls") { shown("Seal replacement support") && shown("First leak analysis") }
        // Calls of other cases must not appear in this case's calls tab.
        assertFalse(shown("Compressor inspection walkthrough"))
        tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_processes))
        waitFor("processes") { shown("Order seal kit") && shown("Replace seal") && shown("Test run") }
        tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_history))
        waitFor("history") { shown("Case created") }
        tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_products))
        waitFor("linked product") { shown("Centrifugal pump P-200") }
        click("Centrifugal pump P-200")
        waitFor("product opened") { destination() == R.id.productDetailsFragment && activity.supportActionBar?.title == "Centrifugal pump P-200" }
    }

    @Test
    fun processStatusChangedInTheProcessesTabReachesTheBackend() {
        openCase("Pump leaking at seal")
        tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_processes))
        waitFor("processes") { shown("Replace seal") }
        var row: View = withText("Replace seal").first()
        // Climbs from the title to the first ancestor that holds the status view, which is the
        // process row.
        while (row.findViewById<View>(R.id.process_item_status) == null) row = row.parent as View
        row.findViewById<View>(R.id.process_item_status).performClick()
        idle()
        click(activity.getString(R.string.closed))
        // Polls the backend's process list until the "Replace seal" entry has status closed.
        waitFor("status saved") {
            val processes = JSONObject(rest(annaToken, "GET", "cases/200/processes/")).getJSONArray("results")
            (0 until processes.length()).map { processes.getJSONObject(it) }.any { it.getString("title") == "Replace seal" && it.getString("status") == "closed" }
        }
    }

    /** Opens the case's status choice and returns its row that shows [status]. */
    private fun statusRow(status: Int): DialogListItem {
        click(R.id.tv_case_status)
        waitFor("status choices") { shown(R.id.ll_containter) }
        // first() throws when no row shows that status text.
        return views().filterIsInstance<DialogListItem>().first { it.text == activity.getString(status) }
    }

    /** The status changes case 201 got from the app since the last call. */
    private fun statusChanges() = newRequests().filter { it.method == "PATCH" && it.path == "/share/api/cases/201/" }.map { it.body.readUtf8() }

    @Test
    fun statusChoiceOpenWhileTheDeviceTurnsClosesAndCanBeUsedAgain() {
        openCase("Annual compressor inspection")
        statusRow(R.string.closed)
        RuntimeEnvironment.setQualifiers("+land")
        // The activity is recreated in landscape, so the field is pointed at the new instance; the
        // old one is gone.
        controller.configurationChange().visible() // made anew, and its window shown as on a device
        activity = controller.get()
        waitFor("overview again") { shown(R.id.tv_case_status) }
        // The choice opened before the rotation must not come back.
        assertFalse("status choice left open", shown(R.id.ll_containter))
        statusRow(R.string.closed).performClick()
        waitFor("status saved") { backendCase(201).getString("status") == "closed" }
        waitFor("choice closed") { !shown(R.id.ll_containter) }
    }

    @Test
    fun twoQuickTapsInTheStatusChoiceChangeTheStatusOnceToTheSecond() {
        openCase("Annual compressor inspection")
        val inProgress = statusRow(R.string.in_progress)
        val closed = views().filterIsInstance<DialogListItem>().first { it.text == activity.getString(R.string.closed) }
        // Drops earlier requests so that statusChanges counts only these taps.
        newRequests()
        inProgress.performClick()
        closed.performClick() // within the half second the choice waits
        waitFor("status saved") { backendCase(201).getString("status") == "closed" }
        // Waits past the choice's delay, so a late second PATCH would still be caught; exactly one
        // body, status=closed, is allowed.
        idle(1500)
        assertEquals(listOf("status=closed"), statusChanges())
    }

    @Test
    fun statusTappedJustBeforeLeavingTheAppIsSavedAndTheChoiceCloses() {
        openCase("Annual compressor inspection")
        statusRow(R.string.closed).performClick()
        // The app is paused and stopped right after the tap, then resumed one idle second later;
        // the status must still be saved and the choice closed.
        controller.pause().stop() // the user leaves the app before the choice closes
        idle(1000)
        controller.restart().resume()
        waitFor("status saved") { backendCase(201).getString("status") == "closed" }
        waitFor("choice closed") { !shown(R.id.ll_containter) }
    }
}
