/*
 * Offers the app's global navigation actions under this fragment's name, as companion functions
 * that each hand their arguments to the matching MobileNavigationDirections function. The private
 * constructor allows no instances, so callers use the companion functions directly. Where a
 * function declares default arguments, it passes them on unchanged, so callers may leave out any
 * argument that has one. Each return value is whatever MobileNavigationDirections returns.
 */
package de.gartania.share.mobile.fragments.content

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

class LicensesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAboutFragment(showBackButton: Boolean = true) = MobileNavigationDirections.actionGlobalAboutFragment(showBackButton)

        /**
         * Passes caseId, token and platform on in the same order; token may be null.
         */
        fun actionGlobalCallFragment(caseId: Int, token: String? = "", platform: Int = -1) = MobileNavigationDirections.actionGlobalCallFragment(caseId, token, platform)

        fun actionGlobalCallsTimelineFragment() = MobileNavigationDirections.actionGlobalCallsTimelineFragment()

        fun actionGlobalCaseDetail(caseID: Int) = MobileNavigationDirections.actionGlobalCaseDetail(caseID)

        fun actionGlobalCasesFragment() = MobileNavigationDirections.actionGlobalCasesFragment()

        fun actionGlobalChatFragment(caseId: Int) = MobileNavigationDirections.actionGlobalChatFragment(caseId)

        fun actionGlobalChatsFragment(chatId: Int = -1) = MobileNavigationDirections.actionGlobalChatsFragment(chatId)

        fun actionGlobalContactsFragment() = MobileNavigationDirections.actionGlobalContactsFragment()

        /**
         * Both entities default to null, so calling it with no arguments passes two nulls.
         */
        fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? = null) = MobileNavigationDirections.actionGlobalCreateCallFragment(call, case)

        fun actionGlobalEasyModeMenuFragment() = MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

        fun actionGlobalEasyModeWaitingRoomFragment() = MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

        /**
         * All six parameters have defaults and are passed on in the order they are declared.
         */
        fun actionGlobalFragmentLaunchScreen(callID: Int = -1, auth: String = "", invitationToken: String = "", platform: String = "", screenID: Int = -1, videoCallMode: Int = -1) = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(callID, auth, invitationToken, platform, screenID, videoCallMode)

        fun actionGlobalGroupChatsFragment() = MobileNavigationDirections.actionGlobalGroupChatsFragment()

        fun actionGlobalMediaFragment(caseId: Int) = MobileNavigationDirections.actionGlobalMediaFragment(caseId)

        fun actionGlobalProductsFragment() = MobileNavigationDirections.actionGlobalProductsFragment()
    }
}
