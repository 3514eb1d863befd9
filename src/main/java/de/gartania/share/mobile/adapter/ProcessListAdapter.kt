/*
 * Lists case processes through GenericAdapter and lets the user reorder them by dragging up or
 * down. DragAndDropHelper records where a drag started and where it last moved, mirrors each step
 * with notifyItemMoved, and on release passes both positions to onItemDropped. That method updates
 * the dragged process, saves it to the API and the database through CasesViewModel, and refreshes
 * the list.
 */
package de.gartania.share.mobile.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import de.gartania.share.base.viewmodel.CasesViewModel

class ProcessListAdapter(
    private val casesViewModel: CasesViewModel,
    configuration: ProcessListConfiguration,
    lifecycleOwner: LifecycleOwner?,
    onItemClick: ((CaseProcessEntity) -> Unit)?
) : GenericAdapter<CaseProcessEntity>(listOf(casesViewModel), configuration, lifecycleOwner, onItemClick, null, {}) {

    // The dropped process takes the order of the one whose place it took.
    internal fun onItemDropped(from: Int, to: Int) {
        // If peek finds no item at either position, the drop is ignored and nothing is saved.
        val process = peek(from) ?: return
        val target = peek(to) ?: return
        process.processOrder = target.processOrder
        casesViewModel.updateProcessOrderAPI(process)
        casesViewModel.updateProcessOrderDB(process)
        refresh()
    }

    class DragAndDropHelper(private val adapter: ProcessListAdapter) : ItemTouchHelper.Callback() {
        /**
         * -1 in from and to means no drag is in progress.
         */
        private var from = -1
        private var to = -1

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Only the first move of a drag records its start. Later moves begin from positions
            // already shifted by notifyItemMoved.
            if (from < 0) from = viewHolder.bindingAdapterPosition
            to = target.bindingAdapterPosition
            adapter.notifyItemMoved(viewHolder.bindingAdapterPosition, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // A drag with no moves, or one that ends where it began, saves nothing. Both fields
            // are then reset for the next drag.
            if (from >= 0 && to >= 0 && from != to) adapter.onItemDropped(from, to)
            from = -1
            to = -1
        }
    }
}
