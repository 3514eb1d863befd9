/*
 * Declares the typed holder for the share_recycler_view layout: a progress bar, the RecyclerView,
 * a swipe-to-refresh wrapper and an empty-list text, plus the ListViewModel variable. The static
 * inflate and bind overloads pass the layout id to the data binding library and cast the result.
 * Overloads without a component argument supply the default component. The subclass implements
 * setListViewModel and drives the views from the model's LiveData.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.gartania.share.base.viewmodel.ListViewModel;
import de.gartania.share.mobile.R;

public abstract class ShareRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoList;

  /**
   * Returned by getListViewModel and written only through the subclass's setter, which also
   * schedules the rebind.
   */
  @Bindable
  protected ListViewModel mListViewModel;

  /**
   * Each view arrives already located by the subclass from its bindings array.
   */
  protected ShareRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView tvNoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvNoList = tvNoList;
  }

  /**
   * Abstract so the concrete binding can mark the model dirty and request a rebind along with
   * storing it.
   */
  public abstract void setListViewModel(@Nullable ListViewModel listViewModel);

  @Nullable
  public ListViewModel getListViewModel() {
    return mListViewModel;
  }

  @NonNull
  public static ShareRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return (ShareRecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_recycler_view, null, false, component);
  }

  @NonNull
  public static ShareRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShareRecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShareRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree of this layout that already exists.
    return (ShareRecyclerViewBinding)bind(component, view, R.layout.share_recycler_view);
  }
}
