/*
 * Provides the diffing rules and view holders for a list of team members built on
 * GenericListConfiguration. from inflates a row binding and wraps it in a ContactViewHolder that
 * carries this configuration's clickListener. bind then fills that binding from the first view
 * model and the item's user. Taps go to the stored listener, not to the onClickListener argument
 * that bind receives.
 */
package de.gartania.share.mobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.mobile.databinding.UserItemBinding

class TeamMemberListConfiguration(
    val clickListener: (TeamMemberEntity) -> Unit = {},
) : GenericListConfiguration<TeamMemberEntity>() {
    override fun diffCallback(): DiffUtil.ItemCallback<TeamMemberEntity> {
        return object : DiffUtil.ItemCallback<TeamMemberEntity>() {
            /**
             * Rows match by id alone, so an edited member with the same id keeps its row and is
             * then compared with equals in areContentsTheSame.
             */
            override fun areItemsTheSame(oldItem: TeamMemberEntity, newItem: TeamMemberEntity) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TeamMemberEntity, newItem: TeamMemberEntity) = oldItem == newItem
        }
    }

    class ContactViewHolder(
        val binding: UserItemBinding,
        val clickListener: (TeamMemberEntity) -> Unit = {},
    ) : RecyclerView.ViewHolder(binding.root), IShareViewHolder<TeamMemberEntity> {
        override fun bind(
            viewModels: List<ViewModel>,
            lifecycleOwner: LifecycleOwner?,
            item: TeamMemberEntity,
            onClickListener: ((TeamMemberEntity) -> Unit)?,
            selection: ((TeamMemberEntity) -> Boolean)?,
        ) {
            binding.apply {
                // viewModels must be non-empty and must hold a ContactViewModel first, or the
                // index or the cast throws.
                contactViewModel = viewModels[0] as ContactViewModel
                user = item.user
                root.setOnClickListener {
                    // The label selects the holder's own clickListener inside the binding's apply
                    // scope.
                    this@ContactViewHolder.clickListener(item)
                }
                // Runs the pending bindings now, so the row shows this item before it is drawn.
                executePendingBindings()
            }
        }
    }

    override fun from(
        parent: ViewGroup,
        viewType: Int,
    ): ContactViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = UserItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ContactViewHolder(binding, clickListener)
    }
}
