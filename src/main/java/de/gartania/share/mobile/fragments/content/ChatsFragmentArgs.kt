/*
 * Carries the chat id for the chats screen, writing it into a Bundle under "chatId" and reading it
 * back, where a missing key gives -1.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatsFragmentArgs(
  val chatId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("chatId", this.chatId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatsFragmentArgs {
      bundle.setClassLoader(ChatsFragmentArgs::class.java.classLoader)
      // A missing key falls back to -1, the same as the constructor default.
      val __chatId: Int = if (bundle.containsKey("chatId")) bundle.getInt("chatId") else -1
      return ChatsFragmentArgs(__chatId)
    }
  }
}
