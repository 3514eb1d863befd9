/*
 * Scroll listener that asks its subclass for more items when a RecyclerView is scrolled to the end
 * of its data. Subclasses supply the loading and last-page flags and the load action. On each
 * scroll event, onScrolled reads the visible range from the shared LinearLayoutManager and calls
 * loadMoreItems only when neither flag blocks it.
 */
package de.gartania.share.base.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {
    /**
     * This is the minimum item count before paging starts. It is fixed at 10 by the constructor,
     * so a list holding fewer than 10 items never triggers a load.
     */
    private final int PAGE_SIZE;
    private final LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        this.layoutManager = layoutManager;
        this.PAGE_SIZE = 10;
    }

    public final LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    protected abstract void loadMoreItems();

    // Requests the next page once the end of the list has been scrolled into view.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        int childCount = this.layoutManager.getChildCount();
        int itemCount = this.layoutManager.getItemCount();
        int findFirstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
        // For example, 4 visible children starting at position 6 in a list of 10 items gives 4 + 6
        // >= 10, so a load is requested. A negative first position means no item is visible, and
        // then nothing happens.
        if (!isLoading() && !isLastPage() && childCount + findFirstVisibleItemPosition >= itemCount && findFirstVisibleItemPosition >= 0 && itemCount >= this.PAGE_SIZE) {
            loadMoreItems();
        }
    }
}
