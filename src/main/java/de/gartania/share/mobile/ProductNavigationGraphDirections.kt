/*
 * Exposes the app's global navigation actions for the product graph by passing each call straight
 * to MobileNavigationDirections, so callers get the same NavDirections through a second entry
 * point. The private constructor leaves only the companion functions usable. They hold no state,
 * and the defaults declared here are the values forwarded when a caller leaves an argument out.
 */
package de.gartania.share.mobile

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity

class ProductNavigationGraphDirections private constructor() {
  companion object {
    public fun actionGlobalChatFragment(chatId: Int): NavDirections {
      return MobileNavigationDirections.actionGlobalChatFragment(chatId)
    }

    public fun actionGlobalCasesFragment(): NavDirections {
      return MobileNavigationDirections.actionGlobalCasesFragment()
    }

    public fun actionGlobalContactsFragment(): NavDirections {
      return MobileNavigationDirections.actionGlobalContactsFragment()
    }

    public fun actionGlobalCallsTimelineFragment(): NavDirections {
      return MobileNavigationDirections.actionGlobalCallsTimelineFragment()
    }

    public fun actionGlobalMediaFragment(chatId: Int): NavDirections {
      return MobileNavigationDirections.actionGlobalMediaFragment(chatId)
    }

    /**
     * Either entity can be left out, and each omitted one is forwarded as null.
     */
    public fun actionGlobalCreateCallFragment(
      lastCall: CallEntity? = null,
      selectedCase: CaseEntity? = null
    ): NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(lastCall, selectedCase)

    /**
     * privacyNavigation defaults to true, so calling this with no argument is not the same as
     * passing false.
     */
    public fun actionGlobalAboutFragment(privacyNavigation: Boolean = true): NavDirections = MobileNavigationDirections.actionGlobalAboutFragment(privacyNavigation)

    public fun actionGlobalProductsFragment(): NavDirections {
      return MobileNavigationDirections.actionGlobalProductsFragment()
    }

    public fun actionGlobalCaseDetail(caseId: Int): NavDirections {
      return MobileNavigationDirections.actionGlobalCaseDetail(caseId)
    }

    public fun actionGlobalEasyModeMenuFragment(): NavDirections {
      return MobileNavigationDirections.actionGlobalEasyModeMenuFragment()
    }

    /**
     * Leaving callId out forwards -1.
     */
    public fun actionGlobalChatsFragment(callId: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(callId)

    /**
     * displayName accepts null but defaults to an empty string, so omitting it forwards "" rather
     * than null; enterMode falls back to -1.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      displayName: String? = "",
      enterMode: Int = -1
    ): NavDirections =
        MobileNavigationDirections.actionGlobalCallFragment(callId, displayName, enterMode)

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections {
      return MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()
    }

    /**
     * Called with no arguments, this forwards -1 for mode, callId and enterMode and empty strings
     * for auth, invitationToken and platform. A caller who sets only callId = 7 still sends the
     * other five defaults.
     */
    public fun actionGlobalFragmentLaunchScreen(
      mode: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      callId: Int = -1,
      enterMode: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(mode, auth,
        invitationToken, platform, callId, enterMode)

    public fun actionGlobalGroupChatsFragment(): NavDirections {
      return MobileNavigationDirections.actionGlobalGroupChatsFragment()
    }
  }
}
