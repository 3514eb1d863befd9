/*
 * Starts MainActivity as Android does, from the launcher, from deep links and from notification
 * intents. Each sign-in and session path is checked by navigation destination, shown texts, toasts
 * and the requests the server records. open replaces both controller and activity, and a test that
 * reopens or rotates the activity must reassign them, because the other helpers read them. got
 * searches every request recorded so far, and joinAsGuest leads through the guest form into the
 * waiting room and returns the guest's id from the server. push, tapCallNotification and
 * openStartedActivity carry a push message through the messaging service to a notification, and
 * from a tap on it to a new activity. As the other side, tests call the REST API as anna or open a
 * raw socket user as ben.
 */
package de.gartania.share.mobile

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import de.gartania.share.mobile.firebase.MobileFireBaseProxyService
import de.gartania.share.mobile.notification.VideoCallNotification
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * Sign-in and session jobs, each from MainActivity's start through its views against the backend stand-in:
 * start and stored session, manual and QR login, the auth-token and invitation links, guest join and the
 * waiting room, reset password, my QR code, logout, staging toggle and the update check.
 */
class SessionJobsTest : AppTest() {
    /** Starts MainActivity as Android does for [link] (or the launcher when null), keeping its controller. */
    private fun open(link: String? = null) {
        // A null intent makes buildActivity start the activity as the launcher does.
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        // setup drives the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller.get()
        idle()
    }

    private fun signInThroughLoginScreen(user: String, password: String) {
        open()
        // The launcher start must show the manual login screen with its button before any
        // credentials are typed.
        waitFor("login screen") { destination() == R.id.fragment_login_manually && shown(R.id.login_button) }
        signIn(user, password)
    }

    private fun text(id: Int) = activity.getString(id)

    /**
     * newRequests' result is discarded and requests is searched instead, so a match may come from
     * any request recorded so far. The path is matched as a substring.
     */
    private fun got(method: String, path: String) = newRequests().let { requests }.any { it.method == method && it.path!!.contains(path) }

    private fun openDrawerItem(title: String) {
        // Opens the start drawer without animation, so a single idle leaves its items clickable.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        idle()
        click(title)
    }

    /**
     * The invitation token goes in the query string on the current platform's host.
     */
    private fun invitationLink(token: String) = "https://$platform/share/invitation/?invitation_token=$token"

    @Test
    fun startAsksNothingAndAStoredSessionResumes() {
        signInThroughLoginScreen("anna", "anna-pass")
        assertEquals(R.id.contactsFragment, destination())
        // Only the activity is destroyed; the stored session must survive into the next open, so
        // the second start skips login.
        controller.pause().stop().destroy()
        open()
        waitFor("contacts without login") { destination() == R.id.contactsFragment }
        assertFalse(shown(R.id.login_button))
    }

    @Test
    fun manualLoginShowsEachLinkOnceAndRejectsAWrongPassword() {
        open()
        waitFor("login screen") { shown(R.id.login_button) }
        // The reset link may show either the string resource or the literal text, and exactly one
        // of them may appear.
        assertEquals(1, withText(text(R.string.reset_password_title)).count() + withText("Forgot password?").count())
        assertEquals(1, withText(text(R.string.qr_code_login)).count())
        type(R.id.edit_text_platform_input, platform)
        type(R.id.username_text_input, "anna")
        type(R.id.password_edit_text, "wrong")
        click(R.id.login_button)
        waitFor("error toast") { toast() == text(R.string.error_wrong_password) }
        // A wrong password must keep the user on the manual login screen.
        assertEquals(R.id.fragment_login_manually, destination())
        type(R.id.password_edit_text, "anna-pass")
        click(R.id.login_button)
        waitFor("contacts") { destination() == R.id.contactsFragment }
    }

    @Test
    fun qrCodeLoginSignsIn() {
        open()
        waitFor("login screen") { shown(R.id.btn_login_qr_code) }
        click(R.id.btn_login_qr_code)
        waitFor("scanner") { destination() == R.id.loginScannerFragment && shown(R.id.scanner) }
        // The scanned code is JSON carrying the username, password and platform.
        scan("""{"username": "ben", "password": "ben-pass", "platform": "$platform"}""")
        waitFor("contacts") { destination() == R.id.contactsFragment }
        assertTrue(got("POST", "/share/api/authtoken"))
    }

