/*
 * Holders for chat message rows in four layouts: text, image, video and file. The abstract base
 * implements bind once. It takes the first ChatsViewModel and FileViewModel from the list, hands
 * them with the message to the subclass's set, then sets the lifecycle owner and click handlers on
 * the shared binding and applies it. Each subclass writes the values into its own binding type.
 * The image, video and file variants also pass them on to one child view's set method.
 */
package de.gartania.share.mobile.adapter.chat

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.mobile.adapter.IShareViewHolder
import de.gartania.share.mobile.databinding.FileChatMessageItemBinding
import de.gartania.share.mobile.databinding.ImageChatMessageItemBinding
import de.gartania.share.mobile.databinding.TextChatMessageItemBinding
import de.gartania.share.mobile.databinding.VideoChatMessageItemBinding

/**
 * Chat message rows: view models and message into the binding, click opens the message, long click its menu.
 */
abstract class ChatMessageViewHolder(private val dataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(dataBinding.root), IShareViewHolder<MessageEntity> {

    /**
     * Either view model is null when the list has none of that type, and subclasses pass that null
     * through.
     */
    abstract fun set(message: MessageEntity, chatsViewModel: ChatsViewModel?, fileViewModel: FileViewModel?, lifecycleOwner: LifecycleOwner?)

    override fun bind(
        viewModels: List<ViewModel>, lifecycleOwner: LifecycleOwner?, item: MessageEntity,
        onClickListener: ((MessageEntity) -> Unit)?, onLongClickListener: ((MessageEntity) -> Boolean)?
    ) {
        set(item, viewModels.filterIsInstance<ChatsViewModel>().firstOrNull(), viewModels.filterIsInstance<FileViewModel>().firstOrNull(), lifecycleOwner)
        // set runs before the lifecycle owner is attached and before executePendingBindings, so
        // all variables are in place when the binding is applied in one pass.
        dataBinding.lifecycleOwner = lifecycleOwner
        dataBinding.root.setOnClickListener { onClickListener?.invoke(item) }
        // With no long-click listener this returns false and the press is not consumed.
        dataBinding.root.setOnLongClickListener { onLongClickListener?.invoke(item) ?: false }
        dataBinding.executePendingBindings()
    }
}

class TextChatMessageViewHolder(val binding: TextChatMessageItemBinding) : ChatMessageViewHolder(binding) {
    override fun set(message: MessageEntity, chatsViewModel: ChatsViewModel?, fileViewModel: FileViewModel?, lifecycleOwner: LifecycleOwner?) {
        // Null view models are written through as well, clearing any left on this holder from an
        // earlier bind.
        binding.chatsViewModel = chatsViewModel
        binding.fileViewModel = fileViewModel
        binding.message = message
    }
}

class ImageChatMessageViewHolder(val binding: ImageChatMessageItemBinding) : ChatMessageViewHolder(binding) {
    override fun set(message: MessageEntity, chatsViewModel: ChatsViewModel?, fileViewModel: FileViewModel?, lifecycleOwner: LifecycleOwner?) {
        binding.chatsViewModel = chatsViewModel
        binding.fileViewModel = fileViewModel
        binding.message = message
        // The child view gets exactly the message, view models and lifecycle owner given to this
        // holder, nulls included.
        binding.ivChatMessageImageThumbnail.set(message, chatsViewModel, fileViewModel, lifecycleOwner)
    }
}

class VideoChatMessageViewHolder(val binding: VideoChatMessageItemBinding) : ChatMessageViewHolder(binding) {
    override fun set(message: MessageEntity, chatsViewModel: ChatsViewModel?, fileViewModel: FileViewModel?, lifecycleOwner: LifecycleOwner?) {
        binding.chatsViewModel = chatsViewModel
        binding.fileViewModel = fileViewModel
        binding.message = message
        binding.ivChatMessageVideoThumbnail.set(message, chatsViewModel, fileViewModel, lifecycleOwner)
    }
}

class FileChatMessageViewHolder(val binding: FileChatMessageItemBinding) : ChatMessageViewHolder(binding) {
    override fun set(message: MessageEntity, chatsViewModel: ChatsViewModel?, fileViewModel: FileViewModel?, lifecycleOwner: LifecycleOwner?) {
        binding.chatsViewModel = chatsViewModel
        binding.fileViewModel = fileViewModel
        binding.message = message
        binding.vFileChatMessageInfo.set(message, chatsViewModel, fileViewModel, lifecycleOwner)
    }
}
