/*
 * Builds NavDirections values for the actions reachable from the chat graph. The single local
 * action wraps chatId in a Bundle under its own action id. Every other factory forwards its
 * arguments unchanged to MobileNavigationDirections, so the defaults declared here apply when a
 * caller leaves an argument out. The list of global actions matches the one in the case graph's
 * directions. Only the local action and the nullability of the call password differ.
 */
package de.gartania.share.mobile

import android.os.Bundle

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity

/**
 * The private constructor prevents instances, so only the companion factories are used.
 */
public class ChatNavigationGraphDirections private constructor() {
  /**
   * chatId is written under the same key that ChatNavigationGraphArgs reads, so the two must keep
   * that spelling in step.
   */
  private data class ActionChatFragmentToChatParticipantFragment(
    val chatId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chat_fragment_to_chat_participant_fragment

    /**
     * Returns a new Bundle with one int entry on every call. For example, chatId 12 gives the
     * single pair chatId to 12.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("chatId", this.chatId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalAboutFragment(fromSettings: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(fromSettings)

    /**
     * password is non-null here, unlike the case graph's version, so callers cannot pass null
     * through this factory.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      password: String = "",
      maxUsers: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, password, maxUsers)

    public fun actionGlobalChatsFragment(chatItemId: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(chatItemId)

    public fun actionGlobalCreateCallFragment(
      callItem: CallEntity? = null,
      caseItem: CaseEntity? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(callItem, caseItem)

    /**
     * All six parameters are optional, and each Int parameter defaults to -1.
     */
    public fun actionGlobalFragmentLaunchScreen(
      messageType: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      action: Int = -1,
      navigation: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(messageType, auth,
        invitationToken, platform, action, navigation)

    /**
     * chatId has no default and is the only argument this local action carries.
     */
    public fun actionChatFragmentToChatParticipantFragment(chatId: Int): NavDirections =
        ActionChatFragmentToChatParticipantFragment(chatId)

    public fun actionGlobalCallsTimelineFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    public fun actionGlobalCaseDetail(caseItemId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalCaseDetail(caseItemId)

    public fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

    public fun actionGlobalChatFragment(chatItemId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalChatFragment(chatItemId)

    public fun actionGlobalContactsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalContactsFragment()

    public fun actionGlobalEasyModeMenuFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    public fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    public fun actionGlobalMediaFragment(mediaType: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(mediaType)

    public fun actionGlobalProductsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
