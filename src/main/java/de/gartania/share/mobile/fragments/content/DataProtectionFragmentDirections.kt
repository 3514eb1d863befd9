/*
 * Provides navigation actions for this screen. Each function passes its arguments unchanged to the
 * matching global action in MobileNavigationDirections. The functions add no logic of their own,
 * and their defaults match the ones each call passes on.
 */
package de.gartania.share.mobile.fragments.content

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class DataProtectionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAboutFragment(isLogin: Boolean = true) =
        MobileNavigationDirections.actionGlobalAboutFragment(isLogin)

    /**
     * By default the token is empty and peerId is -1, and both values are passed on unchanged.
     */
    fun actionGlobalCallFragment(
      id: Int,
      token: String = "",
      peerId: Int = -1
    ) = MobileNavigationDirections.actionGlobalCallFragment(id, token, peerId)

    fun actionGlobalCallsTimelineFragment() =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(id: Int) =
        MobileNavigationDirections.actionGlobalCaseDetail(id)

    fun actionGlobalCasesFragment() =
        MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(peerId: Int) =
        MobileNavigationDirections.actionGlobalChatFragment(peerId)

    fun actionGlobalChatsFragment(userId: Int = -1) =
        MobileNavigationDirections.actionGlobalChatsFragment(userId)

    fun actionGlobalContactsFragment() =
        MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * Both entities are nullable and default to null, so the action can be built without a call or
     * a case.
     */
    fun actionGlobalCreateCallFragment(callEntity: CallEntity? = null,
        case: CaseEntity? = null) =
        MobileNavigationDirections.actionGlobalCreateCallFragment(callEntity, case)

    fun actionGlobalEasyModeMenuFragment() =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment() =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * All six values go to the global action in the same order; any argument left out is sent as
     * -1 or an empty string.
     */
    fun actionGlobalFragmentLaunchScreen(
      callId: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      institutionId: Int = -1,
      eventId: Int = -1
    ) = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(callId,
        auth, invitationToken, platform, institutionId, eventId)

    fun actionGlobalGroupChatsFragment() =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(peerId: Int) =
        MobileNavigationDirections.actionGlobalMediaFragment(peerId)

    fun actionGlobalProductsFragment() =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
