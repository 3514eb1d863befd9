/*
 * Holds the three values that open the case documents screen and converts them to and from a
 * Bundle under the keys "caseId", "parentId" and "path". Because toBundle and fromBundle use the
 * same keys, a Bundle written by toBundle reads back into an equal instance.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CaseDocumentsFragmentArgs(
  public val caseId: Int,
  public val parentId: Int,
  public val path: String
) : NavArgs {
  /**
   * All three keys are always written; path cannot be null here because of its type.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("caseId", this.caseId)
    result.putInt("parentId", this.parentId)
    result.putString("path", this.path)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CaseDocumentsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = CaseDocumentsFragmentArgs::class.java.classLoader
      val __caseId : Int
      // The containsKey check is needed because getInt returns 0 for an absent key, which would
      // look like a real id of 0; a missing key throws instead.
      if (bundle.containsKey("caseId")) {
        __caseId = bundle.getInt("caseId")
      } else {
        throw IllegalArgumentException("Required argument \"caseId\" is missing and does not have an android:defaultValue")
      }
      val __parentId : Int
      if (bundle.containsKey("parentId")) {
        __parentId = bundle.getInt("parentId")
      } else {
        throw IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue")
      }
      val __path : String?
      if (bundle.containsKey("path")) {
        __path = bundle.getString("path")
        // getString returns null both for a stored null and for an absent key. A key that is
        // present with a null value is therefore rejected separately.
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
      }
      // Past the null check, __path is smart-cast to a non-null String.
      return CaseDocumentsFragmentArgs(__caseId, __parentId, __path)
    }
  }
}
