/*
 * Builds the two navigation actions that leave the guest landing page. The waiting-room action
 * needs no arguments. The about action carries a showToolbar flag that defaults to true. Callers
 * get plain NavDirections and never see the private argument class.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.gartania.share.mobile.R

class GuestUserLandingPageFragmentDirections private constructor() {
  private data class ActionGuestUserLandingPageFragmentToAboutFragment(val showToolbar: Boolean = true) :
      NavDirections {
    override fun getActionId(): Int = R.id.action_guestUserLandingPageFragment_to_aboutFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Always written, so the about screen gets true unless a caller passes false.
      result.putBoolean("showToolbar", this.showToolbar)
      return result
    }
  }

  companion object {
    fun actionGuestUserLandingPageFragmentToGuestUserWaitingRoomFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_guestUserLandingPageFragment_to_guestUserWaitingRoomFragment)

    fun actionGuestUserLandingPageFragmentToAboutFragment(showToolbar: Boolean = true): NavDirections =
        ActionGuestUserLandingPageFragmentToAboutFragment(showToolbar)
  }
}
