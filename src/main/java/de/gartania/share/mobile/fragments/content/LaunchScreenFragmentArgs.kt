/*
 * Carries the launch screen's navigation arguments: three ints and three strings. toBundle writes
 * each under a key equal to its property name, and fromBundle reads them back, so a round trip
 * gives an equal object. Keys missing from the bundle fall back to the same defaults as the
 * constructor, -1 for ids and "" for strings.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The defaults let callers build the arguments with only the values they have, e.g.
 * LaunchScreenFragmentArgs(callId = 5) leaves userId at -1 and auth at "".
 */
data class LaunchScreenFragmentArgs(
    val userId: Int = -1,
    val auth: String = "",
    val invitationToken: String = "",
    val platform: String = "",
    val callId: Int = -1,
    val chatGroupId: Int = -1,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("userId", this.userId)
        result.putString("auth", this.auth)
        result.putString("invitationToken", this.invitationToken)
        result.putString("platform", this.platform)
        result.putInt("callId", this.callId)
        result.putInt("chatGroupId", this.chatGroupId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LaunchScreenFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(LaunchScreenFragmentArgs::class.java.getClassLoader())
            val __userId : Int
            // Missing keys are checked first, because getInt would return 0 instead of -1 for an
            // absent key; a bundle without "userId" gives -1, one with userId 7 gives 7.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                __userId = -1
            }
            val __auth : String?
            if (bundle.containsKey("auth")) {
                __auth = bundle.getString("auth")
                // A string key that is present but mapped to null is rejected, whereas an absent
                // key quietly becomes "".
                if (__auth == null) {
                    throw IllegalArgumentException("Argument \"auth\" is marked as non-null but was passed a null value.")
                }
            } else {
                __auth = ""
            }
            val __invitationToken : String?
            if (bundle.containsKey("invitationToken")) {
                __invitationToken = bundle.getString("invitationToken")
                if (__invitationToken == null) {
                    throw IllegalArgumentException("Argument \"invitationToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                __invitationToken = ""
            }
            val __platform : String?
            if (bundle.containsKey("platform")) {
                __platform = bundle.getString("platform")
                if (__platform == null) {
                    throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value.")
                }
            } else {
                __platform = ""
            }
            val __callId : Int
            // The ints read as -1 when absent, so -1 is also what callers see when no call or chat
            // group was passed.
            if (bundle.containsKey("callId")) {
                __callId = bundle.getInt("callId")
            } else {
                __callId = -1
            }
            val __chatGroupId : Int
            if (bundle.containsKey("chatGroupId")) {
                __chatGroupId = bundle.getInt("chatGroupId")
            } else {
                __chatGroupId = -1
            }
            return LaunchScreenFragmentArgs(
                userId = __userId,
                auth = __auth,
                invitationToken = __invitationToken,
                platform = __platform,
                callId = __callId,
                chatGroupId = __chatGroupId,
            )
        }
    }
}
