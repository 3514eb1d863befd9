/*
 * Drives MainActivity's chat screens in Robolectric UI tests, with AppTest supplying the mock web
 * server, the sign-in and the view helpers, while a RawUser session for user 2 sends websocket
 * events and REST calls as the other participant. Small helpers open the drawer's chat list, open
 * a chat by its visible name, find list rows, read unread badges and fire toolbar items. Every
 * test signs in and opens the chat list before it acts. Two tests wrap the server's dispatcher so
 * that list or message pages arrive 300 ms late, after live events they must then reconcile with.
 * PickedFiles serves one temp file as the document that the device's file picker returns.
 */
package de.gartania.share.mobile

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import de.gartania.share.base.fileManagement.FileService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** Chat jobs from MainActivity, signed in as anna (id 1): chat 400 "P-200 service" (group of ben, with ben and carla), chat 401 (direct, with ben). */
class ChatJobsTest : AppTest() {

    /**
     * Opens the drawer without animation and idles so its entries are laid out before the click.
     * Returns only once the chat list shows the group chat, so callers can look rows up at once.
     */
    private fun openChats() {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        idle()
        click(getString(R.string.chats))
        waitFor("chat list") { destination() == R.id.chatsFragment && shown("P-200 service") }
    }

    /**
     * Clicks the visible chat name and waits for the chat's input field. The trailing idle lets
     * work queued after the view appears finish before the caller acts.
     */
    private fun openChat(name: String) {
        click(name)
        waitFor("chat $name") { destination() == R.id.chatFragment && shown(R.id.et_chat_content) }
        idle()
    }

    private fun getString(id: Int) = activity.getString(id)

    /** The list row (a RecyclerView child) that shows [text]. */
    private fun row(text: String): View = withText(text).mapNotNull { t ->
        var v: View? = t
        // Climbs from the matched text until the parent is a RecyclerView, so the item view is
        // returned. A text outside any RecyclerView climbs to the root, whose parent is not a
        // View, and yields null, which mapNotNull drops.
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        v
    }.firstOrNull() ?: throw AssertionError("no row \"$text\" shown")

    /**
     * Stricter than the destination alone: both the create-group button and the group list view
     * must also be shown.
     */
    private fun listShown() = destination() == R.id.chatsFragment && shown(R.id.fab_create_group_chat) && shown(R.id.rv_group_chats)

