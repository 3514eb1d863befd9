/*
 * Declares the views and three bindable variables of the product list row, leaving the setters to
 * a concrete binding, with getters that return the stored fields. Its inflate and bind helpers all
 * resolve to product_list_item. The overloads without a component fill in DataBindingUtil's
 * default component and call the deprecated overloads, which inflate or bind.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.mobile.R;

public abstract class ProductListItemBinding extends ViewDataBinding {
  public final TextView tvProductName;

  public final TextView tvProductSerialNum;

  public final TextView tvProductType;

  public final TextView tvRelatedCases;

  public final View vCollapseText;

  public final View vNavigationBarSeparator;

  /**
   * These are boxed Booleans, so an unset value (null) stays distinct from false.
   */
  protected Boolean mDropDownOpen;

  protected ProductEntity mProductEntity;

  protected Boolean mSelected;

  /**
   * Each view argument is stored in a public final field, so callers reach the row's views
   * directly through the binding.
   */
  protected ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvProductName, TextView tvProductSerialNum, TextView tvProductType,
      TextView tvRelatedCases, View vCollapseText, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductName = tvProductName;
    this.tvProductSerialNum = tvProductSerialNum;
    this.tvProductType = tvProductType;
    this.tvRelatedCases = tvRelatedCases;
    this.vCollapseText = vCollapseText;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setDropDownOpen(@Nullable Boolean dropDownOpen);

  @Nullable
  public Boolean getDropDownOpen() {
    return mDropDownOpen;
  }

  public abstract void setProductEntity(@Nullable ProductEntity productEntity);

  @Nullable
  public ProductEntity getProductEntity() {
    return mProductEntity;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates product_list_item and returns its binding. When attachToRoot is
    // true, the row is also added to root.
    return ViewDataBinding.<ProductListItemBinding>inflateInternal(inflater, R.layout.product_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductListItemBinding>inflateInternal(inflater, R.layout.product_list_item, null, false, component);
  }

  public static ProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from product_list_item.
    return (ProductListItemBinding)bind(component, view, R.layout.product_list_item);
  }
}
