/*
 * Builds the navigation actions that leave the guest waiting room. The call-screen action carries
 * a call id, an optional invitation token and a commingFromCall value. The manual-login and
 * after-call actions carry no arguments.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.gartania.share.mobile.R

class GuestUserWaitingRoomFragmentDirections private constructor() {
  private data class ActionGuestUserWaitingRoomFragmentToCallFragment(
    val callId: Int,
    val invitationToken: String? = "",
    val commingFromCall: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_guestUserWaitingRoomFragment_to_callFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // All three keys are written on every navigation, so the call screen still gets the key when
      // a caller leaves a value out; commingFromCall then arrives as -1.
      result.putInt("callId", this.callId)
      result.putString("invitationToken", this.invitationToken)
      result.putInt("commingFromCall", this.commingFromCall)
      return result
    }
  }

  companion object {
    fun actionGuestUserWaitingRoomFragmentToCallFragment(
      callId: Int,
      invitationToken: String? = "",
      commingFromCall: Int = -1
    ): NavDirections = ActionGuestUserWaitingRoomFragmentToCallFragment(callId, invitationToken, commingFromCall)

    fun actionGuestUserWaitingRoomFragmentToFragmentLoginManually(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guestUserWaitingRoomFragment_to_fragment_login_manually)

    fun actionGuestUserWaitingRoomFragmentToGuestUserAfterCallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guestUserWaitingRoomFragment_to_guestUserAfterCallFragment)
  }
}
