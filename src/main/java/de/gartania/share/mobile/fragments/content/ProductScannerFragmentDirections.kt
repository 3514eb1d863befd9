/*
 * Builds the NavDirections objects this scanner screen can navigate with. The one local action
 * wraps a product id in a private data class. That class reports the action id and packs the id
 * into a Bundle. The companion exposes this action through a factory typed as NavDirections, and
 * passes every global action straight on to MobileNavigationDirections. Defaults such as -1, ""
 * and null are forwarded unchanged.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R

class ProductScannerFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same productId are equal and hash alike.
   */
  private data class ActionProductScannerFragmentToProductNavigationGraph(
    val productId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productScannerFragment_to_product_navigation_graph

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "productId" must match the argument name the destination reads. A product id of 42
      // becomes a Bundle holding productId=42.
      result.putInt("productId", this.productId)
      return result
    }
  }

  companion object {
    /**
     * The return type hides the private class, so callers only see the action id and arguments.
     */
    fun actionProductScannerFragmentToProductNavigationGraph(productId: Int): NavDirections =
        ActionProductScannerFragmentToProductNavigationGraph(productId)

    fun actionGlobalCasesFragment():
        NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalCaseDetail(caseId: Int):
        NavDirections = MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    /**
     * With no arguments given, this forwards id -1, empty strings for auth, invitationToken and
     * platform, and flags and mode -1.
     */
    fun actionGlobalFragmentLaunchScreen(
      id: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      flags: Int = -1,
      mode: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(
            id, auth, invitationToken, platform, flags, mode)

    /**
     * Both entities default to null and are passed on as they are.
     */
    fun actionGlobalCreateCallFragment(entity: CallEntity? = null,
        caseEntity: CaseEntity? = null): NavDirections =
        MobileNavigationDirections.actionGlobalCreateCallFragment(entity, caseEntity)

    fun actionGlobalCallsTimelineFragment():
        NavDirections = MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalEasyModeMenuFragment():
        NavDirections = MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment():
        NavDirections = MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    fun actionGlobalMediaFragment(mediaId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(mediaId)

    fun actionGlobalCallFragment(
      id: Int,
      name: String = "",
      type: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(
            id, name, type)

    fun actionGlobalChatFragment(chatId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalChatFragment(chatId)

    fun actionGlobalChatsFragment(id: Int = -1):
        NavDirections = MobileNavigationDirections.actionGlobalChatsFragment(id)

    fun actionGlobalGroupChatsFragment():
        NavDirections = MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalContactsFragment():
        NavDirections = MobileNavigationDirections.actionGlobalContactsFragment()

    fun actionGlobalAboutFragment(isMainAbout: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(isMainAbout)

    fun actionGlobalProductsFragment():
        NavDirections = MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
