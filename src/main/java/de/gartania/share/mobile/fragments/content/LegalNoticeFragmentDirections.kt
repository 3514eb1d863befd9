/*
 * Offers the app's global navigation actions from the legal notice screen. Each companion function
 * forwards its arguments unchanged to the matching MobileNavigationDirections function and returns
 * that NavDirections, so only the callee decides the destination and argument bundle.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class LegalNoticeFragmentDirections private constructor() {
  companion object {
    /**
     * mode defaults to true when the caller omits it.
     */
    fun actionGlobalAboutFragment(mode: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(mode)

    /**
     * Only callId is required, and mode and protectionType fall back to an empty string and -1.
     */
    fun actionGlobalCallFragment(
      callId: Int,
      mode: String = "",
      protectionType: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, mode, protectionType)

    fun actionGlobalCallsTimelineFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(caseId: Int): NavDirections = MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(chatId: Int): NavDirections = MobileNavigationDirections.actionGlobalChatFragment(chatId)

    /**
     * Without an argument, selectedChatId is passed on as -1.
     */
    fun actionGlobalChatsFragment(selectedChatId: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(selectedChatId)

    fun actionGlobalContactsFragment(): NavDirections = MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * Either entity may be omitted, and both are then forwarded as null.
     */
    fun actionGlobalCreateCallFragment(callEntity: CallEntity? = null, caseEntity: CaseEntity? =
        null): NavDirections =
        MobileNavigationDirections.actionGlobalCreateCallFragment(callEntity, caseEntity)

    fun actionGlobalEasyModeMenuFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * All six arguments are optional and are passed on by position, so their order here must match
     * the order of the forwarded call's parameters.
     */
    fun actionGlobalFragmentLaunchScreen(
      callId: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      case_id: Int = -1,
      video_prio: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(callId, auth, invitationToken,
        platform, case_id, video_prio)

    fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(chatId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(chatId)

    fun actionGlobalProductsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
