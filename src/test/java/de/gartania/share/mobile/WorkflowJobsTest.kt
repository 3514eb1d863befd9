/*
 * Drives the workflow screens through the UI as user carla and checks what is shown, the
 * navigation destination, toasts and the requests the server received under /share/api/. Each test
 * calls openWorkflows first. It then taps a workflow with open, which waits until the workflow
 * fragment shows the given step text, and moves with next, previous, jumpTo and back. sent filters
 * the recorded requests by method and exact path, so tests can count the start, step, finish and
 * discard calls of an execution. Server state carries over within a test: a run started by one
 * open is resumed by the next open of the same workflow, and otherDevice changes that state
 * outside the app.
 */
package de.gartania.share.mobile

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.google.android.exoplayer2.ui.PlayerView
import de.gartania.share.mobile.utils.SharePDFView
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLDecoder
import java.time.Instant
import java.util.TimeZone

/** Workflows as carla (external, easy mode) runs them: the list, a run from start to finish, instruction and feedback steps. */
class WorkflowJobsTest : AppTest() {

    /**
     * Image bytes that the photo tests write as the camera's output file and as the picked gallery
     * file.
     */
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOQ63hKEmIY1TCqYfhqAAA3dIsQT0KgagAAAABJRU5ErkJggg==", Base64.DEFAULT)

    /**
     * Waits for the easy-mode menu before tapping it, then waits until the list fragment shows
     * both of carla's workflows, so later taps by text find their rows.
     */
    private fun openWorkflows() {
        signIn("carla", "carla-pass")
        waitFor("easy-mode menu") { shown(R.id.emb_workflows) }
        click(R.id.emb_workflows)
        waitFor("workflow list") { destination() == R.id.workflowListFragment && shown("Pump seal check") && shown("Pump inspection report") }
    }

    /** Taps a workflow of the list and waits for its step [step] (a description's text). */
    private fun open(workflow: String, step: String) {
        click(workflow)
        waitFor("step \"$step\" of $workflow") { destination() == R.id.workflowFragment && shown(step) }
    }

    /**
     * Goes back through the activity's back dispatcher, as the system back key would, then idles
     * so the navigation settles before the next check.
     */
    private fun back() { activity.onBackPressedDispatcher.onBackPressed(); idle() }

    private fun waitForStep(step: String) = waitFor("step \"$step\"") { shown(step) }

    /** Opens the step list and taps the row of step [row] ("3. ..."). */
    private fun jumpTo(row: String, step: String) {
        click(R.id.workflow_step_list)
        waitFor("step list") { shown(row) }
        click(row)
        waitForStep(step)
    }

    /**
     * Calls newRequests before each filter and matches the whole path, so
     * "workflows/500/revisions/501/execution/" does not also count the ".../execution/steps/" or
     * ".../finish/" calls. The count covers the whole test so far: 1 after the first open, 2 after
     * a discard and a new open.
     */
    private fun sent(method: String, path: String): List<RecordedRequest> {
        newRequests()
        return requests.filter { it.method == method && it.path == "/share/api/$path" }
    }

    /** The view a step's page (the workflow screen's child fragment) shows. */
    private inline fun <reified T : View> page(): T? = views().filterIsInstance<T>().firstOrNull { (it.parent as? View)?.id == R.id.container }

    @Test
    fun workflowListShowsImageDueDateAndBadges() {
        openWorkflows()
        waitFor("badge") { shown("You were added to a workflow.") }
        // Goes two parents up from the name's text view to its list row, so the due date,
        // notification and image are looked up in that row only.
        fun row(name: String) = withText(name).first().parent.parent as View
        assertEquals("2030-12-31T00:00:00", row("Pump seal check").findViewById<android.widget.TextView>(R.id.tv_workflow_due_date).text.toString())
        assertFalse("no notification for the second workflow", row("Pump inspection report").findViewById<View>(R.id.tv_workflow_notification).isShown)
        waitFor("cover image") { row("Pump seal check").findViewById<ImageView>(R.id.iv_workflow_image).drawable != null }
        // The cover image comes from workflow/501/media/ (singular "workflow", unlike the step
        // media paths) and is fetched exactly once.
        assertEquals(1, sent("GET", "workflow/501/media/").size)

        // opening the workflow marks its notification read; back at the list its badge is gone
        open("Pump seal check", "Switch off the pump")
        back()
        waitFor("list without badge") { destination() == R.id.workflowListFragment && shown("Pump seal check") && !shown("You were added to a workflow.") }
        newRequests()
        // Only the prefix of the DELETE path is checked, not the notification's id.
        assertTrue(requests.any { it.method == "DELETE" && it.path!!.startsWith("/share/api/workflows/notifications/") })
    }

