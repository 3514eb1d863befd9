/*
 * Supplies the navigation actions available from the call screen as NavDirections values for a
 * NavController. Only the move to the guest-user after-call screen is built here, as an action id
 * with no arguments. Every other factory forwards its arguments unchanged to
 * MobileNavigationDirections, so the shared global actions can also be reached under this class's
 * name.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R

/**
 * The private constructor leaves the companion factories as the only way to use this class, and no
 * instance is ever created.
 */
class CallFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument bundle, so the
         * after-call destination receives nothing from the call screen.
         */
        fun actionCallFragmentToGuestUserAfterCallFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_callFragment_to_guestUserAfterCallFragment)

        fun actionGlobalAboutFragment(isShownInDialog: Boolean = true): NavDirections =
                MobileNavigationDirections.actionGlobalAboutFragment(isShownInDialog)

        /**
         * Only callId is required, and omitted values become an empty string and -1. For example,
         * actionGlobalCallFragment(7) forwards (7, "", -1).
         */
        fun actionGlobalCallFragment(callId: Int, callIdentifier: String = "",
                callType: Int = -1): NavDirections =
                MobileNavigationDirections.actionGlobalCallFragment(callId, callIdentifier,
                        callType)

        fun actionGlobalCallsTimelineFragment(): NavDirections = MobileNavigationDirections.actionGlobalCallsTimelineFragment()

        fun actionGlobalCaseDetail(caseId: Int): NavDirections = MobileNavigationDirections.actionGlobalCaseDetail(caseId)

        fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

        fun actionGlobalChatFragment(chatId: Int): NavDirections = MobileNavigationDirections.actionGlobalChatFragment(chatId)

        /**
         * The value goes on by position, with -1 when omitted, so the name goToChatId matters only
         * to callers that use named arguments.
         */
        fun actionGlobalChatsFragment(goToChatId: Int = -1): NavDirections =
                MobileNavigationDirections.actionGlobalChatsFragment(goToChatId)

        fun actionGlobalContactsFragment(): NavDirections = MobileNavigationDirections.actionGlobalContactsFragment()

        fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? = null):
                NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(call, case)

        fun actionGlobalEasyModeMenuFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

        fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

        /**
         * Every launch-screen argument is optional: omitted ints become -1 and omitted strings
         * become empty. They are forwarded in the same order.
         */
        fun actionGlobalFragmentLaunchScreen(shareUserId: Int = -1, auth: String = "",
                invitationToken: String = "", platform: String = "", linkInvitationId: Int = -1,
                eventId: Int = -1): NavDirections =
                MobileNavigationDirections.actionGlobalFragmentLaunchScreen(shareUserId, auth,
                        invitationToken, platform, linkInvitationId, eventId)

        fun actionGlobalGroupChatsFragment(): NavDirections = MobileNavigationDirections.actionGlobalGroupChatsFragment()

        fun actionGlobalMediaFragment(mediaId: Int): NavDirections = MobileNavigationDirections.actionGlobalMediaFragment(mediaId)

        fun actionGlobalProductsFragment(): NavDirections = MobileNavigationDirections.actionGlobalProductsFragment()
    }
}
