/*
 * Exposes navigation actions as companion functions that each pass their arguments, in the same
 * order, to the matching function of CaseNavigationGraphDirections and return its NavDirections.
 * The class holds no state, so callers use the companion functions directly.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.CaseNavigationGraphDirections

/**
 * The private constructor keeps the class from being instantiated, which leaves the companion
 * object as its only entry point.
 */
class LinkedProductsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalAboutFragment(invokeBack: Boolean = true): NavDirections =
        CaseNavigationGraphDirections.actionGlobalAboutFragment(invokeBack)

    /**
     * Defaults apply only when a caller omits an argument. An explicit value is passed through
     * unchanged and is not checked.
     */
    fun actionGlobalCallFragment(
      callId: Int,
      action: String = "",
      platform: Int = -1
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalCallFragment(callId, action,
        platform)

    fun actionGlobalChatsFragment(toChatId: Int = -1): NavDirections =
        CaseNavigationGraphDirections.actionGlobalChatsFragment(toChatId)

    /**
     * Both entities may be null, which is also their default, and they are handed on as given.
     */
    fun actionGlobalCreateCallFragment(call: CallEntity? = null,
        caseItem: CaseEntity? = null): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCreateCallFragment(call, caseItem)

    /**
     * Six arguments are passed by position, so their order here must match the delegate's
     * parameter order. Swapping two Ints or two Strings would still compile.
     */
    fun actionGlobalFragmentLaunchScreen(
      uid: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      userId: Int = -1,
      roles: Int = -1
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalFragmentLaunchScreen(uid, auth,
        invitationToken, platform, userId, roles)

    fun actionCaseDetailToCaseProcess(caseId: Int): NavDirections =
        CaseNavigationGraphDirections.actionCaseDetailToCaseProcess(caseId)

    /**
     * caseId, parentFolderId and path are passed in this order. The two document actions share
     * this signature but call different delegate functions.
     */
    fun actionCaseDetailsToCaseDocuments(
      caseId: Int,
      parentFolderId: Int,
      path: String
    ): NavDirections =
        CaseNavigationGraphDirections.actionCaseDetailsToCaseDocuments(caseId, parentFolderId, path)

    fun actionCaseDocumentsToCaseDocuments(
      caseId: Int,
      parentFolderId: Int,
      path: String
    ): NavDirections =
        CaseNavigationGraphDirections.actionCaseDocumentsToCaseDocuments(caseId, parentFolderId, path)

    /**
     * Actions without parameters just return the delegate's NavDirections.
     */
    fun actionGlobalCallsTimelineFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(id: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalChatFragment(id)

    fun actionGlobalContactsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalContactsFragment()

    fun actionGlobalEasyModeMenuFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalEasyModeWaitingRoomFragment()

    fun actionGlobalGroupChatsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(id: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalMediaFragment(id)

    fun actionGlobalProductsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalProductsFragment()

    /**
     * productId is passed as is, and nothing here checks that it refers to an existing product.
     */
    fun actionLinkedProductsToProductNavigationGraph(productId: Int): NavDirections =
        CaseNavigationGraphDirections.actionLinkedProductsToProductNavigationGraph(productId)
  }
}
