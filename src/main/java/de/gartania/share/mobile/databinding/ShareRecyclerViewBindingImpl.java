/*
 * Drives the list screen's progress bar, swipe refresh indicator and empty-list text from three
 * Boolean LiveData on the list view model. Each LiveData has its own observer slot and dirty bit,
 * so a change reruns only its own branch of executeBindings. Replacing the model (0x8) or calling
 * invalidateAll (0x10) reruns all three branches. A null model, LiveData or value unboxes to
 * false, which hides the progress bar and the empty text and stops refreshing. No binding here
 * touches the RecyclerView itself.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.gartania.share.base.R;
import de.gartania.share.base.viewmodel.ListViewModel;

public class ShareRecyclerViewBindingImpl extends ShareRecyclerViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is located by id; slots 0 to 3 are the root and the views whose tags
    // the constructor clears.
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  public ShareRecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover indices 0 to 4, the highest being the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ShareRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, 0 to 2, hold isRefreshing, isLoading and isNoItemLoaded in that order,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 3
      , (ProgressBar) bindings[2]
      , (RecyclerView) bindings[4]
      , (SwipeRefreshLayout) bindings[1]
      , (TextView) bindings[3]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.swipeRefresh.setTag(null);
    this.tvNoList.setTag(null);
    setRootTag(root);
    // Starts dirty so the first pass sets all three views even before a model arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 lies in each of the masks 0x19, 0x1a and 0x1c, so a full invalidate recomputes
        // every view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 46 is handled here, the same id that setListViewModel notifies; other ids
      // return false.
      if (46 == variableId) {
          setListViewModel((ListViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setListViewModel(@Nullable ListViewModel ListViewModel) {
    this.mListViewModel = ListViewModel;
    synchronized(this) {
        // Bit 0x8 also lies in all three masks: a new model means every LiveData must be read and
        // registered again.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot sets only its own bit; for example, an isLoading change sets 0x2 and rebinds only
    // the progress bar.
    switch (localFieldId) {
        case 0 :
            return onChangeListViewModelIsRefreshing((LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeListViewModelIsLoading((LiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeListViewModelIsNoItemLoaded((LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListViewModelIsRefreshing(LiveData<java.lang.Boolean> ListViewModelIsRefreshing, int fieldId) {
    // Only field id 0 from a LiveData counts as a change; any other id leaves the flags untouched
    // and returns false.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeListViewModelIsLoading(LiveData<java.lang.Boolean> ListViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeListViewModelIsNoItemLoaded(LiveData<java.lang.Boolean> ListViewModelIsNoItemLoaded, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int listViewModelIsLoadingViewVISIBLEViewGONE = 0;
    boolean listViewModelIsRefreshingSafeUnbox = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> listViewModelIsRefreshing = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> listViewModelIsNoItemLoaded = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> listViewModelIsLoading = null;
    boolean listViewModelIsNoItemLoadedSafeUnbox = false;
    de.gartania.share.base.viewmodel.ListViewModel listViewModel = mListViewModel;
    boolean listViewModelIsLoadingSafeUnbox = false;
    int listViewModelIsNoItemLoadedViewVISIBLEViewGONE = 0;
    java.lang.Boolean listViewModelIsRefreshingGetValue = null;
    java.lang.Boolean listViewModelIsLoadingGetValue = null;
    java.lang.Boolean listViewModelIsNoItemLoadedGetValue = null;

    // Takes and clears the pending bits under the lock; changes that arrive during this pass set
    // new bits for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1fL) != 0) {


        // Mask 0x19 combines isRefreshing (0x1) with the model (0x8) and full-refresh (0x10) bits.
        if ((dirtyFlags & 0x19L) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.isRefreshing
                    listViewModelIsRefreshing = listViewModel.isRefreshing();
                }
            // Registering on each pass moves the observer to the current model's LiveData; a null
            // LiveData is registered too.
            updateLiveDataRegistration(0, listViewModelIsRefreshing);


            if (listViewModelIsRefreshing != null) {
                // read listViewModel.isRefreshing.getValue()
                listViewModelIsRefreshingGetValue = listViewModelIsRefreshing.getValue();
            }


            // read safeUnbox(listViewModel.isRefreshing.getValue())
            listViewModelIsRefreshingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(listViewModelIsRefreshingGetValue);
        }
        // Mask 0x1a combines isLoading (0x2) with the model and full-refresh bits.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.isLoading
                    listViewModelIsLoading = listViewModel.isLoading();
                }
            updateLiveDataRegistration(1, listViewModelIsLoading);


            if (listViewModelIsLoading != null) {
                // read listViewModel.isLoading.getValue()
                listViewModelIsLoadingGetValue = listViewModelIsLoading.getValue();
            }


            // read safeUnbox(listViewModel.isLoading.getValue())
            listViewModelIsLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(listViewModelIsLoadingGetValue);
        if((dirtyFlags & 0x1aL) != 0) {
            if(listViewModelIsLoadingSafeUnbox) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


            // read safeUnbox(listViewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
            listViewModelIsLoadingViewVISIBLEViewGONE = ((listViewModelIsLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1c combines isNoItemLoaded (0x4) with the model and full-refresh bits.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (listViewModel != null) {
                    // read listViewModel.isNoItemLoaded
                    listViewModelIsNoItemLoaded = listViewModel.isNoItemLoaded();
                }
            updateLiveDataRegistration(2, listViewModelIsNoItemLoaded);


            if (listViewModelIsNoItemLoaded != null) {
                // read listViewModel.isNoItemLoaded.getValue()
                listViewModelIsNoItemLoadedGetValue = listViewModelIsNoItemLoaded.getValue();
            }


            // read safeUnbox(listViewModel.isNoItemLoaded.getValue())
            listViewModelIsNoItemLoadedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(listViewModelIsNoItemLoadedGetValue);
        if((dirtyFlags & 0x1cL) != 0) {
            if(listViewModelIsNoItemLoadedSafeUnbox) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


            // read safeUnbox(listViewModel.isNoItemLoaded.getValue()) ? View.VISIBLE : View.GONE
            listViewModelIsNoItemLoadedViewVISIBLEViewGONE = ((listViewModelIsNoItemLoadedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // A view is written only when its branch ran, so other views keep their state; for example,
    // with only 0x4 set, just tvNoList changes.
    if ((dirtyFlags & 0x1aL) != 0) {

        this.progressBar.setVisibility(listViewModelIsLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // A null or false isRefreshing value stops the refresh indicator.
        this.swipeRefresh.setRefreshing(listViewModelIsRefreshingSafeUnbox);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.tvNoList.setVisibility(listViewModelIsNoItemLoadedViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listViewModel.isRefreshing
      flag 1 (0x2L): listViewModel.isLoading
      flag 2 (0x4L): listViewModel.isNoItemLoaded
      flag 3 (0x8L): listViewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): listViewModel.isNoItemLoaded ? View.VISIBLE : View.GONE
      flag 6 (0x40L): listViewModel.isNoItemLoaded ? View.VISIBLE : View.GONE
      flag 7 (0x80L): listViewModel.isLoading ? View.VISIBLE : View.GONE
      flag 8 (0x100L): listViewModel.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
