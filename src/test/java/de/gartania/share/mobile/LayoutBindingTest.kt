/*
 * Checks the generated data-binding classes against the app's layouts under Robolectric. problem
 * inflates one layout through DataBindingUtil in a MainActivity that is only created. It compares
 * the binding's class name with the name implName derives from the layout name, and it reflects
 * over the public instance fields of the binding class chain to find views left null. The first
 * test runs problem over every layout id in DataBinderMapperImpl's private lookup table, and the
 * second runs it over one height-qualified variant. The third test fully sets up an activity and
 * checks the navigation graphs and the drawer and toolbar menus.
 */
package de.gartania.share.mobile

import android.util.SparseIntArray
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Modifier

/** Every data-bound layout inflates into its binding in the app's own activity; graph and menus inflate. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    // Only created: the app inflates its layouts from onCreate (TopStatusBar observes the activity from its constructor).
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).create().get() }

    /**
     * MainActivity starts Koin; stopping the global context after each test lets the next test's
     * activity start it again.
     */
    @After fun tearDown() = stopKoin()

    /**
     * Returns null when the layout is fine, otherwise one line: no binding, the wrong class, the
     * names of null view fields, or the innermost cause of anything thrown.
     */
    private fun problem(id: Int, expected: String): String? = try {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, id, FrameLayout(activity), false)
        // Walks the class chain from the binding upward, for example
        // NavigationAnnotationPanelBindingH600dpImpl and then its superclass, and stops before
        // ViewDataBinding, so the base class's own fields are never checked. A null binding gives
        // an empty sequence.
        val unbound = generateSequence<Class<*>>(binding?.javaClass) { it.superclass }.takeWhile { it != ViewDataBinding::class.java }
            .flatMap { it.declaredFields.asSequence() }.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
            .filter { it.get(binding) == null }.map { it.name }.toList()
        // binding is null-checked first; in that case unbound is already empty.
        when {
            binding == null -> "no binding"
            binding.javaClass.simpleName != expected -> "${binding.javaClass.simpleName}, expected $expected"
            unbound.isNotEmpty() -> "unbound $unbound"
            else -> null
        }
    } catch (e: Throwable) { generateSequence(e) { it.cause }.last().toString() }

    /**
     * For example, navigation_annotation_panel with variant "H600dp" becomes
     * NavigationAnnotationPanelBindingH600dpImpl, and with no variant it becomes
     * NavigationAnnotationPanelBindingImpl.
     */
    private fun implName(name: String, variant: String = "") =
        name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding${variant}Impl"

    @Test fun everyMappedLayoutInflatesIntoItsBinding() {
        // The private static table's keys are the layout resource ids that data binding maps.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP").apply { isAccessible = true }.get(null) as SparseIntArray
        // Pins the number of mapped layouts, so adding or removing a data-bound layout means
        // changing this count.
        assertEquals(153, lookup.size())
        val failures = (0 until lookup.size()).map { lookup.keyAt(it) }.mapNotNull { id ->
            val name = activity.resources.getResourceEntryName(id)
            problem(id, implName(name))?.let { "$name: $it" }
        }
        // Collects every failing layout first, so one run reports them all with a count in the
        // message.
        assertTrue(failures.joinToString("\n", "${failures.size} layouts fail:\n"), failures.isEmpty())
    }

    /**
     * A 700dp-high screen makes resources resolve to the tall layout variant, whose binding class
     * carries the H600dp suffix.
     */
    @Test @Config(qualifiers = "h700dp")
    fun tallVariantInflatesIntoItsBinding() {
        assertNull(problem(R.layout.navigation_annotation_panel, implName("navigation_annotation_panel", "H600dp")))
    }

    @Test fun navigationGraphsAndMenusInflate() {
        // setup runs the full lifecycle so the NavHostFragment and drawer views exist; idling the
        // main looper runs work that was posted.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
        val controller = (activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment) as NavHostFragment).navController
        val graph = controller.navInflater.inflate(R.xml.mobile_navigation)
        assertEquals(R.id.fragment_launch_screen, graph.startDestination)
        for (xml in intArrayOf(R.xml.left_menu_navigation, R.xml.right_menu_navigation)) {
            val side = controller.navInflater.inflate(xml)
            // Each side graph must contain its own start destination.
            assertNotNull(side.findNode(side.startDestination))
        }
        val top = activity.findViewById<NavigationView>(R.id.left_menu_view_top).menu
        assertEquals(5, top.size())
        // Every top drawer item must be a destination of the main graph; the item's title names it
        // in the failure.
        for (i in 0 until top.size()) assertNotNull(top.getItem(i).title.toString(), graph.findNode(top.getItem(i).itemId))
        val bottom = activity.findViewById<NavigationView>(R.id.left_menu_view_bottom).menu
        assertEquals(3, bottom.size()); assertNotNull(bottom.findItem(R.id.logout))
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // All five toolbar actions must be in the inflated menu, whether or not they are visible.
        for (id in intArrayOf(R.id.active_calls, R.id.qr_code_scanner, R.id.open_chat_participant_list, R.id.leave_chat, R.id.delete_chat))
            assertNotNull(toolbar.findItem(id))
    }
}
