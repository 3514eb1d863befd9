/*
 * Builds the navigation actions that the products screen hands to a NavController. The product
 * action is wrapped in a private data class that puts productId into a Bundle. The scanner action
 * carries no arguments, so it uses ActionOnlyNavDirections. Each global action forwards its
 * arguments, defaults included, unchanged to MobileNavigationDirections. Callers use only the
 * companion functions, because the private constructor blocks instances.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R

class ProductsFragmentDirections private constructor() {
  
  companion object {
    /**
     * Returns a value object rather than a bare id so productId travels as a Bundle argument.
     * Because the class is a data class, two directions built with the same productId compare
     * equal.
     */
    public fun actionProductsFragmentToProductNavigationGraph(productId: Int): NavDirections = ActionProductsFragmentToProductNavigationGraph(productId)

    public fun actionProductsFragmentToProductScannerFragmentNavigationGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productsFragment_to_productScannerFragment_navigation_graph)
    /**
     * Calling with no argument forwards true.
     */
    public fun actionGlobalAboutFragment(flag: Boolean = true): NavDirections = MobileNavigationDirections.actionGlobalAboutFragment(flag)

    

    /**
     * When the caller omits text and flags, an empty string and -1 are forwarded unchanged.
     */
    public fun actionGlobalCallFragment(callId: Int, text: String = "",
        flags: Int = -1): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId,
        text, flags)

    public fun actionGlobalCallsTimelineFragment(): NavDirections = MobileNavigationDirections.actionGlobalCallsTimelineFragment()


    public fun actionGlobalCaseDetail(caseId: Int): NavDirections = MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    public fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

   

    public fun actionGlobalChatFragment(chatId: Int): NavDirections = MobileNavigationDirections.actionGlobalChatFragment(chatId)

    /**
     * With no chat picked, -1 is forwarded as chatId.
     */
    public fun actionGlobalChatsFragment(chatId: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(chatId)

    public fun actionGlobalContactsFragment(): NavDirections = MobileNavigationDirections.actionGlobalContactsFragment()


    /**
     * Either entity may be omitted. With neither given, null and null are forwarded.
     */
    public fun actionGlobalCreateCallFragment(callEntity: CallEntity? = null,
        caseEntity: CaseEntity? = null): NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(callEntity,
        caseEntity)

    public fun actionGlobalEasyModeMenuFragment(): NavDirections = MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections = MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()
    /**
     * Every parameter has a default, -1 for numbers and empty for strings, so callers name only
     * what they have. For example, actionGlobalFragmentLaunchScreen(id = 5, mode = 2) forwards 5,
     * "", "", "", -1, 2 in that order.
     */
    public fun actionGlobalFragmentLaunchScreen(
        id: Int = -1,
        auth: String = "",
        invitationToken: String = "",
        platform: String = "",
        type: Int = -1,
        mode: Int = -1
    ): NavDirections =
        MobileNavigationDirections.actionGlobalFragmentLaunchScreen(
            id,
            auth,
            invitationToken,
            platform,
            type,
            mode
        )

    public fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    public fun actionGlobalMediaFragment(mediaId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(mediaId)

    public fun actionGlobalProductsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalProductsFragment()

  }

  /**
   * Holds the only argument of the product action. Being private, it is reachable only through
   * actionProductsFragmentToProductNavigationGraph.
   */
  private data class ActionProductsFragmentToProductNavigationGraph(
    val productId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productsFragment_to_product_navigation_graph

    /**
     * Builds a new Bundle on each call with the single int key "productId". The receiving
     * destination must read that exact key, so renaming it here breaks argument passing.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
      }
  }
}