    @Test
    fun runWorkflowFromStartToFinish() {
        openWorkflows()
        open("Pump seal check", "Switch off the pump and lock the main switch.")
        // Opening the workflow starts exactly one execution of revision 501.
        assertEquals(1, sent("POST", "workflows/500/revisions/501/execution/").size)
        click(R.id.workflow_next_step)
        waitForStep("Look at the seal as in the picture.")
        assertTrue(text(sent("POST", "workflows/500/revisions/501/execution/steps/widget/").single()).contains("510"))
        click(R.id.workflow_next_step)
        waitForStep("Is the seal dry?")

        // the mandatory question left unanswered: the server refuses to skip it, and the user is told
        click(R.id.workflow_next_step)
        // The server's refusal shows step_not_skipped, yet the run still moves on to step 4, as
        // the next wait shows.
        assertEquals(activity.getString(R.string.step_not_skipped), toast())
        waitForStep("Take a photo of the seal.")
        click(R.id.workflow_finish)
        // The finish is refused in the app: the toast names the unfinished mandatory step by its
        // number, 3, no finish request is sent, and the screen stays on the workflow.
        assertEquals("Finish the mandatory steps first: 3", toast())
        assertEquals(0, sent("POST", "workflows/500/revisions/501/execution/finish/").size)
        assertEquals(R.id.workflowFragment, destination())

        click(R.id.workflow_previous_step)
        waitForStep("Is the seal dry?")
        // Answering step 3 lets the second finish go through, which returns to the list with a
        // single finish request.
        click("Dry")
        click(R.id.choice_feedback_send)
        waitForStep("Take a photo of the seal.")
        click(R.id.workflow_finish)
        waitFor("back at the list") { destination() == R.id.workflowListFragment }
        assertEquals(1, sent("POST", "workflows/500/revisions/501/execution/finish/").size)
    }

    @Test
    fun resumeAtFirstUnfinishedStepThenDiscard() {
        openWorkflows()
        open("Pump seal check", "Switch off the pump")
        jumpTo("3. Is the seal dry?", "Is the seal dry?")
        click("Wet")
        click(R.id.choice_feedback_send)
        waitForStep("Take a photo of the seal.")
        back()
        waitFor("list") { destination() == R.id.workflowListFragment }

        // steps 1 and 3 are finished, so the run resumes at step 2, not after the last finished one
        open("Pump seal check", "Look at the seal as in the picture.")
        // Still one start request: the second open resumed the run instead of posting a new
        // execution.
        assertEquals("resumed, not started again", 1, sent("POST", "workflows/500/revisions/501/execution/").size)
        click(R.id.workflow_discard)
        waitFor("list") { destination() == R.id.workflowListFragment }
        assertEquals(1, sent("DELETE", "workflows/500/revisions/501/execution/").size)
        open("Pump seal check", "Switch off the pump")
        // The discard deleted the execution, so this open posts a second start and the count
        // reaches 2.
        assertEquals("a new run", 2, sent("POST", "workflows/500/revisions/501/execution/").size)
    }

    @Test
    fun anErrorDoesNotSendLaterWorkflowsBack() {
        openWorkflows()
        open("Pump seal check", "Switch off the pump")
        // carla discards the run on another device; discarding it here again fails
        otherDevice("DELETE", "workflows/500/revisions/501/execution/")
        click(R.id.workflow_discard)
        waitFor("list") { destination() == R.id.workflowListFragment && shown("Pump inspection report") }
        // The failed DELETE still returns to the list, with the generic unexpected_error toast.
        assertEquals(activity.getString(R.string.unexpected_error), toast())

        open("Pump inspection report", "Read the manual.")
        // After a second of idling, the screen must still be the workflow, so the earlier error
        // did not send this later workflow back to the list.
        idle(1000)
        assertEquals(R.id.workflowFragment, destination())
    }

    @Test
    fun instructionStepsShowTextPictureAndPdf() {
        openWorkflows()
        open("Pump seal check", "Switch off the pump and lock the main switch.")
        assertFalse("markup", shown("<p>"))
        click(R.id.workflow_next_step)
        // The step's own picture, not the list's cover image, since page only looks inside the
        // step container.
        waitFor("picture") { page<ImageView>()?.drawable != null }
        assertEquals(1, sent("GET", "workflows/500/revisions/501/steps/511/media").size)
        back()
        waitFor("list") { destination() == R.id.workflowListFragment }

        open("Pump inspection report", "Read the manual.")
        waitFor("pdf") { page<SharePDFView>() != null && sent("GET", "workflows/600/revisions/601/steps/610/media").size == 1 }
        // The PDF is cached in externalCacheDir as workflow-step.pdf (here 600-610, from
        // workflows/600/.../steps/610) and must hold exactly the bytes the server sent.
        waitFor("pdf file") { File(activity.externalCacheDir, "600-610.pdf").readText() == "%PDF-1.4 stand-in manual" }
    }

