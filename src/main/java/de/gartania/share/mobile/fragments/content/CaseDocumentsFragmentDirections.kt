/*
 * Offers NavDirections factories for leaving the case documents screen. Each one forwards its
 * arguments unchanged to CaseNavigationGraphDirections and returns that result. Unlike
 * CaseDetailFragmentDirections, it defines no action of its own, so every action id and argument
 * key comes from the shared directions.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.CaseNavigationGraphDirections

/**
 * The private constructor leaves the companion object as the only way to reach these factories.
 */
public class CaseDocumentsFragmentDirections private constructor() {
  public companion object {
    public fun actionCaseDetailToCaseProcess(caseId: Int): NavDirections =
        CaseNavigationGraphDirections.actionCaseDetailToCaseProcess(caseId)

    /**
     * This takes the same three values that CaseDocumentsFragmentArgs reads back as caseId,
     * parentId and path.
     */
    public fun actionCaseDetailsToCaseDocuments(caseId: Int, parentId: Int, path: String):
        NavDirections = CaseNavigationGraphDirections.actionCaseDetailsToCaseDocuments(caseId,
        parentId, path)

    /**
     * Uses the same three values as the action above but a separate action defined in
     * CaseNavigationGraphDirections.
     */
    public fun actionCaseDocumentsToCaseDocuments(caseId: Int, parentId: Int, path: String):
        NavDirections = CaseNavigationGraphDirections.actionCaseDocumentsToCaseDocuments(caseId,
        parentId, path)

    public fun actionGlobalAboutFragment(showLegal: Boolean = true): NavDirections =
        CaseNavigationGraphDirections.actionGlobalAboutFragment(showLegal)

    /**
     * The action may be null yet defaults to an empty string; bridgeId defaults to -1 when
     * omitted.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      action: String? = "",
      bridgeId: Int = -1
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalCallFragment(callId, action,
        bridgeId)

    public fun actionGlobalCallsTimelineFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCallsTimelineFragment()

    public fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCaseDetail(caseId)

    public fun actionGlobalCasesFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCasesFragment()

    public fun actionGlobalChatFragment(chatId: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalChatFragment(chatId)

    /**
     * When callId is omitted, -1 is passed on.
     */
    public fun actionGlobalChatsFragment(callId: Int = -1): NavDirections =
        CaseNavigationGraphDirections.actionGlobalChatsFragment(callId)

    public fun actionGlobalContactsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalContactsFragment()

    /**
     * Both entities are optional and are forwarded as given, including null.
     */
    public fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? = null):
        NavDirections = CaseNavigationGraphDirections.actionGlobalCreateCallFragment(call, case)

    public fun actionGlobalEasyModeMenuFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalEasyModeMenuFragment()

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * Any of the six arguments can be omitted: the ints fall back to -1 and the strings to empty.
     */
    public fun actionGlobalFragmentLaunchScreen(
      option: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      caseId: Int = -1,
      productId: Int = -1
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalFragmentLaunchScreen(option, auth,
        invitationToken, platform, caseId, productId)

    public fun actionGlobalGroupChatsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalGroupChatsFragment()

    public fun actionGlobalMediaFragment(id: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalMediaFragment(id)

    public fun actionGlobalProductsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalProductsFragment()

    /**
     * The id is passed through without any check.
     */
    public fun actionLinkedProductsToProductNavigationGraph(id: Int): NavDirections =
        CaseNavigationGraphDirections.actionLinkedProductsToProductNavigationGraph(id)
  }
}
