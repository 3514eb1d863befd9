/*
 * Shows a subcomponent screen as one RecyclerView list that mixes a subcomponent header with
 * document rows. The item's runtime type picks the view type, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder passes the item to that holder. Document taps
 * are forwarded to the onClickDocumentListener supplied by the caller, and ListItemCallback tells
 * DiffUtil which rows survive a newly submitted list.
 */
package de.gartania.share.mobile.adapter.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.SubcomponentEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.databinding.DocumentItemBinding
import de.gartania.share.mobile.databinding.SubcomponentOverviewItemBinding

class ProductSubComponentOverviewListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val productsViewModel: ProductsViewModel,
    private val fileViewModel: FileViewModel,
    private var onClickDocumentListener: ((document: DocumentEntity) -> Unit) = { _ -> },
) : ListAdapter<Any, RecyclerView.ViewHolder>(ListItemCallback()) {

    companion object {
        const val ITEM_TYPE_SUBCOMPONENT_OVERVIEW = 0
        const val ITEM_TYPE_DOCUMENTS = 1
    }

    // A SubcomponentEntity maps to header type 0 and every other item maps to 1, so a subcomponent
    // followed by a document gives 0, 1.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SubcomponentEntity -> ITEM_TYPE_SUBCOMPONENT_OVERVIEW
            else -> ITEM_TYPE_DOCUMENTS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the holder was created by onCreateViewHolder for this position's view
        // type. Unlike the product list, the header here binds the subcomponent item directly.
        when (val item = getItem(position)) {
            is SubcomponentEntity -> {
                (holder as SubcomponentOverViewHolder).bind(item)
            }
            is DocumentEntity -> {
                (holder as SubcomponentDocumentViewHolder).bind(
                    item,
                    productsViewModel,
                    fileViewModel,
                    onClickDocumentListener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any view type other than 0 falls through to a document row.
            ITEM_TYPE_SUBCOMPONENT_OVERVIEW -> {
                val binding = SubcomponentOverviewItemBinding.inflate(inflater, parent, false)
                SubcomponentOverViewHolder(lifecycleOwner, binding)
            }
            else -> {
                val binding = DocumentItemBinding.inflate(inflater, parent, false)
                SubcomponentDocumentViewHolder(lifecycleOwner, binding)
            }
        }
    }

    class SubcomponentOverViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        private val binding: SubcomponentOverviewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(subcomponent: SubcomponentEntity) {
            binding.lifecycleOwner = lifecycleOwner
            binding.subcomponent = subcomponent
            binding.executePendingBindings()
        }
    }

    class SubcomponentDocumentViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        private val binding: DocumentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener default only matters for direct callers, because onBindViewHolder always
         * passes the adapter's listener.
         */
        fun bind(
            document: DocumentEntity,
            productsViewModel: ProductsViewModel,
            fileViewModel: FileViewModel,
            onClickDocumentListener: ((document: DocumentEntity) -> Unit) = { _ -> }
        ) {
            binding.lifecycleOwner = lifecycleOwner
            binding.fileViewModel = fileViewModel
            binding.document = document
            // Replaced on every bind so a recycled row reports the document it currently shows.
            binding.root.setOnClickListener {
                onClickDocumentListener(document)
            }
            // Must follow the fileViewModel assignment because it reads binding.fileViewModel.
            binding.uploadingProgress.set(lifecycleOwner, binding.fileViewModel, document)
            // Forces the bindings now so the row is laid out with current data rather than stale
            // values from a recycled holder.
            binding.executePendingBindings()
        }
    }

    // Headers and mixed pairs always compare false, so the subcomponent header is treated as a new
    // item every time a list is submitted. Documents are matched by id and then compared with
    // equals, so a document that keeps id 7 but changes a field is rebound in place rather than
    // removed and reinserted.
    class ListItemCallback : DiffUtil.ItemCallback<Any>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is DocumentEntity && newItem is DocumentEntity) {
                oldItem == newItem
            } else {
                false
            }
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is DocumentEntity && newItem is DocumentEntity) {
                oldItem.id == newItem.id
            } else {
                false
            }
        }
    }
}
