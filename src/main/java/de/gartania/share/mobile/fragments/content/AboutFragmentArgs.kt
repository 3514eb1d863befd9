/*
 * Carries the about screen's only argument, showToolbar, to and from a Bundle under the
 * "showToolbar" key, with true as the default.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs

data class AboutFragmentArgs(
    val showToolbar: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showToolbar", this.showToolbar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AboutFragmentArgs {
            bundle.setClassLoader(AboutFragmentArgs::class.java.classLoader)
            val __showToolbar : Boolean
            // A missing key falls back to true, the same as the constructor default, so a bundle
            // written by toBundle reads back as an equal object.
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = true
            }
            return AboutFragmentArgs(__showToolbar)
        }
    }
}
