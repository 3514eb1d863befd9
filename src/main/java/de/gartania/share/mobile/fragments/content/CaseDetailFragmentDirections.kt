/*
 * Provides the NavDirections objects used to leave the case detail screen. The create-call action
 * is built here by a private data class, which packs an optional call entity and an optional case
 * entity into a Bundle under the keys "call" and "case". Every other factory forwards its
 * arguments unchanged to CaseNavigationGraphDirections and returns that result. Each returned
 * object carries an action id and an argument Bundle, which is what androidx navigation reads when
 * navigating.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.CaseNavigationGraphDirections
import de.gartania.share.mobile.R
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; all factories are reached through the
 * companion object.
 */
class CaseDetailFragmentDirections private constructor() {
  /**
   * As a data class it compares by call and case, so two directions built from equal entities are
   * equal; both values default to null.
   */
  private data class ActionCaseDetailsToCreateCallFragment(
    val call: CallEntity? = null,
    val case: CaseEntity? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_caseDetails_to_createCallFragment
    /**
     * A new Bundle is built on every call. The keys "call" and "case" must match the names the
     * destination reads, and an entity type that is neither Parcelable nor Serializable leaves its
     * key out of the Bundle entirely.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so a null call still takes this branch
        // and stores null under "call"; Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(CallEntity::class.java)) {
          result.putParcelable("call", this.call as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallEntity::class.java)) {
          result.putSerializable("call", this.call as Serializable?)
        }
        // The same class-level choice is made for case, so a null case is stored as null under
        // "case".
        if (Parcelable::class.java.isAssignableFrom(CaseEntity::class.java)) {
          result.putParcelable("case", this.case as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CaseEntity::class.java)) {
          result.putSerializable("case", this.case as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * This is the only factory that does not delegate. It returns the private class typed as
     * NavDirections; for example, passing only case = c gives arguments with "call" mapped to null
     * and "case" mapped to c.
     */
    public fun actionCaseDetailsToCreateCallFragment(call: CallEntity? = null,
        case: CaseEntity? = null): NavDirections = ActionCaseDetailsToCreateCallFragment(call,
        case)

    /**
     * This factory and the ones below pass their arguments straight to
     * CaseNavigationGraphDirections, so the action ids and Bundle keys are decided there.
     */
    public fun actionCaseDetailToCaseProcess(caseId: Int): NavDirections =
        CaseNavigationGraphDirections.actionCaseDetailToCaseProcess(caseId)

    public fun actionCaseDetailsToCaseDocuments(caseId: Int, parentId: Int, path: String):
        NavDirections = CaseNavigationGraphDirections.actionCaseDetailsToCaseDocuments(caseId,
        parentId, path)

    public fun actionCaseDocumentsToCaseDocuments(caseId: Int, parentId: Int, path: String):
        NavDirections = CaseNavigationGraphDirections.actionCaseDocumentsToCaseDocuments(caseId,
        parentId, path)

    public fun actionGlobalAboutFragment(showLegal: Boolean = true): NavDirections =
        CaseNavigationGraphDirections.actionGlobalAboutFragment(showLegal)

    /**
     * The action is nullable but defaults to an empty string rather than null; bridgeId defaults
     * to -1.
     */
    public fun actionGlobalCallFragment(
      callId: Int,
      action: String? = "",
      bridgeId: Int = -1
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalCallFragment(callId, action,
        bridgeId)

    public fun actionGlobalCallsTimelineFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCallsTimelineFragment()

    public fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCaseDetail(caseId)

    public fun actionGlobalCasesFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalCasesFragment()

    public fun actionGlobalChatFragment(chatId: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalChatFragment(chatId)

    public fun actionGlobalChatsFragment(callId: Int = -1): NavDirections =
        CaseNavigationGraphDirections.actionGlobalChatsFragment(callId)

    public fun actionGlobalContactsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalContactsFragment()

    /**
     * This takes the same two optional entities as actionCaseDetailsToCreateCallFragment, but its
     * action id comes from CaseNavigationGraphDirections and not from
     * R.id.action_caseDetails_to_createCallFragment.
     */
    public fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? = null):
        NavDirections = CaseNavigationGraphDirections.actionGlobalCreateCallFragment(call, case)

    public fun actionGlobalEasyModeMenuFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalEasyModeMenuFragment()

    public fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * All six arguments are optional: the ints default to -1 and the strings to empty.
     */
    public fun actionGlobalFragmentLaunchScreen(
      option: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      caseId: Int = -1,
      productId: Int = -1
    ): NavDirections = CaseNavigationGraphDirections.actionGlobalFragmentLaunchScreen(option, auth,
        invitationToken, platform, caseId, productId)

    public fun actionGlobalGroupChatsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalGroupChatsFragment()

    public fun actionGlobalMediaFragment(id: Int): NavDirections =
        CaseNavigationGraphDirections.actionGlobalMediaFragment(id)

    public fun actionGlobalProductsFragment(): NavDirections =
        CaseNavigationGraphDirections.actionGlobalProductsFragment()

    public fun actionLinkedProductsToProductNavigationGraph(id: Int): NavDirections =
        CaseNavigationGraphDirections.actionLinkedProductsToProductNavigationGraph(id)
  }
}
