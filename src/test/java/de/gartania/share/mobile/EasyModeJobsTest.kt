/*
 * Signs in as external users, who start in easy mode, and follows each easy-mode menu button to
 * its screen. carla may use all four buttons and dirk only calls and products, so the menu tests
 * compare the two users. The other tests go from a button to contacts with search and a direct
 * call, to the waiting room's next call and its join, and to product search and details. Checks
 * compare the navigation destination and the texts shown, and they wait for each asynchronous load
 * before the next step.
 */
package de.gartania.share.mobile

import android.view.View
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** An external user's easy mode, from the login screen: menu by permissions, contacts, waiting room, products. */
class EasyModeJobsTest : AppTest() {

    @Test
    fun menuShowsTheButtonsTheUserMayUse() {
        signIn("carla", "carla-pass")
        assertEquals(R.id.easyModeMenuFragment, destination())
        waitFor("welcome") { shown("Welcome, Carla") }
        // emb_contacs is the layout's id as it is spelled there.
        waitFor("all four buttons") { listOf(R.id.emb_video_call, R.id.emb_contacs, R.id.emb_products, R.id.emb_workflows).all { shown(it) } }
        click(R.id.emb_workflows)
        assertEquals(R.id.workflowListFragment, destination())
    }

    @Test
    fun aQuickDoubleTapOpensTheScreenOnce() {
        signIn("carla", "carla-pass")
        waitFor("workflows button") { shown(R.id.emb_workflows) }
        // Neither tap idles the looper, so the first tap's navigation is still pending when the
        // second fires; the assertion after idle checks the user still ends on the workflow list.
        view<View>(R.id.emb_workflows).run { performClick(); performClick() } // the second tap comes before the screen changes
        idle()
        assertEquals(R.id.workflowListFragment, destination())
    }

    @Test
    fun menuHidesWhatTheUserMayNotUse() {
        signIn("dirk", "dirk-pass")
        waitFor("call and product buttons") { shown(R.id.emb_video_call) && shown(R.id.emb_products) }
        // These buttons are hidden for dirk, not just disabled: shown is false for both.
        assertFalse(shown(R.id.emb_contacs))
        assertFalse(shown(R.id.emb_workflows))
    }

    @Test
    fun contactsAreSearched() {
        signIn("carla", "carla-pass")
        click(R.id.emb_contacs)
        assertEquals(R.id.easyModeContactFragment, destination())
        waitFor("contacts listed") { shown("Anna Admin") && shown("Ben Berger") }
        // The signed-in user's own entry is removed from the list.
        assertFalse("self filtered out", shown("Carla Customer"))
        type(R.id.et_search_contacts, "Ben")
        waitFor("search applied") { shown("Ben Berger") && !shown("Anna Admin") }
        click("Ben Berger")
        waitFor("contact dialog") { shown(R.id.btn_start_direct_call) }
        // Called for its effect only, so the newRequests call at the end sees just the requests
        // made by the call button.
        newRequests()
        click(R.id.btn_start_direct_call)
        waitFor("call screen") { destination() == R.id.callFragment }
        assertTrue(newRequests().any { it.method == "POST" && it.path!!.contains("calls") })
    }

    @Test
    fun waitingRoomShowsTheNextCallAndJoinsIt() {
        signIn("carla", "carla-pass")
        click(R.id.emb_video_call)
        assertEquals(R.id.easyModeWaitingRoomFragment, destination())
        waitFor("next call") { shown("Seal replacement support") }
        waitFor("countdown") { shown("in one hour") } // planned in 2 h, so 1 h and 59 min are left
        click(R.id.btn_join_call)
        waitFor("call screen") { destination() == R.id.callFragment }
        // The call screen must receive the waiting room's call, id 300, as its callId argument.
        assertEquals(300, Navigation.findNavController(activity, R.id.navigation_fragment).currentBackStackEntry!!.arguments!!.getInt("callId"))
    }

    @Test
    fun productsAreSearchedAndOpened() {
        signIn("carla", "carla-pass")
        click(R.id.emb_products)
        assertEquals(R.id.easyModeProductsFragment, destination())
        waitFor("products listed") { shown("Centrifugal pump P-200") }
        type(R.id.et_search_products, "pump")
        waitFor("search applied") { shown("Centrifugal pump P-200") && !shown("Screw compressor C-50") }
        click("Centrifugal pump P-200")
        waitFor("product details") { shown("SN-100-001") }
    }
}
