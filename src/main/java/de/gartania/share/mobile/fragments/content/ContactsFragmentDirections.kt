/*
 * Builds navigation actions that start from the contacts screen. Its only local action opens call
 * creation and packs an optional call and case into an argument Bundle. Every other companion
 * function forwards to the matching global action in MobileNavigationDirections, so those routes
 * work from any screen. The private constructor means callers only use the companion functions.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R

import java.io.Serializable

class ContactsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances holding equal call and case arguments compare equal.
   */
  private data class ActionContactsFragmentToCreateCallFragment(
    val call: CallEntity? = null,
    val case: CaseEntity? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_contactsFragment_to_CreateCallFragment

    /**
     * For each argument, the entity class is checked first for Parcelable and then for
     * Serializable, and the matching put method is used. If the class is neither, its key is left
     * out of the Bundle. A null value is still stored under its key when the class qualifies: for
     * example, with call = null and a Parcelable CallEntity, "call" maps to null.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CallEntity::class.java)) {
          result.putParcelable("call", this.call as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallEntity::class.java)) {
          result.putSerializable("call", this.call as Serializable?)
        }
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
     * Both arguments default to null, so a call with no arguments yields a Bundle with null values
     * or no keys at all.
     */
    fun actionContactsFragmentToCreateCallFragment(call: CallEntity? = null, case: CaseEntity? =
    null): NavDirections = ActionContactsFragmentToCreateCallFragment(call, case)

    fun actionGlobalAboutFragment(isRetail: Boolean = true): NavDirections =
        MobileNavigationDirections.actionGlobalAboutFragment(isRetail)

    /**
     * Only callId is required; the defaults "" and -1 are passed through unchanged.
     */
    fun actionGlobalCallFragment(
      callId: Int,
      caseId: String = "",
      reqId: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalCallFragment(callId, caseId, reqId)

    fun actionGlobalCallsTimelineFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalCallsTimelineFragment()

    fun actionGlobalCaseDetail(caseId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalCaseDetail(caseId)

    fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

    fun actionGlobalChatFragment(chatId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalChatFragment(chatId)

    fun actionGlobalChatsFragment(
      chatId: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalChatsFragment(chatId)

    fun actionGlobalContactsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalContactsFragment()

    /**
     * This takes the same arguments as the local action, but it uses the global action id instead
     * of the id for this screen.
     */
    fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? =
    null): NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(call, case)

    fun actionGlobalEasyModeMenuFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

    fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

    /**
     * Every parameter has a default, so the launch screen can be reached with no arguments at all.
     */
    fun actionGlobalFragmentLaunchScreen(
      appTarget: Int = -1,
      auth: String = "",
      invitationToken: String = "",
      platform: String = "",
      tabId: Int = -1,
      middlewareTarget: Int = -1
    ): NavDirections = MobileNavigationDirections.actionGlobalFragmentLaunchScreen(appTarget, auth,
        invitationToken, platform, tabId, middlewareTarget)

    fun actionGlobalGroupChatsFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalGroupChatsFragment()

    fun actionGlobalMediaFragment(mediaId: Int): NavDirections =
        MobileNavigationDirections.actionGlobalMediaFragment(mediaId)

    fun actionGlobalProductsFragment(): NavDirections = MobileNavigationDirections.actionGlobalProductsFragment()
  }
}
