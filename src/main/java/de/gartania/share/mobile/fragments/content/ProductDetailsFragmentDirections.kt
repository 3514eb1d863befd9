/*
 * Exposes the global navigation actions that can be reached from the product details screen. Each
 * method passes its arguments unchanged to the matching ProductNavigationGraphDirections factory
 * and returns the NavDirections it gets back, which a NavController can then navigate with. The
 * default parameter values are declared here, so callers may leave out the optional arguments.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.ProductNavigationGraphDirections

/**
 * With a private constructor the class cannot be instantiated, so only the companion's functions
 * are used.
 */
class ProductDetailsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAboutFragment(easyModeActive: Boolean = true): NavDirections =
            ProductNavigationGraphDirections.actionGlobalAboutFragment(easyModeActive)

        /**
         * shareLink is nullable but defaults to an empty string, not null. For example,
         * actionGlobalCallFragment(7) forwards (7, "", -1).
         */
        fun actionGlobalCallFragment(
            callId: Int,
            shareLink: String? = "",
            calledBy: Int = -1
        ): NavDirections = ProductNavigationGraphDirections.actionGlobalCallFragment(
            callId,
            shareLink,
            calledBy
        )

        fun actionGlobalCallsTimelineFragment(): NavDirections =
            ProductNavigationGraphDirections.actionGlobalCallsTimelineFragment()

        fun actionGlobalCaseDetail(caseId: Int): NavDirections =
            ProductNavigationGraphDirections.actionGlobalCaseDetail(caseId)

        fun actionGlobalCasesFragment(): NavDirections =
            ProductNavigationGraphDirections.actionGlobalCasesFragment()

        fun actionGlobalChatFragment(chatId: Int): NavDirections =
            ProductNavigationGraphDirections.actionGlobalChatFragment(chatId)

        /**
         * A call with no argument forwards a contactId of -1.
         */
        fun actionGlobalChatsFragment(contactId: Int = -1): NavDirections =
            ProductNavigationGraphDirections.actionGlobalChatsFragment(contactId)

        fun actionGlobalContactsFragment(): NavDirections =
            ProductNavigationGraphDirections.actionGlobalContactsFragment()

        /**
         * Both entities default to null and are passed on as given, so either one may be absent.
         */
        fun actionGlobalCreateCallFragment(
            itemCall: CallEntity? = null,
            initialCase: CaseEntity? = null
        ): NavDirections = ProductNavigationGraphDirections.actionGlobalCreateCallFragment(
            itemCall,
            initialCase
        )

        fun actionGlobalEasyModeMenuFragment(): NavDirections =
            ProductNavigationGraphDirections.actionGlobalEasyModeMenuFragment()

        fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
            ProductNavigationGraphDirections.actionGlobalEasyModeWaitingRoomFragment()

        /**
         * Every parameter has a default: -1 for the Int values and an empty string for the String
         * values. A bare call therefore forwards (-1, "", "", "", -1, -1).
         */
        fun actionGlobalFragmentLaunchScreen(
            callId: Int = -1,
            auth: String = "",
            invitationToken: String = "",
            platform: String = "",
            ctype: Int = -1,
            sfuEnv: Int = -1
        ): NavDirections = ProductNavigationGraphDirections.actionGlobalFragmentLaunchScreen(
            callId,
            auth,
            invitationToken,
            platform,
            ctype,
            sfuEnv
        )

        fun actionGlobalGroupChatsFragment(): NavDirections =
            ProductNavigationGraphDirections.actionGlobalGroupChatsFragment()

        fun actionGlobalMediaFragment(mediaId: Int): NavDirections =
            ProductNavigationGraphDirections.actionGlobalMediaFragment(mediaId)

        fun actionGlobalProductsFragment(): NavDirections =
            ProductNavigationGraphDirections.actionGlobalProductsFragment()
    }
}
