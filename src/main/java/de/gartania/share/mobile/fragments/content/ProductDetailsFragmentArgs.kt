/*
 * Carries the one required productId navigation argument for the product details screen. toBundle
 * writes it under the "productId" key, and fromBundle reads it back from that same key.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProductDetailsFragmentArgs(
    val productId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
            bundle.setClassLoader(ProductDetailsFragmentArgs::class.java.classLoader)
            // A missing key throws instead of falling back to a default, because no default is
            // declared. A stored value of 0 is still accepted as an id.
            if (bundle.containsKey("productId")) {
                val productId: Int = bundle.getInt("productId")
                return ProductDetailsFragmentArgs(productId)
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
