/*
 * Moves the chat screen's required chatId between a Bundle and a typed value. toBundle and
 * fromBundle use the same "chatId" key, so a round trip gives back the same id.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ChatFragmentArgs(
  public val chatId: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("chatId", this.chatId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
      val __chatId : Int
      // A Bundle without the key throws. Without this check, getInt would silently return 0.
      if (bundle.containsKey("chatId")) {
        __chatId = bundle.getInt("chatId")
      } else {
        throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
      }
      return ChatFragmentArgs(__chatId)
    }
  }
}
