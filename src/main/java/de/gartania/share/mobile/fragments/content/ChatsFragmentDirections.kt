/*
 * Builds the two navigation actions out of the chats screen: one into the chat navigation graph
 * and one to the chat participant screen. Each one pairs a fixed action id from R with a Bundle
 * that holds only the chat id under "chatId". Callers get them through the companion factories and
 * never see the private classes.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import androidx.navigation.NavDirections
import de.gartania.share.mobile.R

class ChatsFragmentDirections private constructor() {
  /**
   * A data class, so two directions with the same chatId are equal.
   */
  private data class ActionChatsFragmentToChatNavigationGraph(val chatId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_chatsFragment_to_chat_navigation_graph

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("chatId", this.chatId)
      return result
    }
  }

  private data class ActionChatsFragmentToChatParticipantFragment(val chatId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_chatsFragment_to_chatParticipantFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("chatId", this.chatId)
      return result
    }
  }

  /**
   * The factories return the NavDirections interface, which keeps the concrete action types
   * private to this class.
   */
  companion object {
    fun actionChatsFragmentToChatNavigationGraph(chatId: Int): NavDirections =
        ActionChatsFragmentToChatNavigationGraph(chatId)

    fun actionChatsFragmentToChatParticipantFragment(chatId: Int): NavDirections =
        ActionChatsFragmentToChatParticipantFragment(chatId)
  }
}
