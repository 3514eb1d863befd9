/*
 * Builds the NavDirections values that move the app away from the cases screen. The one local
 * action wraps a case id in a private value class, and NavController reads its action id and
 * argument Bundle. Every other function passes its arguments unchanged to
 * MobileNavigationDirections and returns that result. The calls share no state, and each one
 * returns a new directions object.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R

/**
 * The private constructor means callers reach these directions only through the companion
 * functions.
 */
class CasesFragmentDirections private constructor() {
  /**
   * Private, so callers see it only as NavDirections. Because it is a data class, two instances
   * for the same caseId compare equal.
   */
  private data class ActionCasesFragmentToCaseNavigationGraph(
    public val caseId: Int,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_casesFragment_to_case_navigation_graph

    /**
     * The "caseId" key has to match the argument name that the target graph reads. A new Bundle is
     * built on each call.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("caseId", this.caseId)
        return result
      }
  }

  public companion object {
    /**
     * The caseId is stored as given, with no range check.
     */
    public fun actionCasesFragmentToCaseNavigationGraph(caseId: Int): NavDirections =
        ActionCasesFragmentToCaseNavigationGraph(caseId)

    /**
     * These defaults are passed on explicitly. A caller that leaves out callId sends -1 rather
     * than any default the callee might declare.
     */
    public fun actionGlobalFragmentLaunchScreen(
      arg: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      callId: Int = -1,
      caseId: Int = -1,
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(arg, auth,
        invitationToken, platform, callId, caseId)

    public fun actionGlobalContactsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * With no chatId given, -1 is forwarded.
     */
    public fun actionGlobalChatsFragment(chatId: Int = -1): NavDirections =
        MobileNavigationDirections.actionGlobalChatsFragment(chatId)

    public fun actionGlobalCallsTimelineFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    /**
     * Both entities are optional. When left out, null is forwarded for each.
     */
    public fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? =
        null): NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(call, case)

    public fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    public fun actionGlobalProductsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalProductsFragment()

    /**
     * Only callId is required. When not given, sessionId becomes "" and caseId becomes -1.
     */
    public fun actionGlobalCallFragment(callId: Int, sessionId: String = "", caseId: Int = -1):
        NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, sessionId,
        caseId)

    public fun actionGlobalMediaFragment(mediaId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(mediaId)

    public fun actionGlobalCasesFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCasesFragment()

    public fun actionGlobalChatFragment(chatId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalChatFragment(chatId)

    public fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    /**
     * showLegal is true unless the caller passes false.
     */
    public fun actionGlobalAboutFragment(showLegal: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(showLegal)

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * The function takes no arguments and just forwards the call.
     */
    public fun actionGlobalEasyModeMenuFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

  }
}
