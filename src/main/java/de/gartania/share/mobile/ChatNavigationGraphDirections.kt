package de.gartania.share.mobile

import android.os.Bundle

import androidx.navigation.q

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity

/**
 * Not instantiable; the companion builds every action. Apart from the chat participant action,
 * each one delegates to MobileNavigationDirections with its defaults passed explicitly.
 */
public class ChatNavigationGraphDirections private constructor() {
  private data class ActionChatFragmentToChatParticipantFragment(
    val chatId: Int
  ) : q {
    override val actionId: Int
      get() = R.id.action_chat_fragment_to_chat_participant_fragment

    /**
     * Builds a fresh Bundle on each read; the "chatId" key must match the name the destination of
     * this action reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("chatId", this.chatId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalAboutFragment(fromSettings: Boolean = true): q =
        MobileNavigationDirections.actionGlobalAboutFragment(fromSettings)

    /**
     * Defaults of "" and -1 are forwarded as real values, so an omitted password or maxUsers looks
     * the same as one passed as "" or -1.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      password: String = "",
      maxUsers: Int = -1
    ): q = MobileNavigationDirections.actionGlobalCallFragment(callId, password, maxUsers)

    /**
     * -1 is sent when no chatItemId is given, while actionGlobalChatFragment below has no default
     * and always requires one.
     */
    public fun actionGlobalChatsFragment(chatItemId: Int = -1): q =
        MobileNavigationDirections.actionGlobalChatsFragment(chatItemId)

    public fun actionGlobalCreateCallFragment(
      callItem: CallEntity? = null,
      caseItem: CaseEntity? = null
    ): q = MobileNavigationDirections.actionGlobalCreateCallFragment(callItem, caseItem)

    public fun actionGlobalFragmentLaunchScreen(
      messageType: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      action: Int = -1,
      navigation: Int = -1
    ): q = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(messageType, auth,
        invitationToken, platform, action, navigation)

    public fun actionChatFragmentToChatParticipantFragment(chatId: Int): q =
        ActionChatFragmentToChatParticipantFragment(chatId)

    public fun actionGlobalCallsTimelineFragment(): q =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    public fun actionGlobalCaseDetail(caseItemId: Int): q =
        MobileNavigationDirections.actionGlobalCaseDetail(caseItemId)

    public fun actionGlobalCasesFragment(): q = MobileNavigationDirections.actionGlobalCasesFragment()

    public fun actionGlobalChatFragment(chatItemId: Int): q =
        MobileNavigationDirections.actionGlobalChatFragment(chatItemId)

    public fun actionGlobalContactsFragment(): q =
        MobileNavigationDirections.actionGlobalContactsFragment()

    public fun actionGlobalEasyModeMenuFragment(): q =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    public fun actionGlobalEasyModeWaitingRoomFragment(): q =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    public fun actionGlobalGroupChatsFragment(): q =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    public fun actionGlobalMediaFragment(mediaType: Int): q =
        MobileNavigationDirections.actionGlobalMediaFragment(mediaType)

    public fun actionGlobalProductsFragment(): q =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
