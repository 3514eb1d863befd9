package de.gartania.share.mobile

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Case jobs, signed in as anna, from the drawer's Cases entry against the backend stand-in. */
@Config(qualifiers = "h1000dp")
class CaseJobsTest : AppTest() {

    private fun openCases() {
        signIn("anna", "anna-pass")
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.left_menu_view), false)
        idle()
        click(activity.getString(R.string.cases))
        waitFor("case list") { destination() == R.id.casesFragment && shown("Pump leaking at seal") }
    }

    private fun openCase(name: String) {
        openCases()
        click(name)
        waitFor("case $name") { destination() == R.id.caseDetail && activity.supportActionBar?.title == name }
    }

    private fun tab(layout: Int, text: String) {
        val tabs = view<TabLayout>(layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == text }.select()
        idle()
    }

    /** The names the participants tab's rows show. */
    private fun listed() = views().filterIsInstance<ExpandableListView>().firstOrNull()?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_name).text.toString() }
    } ?: emptyList()

    @Test
    fun caseListShowsSeededCasesAndSearches() {
        openCases()
        waitFor("three cases") { shown("Annual compressor inspection") && shown("Belt alignment") }
        assertTrue(shown("Assignee: Ben Berger") || withText("Assignee: ").any { it.text.contains("Ben") })
        assertFalse("unassigned case shows no null", shown("null"))

        type(R.id.et_search_cases, "Belt")
        waitFor("search result") { shown("Belt alignment") && !shown("Pump leaking at seal") }
        assertTrue(newRequests().any { it.path!!.startsWith("/share/api/cases") && it.path!!.contains("Belt") })
    }

    @Test
    fun participantsTabNamesEveryParticipantAndTeam() {
        openCase("Pump leaking at seal")
        tab(R.id.case_details_tab_layout, activity.getString(R.string.case_navigation_participants))
        val names = listOf("Carla Customer", "Ben Berger", "Service team")
        waitFor("participant rows") { listed().size >= 3 }
        idle(1000)
        assertTrue(listed().toString(), names.all { name -> listed().any { it.startsWith(name) } })
    }
}
