/*
 * Declares the binding for the product_component_view layout: a list, three text views and four
 * variables (name, parent path, no-item text and a nullable Boolean for whether items exist). The
 * setters are abstract so ProductComponentViewBindingImpl can mark its dirty bits. The static
 * inflate and bind overloads all resolve to R.layout.product_component_view, using
 * DataBindingUtil's default component when none is passed.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.mobile.R;

public abstract class ProductComponentViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvParentPath;

  /**
   * Kept boxed, so null is a valid state, and the subclass treats null like false.
   */
  protected Boolean mHasItems;

  protected String mName;

  protected String mNoItemText;

  protected String mParentPath;

  /**
   * The subclass passes the list from slot 4 and the three texts from slots 1 to 3 of its mapped
   * array, in this parameter order.
   */
  protected ProductComponentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, TextView tvName, TextView tvNoItems,
      TextView tvParentPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.tvName = tvName;
    this.tvNoItems = tvNoItems;
    this.tvParentPath = tvParentPath;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Each abstract setter gets its own dirty bit in the subclass, so one change only refreshes the
   * views that use that value.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getNoItemText() {
    return mNoItemText;
  }

  public abstract void setNoItemText(@Nullable String noItemText);

  /**
   * Returns the boxed value as last set, which may be null.
   */
  @Nullable
  public Boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setHasItems(@Nullable Boolean hasItems);

  @Nullable
  public String getParentPath() {
    return mParentPath;
  }

  public abstract void setParentPath(@Nullable String parentPath);

  @NonNull
  public static ProductComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned object is cast to this type, and attachToRoot decides whether the inflated view
   * is added to root.
   */
  @NonNull
  @Deprecated
  public static ProductComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProductComponentViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_component_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProductComponentViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_component_view, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one, using the default component.
   */
  public static ProductComponentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductComponentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductComponentViewBinding)bind(component, view, R.layout.product_component_view);
  }
}
