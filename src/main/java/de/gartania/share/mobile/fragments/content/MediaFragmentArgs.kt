/*
 * Carries the media screen's required file id between a navigation Bundle and a typed object.
 * fromBundle throws when the key is absent.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs

data class MediaFragmentArgs(
  val fileId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("fileId", this.fileId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MediaFragmentArgs {
      bundle.setClassLoader(MediaFragmentArgs::class.java.classLoader)
      val __fileId: Int
      if (bundle.containsKey("fileId")) {
        // getInt cannot return null, so only the key's presence is checked.
        __fileId = bundle.getInt("fileId")
      } else {
        throw IllegalArgumentException("Required argument \"fileId\" is missing and does not have an android:defaultValue")
      }
      return MediaFragmentArgs(__fileId)
    }
  }
}
