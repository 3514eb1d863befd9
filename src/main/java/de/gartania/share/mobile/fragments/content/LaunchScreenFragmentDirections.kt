/*
 * Builds the navigation actions that leave the launch screen. In each one, the action id picks the
 * route and the Bundle carries that route's arguments. Manual login takes an optional invitation
 * status and the guest landing page a required one. The call screen takes a call id with an
 * optional token and commingFromCall value, the chats screen a chatId, and the contacts screen
 * nothing. The argument classes are private, so the companion functions are the only way to build
 * them.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.gartania.share.base.data.model.InvitationCallStatusResponse
import de.gartania.share.mobile.R

class LaunchScreenFragmentDirections private constructor() {
  private data class ActionLaunchScreenFragmentToFragmentLoginManually(
    val invitationStatus: InvitationCallStatusResponse? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_launchScreenFragment_to_fragment_login_manually

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null status is written too, so the key is present even when the caller has no
      // invitation.
      result.putSerializable("invitationStatus", this.invitationStatus)
      return result
    }
  }

  private data class ActionFragmentLaunchScreenToGuestUserLandingPageFragment(
    val invitationStatus: InvitationCallStatusResponse
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragment_launch_screen_to_guestUserLandingPageFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored as a Serializable under the key that GuestUserLandingPageFragmentArgs.fromBundle
      // reads. That reader throws on a missing or null value, which the non-null property here
      // rules out.
      result.putSerializable("invitationStatus", this.invitationStatus)
      return result
    }
  }

  private data class ActionFragmentLaunchScreenToCallFragment(
    val callId: Int,
    val invitationToken: String? = "",
    val commingFromCall: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragment_launch_screen_to_callFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("callId", this.callId)
      result.putString("invitationToken", this.invitationToken)
      result.putInt("commingFromCall", this.commingFromCall)
      return result
    }
  }

  private data class ActionFragmentLaunchScreenToChatsFragment(val chatId: Int = -1) : NavDirections {
    override fun getActionId(): Int = R.id.action_fragment_launch_screen_to_chatsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // When the caller gives no chatId, -1 is written, so the key is always present.
      result.putInt("chatId", this.chatId)
      return result
    }
  }

  companion object {
    fun actionLaunchScreenFragmentToFragmentLoginManually(
      invitationStatus: InvitationCallStatusResponse? = null
    ): NavDirections = ActionLaunchScreenFragmentToFragmentLoginManually(invitationStatus)

    fun actionFragmentLaunchScreenToGuestUserLandingPageFragment(
      invitationStatus: InvitationCallStatusResponse
    ): NavDirections = ActionFragmentLaunchScreenToGuestUserLandingPageFragment(invitationStatus)

    fun actionFragmentLaunchScreenToContactsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_launch_screen_to_contactsFragment)

    fun actionFragmentLaunchScreenToCallFragment(
      callId: Int,
      invitationToken: String? = "",
      commingFromCall: Int = -1
    ): NavDirections = ActionFragmentLaunchScreenToCallFragment(callId, invitationToken, commingFromCall)

    fun actionFragmentLaunchScreenToChatsFragment(chatId: Int = -1): NavDirections =
        ActionFragmentLaunchScreenToChatsFragment(chatId)
  }
}