    @Test
    fun authTokenLinkOnAPlatformWithPortSignsIn() {
        val token = token("carla", "carla-pass")
        // The token arrives as the auth query parameter; the app then loads the user, and carla
        // lands in easy mode.
        open("https://$platform/share/login/?auth=$token&userId=3")
        waitFor("easy mode menu") { destination() == R.id.easyModeMenuFragment }
        assertTrue(got("GET", "/share/api/users/self"))
    }

    @Test
    fun invitationLinkWhileLoggedInBeforeTheWaitingRoomOpensTellsTheMinutes() {
        signInThroughLoginScreen("anna", "anna-pass")
        // newIntent delivers the link to the running activity instead of starting a new one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(invitationLink("invite-seal"))))
        waitFor("not open dialog") { shown(text(R.string.call_not_yet_open)) }
        // The dialog must state how many minutes before the start the waiting room opens.
        assertTrue(shown("opens 15 minutes before the start"))
        click(text(R.string.ok))
        waitFor("contacts") { destination() == R.id.contactsFragment }
    }

    @Test
    fun invitationLinkWhileLoggedInJoinsTheCall() {
        signInThroughLoginScreen("carla", "carla-pass")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(invitationLink("invite-open"))))
        waitFor("call screen") { destination() == R.id.callFragment }
        assertTrue(got("POST", "/share/api/calls/invitation/invite-open/users/join"))
    }

    @Test
    fun landingPageForAnInvalidLinkShowsItsTitleAndMessages() {
        open(invitationLink("no-such-call"))
        waitFor("landing page") { destination() == R.id.guestUserLandingPageFragment }
        // An extra idle lets the landing page fill its texts after the destination is reached.
        idle()
        assertTrue(shown(text(R.string.link_invalid_heading)))
        assertTrue(shown(text(R.string.link_invalid)))
        assertTrue(shown(text(R.string.check_link_or_contact_host)))
        // An invalid link must show no schedule.
        assertFalse(shown("is planned for"))
    }

    @Test
    fun landingPageBeforeTheWaitingRoomOpensShowsTheSchedule() {
        open(invitationLink("invite-seal"))
        waitFor("landing page") { destination() == R.id.guestUserLandingPageFragment }
        waitFor("schedule") { shown("The call Seal replacement support is planned for") }
        assertTrue(shown(text(R.string.call_not_yet_open)))
        assertTrue(shown("The waiting room is not open yet."))
        assertTrue(shown("opens 15 minutes before the start"))
    }

    /** Opens the invitation link of call 303 logged out and joins as guest [name]; returns the guest's id. */
    private fun joinAsGuest(name: String): Int {
        open(invitationLink("invite-open"))
        waitFor("guest form") { destination() == R.id.fragment_login_manually && shown(R.id.btn_login_guest) }
        // The company field's hint must mark it as optional.
        assertEquals("Company (optional)", view<TextInputLayout>(R.id.id_company_input).hint.toString())
        type(R.id.name_text_input, name)
        type(R.id.company_text_input, "Acme")
        click(R.id.btn_login_guest)
        waitFor("waiting room") { destination() == R.id.guestUserWaitingRoomFragment }
        idle(500)
        val guests = rest(token("anna", "anna-pass"), "GET", "calls/303/guests/")
        // Takes the first id field in the server's guest list for call 303.
        return Regex("\"id\":\\s*(\\d+)").find(guests)!!.groupValues[1].toInt()
    }

    @Test
    @Config(qualifiers = "land") // the waiting room asks for landscape, and the device turns
    fun guestJoinWaitsAndIsAdmitted() {
        val guest = joinAsGuest("Gustav")
        assertTrue(got("POST", "/share/api/calls/invitation/invite-open/guest/authtoken"))
        // The guest's waiting room must not show the save or cancel buttons.
        assertFalse(shown(R.id.tv_save_Button) || shown(R.id.tv_cancel_button))
        // Admits the guest as anna through the REST API with an empty JSON body; the app should
        // then move on to the call by itself.
        rest(token("anna", "anna-pass"), "POST", "calls/303/guests/$guest/admit/", "{}")
        waitFor("call screen") { destination() == R.id.callFragment }
    }

    @Test
    fun guestWaitingOnAScreenThatStaysPortraitIsAdmitted() { // the device keeps portrait (split screen, a large screen)
        val guest = joinAsGuest("Gustav")
        rest(token("anna", "anna-pass"), "POST", "calls/303/guests/$guest/admit/", "{}")
        waitFor("call screen") { destination() == R.id.callFragment }
    }

    @Test
    fun guestWhoseDeviceTurnsToLandscapeIsAdmittedOnce() {
        val guest = joinAsGuest("Gustav")
        RuntimeEnvironment.setQualifiers("+land") // the device turns as the waiting room asks, and the activity is made anew
        controller.configurationChange()
        // configurationChange creates a new activity, so activity must point at the new instance
        // for the waits below.
        activity = controller.get()
        idle()
        rest(token("anna", "anna-pass"), "POST", "calls/303/guests/$guest/admit/", "{}")
        waitFor("call screen") { destination() == R.id.callFragment }
        idle(1500) // the second of the transition page has passed for every admission handled
    }

    @Test
    @Config(qualifiers = "land")
    fun guestDeniedSeesWhyAndTheAfterCallPage() {
        val guest = joinAsGuest("Gustav")
        // Denying through the REST API should make the app show the denial dialog, and after OK
        // the after-call page.
        rest(token("anna", "anna-pass"), "POST", "calls/303/guests/$guest/deny/", "{}")
        waitFor("denied dialog") { shown(activity.getString(R.string.entry_to_call_denied)) }
        click(text(R.string.ok))
        waitFor("after-call page") { destination() == R.id.guestUserAfterCallFragment }
    }

    @Test
    fun resetPasswordShowsTheBackendsReply() {
        open()
        waitFor("login screen") { shown(R.id.login_button) }
        type(R.id.edit_text_platform_input, platform)
        click("Forgot password?")
        waitFor("reset dialog") { shown(R.id.et_edit_email) }
        type(R.id.et_edit_email, "nobody@example.com")
        click(R.id.btn_reset_password)
        // Waits for any toast at all; the exact text is compared on the next line.
        waitFor("error toast") { toast() != null }
        // the reply's sentence, as ExceptionExt hands it on (lower-cased)
        assertTrue(toast()!!.equals("No account uses the e-mail address nobody@example.com.", ignoreCase = true))
        type(R.id.et_edit_email, "anna@example.com")
        click(R.id.btn_reset_password)
        waitFor("success toast") { toast() == "A link to reset your password was sent to anna@example.com." }
        // After a successful reset the dialog is gone.
        assertFalse(shown(R.id.et_edit_email))
    }

    @Test
    fun myQrCodeShowsTheSignedInUsersCode() {
        signInThroughLoginScreen("anna", "anna-pass")
        openDrawerItem(text(R.string.generate_qr_code))
        // The image must actually hold a drawable, not only be shown.
        waitFor("qr code") { shown(R.id.iv_qr_code_login) && view<ImageView>(R.id.iv_qr_code_login).drawable != null }
        assertTrue(got("GET", "/share/api/users/self/qrtoken"))
    }

    @Test
    fun logoutReturnsToTheLoginScreen() {
        signInThroughLoginScreen("anna", "anna-pass")
        openDrawerItem(text(R.string.logout))
        // the launch screen's session check brings null a second time while its view is still started:
        // here at once, as the launch screen leaves for the login screen
        Navigation.findNavController(activity, R.id.navigation_fragment).addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            // Acts only when navigation reaches the manual login screen.
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                if (destination.id != R.id.fragment_login_manually) return
                // Removes itself first, so the value set below and any later destination change do
                // not run this again.
                controller.removeOnDestinationChangedListener(this)
                (activity.authViewModel.userSession as MutableLiveData).value = null
            }
        })
        // The logout confirmation is the first root window; button1 is the dialog's positive
        // button.
        val confirm = roots().first().findViewById<View>(android.R.id.button1)
        confirm.performClick()
        waitFor("login screen") { destination() == R.id.fragment_login_manually && shown(R.id.login_button) }
        assertTrue(got("GET", "/share/api/logout"))
    }

    @Test
    fun fiveTapsOnTheLogoSwitchToStaging() {
        open()
        waitFor("login screen") { shown(R.id.login_button) }
        val logo = view<ViewGroup>(R.id.login_top_view_ll).getChildAt(0)
        // Five taps on the logo's first child, with no idle between them, before the one idle
        // below.
        repeat(5) { logo.performClick() }
        idle()
        assertTrue(shown("Staging"))
        // In staging the platform field is hidden and the word Staging is shown instead.
        assertFalse(shown(R.id.edit_text_platform_input))
    }

    @Test
    fun updateCheckAfterLoginShowsTheMandatoryNotice() {
        // Keeps the existing dispatcher so every request except the version check still gets its
        // usual reply.
        val backend = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            // Only /share/api/versions is answered here, with one android-mobile entry whose
            // current and minimum version codes are both 400.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/share/api/versions")) MockResponse().setHeader("Content-Type", "application/json").setBody(
                    """[{"app": "android-mobile", "backendVersionCode": 60, "androidCurrentVersionCode": 400, "androidMinVersionCode": 400, "appstorelink": "", "url": ""}]""")
                else backend.dispatch(request)
        }
        signInThroughLoginScreen("anna", "anna-pass")
        waitFor("update notice") { shown(text(R.string.update_mandatory)) }
        assertNotNull(withText(text(R.string.update_available)).firstOrNull())
    }

    /** A push data message, handed to the app's messaging service on a worker thread as Firebase does. */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.setupService(MobileFireBaseProxyService::class.java)
        // Runs onMessageReceived on its own thread and join waits for it to finish; the idle then
        // runs any main-thread work it posted.
        thread { service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(mapOf(*data)).build()) }.join()
        idle()
    }

    /**
     * Read anew on each use, so it follows whichever activity is current.
     */
    private val notifications get() = shadowOf(activity.getSystemService(NotificationManager::class.java))

    /** Taps the incoming-call notification's [action]: Android starts the intent service it names. */
    private fun tapCallNotification(callId: Int, action: String) {
        // The call notification's id is the call id.
        val notification = notifications.getNotification(callId) ?: throw AssertionError("no call notification $callId")
        // Finds the action button by its title and takes the intent its PendingIntent wraps, which
        // starts the intent service below.
        val tapped = shadowOf(notification.actions.first { it.title == action }.actionIntent).savedIntent
        Robolectric.buildIntentService(VideoCallNotification.VideoCallIntentService::class.java, tapped).create().startCommand(0, 1)
    }

    /** Opens what a notification's PendingIntent started, as Android does: a new MainActivity task. */
    private fun openStartedActivity(started: Intent) {
        // The old activity is torn down before the new one is built from the notification's
        // intent.
        controller.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        activity = controller.get()
        idle()
    }

    @Test
    fun chatPushShowsTheMessageAndOpensTheChat() {
        signInThroughLoginScreen("anna", "anna-pass")
        // Pausing takes the activity out of the foreground before the push arrives.
        controller.pause()
        push("type" to "chatMessage", "chatGroupId" to "400", "messageId" to "9001", "senderName" to "Ben", "content" to "Pump fixed", "chatGroupName" to "P-200 service")
        // The chat notification's id is the chat group id, 400.
        val notification = notifications.getNotification(400) ?: throw AssertionError("no chat notification")
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("P-200 service"))
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Pump fixed"))
        openStartedActivity(shadowOf(notification.contentIntent).savedIntent)
        waitFor("the group's chat") { destination() == R.id.chatFragment }
    }

    @Test
    fun incomingCallPushAnswerOpensTheCall() {
        signInThroughLoginScreen("anna", "anna-pass")
        controller.pause()
        push("type" to "activeCallAdded", "callId" to "303", "callerName" to "ben")
        tapCallNotification(303, activity.getString(R.string.answer))
        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue, so the first intent found is kept
        // in started for later use.
        waitFor("call opened") { shadowOf(activity.application).nextStartedActivity?.let { started = it }; started != null }
        // Answering must remove the call notification.
        assertEquals(null, notifications.getNotification(303))
        openStartedActivity(started!!)
        waitFor("call screen") { destination() == R.id.callFragment }
    }

    @Test
    fun incomingCallPushRejectInTheBackgroundReachesTheCaller() {
        val ben = RawUser("ben", "ben-pass", 2)
        ben.send("enterCall", JSONObject().put("callId", 303).put("audio", "true").put("video", "cameraHR")
            .put("canFreeze", "true").put("orientation", "0").put("deviceName", "test"))
        // Ben joins call 303 over his socket and waits for success before anna signs in, so there
        // is a caller to receive the rejection.
        ben.await("enterCallSuccess")
        signInThroughLoginScreen("anna", "anna-pass")
        controller.pause()
        idle(500)
        push("type" to "activeCallAdded", "callId" to "303", "callerName" to "ben")
        tapCallNotification(303, activity.getString(R.string.reject))
        // Ben's socket must receive rejectCall carrying userId 1; await waits for that message.
        assertEquals(1, ben.await("rejectCall").getJSONObject("message").getInt("userId"))
        waitFor("notification removed") { notifications.getNotification(303) == null }
    }
}
