/*
 * Supplies the navigation actions available from the calls timeline as NavDirections values. The
 * move to the call-creation screen is built locally by a private data class, which packs an
 * optional call and case into a Bundle when the NavController asks for arguments. The remaining
 * factories forward to MobileNavigationDirections with their defaults. Callers only ever receive
 * the NavDirections interface, never the concrete class.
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

class CallsTimelineFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal call and case compare equal and share a hash code,
     * and both fields default to null.
     */
    private data class ActionCallsTimelineFragmentToCreateCallFragment(
        val call: CallEntity? = null,
        val case: CaseEntity? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_callsTimelineFragment_to_CreateCallFragment

        /**
         * Builds a new Bundle on each call under the keys "call" and "case", which the receiving
         * screen must read under the same names.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The entity type is checked at runtime. Parcelable wins if the class implements both
            // interfaces, Serializable is the fallback, and if it implements neither, the "call"
            // key is left out entirely.
            if (Parcelable::class.java.isAssignableFrom(CallEntity::class.java)) {
                // The nullable cast lets a null call through, so the key is still written and
                // holds null.
                result.putParcelable("call", this.call as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CallEntity::class.java)) {
                result.putSerializable("call", this.call as Serializable?)
            }
            // The case gets the same selection, made independently of the call's, so the two
            // values may be stored by different Bundle methods.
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
         * Both arguments are optional, so calling this with no arguments yields directions whose
         * Bundle holds null under each key the type check selects.
         */
        fun actionCallsTimelineFragmentToCreateCallFragment(
            call: CallEntity? = null,
            case: CaseEntity? = null
        ): NavDirections = ActionCallsTimelineFragmentToCreateCallFragment(call, case)

        fun actionGlobalAboutFragment(isShownInDialog: Boolean = true):
                NavDirections = MobileNavigationDirections.actionGlobalAboutFragment(isShownInDialog)

        fun actionGlobalCallFragment(callId: Int, callIdentifier: String = "", callType: Int = -1): NavDirections =
                MobileNavigationDirections.actionGlobalCallFragment(callId, callIdentifier, callType)

        fun actionGlobalCallsTimelineFragment(): NavDirections = MobileNavigationDirections.actionGlobalCallsTimelineFragment()

        fun actionGlobalCaseDetail(caseId: Int): NavDirections = MobileNavigationDirections.actionGlobalCaseDetail(caseId)

        fun actionGlobalCasesFragment(): NavDirections = MobileNavigationDirections.actionGlobalCasesFragment()

        fun actionGlobalChatFragment(chatId: Int): NavDirections = MobileNavigationDirections.actionGlobalChatFragment(chatId)

        /**
         * The value is forwarded by position with -1 when omitted, so naming it chatId here
         * changes only what named-argument callers write.
         */
        fun actionGlobalChatsFragment(chatId: Int = -1): NavDirections = MobileNavigationDirections.actionGlobalChatsFragment(chatId)

        fun actionGlobalContactsFragment(): NavDirections = MobileNavigationDirections.actionGlobalContactsFragment()

        fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? = null):
                NavDirections = MobileNavigationDirections.actionGlobalCreateCallFragment(call, case)

        fun actionGlobalEasyModeMenuFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalEasyModeMenuFragment()

        fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
                MobileNavigationDirections.actionGlobalEasyModeWaitingRoomFragment()

        fun actionGlobalFragmentLaunchScreen(shareUserId: Int = -1, auth: String = "", invitationToken: String = "",
                platform: String = "", linkInvitationId: Int = -1, eventId: Int = -1): NavDirections =
                MobileNavigationDirections.actionGlobalFragmentLaunchScreen(shareUserId, auth, invitationToken,
                        platform, linkInvitationId, eventId)

        fun actionGlobalGroupChatsFragment(): NavDirections = MobileNavigationDirections.actionGlobalGroupChatsFragment()

        fun actionGlobalMediaFragment(mediaId: Int): NavDirections = MobileNavigationDirections.actionGlobalMediaFragment(mediaId)

        fun actionGlobalProductsFragment(): NavDirections = MobileNavigationDirections.actionGlobalProductsFragment()
    }
}
