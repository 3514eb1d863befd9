/*
 * Runs the product screens as anna in a 1000dp-high window, starting from the drawer's Products
 * entry. openProducts and openPump give most tests their starting screen, and tab selects a
 * details tab by its label. runServices hands each service intent the app started to a single
 * FileService controller kept in fileService, so work the app passes to that service reaches the
 * server. The tests cover a document upload through the system file picker, QR lookup, calling an
 * expert, components and subcomponents, participants with search and linked cases, and scrolling
 * the participants list in a short window.
 */
package de.gartania.share.mobile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.core.content.FileProvider
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import de.gartania.share.base.fileManagement.FileService
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Product jobs, signed in as anna, from the drawer's Products entry against the backend stand-in. */
@Config(qualifiers = "h1000dp")
class ProductJobsTest : AppTest() {

    private fun openProducts() {
        signIn("anna", "anna-pass")
        // Opens the drawer without animation, so a single idle leaves its items clickable.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.left_menu_view), false)
        idle()
        click(activity.getString(R.string.products))
        waitFor("product list") { destination() == R.id.productsFragment && shown("Centrifugal pump P-200") }
    }

    private fun openPump() {
        openProducts()
        click("Centrifugal pump P-200")
        // && binds tighter than ||, so the wait ends either on the details screen showing the
        // manual's title or wherever the manual's file name is shown.
        waitFor("product details") { destination() == R.id.productDetailsFragment && shown("P-200 manual") || shown("pump-manual.txt") }
    }

    /**
     * Created from the first started-service intent and reused for later ones within the same
     * test.
     */
    private var fileService: ServiceController<FileService>? = null

