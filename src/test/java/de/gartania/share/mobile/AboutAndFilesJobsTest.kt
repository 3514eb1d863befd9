/*
 * Runs the app's about pages and its document downloads and uploads end to end, against the
 * backend set up by AppTest. Each file transfer starts FileService, but Robolectric only queues
 * started-service intents, so runServices pops them and delivers them to one FileService instance
 * per test. Tests call runServices inside their waits through waitWithServices or
 * idleRunningServices, so queued starts run while the screen updates. slow wraps the backend's
 * dispatcher so transfers last long enough for the test to see progress or to cancel. Documents
 * are added first as another device would add them, then opened through the drawer.
 */
package de.gartania.share.mobile

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.TextView
import android.widget.VideoView
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.fileManagement.FileEntity
import de.gartania.share.base.fileManagement.FileService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** About and its pages; documents downloaded and uploaded through FileService from the app's screens. */
@Config(qualifiers = "h1600dp") // a tall screen shows whole lists and menus
class AboutAndFilesJobsTest : AppTest() {
    /**
     * Each read fetches the application context again instead of storing it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Null until the first queued intent arrives, then kept for the rest of the test, so later
     * starts reach the same service.
     */
    private var fileService: ServiceController<FileService>? = null
    /**
     * Counts up across the test so each startCommand gets its own start id.
     */
    private var startId = 0

    /** Android's part: runs the services the app started, in one FileService as long as it lives. */
    private fun runServices() {
        while (true) {
            // nextStartedService removes the intent from Robolectric's queue, so the loop ends
            // once every queued start has been delivered.
            val intent = shadowOf(app).nextStartedService ?: break
            val service = fileService ?: Robolectric.buildService(FileService::class.java, intent).create().also { fileService = it }
            // For example, two queued intents are delivered with start ids 1 and 2, and a third
            // start later in the test gets 3.
            service.withIntent(intent).startCommand(0, ++startId)
        }
    }

    /**
     * Runs at least one round, even when ms is zero or less.
     */
    private fun idleRunningServices(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do { runServices(); idle(50) } while (System.currentTimeMillis() < end)
    }

    /**
     * Gives 20 seconds instead of waitFor's 15, and delivers queued service starts before each
     * check, so a download started by the screen can make progress.
     */
    private fun waitWithServices(what: String, cond: () -> Boolean) = waitFor(what, 20000) { runServices(); cond() }

    /**
     * The shadow of the system notification manager, read again on each use.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The text of FileService's download notification. */
    private fun downloadNotice() = notifications.getNotification(0)?.extras?.getCharSequence("android.text")?.toString() ?: ""

    /** The file the media screen's video player was given. */
    private fun playing(): String? = shadowOf(activity.findViewById<VideoView>(R.id.video_view)).videoPath

    private fun openDrawerItem(text: String) {
        // Opens the drawer without its animation, so the item is laid out after one idle.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        idle()
        click(text)
    }

