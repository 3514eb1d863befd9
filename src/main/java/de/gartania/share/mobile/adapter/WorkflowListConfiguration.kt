/*
 * Fills workflow rows by hand rather than through a binding: the holder finds its views by id and
 * takes every value from the WorkflowViewModel. Rows match by workflowId and are redrawn when the
 * entity changes. bind sets the texts and the badge, then either loads the image through the view
 * model's Picasso instance or clears the view, and finally sets the tap handler. No long-click
 * handler is attached.
 */
package de.gartania.share.mobile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.WorkflowEntity
import de.gartania.share.base.viewmodel.WorkflowViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.utils.ImageBindingAdapterKt

/** Rows of the workflow list: image, name, due date and the new/new-version badge; a tap starts or resumes it. */
class WorkflowListConfiguration : GenericListConfiguration<WorkflowEntity>() {
    override fun diffCallback(): DiffUtil.ItemCallback<WorkflowEntity> = object : DiffUtil.ItemCallback<WorkflowEntity>() {
        // Two entries with the same workflowId are the same row, even if every other field
        // differs.
        override fun areItemsTheSame(oldItem: WorkflowEntity, newItem: WorkflowEntity) = oldItem.workflowId == newItem.workflowId
        override fun areContentsTheSame(oldItem: WorkflowEntity, newItem: WorkflowEntity) = oldItem == newItem
    }

    override fun from(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WorkflowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.workflow_item, parent, false))

    class WorkflowViewHolder(private val view: View) : RecyclerView.ViewHolder(view), IShareViewHolder<WorkflowEntity> {
        override fun bind(
            viewModels: List<ViewModel>, lifecycleOwner: LifecycleOwner?, item: WorkflowEntity,
            onClickListener: ((WorkflowEntity) -> Unit)?, onLongClickListener: ((WorkflowEntity) -> Boolean)?
        ) {
            // first() throws when the list holds no WorkflowViewModel, so every caller must pass
            // one.
            val workflowViewModel = viewModels.filterIsInstance<WorkflowViewModel>().first()
            view.findViewById<TextView>(R.id.tv_workflow_name).text = item.name
            view.findViewById<TextView>(R.id.tv_workflow_due_date).text = workflowViewModel.getDuedate(item)
            // Visibility and text are both set on each bind, so a recycled row does not keep the
            // badge of a previous workflow.
            view.findViewById<TextView>(R.id.tv_workflow_notification).apply {
                isVisible = workflowViewModel.workflowHasNotification(item)
                text = workflowViewModel.getWorkflowNotificationText(item)
            }
            val imageView = view.findViewById<ImageView>(R.id.iv_workflow_image)
            if (item.image != null) {
                ImageBindingAdapterKt.setImageUrl(imageView, workflowViewModel.getWorkflowImageURL(item), workflowViewModel.picasso)
            } else {
                // Cancelling first stops a slow load started for a previous workflow on this
                // recycled view from landing after the image is cleared.
                workflowViewModel.picasso.cancelRequest(imageView)
                imageView.setImageDrawable(null)
            }
            view.setOnClickListener { onClickListener?.invoke(item) }
        }
    }
}