    /** Android's part: runs the services the app started, in one FileService as long as it lives. */
    private fun runServices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (true) {
            // nextStartedService removes the intent from Robolectric's queue, so the loop ends
            // once every started service has been handed over; startCommand passes flags 0 and
            // start id 1.
            val intent = shadowOf(app).nextStartedService ?: break
            (fileService ?: Robolectric.buildService(FileService::class.java, intent).create().also { fileService = it }).withIntent(intent).startCommand(0, 1)
        }
    }

    private fun tab(text: String) {
        val tabs = view<TabLayout>(R.id.product_details_tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == text }.select()
        idle()
    }

    @Test
    fun productDetailsShowTitleAndUploadADocument() {
        openPump()
        waitFor("title") { activity.supportActionBar?.title == "Centrifugal pump P-200" }
        newRequests()
        // Without an activity that resolves ACTION_GET_CONTENT for any type, the app's picker
        // intent would have nothing to start.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), // the device's file picker
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" } })
        click(R.id.floating_action_button)
        click(R.id.file)
        // The intent the app launched for a result; receiveResult later answers that same intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "pump-log.txt").apply { writeText("Seal replaced, no leak.") } // a content Uri, as a picker returns
        // getUriForFile throws unless this authority is declared for a FileProvider, so it must
        // match the app's provider.
        val picked = FileProvider.getUriForFile(activity, "de.gartania.share.mobile.provider", file)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Each poll runs the services started so far and searches only the new requests for the
        // upload POST for product 100, with a limit of 20000 instead of waitFor's default.
        waitFor("uploaded", 20000) { runServices(); newRequests().any { it.method == "POST" && it.path!!.startsWith("/share/api/products/100/documents") } }
        waitFor("new document listed") { shown(file.name) }
    }

    @Test
    fun productByQrCodeOpensKnownAndRejectsUnknown() {
        openProducts()
        // Clicks the toolbar action through the activity's shadow, as a tap on the menu item
        // would.
        shadowOf(activity).clickMenuItem(R.id.qr_code_scanner)
        waitFor("scanner") { shown(R.id.scanner) }
        scan("NO-SUCH-CODE")
        waitFor("error shown") { shown(activity.getString(R.string.qr_code_scan_error)) }
        // An unknown code leaves the user on the scanner behind the error dialog.
        assertEquals(R.id.productScannerFragment, destination())
        click(activity.getString(R.string.ok))
        scan("P200-0001")
        waitFor("product opened") { destination() == R.id.productDetailsFragment && activity.supportActionBar?.title == "Centrifugal pump P-200" }
    }

    @Test
    fun callAnExpertFromTheOverview() {
        openPump()
        click("Show experts")
        waitFor("expert list") { destination() == R.id.productCallExpertFragment && shown("Ben Berger") }
        click("Ben Berger")
        waitFor("contact dialog") { shown(R.id.btn_start_direct_call) }
        newRequests()
        click(R.id.btn_start_direct_call)
        waitFor("call with the expert") { destination() == R.id.callFragment }
        // Reads the call id the call screen received, then fetches that call from the server so
        // the check uses the server's data rather than the UI.
        val callId = Navigation.findNavController(activity, R.id.navigation_fragment).currentBackStackEntry!!.arguments!!.getInt("callId")
        val call = rest(token("anna", "anna-pass"), "GET", "calls/$callId")
        assertTrue(call, call.contains("\"username\":\"ben\""))
    }

    @Test
    fun componentsReachSubcomponents() {
        openPump()
        tab(activity.getString(R.string.components))
        waitFor("component list") { shown("Motor M-75") }
        click("Motor M-75")
        waitFor("component overview") { shown("Bearing set") }
        click("Bearing set")
        waitFor("subcomponent overview") { shown("6205") }
    }

    /** The names the shown participant rows draw. */
    private fun listed() = views().filterIsInstance<ExpandableListView>().firstOrNull()?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_name).text.toString() }
    } ?: emptyList()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws the app: there the rows' bindings wait for a frame
    fun participantsAndLinkedCasesOfAProduct() {
        openPump()
        tab(activity.getString(R.string.participants))
        waitFor("product participants") { shown("Ben Berger") && shown("Carla Customer") && shown("Service team") }
        type(R.id.et_search, "Ben")
        waitFor("search result") { shown("Ben Berger") && !shown("Carla Customer") }
        type(R.id.et_search, "")
        // Clearing the search should bring back all three rows; the idle then gives the rows'
        // bindings time to draw their names.
        waitFor("search cleared") { listed().size >= 3 }
        idle(1000)
        val names = listOf("Ben Berger", "Carla Customer", "Service team")
        // startsWith allows text after a name in the row; the list's contents are the failure
        // message.
        assertTrue(listed().toString(), names.all { name -> listed().any { it.startsWith(name) } })
        tab(activity.getString(R.string.linked_cases))
        waitFor("linked case") { shown("Pump leaking at seal") }
        // A case not linked to this product must not be listed.
        assertTrue(!shown("Annual compressor inspection"))
        click("Pump leaking at seal")
        waitFor("case opened") { destination() == R.id.caseDetail && activity.supportActionBar?.title == "Pump leaking at seal" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "h250dp") // a short window, as in split screen: the participants list scrolls
    fun participantsListScrolledShowsTheTeamRow() {
        signIn("anna", "anna-pass")
        // Navigates through the top drawer menu's action for the products destination, without
        // opening the drawer.
        activity.findViewById<NavigationView>(R.id.left_menu_view_top).menu.performIdentifierAction(R.id.productsFragment, 0)
        waitFor("product list") { shown("Centrifugal pump P-200") }
        click("Centrifugal pump P-200")
        waitFor("product details") { destination() == R.id.productDetailsFragment }
        tab(activity.getString(R.string.participants))
        waitFor("product participants") { shown("Ben Berger") }
        idle(1000)
        // Scrolls far past the list's end, so the last row is laid out at the bottom; the idle
        // lets layout settle before reading.
        views().filterIsInstance<ExpandableListView>().first().scrollListBy(1000)
        idle()
        assertEquals("Service team", listed().last()) // the bottom row, scrolled in
    }
}
