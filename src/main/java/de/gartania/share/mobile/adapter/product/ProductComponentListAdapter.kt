/*
 * Displays `ComponentEntity` items in a `RecyclerView`, diffing each submitted list with
 * `ListItemCallback` so only changed rows are rebound. Each row is a `ComponentViewHolder`
 * wrapping a `ComponentItemBinding`. Binding a row sets the lifecycle owner and component, and
 * routes row taps to the adapter's click callback, which does nothing by default.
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
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.databinding.ComponentItemBinding

class ProductComponentListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val productsViewModel: ProductsViewModel,
    private var onClickComponentListener: (ComponentEntity) -> Unit = {}
) :
    ListAdapter<ComponentEntity, RecyclerView.ViewHolder>(ListItemCallback()) {

    // The cast holds because `onCreateViewHolder` only ever creates `ComponentViewHolder`.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ComponentViewHolder).bind(getItem(position), productsViewModel, onClickComponentListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ComponentViewHolder(lifecycleOwner, ComponentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ComponentViewHolder(
        private val lifecycleOwner: LifecycleOwner,
        private val binding: ComponentItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            component: ComponentEntity,
            productsViewModel: ProductsViewModel,
            onClickComponentListener: (ComponentEntity) -> Unit = {}
        ) {
            with(binding) {
                // Giving the binding a lifecycle owner lets `LiveData` expressions in the layout
                // observe it and update the row.
                lifecycleOwner = this@ComponentViewHolder.lifecycleOwner
                this.component = component
                // The listener is reset on every bind, so a recycled row reports the component it
                // now shows.
                root.setOnClickListener { onClickComponentListener(component) }
                // Evaluates the bindings immediately, so the row shows its new component before it
                // is laid out.
                executePendingBindings()
            }
        }
    }

    class ListItemCallback : DiffUtil.ItemCallback<ComponentEntity>() {

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ComponentEntity, newItem: ComponentEntity): Boolean {
            // Content equality is whatever `ComponentEntity.equals` defines. The lint warning
            // about this comparison is suppressed above.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: ComponentEntity, newItem: ComponentEntity): Boolean {
            // Items with the same id count as the same row, so a component whose fields changed
            // but whose id did not is rebound in place.
            return oldItem.id == newItem.id
        }
    }
}
