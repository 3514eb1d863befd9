/*
 * Holds the required productId argument and converts it to and from a Bundle. toBundle and
 * fromBundle use the same key, so a round trip keeps the value.
 */
package de.gartania.share.mobile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductNavigationGraphArgs(
    val productId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductNavigationGraphArgs {
            bundle.classLoader = ProductNavigationGraphArgs::class.java.classLoader
            val __productId : Int
            if (bundle.containsKey("productId")) {
                __productId = bundle.getInt("productId")
            } else {
                // productId has no default, so a missing key throws here instead of silently
                // yielding the 0 that getInt returns for absent keys.
                throw IllegalArgumentException(
                        "Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductNavigationGraphArgs(__productId)
        }
    }
}