    @Test
    fun videoStepOpensAfterTheStepListWasUsed() {
        openWorkflows()
        open("Pump inspection report", "Read the manual.")
        jumpTo("3. Describe the noise.", "Describe the noise.")
        back()
        waitFor("list") { destination() == R.id.workflowListFragment && shown("Seal fitting video") }
        // the step list's state of the last workflow does not show this one's first step twice
        open("Seal fitting video", "Watch how the seal is fitted.")
        waitFor("video") { page<PlayerView>() != null && sent("GET", "workflows/700/revisions/701/steps/710/media").size == 1 }
        // Idles and checks again, so the video step stays open instead of being left right after
        // it appears.
        idle(1000)
        assertEquals(R.id.workflowFragment, destination())
    }

    @Test
    fun qrCodeStepTakesTheScannedCode() {
        openWorkflows()
        open("Pump inspection report", "Read the manual.")
        click(R.id.workflow_next_step)
        waitFor("scanner") { shown("Scan the pump's QR code.") && shown(R.id.scanner) }
        val mismatch = activity.getString(R.string.qr_code_feed_back_fail_step_info)
        // A plain code that is not JSON with a workflowCode is rejected without a request, so the
        // single POST counted below comes from the second scan.
        scan("P200-0001")
        waitFor("not a workflow code") { shown(mismatch) }
        scan("""{"workflowCode": "C50-0002"}""")
        assertTrue("the server refuses another code", shown(mismatch))
        assertEquals(1, sent("POST", "workflows/600/revisions/601/execution/steps/").size)
        scan("""{"workflowCode": "P200-0001"}""")
        waitForStep("Describe the noise.")
        // The matching code is the second step POST, so last() is the one whose body must carry
        // P200-0001.
        assertTrue(text(sent("POST", "workflows/600/revisions/601/execution/steps/").last()).contains("P200-0001"))
    }

    @Test
    fun aRunIsStartedWithTheClocksTimeInUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")) // the device's zone, not UTC
        try {
            openWorkflows()
            // Rounded down to whole seconds, so a time the app sends without milliseconds still
            // lies in the range: 12:00:05.730 becomes 12:00:05.000, and a sent 12:00:05 passes.
            val before = System.currentTimeMillis() / 1000 * 1000
            open("Pump inspection report", "Read the manual.")
            val form = URLDecoder.decode(text(sent("POST", "workflows/600/revisions/601/execution/").single()), "UTF-8")
            // Instant.parse needs an instant with its zone designator, so a Berlin local time
            // without one would fail here; the value is read up to the next & of the decoded form.
            val startedOn = Instant.parse(form.substringAfter("client_started_on=").substringBefore("&")).toEpochMilli()
            assertTrue(form, startedOn in before..System.currentTimeMillis())
        } finally {
            // Restores the JVM's default zone so later tests do not run in Berlin time.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun textStepPostsTheAnswerAndShowsItAgain() {
        openWorkflows()
        open("Pump inspection report", "Read the manual.")
        jumpTo("3. Describe the noise.", "Describe the noise.")
        type(R.id.text_feedback_input, "Grinding at full speed")
        // The send button is found by its text, so this follows the string resource
        // workflow_send_feedback.
        click(activity.getString(R.string.workflow_send_feedback))
        waitForStep("What was replaced?")
        assertTrue(text(sent("POST", "workflows/600/revisions/601/execution/steps/").single()).contains("Grinding at full speed"))
        click(R.id.workflow_previous_step)
        // Going back shows the stored answer in the input again, read after the page is rebuilt.
        waitFor("earlier answer") { shown("Describe the noise.") && view<EditText>(R.id.text_feedback_input).text.toString() == "Grinding at full speed" }
    }

    @Test
    fun choiceStepPostsTheOptionsAndShowsThemAgain() {
        openWorkflows()
        open("Pump inspection report", "Read the manual.")
        jumpTo("4. What was replaced?", "What was replaced?")
        click("Seal")
        // The first EditText belongs to the first option, Seal, and its text ends up in that
        // option's JSON entry.
        views().filterIsInstance<EditText>().first().setText("new lip seal")
        click("Bearing")
        click(R.id.choice_feedback_send)
        val data = JSONObject(text(sent("POST", "workflows/600/revisions/601/execution/steps/widget/").last())).getJSONArray("widgetData")
        // Options come in the order shown; Bearing, with no text typed, carries no text key.
        assertEquals("""[{"name":"Seal","checked":true,"text":"new lip seal"},{"name":"Bearing","checked":true}]""", data.toString())

        click(R.id.workflow_previous_step)
        waitForStep("Describe the noise.")
        click(R.id.workflow_next_step)
        // After leaving the step and coming back, both boxes are checked again and the option text
        // is restored.
        waitFor("earlier answer") { shown("What was replaced?") && views().filterIsInstance<CheckBox>().count { it.isChecked } == 2 }
        assertEquals("new lip seal", views().filterIsInstance<EditText>().first().text.toString())
    }

