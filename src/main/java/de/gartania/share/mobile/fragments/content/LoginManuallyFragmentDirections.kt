/*
 * Gives typed navigation actions from the manual login screen: each factory returns a
 * NavDirections that pairs an action id from R.id with that action's arguments. Functions named
 * Global forward to MobileNavigationDirections, so their ids and bundles come from there. Actions
 * with no arguments use ActionOnlyNavDirections, whose arguments bundle is empty. The about action
 * uses its own class to carry a flag.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R

/**
 * The private constructor leaves the companion functions as the only way in, so no instance can be
 * made from outside.
 */
class LoginManuallyFragmentDirections private constructor() {
    /**
     * As a data class it gets equals and hashCode over showToolbar, so two about actions with the
     * same flag compare equal.
     */
    private data class ActionFragmentShowAbout(val showToolbar: Boolean = true) :
            NavDirections {
        override fun getActionId(): Int = R.id.action_fragment_show_about

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key "showToolbar" must match the argument name the destination reads; with the
            // default, the bundle holds showToolbar=true.
            result.putBoolean("showToolbar", this.showToolbar)
            return result
        }
    }

    companion object {
        /**
         * With the default, actionFragmentShowAbout() and actionFragmentShowAbout(true) give equal
         * directions.
         */
        fun actionFragmentShowAbout(showToolbar: Boolean = true): NavDirections =
                ActionFragmentShowAbout(showToolbar)

        /**
         * Goes to the about screen through the global action instead of the local one above; both
         * take the same flag.
         */
        fun actionGlobalAboutFragment(showToolbar: Boolean = true): NavDirections =
                MobileNavigationDirections.actionGlobalAboutFragment(showToolbar)

        /**
         * id has no default and must be given; an empty statusText and invitationId -1 are passed
         * on unchanged when omitted.
         */
        fun actionGlobalCallFragment(
            id: Int,
            statusText: String = "",
            invitationId: Int = -1
        ): NavDirections =
                MobileNavigationDirections.actionGlobalCallFragment(id, statusText, invitationId)

        fun actionGlobalChatsFragment(id: Int = -1): NavDirections =
                MobileNavigationDirections.actionGlobalChatsFragment(id)

        fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? =
                null): NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(
                call, case)

        /**
         * All six values are forwarded in the same order, so a caller that gives only auth still
         * sends invitationId -1 and empty strings for the rest.
         */
        fun actionGlobalFragmentLaunchScreen(
            invitationId: Int = -1,
            auth: String = "",
            invitationToken: String = "",
            platform: String = "",
            participantId: Int = -1,
            contactLinkId: Int = -1
        ): NavDirections =
                MobileNavigationDirections.actionGlobalFragmentLaunchScreen(invitationId, auth,
                    invitationToken, platform, participantId, contactLinkId)

        /**
         * These actions carry no arguments, so their destinations receive an empty bundle.
         */
        fun actionFragmentLoginManuallyToGuestUserAfterCallFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragment_login_manually_to_guestUserAfterCallFragment)

        fun actionFragmentLoginManuallyToGuestUserWaitingRoomFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragment_login_manually_to_guestUserWaitingRoomFragment)

        fun actionFragmentLoginManuallyToLoginScannerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fragment_login_manually_to_loginScannerFragment)

        fun actionGlobalCallsTimelineFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalCallsTimelineFragment()

        fun actionGlobalCaseDetail(entityId: Int): NavDirections =
                MobileNavigationDirections.actionGlobalCaseDetail(entityId)

        fun actionGlobalCasesFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalCasesFragment()

        fun actionGlobalChatFragment(id: Int): NavDirections =
                MobileNavigationDirections.actionGlobalChatFragment(id)

        fun actionGlobalContactsFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalContactsFragment()

        fun actionGlobalEasyModeMenuFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

        fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

        fun actionGlobalGroupChatsFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalGroupChatsFragment()

        fun actionGlobalMediaFragment(id: Int): NavDirections =
                MobileNavigationDirections.actionGlobalMediaFragment(id)

        fun actionGlobalProductsFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalProductsFragment()

        /**
         * Uses the login screen's own action id instead of the global contacts action above.
         */
        fun actionLoginManuallyFragmentToContactsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_LoginManuallyFragment_to_contactsFragment)

        fun actionLoginManuallyFragmentToEasyModeMenuFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_LoginManuallyFragment_to_easyModeMenuFragment)
    }
}
