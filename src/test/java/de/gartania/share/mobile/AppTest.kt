package de.gartania.share.mobile

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import de.gartania.share.base.core.ViewModelFactory
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stub.BackendStub
import java.io.File
import java.lang.reflect.Modifier
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Test helper: runs MainActivity as a user does, against the backend stand-in started in-process on a free port,
 * and finds views by id or text in every window (activity, dialogs, popups). Other users are raw clients ([RawUser]).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: MockWebServer
    lateinit var activity: MainActivity
    /** The started activity's controller, to turn the device or leave the app. */
    lateinit var controller: ActivityController<MainActivity>
    val failures = mutableListOf<String>()
    private val handler = Thread.getDefaultUncaughtExceptionHandler()
    private val users = mutableListOf<RawUser>()
    val requests = mutableListOf<RecordedRequest>()

    @Before
    fun startBackend() {
        val trust = File.createTempFile("trust", ".p12").apply { delete() }
        server = BackendStub.start(0, Paths.get("stubs/backend/seed.json"), trust.toPath())
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Application>()) // FirebaseInitProvider's job on a device
        ShadowChoreographer.setPaused(true) // frames follow idle()'s clock, so endless animations don't spin it
        Thread.setDefaultUncaughtExceptionHandler { t, e -> failures += "${t.name}: $e".also { e.printStackTrace() } }
    }

    /**
     * Each test is a fresh start of the app's process: Robolectric keeps static fields between tests, so the
     * view models ViewModelFactory holds statically and FileProvider's cache of roots (a data folder per test) start anew.
     */
    @Before
    fun freshProcess() {
        for (field in ViewModelFactory::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) }) {
            field.isAccessible = true
            when {
                Map::class.java.isAssignableFrom(field.type) -> field.set(null, mutableMapOf<Int, Any>())
                ViewModel::class.java.isAssignableFrom(field.type) -> field.set(null, field.type.getDeclaredConstructor().newInstance())
            }
        }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun stopBackend() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
        users.forEach { it.ws.close(1000, null) }
        stopKoin()
        server.shutdown()
    }

    val platform get() = "localhost:${server.port}"

    /** Lets the main looper and the app's background work run for about [ms] milliseconds. */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } while (System.currentTimeMillis() < end)
        if (failures.isNotEmpty()) throw AssertionError(failures.joinToString())
    }

    fun waitFor(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timeout: $what")
            idle(50)
        }
    }

    /** Starts the app and waits for the login screen (the permissions are granted). */
    fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        waitFor("login screen") { destination() == R.id.fragment_login_manually && shown(R.id.login_button) }
        return activity
    }

    /** Signs in through the login screen's fields and button, and waits until the app leaves it. */
    fun signIn(user: String, password: String) {
        if (!::activity.isInitialized) start()
        type(R.id.edit_text_platform_input, platform)
        type(R.id.username_text_input, user)
        type(R.id.password_edit_text, password)
        click(R.id.login_button)
        waitFor("signed in as $user") { destination() != R.id.fragment_login_manually }
        idle()
    }

    fun destination(): Int? = Navigation.findNavController(activity, R.id.navigation_fragment).currentDestination?.id

    /** The root views of all windows, the top-most first. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).reversed()
    }

    private fun all(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(all(root.getChildAt(i)))
    }

    fun views(): Sequence<View> = roots().asSequence().flatMap { all(it) }.filter { it.isShown }

    fun <T : View> view(id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return (views().firstOrNull { it.id == id } ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} shown")) as T
    }

    fun shown(id: Int) = views().any { it.id == id }

    /** The shown text views whose text contains [text]. */
    fun withText(text: String) = views().filterIsInstance<TextView>().filter { it.text?.toString()?.contains(text) == true }

    fun shown(text: String) = withText(text).any()

    fun click(id: Int) { view<View>(id).performClick(); idle() }

    /** Clicks the view that shows [text], or the nearest clickable parent of it. */
    fun click(text: String) {
        var v: View? = withText(text).firstOrNull() ?: throw AssertionError("no \"$text\" shown")
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: throw AssertionError("\"$text\" is not clickable")).performClick()
        idle()
    }

    fun type(id: Int, text: String) { view<EditText>(id).setText(text); idle(50) }

    /** Hands the shown scanner a decoded QR text, as the camera's decoder does. */
    fun scan(text: String) {
        val barcode = view<DecoratedBarcodeView>(R.id.scanner).barcodeView
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(barcode) as BarcodeCallback
        callback.barcodeResult(object : BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null) {
            override fun getBitmapWithResultPoints(color: Int): Bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888) // the camera frame
        })
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The requests the backend got since the last call, oldest first. */
    fun newRequests(): List<RecordedRequest> {
        val got = mutableListOf<RecordedRequest>()
        while (true) got += server.takeRequest(0, TimeUnit.MILLISECONDS) ?: break
        requests += got
        return got
    }

    val http by lazy { OkHttpClient() } // after startBackend: the trust store is read when the client is made
    val api get() = "https://localhost:${server.port}/share/api/"

    fun token(user: String, password: String): String = JSONObject(http.newCall(Request.Builder().url(api + "authtoken/")
        .post(FormBody.Builder().add("username", user).add("password", password).build()).build()).execute().body!!.string()).getString("token")

    /** A REST call as another user; returns the reply's text. */
    fun rest(token: String, method: String, path: String, json: String? = null): String =
        http.newCall(Request.Builder().url(api + path).header("Authorization", "Token $token")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()

    /** Another user on another device: signed in over REST, connected on a raw WebSocket. */
    inner class RawUser(user: String, password: String, val id: Int) {
        val token = token(user, password)
        val inbox = LinkedBlockingQueue<JSONObject>()
        val ws: WebSocket = http.newWebSocket(Request.Builder().url("wss://localhost:${server.port}/share/ws/?token=$token").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { inbox.add(JSONObject(text)) }
            }).also { users += this }

        fun send(type: String, msg: JSONObject) = ws.send(JSONObject().put("type", type).put("id", System.nanoTime())
            .put("token", token).put("message", msg.put("from", id)).toString())

        /** Waits for the next message of [type], dropping others. */
        fun await(type: String): JSONObject {
            var m: JSONObject? = null
            waitFor("user $id got no $type") { inbox.poll(20, TimeUnit.MILLISECONDS)?.let { if (it.getString("type") == type) m = it }; m != null }
            return m!!
        }
    }
}