    @Test
    fun photoStepPostsCameraAndPickedPictures() {
        openWorkflows()
        open("Pump seal check", "Switch off the pump")
        jumpTo("4. Take a photo of the seal.", "Take a photo of the seal.")
        val pm = shadowOf(activity.packageManager)
        // One handler for both the camera and the gallery intent, so both intents resolve to an
        // activity and the app starts them.
        val handler = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } }
        pm.addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), handler)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), handler)

        // the camera writes the photo where the app asked, and answers OK
        click(R.id.photo_feedback_take_photo)
        // The intent the tap started; its EXTRA_OUTPUT is the URI the app asked the camera to
        // write the photo to.
        val camera = shadowOf(activity).nextStartedActivityForResult
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(output)!!.use { it.write(png) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idle()
        val posts = sent("POST", "workflows/500/revisions/501/execution/steps/")
        // A multipart upload: a content_file part and a step_id part of value 513, whose
        // Content-Length is 3 for its three digits.
        assertTrue(text(posts.single()).let { it.contains("name=\"content_file\"") && it.contains("name=\"step_id\"\r\nContent-Length: 3\r\n\r\n513") })
        waitFor("photo shown") { view<ImageView>(R.id.photo_feedback_image).drawable != null }

        // a picture picked from the gallery comes back as a content URI
        click(R.id.photo_feedback_select_image)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = File(activity.cacheDir, "picked.png").apply { writeBytes(png) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(activity, "de.gartania.share.mobile.provider", picked)))
        idle()
        // The picked picture adds a second step POST to the camera's one.
        assertEquals(2, sent("POST", "workflows/500/revisions/501/execution/steps/").size)
    }

    @Test
    fun photoStepShownAgainSendsNoPhoto() {
        openWorkflows()
        open("Pump seal check", "Switch off the pump")
        jumpTo("4. Take a photo of the seal.", "Take a photo of the seal.")
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.gallery"; name = "Gallery" } })
        click(R.id.photo_feedback_select_image)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = File(activity.cacheDir, "picked.png").apply { writeBytes(png) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(activity, "de.gartania.share.mobile.provider", picked)))
        idle()
        assertEquals(1, sent("POST", "workflows/500/revisions/501/execution/steps/").size)

        // back at the step, the stored photo is shown, not sent again as a new answer
        click(R.id.workflow_previous_step)
        waitForStep("Is the seal dry?")
        click(R.id.workflow_next_step)
        waitFor("stored photo shown") { shown("Take a photo of the seal.") && view<ImageView>(R.id.photo_feedback_image).drawable != null }
        idle(1000)
        // Still one POST after idling a second: showing the stored photo again sends no upload.
        assertEquals(1, sent("POST", "workflows/500/revisions/501/execution/steps/").size)
    }

    /**
     * Reads a clone of the body, so the recorded buffer is not used up and the same request can be
     * read again by a later sent call.
     */
    private fun text(r: RecordedRequest) = r.body.clone().readUtf8()

    /** REST as carla's other device (a client that trusts the stand-in's certificate). */
    private fun otherDevice(method: String, path: String) {
        // Loads the trust store named by javax.net.ssl.trustStore as PKCS12, so this separate
        // OkHttp client accepts the same server certificate the app's calls reach.
        val keys = KeyStore.getInstance("PKCS12").apply { File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use { load(it, "changeit".toCharArray()) } }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers[0] as X509TrustManager
        val client = OkHttpClient.Builder().sslSocketFactory(SSLContext.getInstance("TLS").apply { init(null, arrayOf(trust), null) }.socketFactory, trust).build()
        // Signs in anew for its own token (the "token" field of authtoken/'s JSON answer), apart
        // from the app's session.
        val token = JSONObject(client.newCall(Request.Builder().url(api + "authtoken/").post(FormBody.Builder().add("username", "carla").add("password", "carla-pass").build()).build())
            .execute().body!!.string()).getString("token")
        // Sends the request with no body, as a DELETE needs, and closes the response without
        // checking its status.
        client.newCall(Request.Builder().url(api + path).header("Authorization", "Token $token").method(method, null).build()).execute().close()
    }
}
