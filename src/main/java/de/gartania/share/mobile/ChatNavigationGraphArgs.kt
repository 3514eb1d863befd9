/*
 * Converts the one required chatId argument between a Bundle and a typed object. fromBundle reads
 * it and fails when it is absent, and toBundle writes it back under the same key.
 */
package de.gartania.share.mobile

import android.os.Bundle

import androidx.navigation.NavArgs

data class ChatNavigationGraphArgs(
    val chatId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatNavigationGraphArgs {
            bundle.setClassLoader(ChatNavigationGraphArgs::class.java.classLoader)
            val __chatId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // pass silently as a real id.
            if (bundle.containsKey("chatId")) {
                __chatId = bundle.getInt("chatId")
            } else {
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
            }
            return ChatNavigationGraphArgs(__chatId)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("chatId", this.chatId)
        return __result
    }
}
