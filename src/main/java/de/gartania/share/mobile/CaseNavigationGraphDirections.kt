/*
 * Builds NavDirections values for the actions reachable from the case graph. Each private data
 * class pairs one R.id action id with a Bundle built from its constructor fields. The companion
 * exposes factory functions that return these values typed only as NavDirections. The global
 * factories add no logic and forward their arguments unchanged to MobileNavigationDirections.
 * Because they pass every argument explicitly, the default values declared here are the ones that
 * apply when a caller leaves an argument out.
 */
package de.gartania.share.mobile

import android.os.Bundle

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity

/**
 * The private constructor prevents instances, so callers can reach only the companion factories.
 */
public class CaseNavigationGraphDirections private constructor() {
  /**
   * Uses the same three keys as ActionCaseDocumentsToCaseDocuments and differs only in the action
   * id, so both actions produce bundles of the same shape.
   */
  private data class ActionCaseDetailsToCaseDocuments(
    val caseId: Int,
    val parentId: Int,
    val path: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_caseDetails_to_caseDocuments

    /**
     * Builds a new Bundle on every call. For example, caseId 7 and parentId 3 become int entries
     * and path becomes a string entry. The key strings must match the names the destination reads.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("caseId", this.caseId)
        result.putInt("parentId", this.parentId)
        result.putString("path", this.path)
        return result
      }
  }

  private data class ActionCaseDetailToCaseProcess(
    val caseId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_case_detail_to_case_process

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("caseId", this.caseId)
        return result
      }
  }

  /**
   * Has the same fields and keys as the case-details variant above. Only the action id returned
   * differs.
   */
  private data class ActionCaseDocumentsToCaseDocuments(
    val caseId: Int,
    val parentId: Int,
    val path: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_case_documents_to_case_documents

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("caseId", this.caseId)
        result.putInt("parentId", this.parentId)
        result.putString("path", this.path)
        return result
      }
  }

  /**
   * This is the only local action here that carries productId rather than caseId.
   */
  private data class ActionLinkedProductsToProductNavigationGraph(
    val productId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_linked_products_to_product_navigation_graph

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
      }
  }

  /**
   * Global factories delegate to MobileNavigationDirections, and local ones wrap the private
   * classes above. Data classes compare by value, so two calls with equal arguments give equal
   * NavDirections.
   */
  public companion object {
    public fun actionGlobalAboutFragment(fromSettings: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(fromSettings)

    /**
     * Unlike the chat graph's version, password is nullable here, and a null is passed through
     * unchanged. maxUsers defaults to -1.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      password: String? = "",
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
     * caseId has no default, so the caller must always supply it.
     */
    public fun actionCaseDetailToCaseProcess(caseId: Int): NavDirections = ActionCaseDetailToCaseProcess(caseId)

    public fun actionCaseDetailsToCaseDocuments(
      caseId: Int,
      parentId: Int,
      path: String
    ): NavDirections = ActionCaseDetailsToCaseDocuments(caseId, parentId, path)

    public fun actionCaseDocumentsToCaseDocuments(
      caseId: Int,
      parentId: Int,
      path: String
    ): NavDirections = ActionCaseDocumentsToCaseDocuments(caseId, parentId, path)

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

    public fun actionLinkedProductsToProductNavigationGraph(productId: Int): NavDirections =
        ActionLinkedProductsToProductNavigationGraph(productId)
  }
}
