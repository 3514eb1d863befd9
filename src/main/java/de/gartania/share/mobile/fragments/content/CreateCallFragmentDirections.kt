/*
 * Offers, from the create-call screen, one navigation action for each global destination. Every
 * method passes its arguments unchanged and in the same order to MobileNavigationDirections and
 * returns the NavDirections it builds. The private constructor and the companion object mean
 * callers use these methods statically and never create an instance. Defaults declared here are
 * what a caller gets when it leaves an argument out, because every argument is forwarded
 * explicitly.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections

class CreateCallFragmentDirections private constructor() {
  companion object {
    /**
     * Leaving showLegal out passes true.
     */
    public fun actionGlobalAboutFragment(showLegal: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(showLegal)

    /**
     * callIdString is nullable but defaults to an empty string, not null, and displayedCallId
     * defaults to -1, so only callId is required.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      callIdString: String? = "",
      displayedCallId: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, callIdString,
        displayedCallId)

    public fun actionGlobalCallsTimelineFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    public fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    public fun actionGlobalCasesFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCasesFragment()

    public fun actionGlobalChatFragment(userId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalChatFragment(userId)

    /**
     * Unlike actionGlobalChatFragment, the user id here may be left out, in which case -1 is
     * forwarded.
     */
    public fun actionGlobalChatsFragment(userId: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(userId)

    public fun actionGlobalContactsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalContactsFragment()

    public
    /**
     * The backticks let the Kotlin keyword case be used as a parameter name. Both arguments
     * default to null, matching the nullable fields of CreateCallFragmentArgs.
     */
    fun actionGlobalCreateCallFragment(call: CallEntity? = null, `case`: CaseEntity? = null):
        NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(call, case)

    public fun actionGlobalEasyModeMenuFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * All six arguments have defaults, -1 for the numbers and empty strings for the text, so
     * calling with none forwards those values.
     */
    public fun actionGlobalFragmentLaunchScreen(
      id: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      callType: Int = -1,
      callLevel: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(id, auth,
        invitationToken, platform, callType, callLevel)

    public fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    /**
     * mentionedUserId has no default, so every caller must supply it.
     */
    public fun actionGlobalMediaFragment(mentionedUserId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(mentionedUserId)

    public fun actionGlobalProductsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
