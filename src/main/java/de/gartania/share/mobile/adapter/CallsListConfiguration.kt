/*
 * Supplies the RecyclerView parts for the calls list. Rows count as the same call by id and as
 * unchanged by equals. The view holder binds a call, an optional timeline view model and a status
 * icon. Rows are inflated from CallItemBinding without attaching to the parent, as RecyclerView
 * requires.
 */
package de.gartania.share.mobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallPlannedState
import de.gartania.share.base.viewmodel.CallsTimelineViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.CallItemBinding

class CallsListConfiguration : GenericListConfiguration<CallEntity>() {
    override fun diffCallback(): DiffUtil.ItemCallback<CallEntity> = object : DiffUtil.ItemCallback<CallEntity>() {
        override fun areItemsTheSame(oldItem: CallEntity, newItem: CallEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CallEntity, newItem: CallEntity) = oldItem == newItem
    }

    override fun from(parent: ViewGroup, viewType: Int): CallViewHolder =
        CallViewHolder(CallItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // Copy-link, edit and attach buttons go to CallsTimelineViewModel in the binding; a given click listener replaces the binding's row click.
    class CallViewHolder(val binding: CallItemBinding) : RecyclerView.ViewHolder(binding.root), IShareViewHolder<CallEntity> {
        override fun bind(
            viewModels: List<ViewModel>, lifecycleOwner: LifecycleOwner?, item: CallEntity,
            onClickListener: ((CallEntity) -> Unit)?, onLongClickListener: ((CallEntity) -> Boolean)?
        ) {
            // Only the first CallsTimelineViewModel in the list is used. With none, a recycled row
            // keeps the view model from its earlier binding.
            viewModels.filterIsInstance<CallsTimelineViewModel>().firstOrNull()?.let { binding.timelineViewModel = it }
            binding.call = item
            binding.lifecycleOwner = lifecycleOwner
            // ACTIVE shows green, UPCOMING and FUTURE show orange, and any other status shows
            // gray.
            binding.ivCallIcon.setImageResource(
                when (item.status) {
                    CallPlannedState.ACTIVE -> R.drawable.ic_call_start_green
                    CallPlannedState.UPCOMING, CallPlannedState.FUTURE -> R.drawable.ic_call_start_orange
                    else -> R.drawable.ic_call_start_gray
                }
            )
            // Returns false when there is no listener, so the long press is not consumed.
            binding.root.setOnLongClickListener { onLongClickListener?.invoke(item) ?: false }
            // Pending bindings run first so the click listener set next is not overwritten when
            // the binding executes.
            binding.executePendingBindings()
            onClickListener?.let { listener -> binding.root.setOnClickListener { listener(item) } }
        }
    }
}
