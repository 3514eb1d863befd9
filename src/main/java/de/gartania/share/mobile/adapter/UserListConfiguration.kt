/*
 * Defines diff rules and row holders for a list of users. Rows match by id and redraw when the
 * entity is no longer equal. bind puts the first ContactViewModel in the list, the user and the
 * lifecycle owner into UserItemBinding, attaches tap and long-press handlers, and applies the
 * binding at once so a recycled row shows the new user right away.
 */
package de.gartania.share.mobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.mobile.databinding.UserItemBinding

class UserListConfiguration : GenericListConfiguration<UserEntity>() {
    override fun diffCallback(): DiffUtil.ItemCallback<UserEntity> = object : DiffUtil.ItemCallback<UserEntity>() {
        override fun areItemsTheSame(oldItem: UserEntity, newItem: UserEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: UserEntity, newItem: UserEntity) = oldItem == newItem
    }

    override fun from(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(UserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class UserViewHolder(val binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root), IShareViewHolder<UserEntity> {
        override fun bind(
            viewModels: List<ViewModel>, lifecycleOwner: LifecycleOwner?, item: UserEntity,
            onClickListener: ((UserEntity) -> Unit)?, onLongClickListener: ((UserEntity) -> Boolean)?
        ) {
            // With no ContactViewModel in the list, the binding keeps the one from an earlier
            // bind.
            viewModels.filterIsInstance<ContactViewModel>().firstOrNull()?.let { binding.contactViewModel = it }
            binding.user = item
            binding.lifecycleOwner = lifecycleOwner
            binding.root.setOnClickListener { onClickListener?.invoke(item) }
            // Without a listener this returns false, so the long press is not consumed.
            binding.root.setOnLongClickListener { onLongClickListener?.invoke(item) ?: false }
            binding.executePendingBindings()
        }
    }
}
