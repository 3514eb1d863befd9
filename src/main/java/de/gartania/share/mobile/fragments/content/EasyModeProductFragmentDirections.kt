/*
 * Builds the two navigation actions out of the easy-mode products screen. One opens the product
 * navigation graph with the product id under "productId", and the other opens the scanner graph
 * with no arguments at all.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.gartania.share.mobile.R

class EasyModeProductFragmentDirections private constructor() {
  private data class ActionEasyModeproductsFragmentToProductNavigationGraph(val productId: Int) :
      NavDirections {
    override fun getActionId(): Int = R.id.action_easyModeproductsFragment_to_product_navigation_graph

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("productId", this.productId)
      return result
    }
  }

  companion object {
    fun actionEasyModeproductsFragmentToProductNavigationGraph(productId: Int): NavDirections =
        ActionEasyModeproductsFragmentToProductNavigationGraph(productId)

    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
     */
    fun actionEasyModeproductsFragmentToProductScannerFragmentNavigationGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_easyModeproductsFragment_to_productScannerFragment_navigation_graph)
  }
}