    /**
     * A hidden badge gives null, which the tests read as no unread messages. row throws if the
     * chat is not listed, so callers that may run before the list is up wrap this in runCatching.
     */
    private fun unreadBadge(chat: String): String? =
        row(chat).findViewById<TextView>(R.id.tv_unread_count).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun toolbarMenu(id: Int) {
        val item = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(id)
        // A hidden entry fails here with its title instead of being fired through the menu anyway.
        assertTrue("${item.title} offered", item.isVisible)
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun title() = activity.supportActionBar?.title?.toString()

    /**
     * Calls newRequests() and discards its value, then searches requests. The path must match the
     * regex in full, and a recorded request without a path throws on the !!.
     */
    private fun requested(method: String, path: Regex) = newRequests().let { requests }.any { it.method == method && path.matches(it.path!!) }

    /**
     * Defaults to chat 400, the group chat; callers pass 401 for the direct chat. A later put
     * replaces contentType, which the image messages below rely on.
     */
    private fun chatMessage(text: String, chatId: Int = 400) =
        JSONObject().put("chatGroupId", chatId).put("content", text).put("contentType", "text").put("createdOnDevice", "2026-12-15T01:00:00.000000Z")

    @Test @Config(qualifiers = "h2000dp") // a tall screen shows all of ben's groups
    fun chatListShowsDirectAndGroupChatsAndFollowsTheWebSocket() {
        signIn("anna", "anna-pass")
        val ben = RawUser("ben", "ben-pass", 2)
        openChats()
        // The direct chat is listed under the other participant's name, and the group chat starts
        // with 2 unread.
        waitFor("both kinds of chat") { shown("Ben Berger") && unreadBadge("P-200 service") == "2" }
        // isDescendantOf ties the preview text to the group chat's own row, not to any view on
        // screen.
        assertTrue("last message of the group chat", row("P-200 service").let { r -> withText("I am on my way.").any { it.isDescendantOf(r) } })
        assertTrue("last message of the direct chat", shown("Can you take the Acme case?"))

        // A live message for chat 400 arrives while the list is open; the badge must go from 2 to
        // 3 without a reload.
        ben.send("chatMessage", chatMessage("Gasket replaced."))
        waitFor("unread badge follows a new message") { unreadBadge("P-200 service") == "3" }

        // Each of ben's groups comes right after anna is back from a chat, while the list's pages (held late) are still on
        // their way: he creates it 20 ms after the third page request since Back (600 ms after Back when fewer come), so
        // pages built before it are still to come.
        val stub = server.dispatcher
        // Counts list page requests since the latest Back; each round resets it to 0 just before
        // onBackPressed.
        val pageRequests = AtomicInteger()
        server.dispatcher = object : Dispatcher() { // list pages come late
            // Delegates to the original dispatcher and only adds a 300 ms header delay to list
            // page requests; every other response is passed on unchanged.
            override fun dispatch(request: RecordedRequest) = stub.dispatch(request).apply {
                if ("chatgroups/?" in request.path!!) setHeadersDelay(300, TimeUnit.MILLISECONDS).also { pageRequests.incrementAndGet() }
            }
        }
        val added = ('A'..'O').map { "Shift $it" } // each round meets the fault only at times, so ben adds 15 groups
        added.forEachIndexed { i, name ->
            openChat("P-200 service")
            pageRequests.set(0)
            activity.onBackPressed()
            thread {
                val end = System.currentTimeMillis() + 600
                // Polls every 2 ms until 3 page requests were seen or 600 ms passed. If the third
                // request comes 40 ms after Back, the group is created at about 60 ms, while all
                // three pages are still held back.
                while (pageRequests.get() < 3 && System.currentTimeMillis() < end) Thread.sleep(2)
                Thread.sleep(20)
                // Creates the group through REST with user 2's token and participant 1, so the
                // list learns of it only from the server.
                rest(ben.token, "POST", "chatgroups/", """{"name":"$name","isDirect":false,"participants":[1]}""")
            }
            waitFor("$name appears", 5000) { shown(name) }
            // Leaves time for the delayed pages to land, so the check below sees whether they
            // dropped entries. In round i = 2 it expects the two original chats plus Shift A, B
            // and C.
            idle(1000)
            assertTrue("anna's list still shows all her chats with ben's new ones up to $name",
                (listOf("P-200 service", "Ben Berger") + added.take(i + 1)).all { shown(it) })
        }
    }

    @Test
    fun readingAChatMarksItRead() {
        signIn("anna", "anna-pass")
        openChats()
        waitFor("unread badge") { unreadBadge("P-200 service") == "2" }
        openChat("P-200 service")
        // Opening the chat must send PUT markall for chat 400.
        waitFor("PUT markall") { requested("PUT", Regex(".*/chatgroups/400/markall/")) }
        activity.onBackPressed()
        // row throws while the list is not yet laid out; that counts as false, so the wait
        // continues instead of failing.
        waitFor("badge gone") { listShown() && runCatching { unreadBadge("P-200 service") == null }.getOrDefault(false) }
    }

    @Test
    fun sendATextAndSeeTheReplyLive() {
        signIn("anna", "anna-pass")
        val ben = RawUser("ben", "ben-pass", 2)
        openChats()
        openChat("Ben Berger")
        assertEquals("title of a direct chat", "Ben Berger", title())
        type(R.id.et_chat_content, "Hello Ben")
        click(R.id.ib_send_message)
        // The field is cleared synchronously by the send click.
        assertEquals("field cleared", "", view<EditText>(R.id.et_chat_content).text.toString())
        // The other participant's await returns the relayed event, proving the text went out
        // through the server and not just into the local list.
        assertEquals("Hello Ben", ben.await("chatMessage").getJSONObject("message").getString("content"))
        waitFor("own message shown") { shown("Hello Ben") }

        // A message for chat 401 while that chat is open must appear without any navigation.
        ben.send("chatMessage", chatMessage("Sure, on it.", 401))
        waitFor("ben's message appears in the open chat") { shown("Sure, on it.") }
    }

    @Test
    fun sendAFilePickedOnTheDeviceAndOpenIt() {
        val file = File.createTempFile("report", ".pdf").apply { writeText("%PDF-1.4 report") }
        // Must be set before the provider is queried, because query and openFile read it.
        PickedFiles.file = file
        // Registers the provider under the authority used by the content URI returned below.
        Robolectric.setupContentProvider(PickedFiles::class.java, "de.gartania.share.test.files")
        signIn("anna", "anna-pass")
        openChats()
        openChat("Ben Berger")
        click(R.id.ib_attach_file)
        assertTrue("file picker shown", shown(getString(R.string.file)))

        // Gives ACTION_GET_CONTENT for any type an activity to resolve to, so the app's picker
        // intent can be started.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), // the device's file picker
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" } })
        click(getString(R.string.file))
        val picker = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no file picker started")
        // Answers the started picker with RESULT_OK and a content URI under the provider's
        // authority.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://de.gartania.share.test.files/report.pdf")))
        idle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val upload = shadowOf(app).nextStartedService ?: throw AssertionError("no upload started")
        assertEquals(FileService::class.java.name, upload.component?.className)
        // Robolectric records started services without running them, so the test builds
        // FileService from the captured intent and runs startCommand itself, with flags 0 and
        // start id 1.
        Robolectric.buildService(FileService::class.java, upload).create().startCommand(0, 1)
        // The upload posts to the message's file endpoint; the id is any number and the trailing
        // slash is optional.
        waitFor("file uploaded") { requested("POST", Regex(".*/chatgroups/401/messages/\\d+/file/?")) }
        waitFor("file message shown") { shown("report.pdf") }
        idle(1000)
        click("report.pdf")
        // A single tap on the file message must reach the media screen.
        waitFor("attachment opened on one tap", 3000) { destination() == R.id.mediaFragment }
        activity.onBackPressed()
        waitFor("chat again") { destination() == R.id.chatFragment && shown("report.pdf") }
        idle(1000)

        // ben sends two pictures at a time, each one's message followed by the one with its file's address; the newest opens on one tap
        // (back in the chat, its reload of the page holds every file again, so each round checks new pictures).
        // Each round starts with a visit to the participants: back in the chat, ben's next message makes it load its page, which
        // is read before his upload and, on a slow network, comes in after the message with the file's address.
        val stub = server.dispatcher
        server.dispatcher = object : Dispatcher() { // message pages come late
            // Same wrapper as in the list test, but only message pages are delayed by 300 ms.
            override fun dispatch(request: RecordedRequest) = stub.dispatch(request)
                .apply { if ("/messages?" in request.path!!) setHeadersDelay(300, TimeUnit.MILLISECONDS) }
        }
        val ben = RawUser("ben", "ben-pass", 2)
        for (round in 1..15) {
            val names = listOf("pump-$round-a.jpg", "pump-$round-b.jpg")
            visitParticipants()
            for (name in names) {
                // Sends an image message whose content and fileName are both the picture's name.
                ben.send("chatMessage", chatMessage(name, 401).put("contentType", "image").put("fileName", name))
                // Reads events until the server echoes this message, to learn its assigned id. If
                // nothing arrives within 5 s, poll returns null, the sequence ends and first
                // throws.
                val sent = generateSequence { ben.inbox.poll(5, TimeUnit.SECONDS) }
                    .first { it.getString("type") == "chatMessage" && it.getJSONObject("message").getString("content") == name }
                if (name == names.last()) idle(100) // the chat takes his messages in (and asks for its page) before his upload
                // Uploads 64 bytes as image/jpeg with user 2's token; the response is only closed.
                http.newCall(Request.Builder().url(api + "chatgroups/401/messages/${sent.getJSONObject("message").getInt("id")}/file/")
                    .header("Authorization", "Token ${ben.token}").post(MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", name, ByteArray(64).toRequestBody("image/jpeg".toMediaType())).build()).build()).execute().close()
            }
            waitFor("${names.last()} shown") { shown(names.last()) }
            idle(500)
            // Only the newest picture of each round is opened; it must open on one tap.
            click(names.last())
            waitFor("${names.last()} opened on one tap", 3000) { destination() == R.id.mediaFragment }
            activity.onBackPressed()
            waitFor("chat again") { destination() == R.id.chatFragment && shown(names.last()) }
            idle(1000)
        }
    }

    @Test
    fun deleteOwnMessage() {
        signIn("anna", "anna-pass")
        openChats()
        openChat("Ben Berger")
        var v: View? = withText("Can you take the Acme case?").first()
        // Climbs to the first long-clickable ancestor, the view carrying the message's long-click
        // handler; if there is none, v!! throws.
        while (v != null && !v.isLongClickable) v = v.parent as? View
        v!!.performLongClick()
        idle()
        click(getString(R.string.delete))
        // The delete request targets a message in chat 401 with any numeric id.
        waitFor("DELETE sent") { requested("DELETE", Regex(".*/chatgroups/401/messages/\\d+/")) }
        waitFor("message gone") { !shown("Can you take the Acme case?") }
    }

    @Test
    fun translateAMessage() {
        signIn("anna", "anna-pass")
        openChats()
        openChat("P-200 service")
        click("I am on my way.")
        // Takes the DE entry that sits in a ListView, so other views showing the same text are
        // skipped, and clicks it by its position in that list.
        val item = withText("DE").first { it.parent is ListView }
        (item.parent as ListView).let { it.performItemClick(item, it.getPositionForView(item), 0) }
        idle()
        waitFor("translation shown") { shown("[de] I am on my way.") }
        assertTrue(requested("POST", Regex(".*/translate/")))
    }

    @Test
    fun participantRowsAreAsTallAsTheirContent() {
        signIn("anna", "anna-pass")
        openChats()
        openChat("P-200 service")
        assertEquals("P-200 service", title())
        toolbarMenu(R.id.open_chat_participant_list)
        waitFor("participants") { destination() == R.id.chatParticipantsFragment && shown("Ben Berger") && shown("Carla Customer") }
        val r = row("Carla Customer")
        val list = r.parent as View
        // A zero-height row fails, and so does one a third of the list or taller; a 900 px list
        // allows 1 to 299 px.
        assertTrue("row height ${r.height} of list ${list.height}", r.height in 1 until list.height / 3)
    }

    @Test
    fun createDirectChatAfterAChatWasOpenedFromTheList() {
        signIn("anna", "anna-pass")
        openChats()
        openChat("P-200 service")
        activity.onBackPressed()
        waitFor("chat list") { listShown() }
        click(R.id.fab_create_direct_chat)
        // More than one match is needed because the chat list behind the dialog already shows the
        // name; a second one means the dialog's contacts are loaded.
        waitFor("contacts in the dialog") { shown(R.id.rv_add_participants) && withText("Ben Berger").count() > 1 }
        idle()
        // After idling, the dialog must not have closed by itself.
        assertTrue("dialog stays open", shown(R.id.rv_add_participants))
        click("Ben Berger")
        waitFor("the direct chat with ben") { destination() == R.id.chatFragment && title() == "Ben Berger" }
    }

    @Test
    fun createGroupChatOnlyWithAName() {
        signIn("anna", "anna-pass")
        openChats()
        click(R.id.fab_create_group_chat)
        waitFor("participants in the dialog") { shown("Ben Berger") && shown(R.id.vp_create_chat) }
        idle()
        click("Ben Berger")
        click(R.id.tv_next)
        waitFor("name page") { shown(getString(R.string.no_chat_name_provided)) }
        newRequests()
        click(R.id.tv_next)
        idle(500)
        // Any POST to a path ending in chatgroups/ fails this, so an empty name must not create a
        // chat.
        assertFalse("no chat without a name", requested("POST", Regex(".*/chatgroups/")))
        assertTrue("dialog still open", shown(R.id.vp_create_chat))
        // The first TextInputEditText in the view tree is taken as the name field.
        views().filterIsInstance<TextInputEditText>().first().setText("Pump team")
        idle()
        click(R.id.tv_next)
        waitFor("new group chat") { destination() == R.id.chatFragment && title() == "Pump team" }

        activity.onBackPressed()
        waitFor("chat list") { listShown() }
        click(R.id.fab_create_group_chat)
        // The dialog must open again after a chat was created from it.
        waitFor("dialog opens again") { shown(R.id.vp_create_chat) && shown("Ben Berger") }
    }

    @Test
    fun createGroupChatDotsMarkTheNamePage() {
        signIn("anna", "anna-pass")
        openChats()
        click(R.id.fab_create_group_chat)
        waitFor("participants in the dialog") { shown("Ben Berger") && shown(R.id.vp_create_chat) }
        idle()
        click("Ben Berger")
        click(R.id.tv_next)
        waitFor("name page") { shown(getString(R.string.no_chat_name_provided)) }
        // On the name page the first dot uses the default drawable and the second the selected
        // one, read through Robolectric's record of the resource each drawable came from.
        assertEquals(listOf(R.drawable.default_dot, R.drawable.selected_dot),
            listOf(R.id.iv_p0, R.id.iv_p1).map { shadowOf(view<ImageView>(it).drawable).createdFromResId })
    }

    /** To the chat's participants screen and back: the chat's view is built anew. */
    private fun visitParticipants() {
        toolbarMenu(R.id.open_chat_participant_list)
        waitFor("participants") { destination() == R.id.chatParticipantsFragment && shown("Ben Berger") }
        activity.onBackPressed()
        // Waits for the input field, so the rebuilt chat view exists before the caller sends or
        // taps.
        waitFor("chat again") { destination() == R.id.chatFragment && shown(R.id.et_chat_content) }
        idle()
    }

    @Test
    fun leaveAndDeleteFromTheToolbar() {
        signIn("anna", "anna-pass")
        val ben = RawUser("ben", "ben-pass", 2)
        openChats()
        openChat("P-200 service")
        visitParticipants()
        ben.send("chatMessage", chatMessage("Back at the pump."))
        // Live messages must still reach the chat after its view was rebuilt.
        waitFor("ben's message appears live after the visit") { shown("Back at the pump.") }
        // Clears earlier toasts, so the count below covers only the leave action.
        ShadowToast.reset()
        toolbarMenu(R.id.leave_chat)
        // button1 is the positive button of the confirmation dialog.
        click(android.R.id.button1)
        waitFor("back on the chat list") { destination() == R.id.chatsFragment && !shown("P-200 service") }
        idle(1000)
        // Exactly one toast, so the action must not report twice.
        assertEquals("one toast", 1, ShadowToast.shownToastCount())
        assertEquals(R.id.chatsFragment, destination())

        // Creates the group with the signed-in user's own token, through REST rather than the
        // dialog.
        rest(token("anna", "anna-pass"), "POST", "chatgroups/", """{"name":"Short lived","isDirect":false,"participants":[2]}""")
        waitFor("own group listed") { shown("Short lived") }
        openChat("Short lived")
        visitParticipants()
        // Two visits rebuild the chat view twice before delete is used.
        visitParticipants()
        ShadowToast.reset()
        toolbarMenu(R.id.delete_chat)
        click(android.R.id.button1)
        waitFor("back on the chat list") { destination() == R.id.chatsFragment && !shown("Short lived") }
        idle(1000)
        assertEquals("one toast", 1, ShadowToast.shownToastCount())
        // The toast must be the formatted deletion message with the chat's name.
        assertEquals(activity.getString(R.string.chat_deleted_message, "Short lived"), toast())
        assertEquals(R.id.chatsFragment, destination())
    }

    private fun View.isDescendantOf(root: View): Boolean {
        var v: View? = this
        // Compares by identity up to the root, so a view counts as its own descendant.
        while (v != null) { if (v === root) return true; v = v.parent as? View }
        return false
    }

    /** The device's document provider, for the file picker's result. */
    class PickedFiles : ContentProvider() {
        /**
         * Static, so the test can set the file before Robolectric creates the provider.
         */
        companion object { var file: File? = null }
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Ignores projection, selection and arguments and always returns one row: the name
         * report.pdf and the file's length. An unset file throws on file!!.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("report.pdf", file!!.length())) }
        /**
         * Opens the file read-only whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
