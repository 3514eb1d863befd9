/*
 * Connects a RecyclerView to a RecyclerListViewModel's paging data, entirely within the
 * constructor. It sets a linear layout and collects each Flow that the view model's pager LiveData
 * emits into the PagingDataAdapter. Refresh requests from the view model and from the swipe
 * gesture both end in adapter.refresh(). All observers and coroutines are bound to lifecycleOwner.
 */
package de.gartania.share.base.pagination

import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.gartania.share.base.core.Event
import de.gartania.share.base.viewmodel.RecyclerListViewModel
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ShareRecyclerViewBuilder<T : Any>(
    val lifecycleOwner: LifecycleOwner,
    recyclerView: RecyclerView,
    private val recyclerListViewModel: RecyclerListViewModel<T>,
    private val pagedListAdapter: PagingDataAdapter<T, *>,
    private val swipeRefreshLayout: SwipeRefreshLayout?,
    reverseLayout: Boolean = false
) {
    init {
        recyclerView.itemAnimator = null

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            this.reverseLayout = reverseLayout
        }

        // Holds the coroutine collecting the current flow. It is cancelled whenever a new flow
        // arrives, so only one flow feeds the adapter at a time.
        var pagerJob: Job? = null
        recyclerListViewModel.pager.observe(
            lifecycleOwner,
            Observer<Flow<PagingData<T>>?> { flow ->
                pagerJob?.cancel()
                // Collection pauses while the lifecycle is below STARTED. A null flow leaves the
                // new job idle after the previous job was cancelled, so updates stop.
                pagerJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
                    // Submit only the most recent paging data emitted by the flow
                    flow?.let {
                        it.collectLatest { pagingData ->
                            pagedListAdapter.submitData(pagingData)
                        }
                    }
                }
            }
        )

        recyclerListViewModel.refreshNeeded.observe(
            lifecycleOwner,
            object : Observer<Event<Boolean>> {
                override fun onChanged(refreshNeeded: Event<Boolean>) {
                    // The event's contents are not read. Any emission triggers a refresh.
                    pagedListAdapter.refresh()
                }
            }
        )

        recyclerListViewModel.setLifeCycleOwner(lifecycleOwner)

        // When no SwipeRefreshLayout is given, refreshing can only come from the view model.
        swipeRefreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                pagedListAdapter.refresh()
            }
        })
    }
}
