package de.gartania.share.mobile

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Product jobs, signed in as anna, from the drawer's Products entry against the backend stand-in. */
@Config(qualifiers = "h1000dp")
class ProductJobsTest : AppTest() {

    private fun openProducts() {
        signIn("anna", "anna-pass")
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.left_menu_view), false)
        idle()
        click(activity.getString(R.string.products))
        waitFor("product list") { destination() == R.id.productsFragment && shown("Centrifugal pump P-200") }
    }

    private fun openPump() {
        openProducts()
        click("Centrifugal pump P-200")
        waitFor("product details") { destination() == R.id.productDetailsFragment && shown("P-200 manual") || shown("pump-manual.txt") }
    }

    private fun tab(text: String) {
        val tabs = view<TabLayout>(R.id.product_details_tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == text }.select()
        idle()
    }

    @Test
    fun productDetailsShowTheProductsTitle() {
        openPump()
        waitFor("title") { activity.supportActionBar?.title == "Centrifugal pump P-200" }
        assertTrue(shown(R.id.floating_action_button))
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
}
