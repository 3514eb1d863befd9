/*
 * Converts the one required integer argument caseId between a typed value and a Bundle: toBundle
 * writes it under the key "caseId", and fromBundle reads it back from that same key.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProcessFragmentArgs(
    val caseId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("caseId", this.caseId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProcessFragmentArgs {
            bundle.classLoader = ProcessFragmentArgs::class.java.classLoader
            val __caseId : Int
            if (bundle.containsKey("caseId")) {
                __caseId = bundle.getInt("caseId")
            } else {
                // A missing key is an error, not a fallback, because no default value exists.
                throw IllegalArgumentException("Required argument \"caseId\" is missing and does not have an android:defaultValue")
            }
            return ProcessFragmentArgs(__caseId)
        }
    }
}
