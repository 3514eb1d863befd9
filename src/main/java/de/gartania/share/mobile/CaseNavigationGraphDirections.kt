package de.gartania.share.mobile

import android.os.Bundle

import androidx.navigation.q

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity

/**
 * Not instantiable; the companion builds every action. Global actions forward to
 * MobileNavigationDirections, and the defaults declared here are passed explicitly, so they apply
 * whatever defaults that class declares.
 */
public class CaseNavigationGraphDirections private constructor() {
  /**
   * Uses the same argument keys as ActionCaseDocumentsToCaseDocuments and only actionId differs,
   * so a key change must be made in both.
   */
  private data class ActionCaseDetailsToCaseDocuments(
    val caseId: Int,
    val parentId: Int,
    val path: String
  ) : q {
    override val actionId: Int
      get() = R.id.action_caseDetails_to_caseDocuments

    /**
     * Builds a new Bundle on each read. Keys must match the names the destination reads, since a
     * mismatch is not caught at compile time.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("caseId", this.caseId)
        result.putInt("parentId", this.parentId)
        result.putString("path", this.path)
        return result
      }
  }

  private data class ActionCaseDetailToCaseProcess(
    val caseId: Int
  ) : q {
    override val actionId: Int
      get() = R.id.action_case_detail_to_case_process

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("caseId", this.caseId)
        return result
      }
  }

  private data class ActionCaseDocumentsToCaseDocuments(
    val caseId: Int,
    val parentId: Int,
    val path: String
  ) : q {
    override val actionId: Int
      get() = R.id.action_case_documents_to_case_documents

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("caseId", this.caseId)
        result.putInt("parentId", this.parentId)
        result.putString("path", this.path)
        return result
      }
  }

  private data class ActionLinkedProductsToProductNavigationGraph(
    val productId: Int
  ) : q {
    override val actionId: Int
      get() = R.id.action_linked_products_to_product_navigation_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalAboutFragment(fromSettings: Boolean = true): q =
        MobileNavigationDirections.actionGlobalAboutFragment(fromSettings)

    /**
     * The "" and -1 defaults are sent as real values, so the destination cannot tell an omitted
     * password or maxUsers from one explicitly passed as "" or -1.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      password: String = "",
      maxUsers: Int = -1
    ): q = MobileNavigationDirections.actionGlobalCallFragment(callId, password, maxUsers)

    public fun actionGlobalChatsFragment(chatItemId: Int = -1): q =
        MobileNavigationDirections.actionGlobalChatsFragment(chatItemId)

    public fun actionGlobalCreateCallFragment(
      callItem: CallEntity? = null,
      caseItem: CaseEntity? = null
    ): q = MobileNavigationDirections.actionGlobalCreateCallFragment(callItem, caseItem)

    /**
     * Every parameter has a default of -1 or "", so a call with no arguments is valid and forwards
     * those values unchanged.
     */
    public fun actionGlobalFragmentLaunchScreen(
      messageType: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      action: Int = -1,
      navigation: Int = -1
    ): q = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(messageType, auth,
        invitationToken, platform, action, navigation)

    public fun actionCaseDetailToCaseProcess(caseId: Int): q = ActionCaseDetailToCaseProcess(caseId)

    public fun actionCaseDetailsToCaseDocuments(
      caseId: Int,
      parentId: Int,
      path: String
    ): q = ActionCaseDetailsToCaseDocuments(caseId, parentId, path)

    public fun actionCaseDocumentsToCaseDocuments(
      caseId: Int,
      parentId: Int,
      path: String
    ): q = ActionCaseDocumentsToCaseDocuments(caseId, parentId, path)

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

    public fun actionLinkedProductsToProductNavigationGraph(productId: Int): q =
        ActionLinkedProductsToProductNavigationGraph(productId)
  }
}
