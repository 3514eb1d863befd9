package de.gartania.share.base.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import de.gartania.share.base.R
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.utility.getString
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stub.BackendStub
import java.io.File
import java.nio.file.Paths

/** The sign-in job: the login screen's AuthViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInTest {
    private lateinit var server: MockWebServer
    private val errors = mutableListOf<Throwable>()
    private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, e -> errors += e })

    @Before
    fun setUp() {
        val trust = File.createTempFile("trust", ".p12").apply { delete() }
        server = BackendStub.start(0, Paths.get("stubs/backend/seed.json"), trust.toPath())
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        // Robolectric does not run the manifest's FirebaseInitProvider; do what it does on a device
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    private fun signIn(user: String, password: String): AuthViewModel {
        val auth = KoinContextHandler.get().get<AuthViewModel>()
        auth.platform.value = "localhost:${server.port}"
        auth.username.value = user
        auth.password.value = password
        auth.loginManually(scope)
        val end = System.currentTimeMillis() + 15000
        while (auth.loginSuccessEvent.value == null && auth.loginErrorEvent.value == null) {
            ShadowLooper.idleMainLooper()
            errors.firstOrNull()?.let { throw AssertionError("login failed", it) }
            if (System.currentTimeMillis() > end) throw AssertionError("no login result")
            Thread.sleep(20)
        }
        return auth
    }

    @Test
    fun signInSucceeds() {
        val auth = signIn("anna", "anna-pass")
        assertEquals(UserEntity.UserType.INTERNAL, auth.loginSuccessEvent.value!!.peekContent())
        val self = KoinContextHandler.get().get<SessionManager>().self
        assertEquals("anna", self.username)
        assertNotNull(self.authToken)
    }

    @Test
    fun wrongPasswordGivesError() {
        val auth = signIn("anna", "wrong")
        assertEquals(getString(R.string.error_wrong_password), auth.loginErrorEvent.value!!.peekContent())
    }
}
