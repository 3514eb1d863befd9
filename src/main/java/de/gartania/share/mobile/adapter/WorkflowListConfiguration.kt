package de.gartania.share.mobile.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.WorkflowEntity

/** Rows of the workflow list: the workflow's name; a tap starts or resumes it. */
class WorkflowListConfiguration : GenericListConfiguration<WorkflowEntity>() {
    override fun diffCallback(): DiffUtil.ItemCallback<WorkflowEntity> = object : DiffUtil.ItemCallback<WorkflowEntity>() {
        override fun areItemsTheSame(oldItem: WorkflowEntity, newItem: WorkflowEntity) = oldItem.workflowId == newItem.workflowId
        override fun areContentsTheSame(oldItem: WorkflowEntity, newItem: WorkflowEntity) = oldItem == newItem
    }

    override fun from(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WorkflowViewHolder(TextView(parent.context).apply {
            setPadding(48, 40, 48, 40)
            textSize = 18f
        })

    class WorkflowViewHolder(private val view: TextView) : RecyclerView.ViewHolder(view), IShareViewHolder<WorkflowEntity> {
        override fun bind(
            viewModels: List<ViewModel>, lifecycleOwner: LifecycleOwner?, item: WorkflowEntity,
            onClickListener: ((WorkflowEntity) -> Unit)?, onLongClickListener: ((WorkflowEntity) -> Boolean)?
        ) {
            view.text = item.name
            view.setOnClickListener { onClickListener?.invoke(item) }
        }
    }
}
