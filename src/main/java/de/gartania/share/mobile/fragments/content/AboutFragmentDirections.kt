/*
 * Builds the navigation targets that can be reached from the about screen, each as a NavDirections
 * object to pass to a NavController. The four local actions carry only an action id. The global
 * actions forward their parameters unchanged to MobileNavigationDirections, so the defaults
 * declared here apply when callers leave arguments out. The private constructor means callers use
 * only the companion functions.
 */
package de.gartania.share.mobile.fragments.content

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R

class AboutFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id and an empty argument bundle, so the target
     * screen receives no arguments.
     */
    public fun actionAboutFragmentToDataProtectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_dataProtectionFragment)

    public fun actionAboutFragmentToLegalNoticeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_legalNoticeFragment)

    public fun actionAboutFragmentToLicenseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_licenseFragment)

    public fun actionAboutFragmentToTermsOfUseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_termsOfUseFragment)

    /**
     * Leaving out loggedOut passes true.
     */
    public fun actionGlobalAboutFragment(loggedOut: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(loggedOut)

    /**
     * invitationToken accepts null as well as a string and defaults to "". commingFromCall
     * defaults to -1, so callers that pass only callId get exactly these two values.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      invitationToken: String? = "",
      commingFromCall: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, invitationToken,
        commingFromCall)

    public fun actionGlobalCallsTimelineFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    public fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    public fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

    public fun actionGlobalChatFragment(chatId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalChatFragment(chatId)

    public fun actionGlobalChatsFragment(startChatId: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(startChatId)

    public fun actionGlobalContactsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * Both entities are optional and default to null, so a call with no arguments is valid.
     */
    public fun actionGlobalCreateCallFragment(editCallEntity: CallEntity? = null,
        caseEntity: CaseEntity? = null): NavDirections =
        MobileNavigationDirections.actionGlobalCreateCallFragment(editCallEntity, caseEntity)

    public fun actionGlobalEasyModeMenuFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * Every parameter has a default, so actionGlobalFragmentLaunchScreen() with no arguments sends
     * -1 for both ints and "" for all three strings.
     */
    public fun actionGlobalFragmentLaunchScreen(
      userId: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      invitedCall: Int = -1,
      commingFromCall: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(userId, auth,
        invitationToken, platform, invitedCall, commingFromCall)

    public fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    public fun actionGlobalMediaFragment(mediaId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(mediaId)

    public fun actionGlobalProductsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
