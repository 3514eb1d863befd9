/*
 * Gives the navigation actions for this screen as functions on a companion object. Each function
 * returns a NavDirections by passing its arguments unchanged to the function of the same name in
 * CaseNavigationGraphDirections. No logic or state lives here. The parameter names, order and
 * defaults must stay in step with those graph-level functions. Defaults declared here are passed
 * on explicitly, so callers who omit an argument get this file's value.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.CaseNavigationGraphDirections

/**
 * The private constructor blocks instances, so the functions are reached only through the
 * companion.
 */
class ProcessFragmentDirections private constructor() {
  companion object {
    fun actionCaseDetailToCaseProcess(caseId: Int): NavDirections =
        CaseNavigationGraphDirections.actionCaseDetailToCaseProcess(caseId)

    /**
     * caseId, folderId and path are passed by position. Swapping the two Int parameters would
     * still compile but would send folderId as caseId.
     */
    fun actionCaseDetailsToCaseDocuments(
      caseId: Int,
      folderId: Int,
      path: String
    ): NavDirections = CaseNavigationGraphDirections.actionCaseDetailsToCaseDocuments(caseId,
        folderId, path)

    fun actionCaseDocumentsToCaseDocuments(
      caseId: Int,
      folderId: Int,
      path: String
    ): NavDirections = CaseNavigationGraphDirections.actionCaseDocumentsToCaseDocuments(caseId,
        folderId, path)

    /**
     * fromMenu defaults to true here and is passed on explicitly, so a different graph default
     * never reaches callers.
     */
    fun actionGlobalAboutFragment(fromMenu: Boolean = true): NavDirections =
        CaseNavigationGraphDirections.actionGlobalAboutFragment(fromMenu)

    /**
     * An omitted text becomes an empty string and an omitted withOpenChatFlag becomes -1, the same
     * defaults as the other optional parameters in this file.
     */
    fun actionGlobalCallFragment(
      id: Int,
      text: String = "",
      withOpenChatFlag: Int = -1
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalCallFragment(
        id, text, withOpenChatFlag)

    fun actionGlobalCallsTimelineFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(id: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalChatFragment(id)

    fun actionGlobalChatsFragment(callId: Int = -1): NavDirections =
        CaseNavigationGraphDirections.actionGlobalChatsFragment(callId)

    fun actionGlobalContactsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalContactsFragment()

    /**
     * Both entities are nullable and default to null, so the action can be built with neither,
     * either or both.
     */
    fun actionGlobalCreateCallFragment(
      callEntity: CallEntity? = null,
      caseEntity: CaseEntity? = null
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalCreateCallFragment(callEntity,
        caseEntity)

    fun actionGlobalEasyModeMenuFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * All six optional parameters are forwarded by position. auth, invitationToken and platform
     * share the String type, so reordering one side alone would still compile but put values in
     * the wrong slots.
     */
    fun actionGlobalFragmentLaunchScreen(
      subject: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      callId: Int = -1,
      newCaseFlag: Int = -1
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalFragmentLaunchScreen(
        subject,
        auth, invitationToken, platform, callId, newCaseFlag)

    fun actionGlobalGroupChatsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(fragmentId: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalMediaFragment(fragmentId)

    fun actionGlobalProductsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalProductsFragment()

    fun actionLinkedProductsToProductNavigationGraph(productId: Int): NavDirections =
        CaseNavigationGraphDirections.actionLinkedProductsToProductNavigationGraph(productId)
  }
}
