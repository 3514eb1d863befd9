/*
 * Gives the terms of use screen its global navigation actions. Each function passes its arguments
 * unchanged to the same-named function on MobileNavigationDirections and returns that
 * NavDirections, so this class holds no state and adds no logic of its own. Callers can leave out
 * any argument that has a default; the default is what gets passed on.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

/**
 * The constructor is private, so nothing can create an instance and every call goes through the
 * companion object.
 */
class TermsOfUseFragmentDirections private constructor() {
  companion object {
    /**
     * If the caller gives no value, showMenu is passed on as true.
     */
    fun actionGlobalAboutFragment(
      showMenu: Boolean = true
    ): NavDirections = MobileNavigationDirections.actionGlobalAboutFragment(showMenu)

    /**
     * Only callId is required. If peerName or type is left out, the empty string or -1 is
     * forwarded as it stands.
     */
    fun actionGlobalCallFragment(
      callId: Int,
      peerName: String = "",
      type: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, peerName, type)

    fun actionGlobalCallsTimelineFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(threadId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalChatFragment(threadId)

    /**
     * If tabSelection is left out, -1 is forwarded.
     */
    fun actionGlobalChatsFragment(tabSelection: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(tabSelection)

    fun actionGlobalContactsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * Both entities default to null, and a null is handed on as is, so one, both or neither may be
     * given.
     */
    fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? = null):
        NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(call, case)

    fun actionGlobalEasyModeMenuFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * Every parameter has a default, so a call with no arguments passes -1 for the three ints and
     * an empty string for the three strings.
     */
    fun actionGlobalFragmentLaunchScreen(
      id: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      createdCall: Int = -1,
      joinedGroup: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(id, auth,
        invitationToken, platform, createdCall, joinedGroup)

    fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(selectionId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(selectionId)

    fun actionGlobalProductsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
