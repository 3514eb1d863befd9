/*
 * Converts the one required caseId argument between a Bundle and a typed object. fromBundle reads
 * it and fails when it is absent, and toBundle writes it back under the same key.
 */
package de.gartania.share.mobile

import android.os.Bundle

import androidx.navigation.NavArgs

data class CaseNavigationGraphArgs(
    val caseId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaseNavigationGraphArgs {
            bundle.setClassLoader(CaseNavigationGraphArgs::class.java.classLoader)
            val __caseId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // pass silently as a real id.
            if (bundle.containsKey("caseId")) {
                __caseId = bundle.getInt("caseId")
            } else {
                throw IllegalArgumentException("Required argument \"caseId\" is missing and does not have an android:defaultValue")
            }
            return CaseNavigationGraphArgs(__caseId)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("caseId", this.caseId)
        return __result
    }
}
