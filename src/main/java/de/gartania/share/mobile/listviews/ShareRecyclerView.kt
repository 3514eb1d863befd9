package de.gartania.share.mobile.listviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter

import de.gartania.share.base.core.Event
import de.gartania.share.base.pagination.ShareRecyclerViewBuilder
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.RecyclerListViewModel
import de.gartania.share.mobile.databinding.ShareRecyclerViewBinding

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter

/**
 * basic recyclerview with pagination
 * add this widget to any layout. Support pagination on ``androidx.paging``
 *
 */
open class ShareRecyclerView
/**
 * This generates the Java constructor overloads, including the (Context, AttributeSet) one used
 * for XML inflation.
 */
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val shareRecyclerViewBinding: ShareRecyclerViewBinding
    private var isReversedLayout: Boolean = false

    /**
     * view model of current recycler view, or null when no [ListViewModel] is set
     */
    var listViewModel: ListViewModel? = null

    /**
     * lifecycle owner of current [ShareRecyclerView]
     */
    @set:JvmSynthetic
    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Layout manager of [RecyclerView]
     */
    private lateinit var layoutManager: LinearLayoutManager

    // The inflated layout must give the RecyclerView a LinearLayoutManager, or the cast below
    // throws during construction.
    init {
        // Passing true attaches the inflated views to this RelativeLayout.
        shareRecyclerViewBinding = ShareRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
        // cache layout manager of recyclerView
        layoutManager = shareRecyclerViewBinding.recyclerView.layoutManager as LinearLayoutManager
    }


    /**
     * gets layout manager of [RecyclerView]
     * @return [LinearLayoutManager]
     */
    fun getLayoutManager(): LinearLayoutManager {
        // This reads the manager from the RecyclerView on each call, so a replaced manager is
        // seen. The cast throws if it is not a LinearLayoutManager.
        return shareRecyclerViewBinding.recyclerView.layoutManager as LinearLayoutManager
    }

    /**
     * is layout is reverse or not
     * @return
     * * true -> if layout is reversed
     * * false -> if layout in not reversed
     */
    fun isReversedLayout(): Boolean {
        return isReversedLayout
    }

    /**
     * enable progress bar of recycler view; currently has no effect
     * @param enable ignored
     */
    fun enableProgressBar(enable: Boolean) {
    }

    /**
     * enable refreshing menu option; currently has no effect
     */
    fun enableRefreshing(enable: Boolean) {
    }

    /**
     * show vertical scroll bar
     * @param enable set true to show, false hide scroll bar
     */
    fun enableScrollBar(enable: Boolean) {
        shareRecyclerViewBinding.recyclerView.isVerticalScrollBarEnabled = enable
    }

    /**
     * enable the swipe refresh layout; currently has no effect
     * @param enable ignored
     * @return current recyclerView
     */
    open fun enableSwipeRefreshLayout(enable: Boolean): ShareRecyclerView {
        return this
    }

    /**
     * set adapter to current recycler view
     * @param adapter the [ListAdapter] to use
     */
    fun <T> setAdapter(adapter: ListAdapter<T, RecyclerView.ViewHolder>) {
        // Setting any adapter disables swipe-to-refresh.
        shareRecyclerViewBinding.swipeRefresh.isEnabled = false
        shareRecyclerViewBinding.recyclerView.adapter = adapter
    }

    /**
     * action on refresh layout; the listener is currently never called
     * @param listener refresh callback
     */
    fun setOnRefreshListener(listener: () -> Unit) {
    }

    /**
     * set all data binding elements to current recycler view
     * @param viewModel the view model to set
     * @return current recyclerView
     */
    open fun setListViewModel(viewModel: ListViewModel): ShareRecyclerView {
        listViewModel = viewModel
        shareRecyclerViewBinding.listViewModel = viewModel
        return this
    }

    /**
     * set no list text for the recycler view
     * @param text to show, if no list is available
     * @return current recyclerView
     */
    open fun setNoListText(text: String?): ShareRecyclerView {
        shareRecyclerViewBinding.tvNoList.text = text
        return this
    }

    /**
     * set [RecyclerListViewModel] to current [ShareRecyclerView]
     * @param listViewModel [RecyclerListViewModel] to set
     * @param pagedListAdapter adapter instance to set
     */
    fun <T : Any> setRecyclerListViewModel(
        listViewModel: RecyclerListViewModel<T>?,
        pagedListAdapter: PagingDataAdapter<T, RecyclerView.ViewHolder>?
    ) {
        // If either argument is null, nothing is set: no adapter, no listener and no observer.
        if (listViewModel != null && pagedListAdapter != null) {
            // set recycler view adapter
            shareRecyclerViewBinding.recyclerView.adapter = pagedListAdapter
            // disable swipe refresh layout
            shareRecyclerViewBinding.swipeRefresh.isEnabled = false
            // The constructor reads lifecycleOwner and isReversedLayout now. setLifecycleOwner
            // must run first, or the lateinit read throws. A later setReversedLayout does not
            // reach this builder.
            ShareRecyclerViewBuilder(
                lifecycleOwner, shareRecyclerViewBinding.recyclerView,
                listViewModel, pagedListAdapter,
                shareRecyclerViewBinding.swipeRefresh, isReversedLayout
            )

            pagedListAdapter.addLoadStateListener { loadState ->
                val allLoaded =
                    (loadState.source.refresh is LoadState.NotLoading) && (loadState.append.endOfPaginationReached)
                // This uses the view model set through setListViewModel, not the
                // RecyclerListViewModel parameter. It is skipped while that one is null.
                this.listViewModel?.setAllLoaded(allLoaded)
                this.listViewModel?.setRefreshing(loadState.refresh is LoadState.Loading)
                // The empty-list check runs only when allLoaded is true, so the no-item flag is
                // not set while pages are still loading.
                if (allLoaded) {
                    checkEmptyList(pagedListAdapter.itemCount)
                }
                // A load can change the item count without a scroll, so the page flags are
                // recomputed here as well as in onScrolled.
                setScrollBarState()
            }
            listViewModel.errorEvent.observe(lifecycleOwner, object :
                Observer<Event<String>?> {
                override fun onChanged(errorEvent: Event<String>?) {
                    errorEvent?.let {
                        val toast = Toast.makeText(context, it.peekContent(), Toast.LENGTH_SHORT)
                        toast.setPosition(context)
                        toast.show()
                    }
                }
            })
        }
    }

    /**
     * set recycler view to revers layout
     * @param reversed true will set recycler view to reversed layout
     * @return current recyclerView
     */
    open fun setReversLayout(reversed: Boolean): ShareRecyclerView {
        isReversedLayout = reversed
        return this
    }

    /**
     * set current lifecycle owner of [ShareRecyclerView]
     * @param lifecycleOwner the new lifecycle owner
     */
    open fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ShareRecyclerView {
        // A null owner is ignored and the previous owner stays set.
        lifecycleOwner?.let {
            this.lifecycleOwner = it
            shareRecyclerViewBinding.lifecycleOwner = lifecycleOwner
        }
        return this
    }

    /**
     * set recycler view to revers layout
     * @param reversed
     * * true will set recycler view to reversed layout
     * * false will disable reversed mode
     */
    fun setReversedLayout(reversed: Boolean) {
        this.isReversedLayout = reversed
    }

    /**
     * check if list is empty
     * @param count show the [RecyclerView] adapter item count
     */
    fun checkEmptyList(count: Int) {
        // A count of 0 marks the list as having no items.
        listViewModel?.setNoItemLoaded(count == 0)
    }

    /**
     * Save the state of scrollBar, to know if the scrolling is possible below or above the visible part
     *
     */
    private fun setScrollBarState() {
        listViewModel?.let { viewModel ->

            val itemCount = getLayoutManager().itemCount

            val first = getLayoutManager().findFirstCompletelyVisibleItemPosition()
            val last = getLayoutManager().findLastCompletelyVisibleItemPosition()

            viewModel.setFirstCompletelyVisibleItemPos(first)
            viewModel.setLastCompletelyVisibleItemPos(last)
            // Page up needs a fully visible item after position 0. NO_POSITION (-1) means no item
            // is fully visible, so both flags stay false. With 10 items, first 0 and last 4, page
            // up is false and page down is true.
            viewModel.setEnablePageUp(itemCount != 0 && first != RecyclerView.NO_POSITION && first > 0)
            viewModel.setEnablePageDown(itemCount != 0 && last != RecyclerView.NO_POSITION && last < itemCount - 1)

        }
    }

    private fun visibleItemCount(): Int {
        // With the first fully visible item at 2 and the last at 6, this gives 5.
        return (getLayoutManager().findLastCompletelyVisibleItemPosition() - getLayoutManager().findFirstCompletelyVisibleItemPosition()) + 1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A layout the list still waits for (asked while a pager dropped its page mid-scroll, which
        // cleared the parents' flags) is asked again, or the re-added list is never laid out.
        shareRecyclerViewBinding.recyclerView.run { if (isLayoutRequested) requestLayout() }
        // Clearing first keeps re-attachment from registering a second listener. It also removes
        // any scroll listener added from outside.
        shareRecyclerViewBinding.recyclerView.clearOnScrollListeners()
        shareRecyclerViewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                setScrollBarState()
            }
        })
    }

    // Listeners are cleared on detach, so scrolling no longer updates the page flags.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shareRecyclerViewBinding.recyclerView.clearOnScrollListeners()
    }


}
