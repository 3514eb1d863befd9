package de.gartania.share.mobile

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import de.gartania.share.base.viewmodel.AuthViewModel
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stub.BackendStub
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/** MainActivity, with a signed-in internal user, reaches each screen of mobile_navigation without a crash. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private lateinit var server: MockWebServer
    private val failures = mutableListOf<String>()
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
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

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
        stopKoin()
        server.shutdown()
    }

    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } while (System.currentTimeMillis() < end)
    }

    @Test
    fun everyScreenOpens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val auth = KoinContextHandler.get().get<AuthViewModel>()
        auth.platform.value = "localhost:${server.port}"
        auth.username.value = "anna"
        auth.password.value = "anna-pass"
        auth.loginManually(activity.lifecycleScope)
        val end = System.currentTimeMillis() + 15000
        while (auth.loginSuccessEvent.value == null && System.currentTimeMillis() < end) idle(50)
        assertEquals("anna signed in", true, auth.loginSuccessEvent.value != null)
        idle()

        val invitation = InvitationCallStatusResponse("Open support line", null, null,
            InvitationCallStatusResponse.GuestCallStatus.OK, null, null, null, true, "invite-open")
        val values = mapOf("callId" to 303, "chatId" to 400, "caseId" to 200, "productId" to 100, "fileId" to 902,
            "invitationStatus" to invitation)
        val nav = Navigation.findNavController(activity, R.id.navigation_fragment)
        val launch = nav.graph.findNode(R.id.fragment_launch_screen)
        for (destination in nav.graph.toList()) {
            val name = activity.resources.getResourceEntryName(destination.id)
            val expected = when (destination) {
                is NavGraph -> destination.startDestination
                launch -> R.id.contactsFragment // the launch screen sends a signed-in user on to the contacts
                else -> destination.id
            }
            val args = bundleOf(*destination.arguments.filter { !it.value.isDefaultValuePresent }.map { it.key to values[it.key] }.toTypedArray())
            try {
                activity.runOnUiThread { nav.navigate(destination.id, args) }
                idle()
                val current = nav.currentDestination?.id
                if (current != expected) failures += "$name: at ${current?.let { activity.resources.getResourceEntryName(it) }}"
            } catch (e: Throwable) {
                failures += "$name: $e".also { e.printStackTrace() }
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
