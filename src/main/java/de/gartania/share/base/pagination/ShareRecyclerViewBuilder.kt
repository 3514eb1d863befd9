package de.gartania.share.base.pagination

import androidx.lifecycle.e0
import androidx.lifecycle.t
import androidx.lifecycle.u
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.gartania.share.base.core.Event
import de.gartania.share.base.viewmodel.RecyclerListViewModel
import e.o.m0
import e.o.n0
import kotlinx.coroutines.r2.c
import kotlinx.coroutines.r2.e_2

class ShareRecyclerViewBuilder<T>(
    val lifecycleOwner: t,
    recyclerView: RecyclerView,
    private val recyclerListViewModel: RecyclerListViewModel<T>,
    private val pagedListAdapter: n0<T, RecyclerView.e0>,
    private val swipeRefreshLayout: SwipeRefreshLayout?,
    reverseLayout: Boolean = false
) {
    init {
        // No item animations run when pages are inserted or refreshed.
        recyclerView.itemAnimator = null

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            this.reverseLayout = reverseLayout
        }

        // Each new flow is collected in the owner's lifecycle scope; a null flow is skipped.
        recyclerListViewModel.pager.h(
            lifecycleOwner,
            e0<c<m0<T>>?> { flow ->
                u.a(lifecycleOwner).i {
                    // Submit only the most recent paging data emitted by the flow
                    flow?.let {
                        e_2.d(it) { pagingData ->
                            pagedListAdapter.submitData(pagingData)
                        }
                    }
                }
            }
        )

        recyclerListViewModel.refreshNeeded.h(
            lifecycleOwner,
            object : e0<Event<Boolean>> {
                override fun onChanged(refreshNeeded: Event<Boolean>) {
                    // The event's payload is ignored; every emission reloads the adapter.
                    pagedListAdapter.refresh()
                }
            }
        )

        recyclerListViewModel.setLifeCycleOwner(lifecycleOwner)

        swipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.j_2 {
            override fun onRefresh() {
                // Pull-to-refresh reloads the list the same way as a refreshNeeded event.
                pagedListAdapter.refresh()
            }
        })
    }
}
