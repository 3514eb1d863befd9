/*
 * Navigates MainActivity, signed in as anna, to each direct node of the main navigation graph in
 * turn. Each node gets the required arguments it declares, taken from values. A line is collected
 * for every node that ends somewhere other than expected or throws, and the single assertion at
 * the end shows them all at once.
 */
package de.gartania.share.mobile

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** MainActivity, with a signed-in internal user, reaches each screen of mobile_navigation without a crash. */
class ScreensTest : AppTest() {
    @Test
    fun everyScreenOpens() {
        signIn("anna", "anna-pass")
        val wrong = mutableListOf<String>()

        val invitation = InvitationCallStatusResponse("Open support line", null, null,
            InvitationCallStatusResponse.GuestCallStatus.OK, null, null, null, true, "invite-open")
        // Values by argument name; only arguments without a default are looked up here.
        val values = mapOf("callId" to 303, "chatId" to 400, "caseId" to 200, "productId" to 100, "fileId" to 902,
            "invitationStatus" to invitation)
        val nav = Navigation.findNavController(activity, R.id.navigation_fragment)
        val launch = nav.graph.findNode(R.id.fragment_launch_screen)
        for (destination in nav.graph.toList()) {
            val name = activity.resources.getResourceEntryName(destination.id)
            // A nested graph opens at its own start destination; the launch screen does not stay
            // and forwards to contacts.
            val expected = when (destination) {
                is NavGraph -> destination.startDestination
                launch -> R.id.contactsFragment // the launch screen sends a signed-in user on to the contacts
                else -> destination.id
            }
            // An argument name that is missing from values is put into the bundle as null.
            val args = bundleOf(*destination.arguments.filter { !it.value.isDefaultValuePresent }.map { it.key to values[it.key] }.toTypedArray())
            try {
                activity.runOnUiThread { nav.navigate(destination.id, args) }
                idle()
                val current = nav.currentDestination?.id
                // Records the name of where navigation actually ended, or null when there is no
                // current destination.
                if (current != expected) wrong += "$name: at ${current?.let { activity.resources.getResourceEntryName(it) }}"
            } catch (e: Throwable) {
                // Prints the stack trace and moves on, so one broken screen does not hide the
                // others.
                wrong += "$name: $e".also { e.printStackTrace() }
            }
        }
        // Comparing with an empty list makes a failure print every collected line.
        assertEquals(emptyList<String>(), wrong)
    }
}
