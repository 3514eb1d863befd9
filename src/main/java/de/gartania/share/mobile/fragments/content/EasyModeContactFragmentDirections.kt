/*
 * Builds navigation directions for the easy-mode contact screen by forwarding every function to
 * the matching global action in MobileNavigationDirections. The class cannot be instantiated and
 * holds no state, so all entry points live in the companion object. Default argument values match
 * what the shared helpers receive when a caller leaves them out: -1 for an absent integer id, an
 * empty string for an absent text value and null for an absent entity.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

class EasyModeContactFragmentDirections private constructor() {
  companion object {
    /**
     * routeBack defaults to true and is forwarded unchanged, so a call with no argument passes
     * true.
     */
    fun actionGlobalAboutFragment(routeBack: Boolean = true): NavDirections = MobileNavigationDirections.actionGlobalAboutFragment(routeBack)

    /**
     * Only callId is required; actionGlobalCallFragment(7) forwards (7, "", -1) to the shared
     * helper.
     */
    fun actionGlobalCallFragment(
      callId: Int,
      articleId: String = "",
      caseId: Int = -1,
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, articleId, caseId)

    fun actionGlobalCallsTimelineFragment(): NavDirections = MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(caseId: Int): NavDirections = MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(chatId: Int): NavDirections = MobileNavigationDirections.actionGlobalChatFragment(chatId)

    /**
     * With no argument, -1 is forwarded as highlightChatId.
     */
    fun actionGlobalChatsFragment(highlightChatId: Int = -1): NavDirections = MobileNavigationDirections.actionGlobalChatsFragment(highlightChatId)

    fun actionGlobalContactsFragment(): NavDirections = MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * Both entities are optional and forwarded exactly as given, null included.
     */
    fun actionGlobalCreateCallFragment(dial: CallEntity? = null, case: CaseEntity? = null): NavDirections =
        MobileNavigationDirections.actionGlobalCreateCallFragment(dial, case)

    fun actionGlobalEasyModeMenuFragment(): NavDirections = MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections = MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * Every launch-screen argument is optional; a call with none forwards (-1, "", "", "", -1,
     * -1).
     */
    fun actionGlobalFragmentLaunchScreen(
      id: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      chatId: Int = -1,
      caseId: Int = -1,
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(id, auth, invitationToken, platform, chatId, caseId)

    fun actionGlobalGroupChatsFragment(): NavDirections = MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(messageId: Int): NavDirections = MobileNavigationDirections.actionGlobalMediaFragment(messageId)

    fun actionGlobalProductsFragment(): NavDirections = MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
