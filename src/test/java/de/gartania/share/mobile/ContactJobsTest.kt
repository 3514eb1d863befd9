/*
 * Drives MainActivity's contact lists as anna: the internal list, the external list and its
 * search, and a direct chat opened from a contact's dialog. row climbs from a text view up to the
 * RecyclerView child that holds it. dot searches that row for its first ImageView and returns the
 * drawable resource that image was created from. The online-dot test depends on order: the dot
 * reads offline first, then online once a separate connection as ben is open, then offline again
 * after that connection closes.
 */
package de.gartania.share.mobile

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Contact jobs from MainActivity, signed in as anna: internal ben (olaf is inactive); external carla, dirk. */
class ContactJobsTest : AppTest() {

    /** The list row (a RecyclerView child) that shows [text]. */
    private fun row(text: String): View = withText(text).mapNotNull { t ->
        var v: View? = t
        // Climbs parents until reaching the view whose parent is the RecyclerView; a match outside
        // any list ends at null and is dropped by mapNotNull.
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        v
    }.firstOrNull() ?: throw AssertionError("no row \"$text\" shown")

    /**
     * Walks the row's view tree level by level: each sequence element is one level's views, and
     * the sequence ends at the first empty level. Flattening yields views in level order, so the
     * ImageView nearest the row's top wins. The result is the resource id Robolectric records for
     * the drawable, which is compared with R.drawable ids.
     */
    private fun dot(user: String): Int =
        shadowOf((row(user) as android.view.ViewGroup).let { r -> generateSequence(listOf(r as View)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ImageView>().first() }.drawable).createdFromResId

    @Test
    fun internalAndExternalContactsWithSearchAndAChatFromTheDialog() {
        signIn("anna", "anna-pass")
        waitFor("internal contacts") { shown("Ben Berger") }
        // Olaf is inactive and Carla is external, so neither may appear in the internal list.
        assertFalse(shown("Carla Customer") || shown("Olaf Old"))

        click(activity.getString(R.string.external_contacts))
        waitFor("external contacts") { shown("Carla Customer") && shown("Dirk Dealer") }
        type(R.id.et_external_search_contacts, "car")
        waitFor("search") { shown("Carla Customer") && !shown("Dirk Dealer") }

        // Removing chat group 401 through the REST API means the dialog's send button must create
        // a new chat, whose title the last wait checks.
        rest(token("anna", "anna-pass"), "DELETE", "chatgroups/401/") // anna and ben have no direct chat now
        click(activity.getString(R.string.internal_contacts))
        click("Ben Berger")
        waitFor("contact dialog") { shown(R.id.btn_send_chat_message) }
        click(R.id.btn_send_chat_message)
        waitFor("new direct chat with its partner's name") { destination() == R.id.chatFragment && activity.supportActionBar?.title == "Ben Berger" }
    }

    @Test
    fun onlineDotFollowsTheWebSocket() {
        signIn("anna", "anna-pass")
        waitFor("internal contacts") { shown("Ben Berger") }
        assertEquals(R.drawable.ic_offline, dot("Ben Berger"))
        // RawUser opens its own socket as ben, user 2, so the app should receive ben's online
        // state without any action in the UI.
        val ben = RawUser("ben", "ben-pass", 2)
        waitFor("ben online") { dot("Ben Berger") == R.drawable.ic_online }
        // 1000 is the WebSocket normal-closure code; the app should see ben go offline after it.
        ben.ws.close(1000, null)
        waitFor("ben offline") { dot("Ben Berger") == R.drawable.ic_offline }
    }
}
