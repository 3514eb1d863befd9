/*
 * Supplies diff rules and row holders for the group chat list. Rows match by id and are redrawn
 * when the entity is no longer equal to its old value. bind sets the first ChatsViewModel found,
 * the chat, the lifecycle owner and the tap and long-press handlers, then runs the pending
 * bindings at once so the recycled row shows this chat.
 */
package de.gartania.share.mobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.mobile.databinding.GroupchatListItemBinding

class ChatGroupListConfiguration : GenericListConfiguration<ChatGroupEntity>() {
    override fun diffCallback(): DiffUtil.ItemCallback<ChatGroupEntity> = object : DiffUtil.ItemCallback<ChatGroupEntity>() {
        override fun areItemsTheSame(oldItem: ChatGroupEntity, newItem: ChatGroupEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChatGroupEntity, newItem: ChatGroupEntity) = oldItem == newItem
    }

    override fun from(parent: ViewGroup, viewType: Int): ChatGroupViewHolder =
        ChatGroupViewHolder(GroupchatListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // Name, last message and unread count (chatsViewModel.unreadMessagesCounter) come from the binding.
    class ChatGroupViewHolder(val binding: GroupchatListItemBinding) : RecyclerView.ViewHolder(binding.root), IShareViewHolder<ChatGroupEntity> {
        override fun bind(
            viewModels: List<ViewModel>, lifecycleOwner: LifecycleOwner?, item: ChatGroupEntity,
            onClickListener: ((ChatGroupEntity) -> Unit)?, onLongClickListener: ((ChatGroupEntity) -> Boolean)?
        ) {
            // Only the first ChatsViewModel counts. With none in the list, the binding keeps
            // whatever view model an earlier bind gave it.
            viewModels.filterIsInstance<ChatsViewModel>().firstOrNull()?.let { binding.chatsViewModel = it }
            binding.chat = item
            binding.lifecycleOwner = lifecycleOwner
            binding.root.setOnClickListener { onClickListener?.invoke(item) }
            // Without a long-click listener the lambda falls back to false and leaves the press
            // unconsumed.
            binding.root.setOnLongClickListener { onLongClickListener?.invoke(item) ?: false }
            binding.executePendingBindings()
        }
    }
}
