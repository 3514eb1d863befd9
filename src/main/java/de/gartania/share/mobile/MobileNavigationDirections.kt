/*
 * Builds navigation actions for the mobile app. Each companion factory wraps its arguments in a
 * private NavDirections data class, or in ActionOnlyNavDirections when the action takes none. The
 * navigation component later reads the action id and calls getArguments to get a fresh Bundle
 * keyed by argument name. Because the data classes are private, callers only hold the
 * NavDirections interface and must go through the factories, whose defaults repeat those on the
 * data class fields.
 */
package de.gartania.share.mobile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import java.io.Serializable

/**
 * The constructor is private and the class has no state of its own, so it serves only as a
 * namespace for the companion factories.
 */
@Suppress("unused")
class MobileNavigationDirections private constructor() {
    /**
     * Omitted Ints default to -1 and Strings to empty. These defaults are written into the Bundle
     * unchanged, so a destination cannot tell an omitted value from one passed explicitly as -1 or
     * as an empty string.
     */
    private data class ActionGlobalFragmentLaunchScreen(
        val userId: Int = -1,
        val auth: String = "",
        val invitationToken: String = "",
        val platform: String = "",
        val callId: Int = -1,
        val chatGroupId: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_fragment_launch_screen

        @Suppress("CanBeVal")
        override fun getArguments(): Bundle {
                // A new Bundle is built on every call, so changes a receiver makes to it do not
                // touch this object.
                val result = Bundle()
                result.putInt("userId", this.userId)
                result.putString("auth", this.auth)
                result.putString("invitationToken", this.invitationToken)
                result.putString("platform", this.platform)
                result.putInt("callId", this.callId)
                result.putInt("chatGroupId", this.chatGroupId)
                return result
            }
    }

    private data class ActionGlobalCreateCallFragment(
        val call: CallEntity? = null,
        val case: CaseEntity? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_createCallFragment

        @Suppress("CanBeVal")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on the declared class, not the instance, so a null call still
                // takes the same branch and stores null under the key. If CallEntity were neither
                // Parcelable nor Serializable, the call key would be left out of the Bundle
                // entirely.
                if (Parcelable::class.java.isAssignableFrom(CallEntity::class.java)) {
                    result.putParcelable("call", this.call as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CallEntity::class.java)) {
                    result.putSerializable("call", this.call as Serializable?)
                }
                // The same choice is made separately for case, so the two keys may end up stored
                // as different Bundle types.
                if (Parcelable::class.java.isAssignableFrom(CaseEntity::class.java)) {
                    result.putParcelable("case", this.case as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CaseEntity::class.java)) {
                    result.putSerializable("case", this.case as Serializable?)
                }
                return result
            }
    }

    /**
     * callId has no default, so every caller must pass it. invitationToken is nullable, and a null
     * is stored as a null String under its key.
     */
    private data class ActionGlobalCallFragment(
        val callId: Int,
        val invitationToken: String? = "",
        val commingFromCall: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_callFragment

        @Suppress("CanBeVal")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("callId", this.callId)
                result.putString("invitationToken", this.invitationToken)
                result.putInt("commingFromCall", this.commingFromCall)
                return result
            }
    }

    private data class ActionGlobalAboutFragment(
        val showToolbar: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_aboutFragment

        @Suppress("CanBeVal")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("showToolbar", this.showToolbar)
                return result
            }
    }

    /**
     * chatId defaults to -1 here, while ActionGlobalChatFragment below has no default and requires
     * it.
     */
    private data class ActionGlobalChatsFragment(
        val chatId: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_chatsFragment

        @Suppress("CanBeVal")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("chatId", this.chatId)
                return result
            }
    }

    /**
     * fileId has no default, so the media action cannot be built without one.
     */
    private data class ActionGlobalMediaFragment(
        val fileId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_mediaFragment

        @Suppress("CanBeVal")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("fileId", this.fileId)
                return result
            }
    }

    private data class ActionGlobalChatFragment(
        val chatId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_chatFragment

        @Suppress("CanBeVal")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("chatId", this.chatId)
                return result
            }
    }

    private data class ActionGlobalCaseDetail(
        val caseId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_caseDetail

        @Suppress("CanBeVal")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("caseId", this.caseId)
                return result
            }
    }

    companion object {
        /**
         * The arguments are passed positionally, so their order here must match the constructor
         * order of ActionGlobalFragmentLaunchScreen.
         */
        fun actionGlobalFragmentLaunchScreen(
            userId: Int = -1,
            auth: String = "",
            invitationToken: String = "",
            platform: String = "",
            callId: Int = -1,
            chatGroupId: Int = -1
        ): NavDirections = ActionGlobalFragmentLaunchScreen(
            userId,
            auth,
            invitationToken,
            platform,
            callId,
            chatGroupId
        )

        /**
         * Both entities default to null, so a call with no arguments still writes call and case
         * keys holding null whenever the entity type is Parcelable or Serializable.
         */
        fun actionGlobalCreateCallFragment(call: CallEntity? = null, case: CaseEntity? = null):
                NavDirections = ActionGlobalCreateCallFragment(call, case)

        fun actionGlobalCallFragment(
            callId: Int,
            invitationToken: String? = "",
            commingFromCall: Int = -1
        ): NavDirections = ActionGlobalCallFragment(callId, invitationToken, commingFromCall)

        fun actionGlobalAboutFragment(showToolbar: Boolean = true): NavDirections =
                ActionGlobalAboutFragment(showToolbar)

        /**
         * ActionOnlyNavDirections carries only the action id and yields an empty arguments Bundle,
         * so destinations reached this way receive no arguments from here.
         */
        fun actionGlobalCallsTimelineFragment(): NavDirections = ActionOnlyNavDirections(
                R.id.action_global_callsTimelineFragment)

        fun actionGlobalChatsFragment(chatId: Int = -1): NavDirections =
                ActionGlobalChatsFragment(chatId)

        fun actionGlobalMediaFragment(fileId: Int): NavDirections =
                ActionGlobalMediaFragment(fileId)

        fun actionGlobalGroupChatsFragment(): NavDirections = ActionOnlyNavDirections(R.id
                .action_global_groupChatsFragment)

        fun actionGlobalChatFragment(chatId: Int): NavDirections = ActionGlobalChatFragment(chatId)

        fun actionGlobalCasesFragment(): NavDirections = ActionOnlyNavDirections(R.id
                .action_global_casesFragment)

        fun actionGlobalProductsFragment(): NavDirections = ActionOnlyNavDirections(R.id
                .action_global_productsFragment)

        fun actionGlobalCaseDetail(caseId: Int): NavDirections = ActionGlobalCaseDetail(caseId)

        fun actionGlobalEasyModeMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id
                .action_global_easyModeMenuFragment)

        fun actionGlobalEasyModeWaitingRoomFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_easyModeWaitingRoomFragment)

        fun actionGlobalContactsFragment(): NavDirections = ActionOnlyNavDirections(R.id
                .action_global_contactsFragment)
    }
}