    /** Requests whose path starts with [path] send and get their bodies [chunk] bytes at a time, so transfers take a while. */
    private fun slow(path: String, chunk: Long) {
        // The dispatcher in use is kept, and every reply still comes from it; the wrapper only
        // adds the throttle.
        val backend = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = backend.dispatch(request).also {
                // At 500 bytes per 100 ms, the 4000-byte clip goes in 8 chunks and takes about 0.8
                // s. At 200 it takes 20 chunks, about 2 s.
                if (request.path!!.startsWith(path)) it.throttleBody(chunk, 100, TimeUnit.MILLISECONDS)
            }
        }
    }

    /** Another device of [user] adds a document to product [productId]. */
    private fun addProductDocument(user: String, productId: Int, name: String, data: ByteArray) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, data.toRequestBody("application/octet-stream".toMediaType())).build()
        // A new token is fetched for every added document. The assertion shows the reply text if
        // the upload fails.
        http.newCall(Request.Builder().url(api + "products/$productId/documents").header("Authorization", "Token ${token(user, "$user-pass")}")
            .post(body).build()).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }

    private fun openProductDocument(name: String) {
        openDrawerItem("Products")
        waitFor("products") { shown("Centrifugal pump P-200") }
        click("Centrifugal pump P-200")
        // Waiting for the listed manual first means the overview has loaded, so a missing name
        // means the document itself is missing.
        waitFor("product overview") { shown("pump-manual.txt") }
        waitFor("document $name") { shown(name) }
        click(name)
        waitFor("media screen") { destination() == R.id.mediaFragment }
    }

    @Test
    fun aboutOpensItsFourPages() {
        signIn("anna", "anna-pass")
        openDrawerItem("About")
        assertEquals(R.id.aboutFragment, destination())
        val pages = listOf(
            "Legal notice" to "Example Service GmbH, Teststrasse 1, 10115 Berlin",
            "Terms of use" to "Do not store real data on it.",
            "Data protection" to "All data is kept in memory and lost on restart.",
            "Licenses" to "Apache License 2.0")
        // Each link is followed by Back, which must return to the about screen before the next
        // link is tried.
        for ((link, content) in pages) {
            click(link)
            waitFor("$link page") { shown(content) }
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.aboutFragment, destination())
        }
    }

    @Test
    fun videoDownloadsWithProgressAndItsPositionReadsInUtc() {
        val zone = TimeZone.getDefault()
        // A zone that is one or two hours ahead of UTC. A formatter using the default zone would
        // show a zero position as 01:00 or 02:00, not midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            addProductDocument("anna", 100, "clip.mp4", ByteArray(4000) { it.toByte() })
            slow("/share/media/", 500)
            signIn("anna", "anna-pass")
            openProductDocument("clip.mp4")
            waitWithServices("progress shown") { shown(R.id.pb_loading) && downloadNotice().startsWith("Progress: ") }
            waitWithServices("downloaded") { !shown(R.id.pb_loading) && downloadNotice() == "Done" }
            assertEquals("00:00:00.000", activity.findViewById<TextView>(R.id.share_video_view_time).text.toString()) // on the player's control bar
        } finally {
            // Restores the zone even when an assertion fails, so later tests keep the default.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun downloadIsCancelledFromItsNotification() {
        addProductDocument("anna", 100, "clip.mp4", ByteArray(4000) { it.toByte() })
        slow("/share/media/", 200)
        signIn("anna", "anna-pass")
        openProductDocument("clip.mp4")
        waitWithServices("progress shown") { shown(R.id.pb_loading) && downloadNotice().startsWith("Progress: ") }
        // single throws unless the notification has exactly one action titled Cancel. Sending its
        // PendingIntent queues a service start, which the next line delivers.
        notifications.getNotification(0).actions.single { it.title == "Cancel" }.actionIntent.send()
        // 1.5 s delivers the cancel while the throttled download is still running, about 2 s in
        // all.
        idleRunningServices(1500)
        assertEquals("Process cancelled", downloadNotice())
        // The player was never given a path.
        assertEquals(null, playing())
    }

    @Test
    fun aDownloadedUnsupportedFileWarnsOnce() {
        addProductDocument("anna", 100, "readings.dat", ByteArray(100))
        signIn("anna", "anna-pass")
        openProductDocument("readings.dat")
        val title = activity.getString(R.string.unsupported_file_type_title)
        waitWithServices("warning") { shown(title) }
        // another file row written (a second download, a chat thumbnail): Room emits the shown row again
        KoinContextHandler.get().get<ShareDatabase>().fileDao().insert(FileEntity(url = "chatgroups/400/messages/1/file/"))
        // Gives the re-emitted row a second to reach the screen, while services keep running.
        idleRunningServices(1000)
        // The count of shown texts with the title, so a second dialog would count 2.
        assertEquals(1, withText(title).count())
    }

    @Test
    fun caseDocumentUploadsWithProgress() {
        // Without a matching activity, an ACTION_GET_CONTENT intent for any type resolves to
        // nothing under Robolectric.
        val picker = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), picker)
        // About a megabyte: 60000 lines of 18 characters.
        val picked = File(app.cacheDir, "checklist.txt").apply { writeText("Seal kit checked.\n".repeat(60000)) }
        // At 100000 bytes per 100 ms, the upload body takes about 11 chunks, roughly 1.1 s, long
        // enough for a progress toast.
        slow("/share/api/cases/200/documents", 100000)
        signIn("anna", "anna-pass")
        openDrawerItem("Cases")
        waitFor("cases") { shown("Pump leaking at seal") }
        click("Pump leaking at seal")
        waitFor("documents tab") { shown("Documents") }
        click("Documents")
        waitFor("case documents") { shown("leak-report.txt") }
        click(R.id.floating_action_button)
        click(R.id.file)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // Returns the picked file as the chooser would. The Uri uses the authority of the app's
        // package name plus ".provider".
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "${app.packageName}.provider", picked)))
        val toasts = mutableListOf<String>()
        // Only the latest toast can be read, so each new text is recorded. The wait ends when the
        // last recorded one is the success text.
        waitWithServices("uploaded") { toast()?.let { if (toasts.lastOrNull() != it) toasts += it }; toasts.lastOrNull() == "File uploaded." }
        assertTrue(toasts.toString(), toasts.any { it.startsWith("Uploading file: ") })
        // Both lists are checked, because a POST may already have been moved into requests by an
        // earlier newRequests call.
        assertTrue(requests.any { it.method == "POST" && it.path!!.contains("cases/200/documents") } ||
            newRequests().any { it.method == "POST" && it.path!!.contains("cases/200/documents") })
        waitFor("new document listed") { shown("checklist.txt") }
    }
}
