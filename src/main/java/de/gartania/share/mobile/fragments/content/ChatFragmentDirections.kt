/*
 * Provides NavDirections for leaving the chat screen. Every function passes its arguments to
 * ChatNavigationGraphDirections and returns that result, including the participant action, which
 * has no local class here. The global actions have the same names and defaults as those in
 * CasesFragmentDirections but go through a different graph object, so a change to one set does not
 * reach the other.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.ChatNavigationGraphDirections

/**
 * The class cannot be constructed. Only the companion functions are used.
 */
class ChatFragmentDirections private constructor() {
  public companion object {
    /**
     * The chatId is forwarded unchanged, so the participant screen gets the same id that the
     * caller holds.
     */
    public fun actionChatFragmentToChatParticipantFragment(chatId: Int): NavDirections =
        ChatNavigationGraphDirections.actionChatFragmentToChatParticipantFragment(chatId)

    /**
     * The -1 and empty-string defaults are sent as real argument values whenever the caller leaves
     * them out.
     */
    public fun actionGlobalFragmentLaunchScreen(
      arg: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      callId: Int = -1,
      caseId: Int = -1,
    ): NavDirections = ChatNavigationGraphDirections.actionGlobalFragmentLaunchScreen(arg, auth,
        invitationToken, platform, callId, caseId)

    public fun actionGlobalContactsFragment(): NavDirections =
        ChatNavigationGraphDirections.actionGlobalContactsFragment()

    /**
     * If no chatId is given, -1 is passed to the chats destination.
     */
    public fun actionGlobalChatsFragment(chatId: Int = -1): NavDirections =
        ChatNavigationGraphDirections.actionGlobalChatsFragment(chatId)

    public fun actionGlobalCallsTimelineFragment(): NavDirections =
        ChatNavigationGraphDirections.actionGlobalCallsTimelineFragment()

    /**
     * Either entity can be null, and null is what the callee receives when an argument is left
     * out.
     */
    public fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? =
        null): NavDirections = ChatNavigationGraphDirections.actionGlobalCreateCallFragment(call,
        case)

    public fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        ChatNavigationGraphDirections.actionGlobalCaseDetail(caseId)

    public fun actionGlobalProductsFragment(): NavDirections =
        ChatNavigationGraphDirections.actionGlobalProductsFragment()

    /**
     * When omitted, sessionId becomes "" and caseId becomes -1. callId must always be supplied.
     */
    public fun actionGlobalCallFragment(callId: Int, sessionId: String = "", caseId: Int = -1):
        NavDirections = ChatNavigationGraphDirections.actionGlobalCallFragment(callId, sessionId,
        caseId)

    public fun actionGlobalMediaFragment(mediaId: Int): NavDirections =
        ChatNavigationGraphDirections.actionGlobalMediaFragment(mediaId)

    public fun actionGlobalCasesFragment(): NavDirections =
        ChatNavigationGraphDirections.actionGlobalCasesFragment()

    public fun actionGlobalChatFragment(chatId: Int): NavDirections =
        ChatNavigationGraphDirections.actionGlobalChatFragment(chatId)

    public fun actionGlobalGroupChatsFragment(): NavDirections =
        ChatNavigationGraphDirections.actionGlobalGroupChatsFragment()

    /**
     * The caller has to pass false explicitly to turn showLegal off.
     */
    public fun actionGlobalAboutFragment(showLegal: Boolean = true): NavDirections =
        ChatNavigationGraphDirections.actionGlobalAboutFragment(showLegal)

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        ChatNavigationGraphDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * The function takes no arguments and returns the graph object's directions.
     */
    public fun actionGlobalEasyModeMenuFragment(): NavDirections =
        ChatNavigationGraphDirections.actionGlobalEasyModeMenuFragment()

  }
}
