/*
 * Configures the case document list: a DiffUtil callback that matches rows by id and redraws them
 * when the entity is no longer equal, and a factory that inflates CaseDocumentItemBinding into a
 * holder. The holder's bind copies the cases and file view models into the binding, sets the
 * document, lifecycle owner and click handlers, ties the upload progress view to the file view
 * model, and then applies the binding at once.
 */
package de.gartania.share.mobile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.mobile.databinding.CaseDocumentItemBinding

class CaseDocumentListConfiguration : GenericListConfiguration<CaseDocumentEntity>() {
    override fun diffCallback(): DiffUtil.ItemCallback<CaseDocumentEntity> = object : DiffUtil.ItemCallback<CaseDocumentEntity>() {
        override fun areItemsTheSame(oldItem: CaseDocumentEntity, newItem: CaseDocumentEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CaseDocumentEntity, newItem: CaseDocumentEntity) = oldItem == newItem
    }

    override fun from(parent: ViewGroup, viewType: Int): CaseDocumentViewHolder =
        CaseDocumentViewHolder(CaseDocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class CaseDocumentViewHolder(val binding: CaseDocumentItemBinding) : RecyclerView.ViewHolder(binding.root), IShareViewHolder<CaseDocumentEntity> {
        override fun bind(
            viewModels: List<ViewModel>, lifecycleOwner: LifecycleOwner?, item: CaseDocumentEntity,
            onClickListener: ((CaseDocumentEntity) -> Unit)?, onLongClickListener: ((CaseDocumentEntity) -> Boolean)?
        ) {
            // Each view model is matched by type. If the list holds two of one type, the later one
            // wins. A type absent from the list leaves the value from an earlier bind of this
            // recycled holder in place.
            for (viewModel in viewModels) {
                if (viewModel is CasesViewModel) binding.casesViewModel = viewModel
                if (viewModel is FileViewModel) binding.fileViewModel = viewModel
            }
            binding.caseDocument = item
            binding.lifecycleOwner = lifecycleOwner
            binding.root.setOnClickListener { onClickListener?.invoke(item) }
            // With no long-click listener this returns false, so the press is not consumed.
            binding.root.setOnLongClickListener { onLongClickListener?.invoke(item) ?: false }
            val fileViewModel = binding.fileViewModel
            // The file view model is read back from the binding. So it may be one kept from an
            // earlier bind, and progress is wired only when it and a lifecycle owner are both
            // present.
            if (lifecycleOwner != null && fileViewModel != null) binding.uploadingProgress.set(lifecycleOwner, fileViewModel, item.content)
            // Applies the new values now, so a recycled row does not show the previous document
            // until the next frame.
            binding.executePendingBindings()
        }
    }
}
