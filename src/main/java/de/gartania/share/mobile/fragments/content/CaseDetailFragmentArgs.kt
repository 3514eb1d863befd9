/*
 * Carries the caseId navigation argument into and out of a Bundle under the key "caseId". toBundle
 * writes it, and fromBundle reads it back and rejects any bundle that lacks the key.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs

data class CaseDetailFragmentArgs(
  val caseId: Int
) : NavArgs {
  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("caseId", this.caseId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CaseDetailFragmentArgs {
      bundle.setClassLoader(CaseDetailFragmentArgs::class.java.classLoader)
      val __caseId : Int
      // getInt would return 0 for a missing key, so the explicit check keeps an absent id from
      // being read as case 0.
      if (bundle.containsKey("caseId")) {
        __caseId = bundle.getInt("caseId")
      } else {
        throw IllegalArgumentException("Required argument \"caseId\" is missing and does not have an android:defaultValue")
      }
      return CaseDetailFragmentArgs(__caseId)
    }
  }
}
