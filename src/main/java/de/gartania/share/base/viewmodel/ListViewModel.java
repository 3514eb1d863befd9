/*
 * Holds the loading, refreshing, empty and paging-button flags of one list as LiveData, along with
 * the first and last fully visible positions. Every setter uses postValue, so any thread may call
 * it, and the new value reaches observers later on the main thread.
 */
package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * UI state of one ShareRecyclerView. Java, since Kotlin callers use both loading = x and setLoading(x).
 */
public final class ListViewModel extends ViewModel implements KoinComponent {

    /**
     * Loading starts as true, so the indicator shows before the first page arrives; the other
     * flags start as false.
     */
    private final MutableLiveData<Boolean> _isLoading = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> _isRefreshing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> _isNoItemLoaded = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> _enablePageUp = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> _enablePageDown = new MutableLiveData<>(false);
    /**
     * -1 means that no position has been recorded yet.
     */
    private int firstCompletelyVisibleItemPos = -1;
    private int lastCompletelyVisibleItemPos = -1;

    public final LiveData<Boolean> isLoading() { return _isLoading; }

    public final LiveData<Boolean> isRefreshing() { return _isRefreshing; }

    public final LiveData<Boolean> isNoItemLoaded() { return _isNoItemLoaded; }

    public final LiveData<Boolean> getEnablePageUp() { return _enablePageUp; }

    public final LiveData<Boolean> getEnablePageDown() { return _enablePageDown; }

    /**
     * A null value counts as false.
     */
    public final boolean getLoading() { return Boolean.TRUE.equals(_isLoading.getValue()); }

    /**
     * Because postValue is asynchronous, a getLoading call right after setLoading may still return
     * the previous value.
     */
    public final void setLoading(boolean loading) { _isLoading.postValue(loading); }

    /** The list shows its loading indicator until every page is in. */
    public final void setAllLoaded(boolean allLoaded) { _isLoading.postValue(!allLoaded); }

    public final void setRefreshing(boolean refreshing) { _isRefreshing.postValue(refreshing); }

    public final void setNoItemLoaded(boolean noItemLoaded) { _isNoItemLoaded.postValue(noItemLoaded); }

    public final void setEnablePageUp(boolean enable) { _enablePageUp.postValue(enable); }

    public final void setEnablePageDown(boolean enable) { _enablePageDown.postValue(enable); }

    public final void setFirstCompletelyVisibleItemPos(int pos) { firstCompletelyVisibleItemPos = pos; }

    public final void setLastCompletelyVisibleItemPos(int pos) { lastCompletelyVisibleItemPos = pos; }

    @Override
    public Koin getKoin() {
        // Java does not inherit the Kotlin interface's default body, so getKoin delegates to
        // KoinComponent's DefaultImpls explicitly.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
