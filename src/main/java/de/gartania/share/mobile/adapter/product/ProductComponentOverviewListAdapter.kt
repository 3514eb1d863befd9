/*
 * Shows one component's overview as a ListAdapter list that mixes component, subcomponent and
 * document entries. getItemViewType maps each entry's class to one of three codes.
 * onCreateViewHolder inflates the matching binding into one shared BindingHolder class, and
 * onBindViewHolder casts that binding back by the item's class and fills it. Subcomponent and
 * document taps go to the constructor callbacks. Document rows also get the file view model and an
 * upload progress view tied to the adapter's lifecycle owner.
 */
package de.gartania.share.mobile.adapter.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.ComponentEntity
import de.gartania.share.base.data.room.entity.DocumentEntity
import de.gartania.share.base.data.room.entity.SubcomponentEntity
import de.gartania.share.base.fileManagement.FileViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.databinding.ComponentOverviewItemBinding
import de.gartania.share.mobile.databinding.DocumentItemBinding
import de.gartania.share.mobile.databinding.SubcomponentItemBinding

/**
 * Component overview: the component itself, its subcomponents and its documents.
 */
class ProductComponentOverviewListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val productsViewModel: ProductsViewModel,
    private val fileViewModel: FileViewModel,
    private val onClickSubcomponent: (SubcomponentEntity) -> Unit,
    private val onClickDocument: (DocumentEntity) -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(ListItemCallback()) {

    companion object {
        const val ITEM_TYPE_COMPONENT = 0
        const val ITEM_TYPE_SUBCOMPONENT = 1
        const val ITEM_TYPE_DOCUMENT = 2
    }

    /**
     * Any entry that is neither a component nor a subcomponent gets the document layout, whatever
     * its class.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ComponentEntity -> ITEM_TYPE_COMPONENT
        is SubcomponentEntity -> ITEM_TYPE_SUBCOMPONENT
        else -> ITEM_TYPE_DOCUMENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_COMPONENT -> BindingHolder(ComponentOverviewItemBinding.inflate(inflater, parent, false))
            ITEM_TYPE_SUBCOMPONENT -> BindingHolder(SubcomponentItemBinding.inflate(inflater, parent, false))
            else -> BindingHolder(DocumentItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only creates BindingHolder.
        val binding = (holder as BindingHolder).binding
        binding.lifecycleOwner = lifecycleOwner
        // Each branch casts the binding by the item's class and relies on getItemViewType having
        // picked the matching layout. An entry of another class gets only the lifecycle owner.
        when (val item = getItem(position)) {
            is ComponentEntity -> (binding as ComponentOverviewItemBinding).component = item
            is SubcomponentEntity -> {
                (binding as SubcomponentItemBinding).subcomponent = item
                // Set on each bind, so a recycled row drops the listener of its previous
                // subcomponent.
                binding.root.setOnClickListener { onClickSubcomponent(item) }
            }
            is DocumentEntity -> {
                (binding as DocumentItemBinding).fileViewModel = fileViewModel
                binding.document = item
                binding.root.setOnClickListener { onClickDocument(item) }
                binding.uploadingProgress.set(lifecycleOwner, fileViewModel, item)
            }
        }
        binding.executePendingBindings()
    }

    class BindingHolder(val binding: androidx.databinding.ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    class ListItemCallback : DiffUtil.ItemCallback<Any>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        /**
         * Entries of different classes are never the same row: component 3 and document 3 stay
         * distinct, and only same-class pairs compare ids.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is ComponentEntity && newItem is ComponentEntity -> oldItem.id == newItem.id
            oldItem is SubcomponentEntity && newItem is SubcomponentEntity -> oldItem.id == newItem.id
            oldItem is DocumentEntity && newItem is DocumentEntity -> oldItem.id == newItem.id
            else -> false
        }
    }
}
