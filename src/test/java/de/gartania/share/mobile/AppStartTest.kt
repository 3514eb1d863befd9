/*
 * Checks that the app starts the way Android starts it and that its Koin setup is complete. The
 * first test builds MainActivity through Robolectric's full lifecycle and reads the navigation
 * controller's destination after the main looper drains. The second test walks every root-scope
 * definition and resolves it by its primary type. It lists each failure with its exception, so one
 * assertion reports them all.
 */
package de.gartania.share.mobile

import android.os.Looper
import androidx.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts as Android starts it: ShareApp from the manifest, then MainActivity at its first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() {
        // The app starts a global Koin context, and a second start in the next test would fail
        // while it still exists.
        stopKoin()
    }

    @Test
    fun mainActivityOpensTheLaunchScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val destination = Navigation.findNavController(activity, R.id.navigation_fragment).currentDestination
        assertEquals(R.id.fragment_launch_screen, destination?.id)
    }

    @Test
    fun everyKoinDefinitionResolves() {
        val koin = KoinContextHandler.get()
        // Reads Koin's internal root-scope definitions, then tries to resolve each type without a
        // qualifier or parameters. Definitions that resolve give null and drop out.
        val failed = koin._scopeRegistry._rootScopeDefinition!!.definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, null, null) }.exceptionOrNull()
                ?.let { "${definition.primaryType}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
