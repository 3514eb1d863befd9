/*
 * Converts the login screen's one optional argument between a navigation Bundle and a typed
 * object. toBundle writes invitationStatus under the key "invitationStatus" and fromBundle reads
 * that same key back, so both must keep the key string in step.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import java.io.Serializable

data class LoginManuallyFragmentArgs(
    val invitationStatus: InvitationCallStatusResponse? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen from the declared class, not the value, so a null invitationStatus
        // is still stored under the key as a null Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(InvitationCallStatusResponse::class.java)) {
            result.putParcelable("invitationStatus", this.invitationStatus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvitationCallStatusResponse::class.java)) {
            result.putSerializable("invitationStatus", this.invitationStatus as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginManuallyFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild the stored object
            // with this app's classes.
            bundle.classLoader = LoginManuallyFragmentArgs::class.java.classLoader
            val __invitationStatus : InvitationCallStatusResponse?
            if (bundle.containsKey("invitationStatus")) {
                if (Parcelable::class.java.isAssignableFrom(InvitationCallStatusResponse::class.java) || Serializable::class.java.isAssignableFrom(InvitationCallStatusResponse::class.java)) {
                    __invitationStatus = bundle.get("invitationStatus") as InvitationCallStatusResponse?
                } else {
                    throw UnsupportedOperationException(InvitationCallStatusResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __invitationStatus = null
            }
            return LoginManuallyFragmentArgs(__invitationStatus)
        }
    }
}
