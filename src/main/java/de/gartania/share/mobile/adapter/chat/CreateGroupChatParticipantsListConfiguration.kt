/*
 * Supplies diff rules and row holders for picking users when a group chat is created. Users match
 * by id and redraw when the entity changes. bind sets the first ChatsViewModel, the user and the
 * lifecycle owner on the binding, wires the tap handler and applies the binding at once, so a
 * recycled row shows the new user straight away.
 */
package de.gartania.share.mobile.adapter.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.ChatsViewModel
import de.gartania.share.mobile.adapter.GenericListConfiguration
import de.gartania.share.mobile.adapter.IShareViewHolder
import de.gartania.share.mobile.databinding.CreateGroupChatParticipantItemBinding

// The selected state comes from chatsViewModel.createGroupChatParticipants in the binding.
class CreateGroupChatParticipantsListConfiguration : GenericListConfiguration<UserEntity>() {
    override fun diffCallback(): DiffUtil.ItemCallback<UserEntity> = object : DiffUtil.ItemCallback<UserEntity>() {
        override fun areItemsTheSame(oldItem: UserEntity, newItem: UserEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: UserEntity, newItem: UserEntity) = oldItem == newItem
    }

    override fun from(parent: ViewGroup, viewType: Int): ParticipantViewHolder =
        ParticipantViewHolder(CreateGroupChatParticipantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ParticipantViewHolder(val binding: CreateGroupChatParticipantItemBinding) : RecyclerView.ViewHolder(binding.root), IShareViewHolder<UserEntity> {
        override fun bind(
            viewModels: List<ViewModel>, lifecycleOwner: LifecycleOwner?, item: UserEntity,
            onClickListener: ((UserEntity) -> Unit)?, onLongClickListener: ((UserEntity) -> Boolean)?
        ) {
            // With no ChatsViewModel in the list, the binding keeps the one from an earlier bind
            // of this holder.
            viewModels.filterIsInstance<ChatsViewModel>().firstOrNull()?.let { binding.chatsViewModel = it }
            binding.userEntity = item
            binding.lifecycleOwner = lifecycleOwner
            // A tap hands the user to the caller's listener. With a null listener the tap does
            // nothing.
            binding.root.setOnClickListener { onClickListener?.invoke(item) }
            binding.executePendingBindings()
        }
    }
}
