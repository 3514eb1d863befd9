/*
 * Builds navigation directions for the easy-mode menu screen. Four actions are local to the menu:
 * each wraps a fixed action id from R in an ActionOnlyNavDirections, which carries no arguments.
 * EasyModeMenuFragment passes these to navigateIfAvailable. Every other function forwards to the
 * matching global action in MobileNavigationDirections with the same parameters and defaults. Like
 * the contact-screen variant, the class cannot be instantiated and keeps no state.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R

class EasyModeMenuFragmentDirections private constructor() {
  companion object {
    /**
     * routeBack defaults to true and is forwarded unchanged.
     */
    fun actionGlobalAboutFragment(routeBack: Boolean = true): NavDirections = MobileNavigationDirections.actionGlobalAboutFragment(routeBack)

    /**
     * Only callId is required; actionGlobalCallFragment(3) forwards (3, "", -1).
     */
    fun actionGlobalCallFragment(
      callId: Int,
      articleId: String = "",
      caseId: Int = -1,
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, articleId, caseId)

    /**
     * -1 is forwarded when the caller gives no chat id.
     */
    fun actionGlobalChatsFragment(highlightChatId: Int = -1): NavDirections = MobileNavigationDirections.actionGlobalChatsFragment(highlightChatId)

    /**
     * Both entities default to null and are forwarded as given.
     */
    fun actionGlobalCreateCallFragment(dial: CallEntity? = null, case: CaseEntity? = null): NavDirections =
        MobileNavigationDirections.actionGlobalCreateCallFragment(dial, case)

    /**
     * All six arguments are optional; a bare call forwards (-1, "", "", "", -1, -1) to the global
     * launch-screen action.
     */
    fun actionGlobalFragmentLaunchScreen(
      id: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      chatId: Int = -1,
      caseId: Int = -1,
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(id, auth, invitationToken, platform, chatId, caseId)

    /**
     * This id is resolved against the current destination at navigate time, so it works only while
     * the menu screen is current. EasyModeMenuFragment checks for the action before navigating.
     */
    fun actionEasyModeMenuToEasyModeContacts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_easyModeMenu_to_EasyModeContacts)

    /**
     * Same pattern as the contacts action: no arguments are bundled, only the action id.
     */
    fun actionEasyModeMenuToEasyModeProducts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_easyModeMenu_to_easyModeProducts)

    fun actionEasyModeMenuToEasyWaitingroom(): NavDirections =
        ActionOnlyNavDirections(R.id.action_easyModeMenu_to_EasyWaitingroom)

    fun actionEasyModeMenuToWorkflows(): NavDirections =
        ActionOnlyNavDirections(R.id.action_easyModeMenu_to_Workflows)

    /**
     * The global actions from here on are defined on the navigation graph itself, so they resolve
     * from any destination in it, unlike the four local actions above.
     */
    fun actionGlobalCallsTimelineFragment(): NavDirections = MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(caseId: Int): NavDirections = MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(chatId: Int): NavDirections = MobileNavigationDirections.actionGlobalChatFragment(chatId)

    fun actionGlobalContactsFragment(): NavDirections = MobileNavigationDirections.actionGlobalContactsFragment()

    fun actionGlobalEasyModeMenuFragment(): NavDirections = MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections = MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    fun actionGlobalGroupChatsFragment(): NavDirections = MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(messageId: Int): NavDirections = MobileNavigationDirections.actionGlobalMediaFragment(messageId)

    fun actionGlobalProductsFragment(): NavDirections = MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
