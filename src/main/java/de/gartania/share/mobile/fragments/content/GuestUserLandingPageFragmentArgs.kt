/*
 * Carries the guest landing page's one required argument, an invitation status, between a
 * navigation Bundle and a typed object. toBundle writes it under the key "invitationStatus", and
 * fromBundle reads it back, rejecting a missing or null value with an IllegalArgumentException.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs
import de.gartania.share.base.data.model.InvitationCallStatusResponse

data class GuestUserLandingPageFragmentArgs(
  val invitationStatus: InvitationCallStatusResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putSerializable("invitationStatus", this.invitationStatus)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuestUserLandingPageFragmentArgs {
      // Set before any read so the class of the stored value can be found while the bundle's
      // contents are restored.
      bundle.setClassLoader(GuestUserLandingPageFragmentArgs::class.java.classLoader)
      val __invitationStatus: InvitationCallStatusResponse?
      if (bundle.containsKey("invitationStatus")) {
        __invitationStatus = bundle.get("invitationStatus") as InvitationCallStatusResponse?
        if (__invitationStatus == null) {
          throw IllegalArgumentException("Argument \"invitationStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"invitationStatus\" is missing and does not have an android:defaultValue")
      }
      return GuestUserLandingPageFragmentArgs(__invitationStatus)
    }
  }
}
