/*
 * Holds the call screen's arguments and converts them to and from a Bundle under the keys callId,
 * invitationToken and commingFromCall. fromBundle requires callId and falls back to the
 * constructor's defaults for the other two. Because of that, toBundle followed by fromBundle
 * returns an equal object.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle

import androidx.navigation.NavArgs

data class CallFragmentArgs(
  public val callId: Int,
  public val invitationToken: String? = "",
  public val commingFromCall: Int = -1
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("callId", this.callId)
    result.putString("invitationToken", this.invitationToken)
    result.putInt("commingFromCall", this.commingFromCall)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CallFragmentArgs {
      bundle.classLoader = CallFragmentArgs::class.java.classLoader
      val __callId : Int
      if (bundle.containsKey("callId")) {
        __callId = bundle.getInt("callId")
      } else {
        // callId has no fallback, so a bundle without it cannot produce arguments.
        throw IllegalArgumentException("Required argument \"callId\" is missing and does not have an android:defaultValue")
      }
      val __invitationToken : String?
      if (bundle.containsKey("invitationToken")) {
        // A key that is present with a null value yields null, whereas an absent key yields "".
        __invitationToken = bundle.getString("invitationToken")
      } else {
        __invitationToken = ""
      }
      val __commingFromCall : Int
      if (bundle.containsKey("commingFromCall")) {
        __commingFromCall = bundle.getInt("commingFromCall")
      } else {
        __commingFromCall = -1
      }
      return CallFragmentArgs(__callId, __invitationToken, __commingFromCall)
    }
  }
}
