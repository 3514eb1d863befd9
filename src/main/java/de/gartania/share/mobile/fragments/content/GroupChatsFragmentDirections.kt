/*
 * Gives this screen's code the app-wide navigation actions under its own class name. Each
 * companion function forwards its arguments unchanged to the matching MobileNavigationDirections
 * function and returns what that yields. The private constructor leaves the companion as the only
 * way in, so callers write GroupChatsFragmentDirections.actionGlobalChatFragment(id) and so on.
 */
package de.gartania.share.mobile.fragments.content

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

class GroupChatsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalChatFragment(chatId: Int) = MobileNavigationDirections.actionGlobalChatFragment(
        chatId)

    fun actionGlobalMediaFragment(mediaId: Int) =
        MobileNavigationDirections.actionGlobalMediaFragment(mediaId)

    fun actionGlobalCallsTimelineFragment() =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    /**
     * Only callId is required. A caller that omits the rest passes an empty name and caseId -1, so
     * actionGlobalCallFragment(7) forwards (7, "", -1).
     */
    fun actionGlobalCallFragment(callId: Int, name: String = "", caseId: Int = -1) =
        MobileNavigationDirections.actionGlobalCallFragment(callId, name, caseId)

    fun actionGlobalCaseDetail(caseId: Int) =
        MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment() = MobileNavigationDirections.actionGlobalCasesFragment()

    /**
     * A call with no caseId forwards -1.
     */
    fun actionGlobalChatsFragment(caseId: Int = -1) =
        MobileNavigationDirections.actionGlobalChatsFragment(caseId)

    fun actionGlobalGroupChatsFragment() =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalContactsFragment() = MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * Unlike the numeric and text defaults elsewhere, fromWelcome falls back to true when left
     * out.
     */
    fun actionGlobalAboutFragment(fromWelcome: Boolean = true) =
        MobileNavigationDirections.actionGlobalAboutFragment(fromWelcome)

    /**
     * Every argument has a default, so actionGlobalFragmentLaunchScreen() forwards -1 for the
     * three numbers and empty strings for the three texts.
     */
    fun actionGlobalFragmentLaunchScreen(dateTime: Int = -1, auth: String = "",
                                         invitationToken: String = "", platform: String = "",
                                         callId: Int = -1, caseId: Int = -1) =
        MobileNavigationDirections.actionGlobalFragmentLaunchScreen(dateTime, auth,
            invitationToken, platform, callId, caseId)

    /**
     * Both entities may be null and are null by default, so a call with no arguments forwards
     * (null, null).
     */
    fun actionGlobalCreateCallFragment(info: CallEntity? = null,
                                       caseInfo: CaseEntity? = null) =
        MobileNavigationDirections.actionGlobalCreateCallFragment(info, caseInfo)

    fun actionGlobalEasyModeMenuFragment() =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment() =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    fun actionGlobalProductsFragment() = MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
