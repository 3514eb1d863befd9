package de.gartania.share.mobile.fragments.content

import androidx.navigation.q

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

/**
 * Only the companion's factories are usable. Each forwards to the matching global action, so this
 * fragment reaches the same destinations.
 */
class LegalNoticeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAboutFragment(mode: Boolean = true): q =
        MobileNavigationDirections.actionGlobalAboutFragment(mode)

    /**
     * Defaults are forwarded unchanged, so an omitted mode arrives as an empty string and
     * protectionType as -1, never null.
     */
    fun actionGlobalCallFragment(
      callId: Int,
      mode: String = "",
      protectionType: Int = -1
    ): q = MobileNavigationDirections.actionGlobalCallFragment(callId, mode, protectionType)

    fun actionGlobalCallsTimelineFragment(): q =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(caseId: Int): q = MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment(): q = MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(chatId: Int): q = MobileNavigationDirections.actionGlobalChatFragment(chatId)

    fun actionGlobalChatsFragment(selectedChatId: Int = -1): q =
        MobileNavigationDirections.actionGlobalChatsFragment(selectedChatId)

    fun actionGlobalContactsFragment(): q = MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * Both entities may be null and default to null.
     */
    fun actionGlobalCreateCallFragment(callEntity: CallEntity? = null, caseEntity: CaseEntity? =
        null): q =
        MobileNavigationDirections.actionGlobalCreateCallFragment(callEntity, caseEntity)

    fun actionGlobalEasyModeMenuFragment(): q =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): q =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * Every argument is optional. They are passed by position and several share a type, so keep
     * the order matched with the target call.
     */
    fun actionGlobalFragmentLaunchScreen(
      callId: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      case_id: Int = -1,
      video_prio: Int = -1
    ): q = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(callId, auth, invitationToken,
        platform, case_id, video_prio)

    fun actionGlobalGroupChatsFragment(): q =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(chatId: Int): q =
        MobileNavigationDirections.actionGlobalMediaFragment(chatId)

    fun actionGlobalProductsFragment(): q =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
