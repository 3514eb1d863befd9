/*
 * Shows a product screen as one RecyclerView list that mixes a product header with document rows.
 * getItemViewType picks a row kind from the item's runtime type, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder hands the shared view models and the item to
 * that holder's bind. Both holders share the adapter's lifecycle owner so their layout bindings
 * can observe it, and ListItemCallback decides which rows DiffUtil keeps when a new list is
 * submitted.
 */
package de.gartania.share.mobile.adapter.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.databinding.DocumentItemBinding
import de.gartania.share.mobile.databinding.ProductOverviewItemBinding

/**
 * Items are typed Any so one list can hold a ProductEntity and DocumentEntity rows; the three
 * constructor values are shared by every holder this adapter creates.
 */
class ProductOverviewListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val productsViewModel: ProductsViewModel,
    private val fileViewModel: FileViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(ListItemCallback()) {

    /**
     * View type codes; onCreateViewHolder treats any code other than the product one as a document
     * row.
     */
    companion object {
        const val ITEM_TYPE_PRODUCT_OVERVIEW = 0
        const val ITEM_TYPE_DOCUMENTS = 1
    }

    /**
     * Only a ProductEntity maps to the header type and every other item maps to documents, so a
     * list of product, document, document yields 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ProductEntity -> ITEM_TYPE_PRODUCT_OVERVIEW
            else -> ITEM_TYPE_DOCUMENTS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen the holder type for this same position.
        // The product row does not receive the item itself; its layout reads its data from
        // productsViewModel.
        when (val item = getItem(position)) {
            is ProductEntity -> {
                (holder as ProductOverViewHolder).bind(productsViewModel)
            }
            is DocumentEntity -> {
                (holder as ProductDocumentViewHolder).bind(productsViewModel, fileViewModel, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_PRODUCT_OVERVIEW -> {
                val binding = ProductOverviewItemBinding.inflate(inflater, parent, false)
                ProductOverViewHolder(lifecycleOwner, binding)
            }
            else -> {
                val binding = DocumentItemBinding.inflate(inflater, parent, false)
                ProductDocumentViewHolder(lifecycleOwner, binding)
            }
        }
    }

    class ProductOverViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        private val binding: ProductOverviewItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(productsViewModel: ProductsViewModel) {
            binding.lifecycleOwner = lifecycleOwner
            binding.productsViewModel = productsViewModel
            binding.executePendingBindings()
        }
    }

    class ProductDocumentViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        private val binding: DocumentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            productsViewModel: ProductsViewModel,
            fileViewModel: FileViewModel,
            document: DocumentEntity
        ) {
            binding.lifecycleOwner = lifecycleOwner
            binding.fileViewModel = fileViewModel
            binding.document = document
            // Set again on each bind so a recycled holder's old listener is replaced with one for
            // the document it now shows.
            binding.root.setOnClickListener {
                // Navigates within the lifecycle owner's coroutine scope
                productsViewModel.setNavigateToMediaFragment(lifecycleOwner.lifecycleScope, document = document)
            }
            // Runs after fileViewModel is assigned above, because it reads binding.fileViewModel
            // back.
            binding.uploadingProgress.set(lifecycleOwner, binding.fileViewModel, document)
            // Applies the new variables now instead of on the next frame, so a recycled row does
            // not briefly show the previous document.
            binding.executePendingBindings()
        }
    }

    /**
     * Only document pairs can match, so any pair involving the product header compares false and
     * DiffUtil treats the header as removed and reinserted on each submitted list. For old
     * document ids 1, 2 and new ids 2, 3, document 2 is kept and checked with equals, 1 is removed
     * and 3 is inserted.
     */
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
