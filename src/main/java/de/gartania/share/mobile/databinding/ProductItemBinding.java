/*
 * Declares the binding for the product_item layout. It holds six final view references (an icon,
 * four text views and a separator) passed in by a subclass constructor, plus a ProductEntity and a
 * ProductsViewModel whose setters are left abstract. The static inflate and bind overloads all
 * resolve to R.layout.product_item, using DataBindingUtil's default component when none is given,
 * and cast the result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;

public abstract class ProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductIcon;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSerialNum;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvRelatedCases;

  @NonNull
  public final View vNavigationBarSeparator;

  /**
   * Both variables are written only through the abstract setters and read back by the getters
   * below.
   */
  protected ProductEntity mProductEntity;

  protected ProductsViewModel mProductsViewModel;

  /**
   * Subclasses pass the views in this parameter order, and _localFieldCount is forwarded unchanged
   * to ViewDataBinding.
   */
  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductIcon, TextView tvProductName, TextView tvProductSerialNum,
      TextView tvProductType, TextView tvRelatedCases, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductIcon = ivProductIcon;
    this.tvProductName = tvProductName;
    this.tvProductSerialNum = tvProductSerialNum;
    this.tvProductType = tvProductType;
    this.tvRelatedCases = tvRelatedCases;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  /**
   * Returns the last entity set, or null before any has been.
   */
  @Nullable
  public ProductEntity getProductEntity() {
    return mProductEntity;
  }

  public abstract void setProductEntity(@Nullable ProductEntity productEntity);

  @Nullable
  public ProductsViewModel getProductsViewModel() {
    return mProductsViewModel;
  }

  public abstract void setProductsViewModel(@Nullable ProductsViewModel productsViewModel);

  /**
   * Inflates with no parent, so the view is not attached and the XML root's layout params are not
   * applied.
   */
  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, attachToRoot decides whether the inflated view is added to it or root only
   * supplies layout params.
   */
  @NonNull
  @Deprecated
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProductItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProductItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_item, null, false, component);
  }

  /**
   * Binds an existing view to product_item instead of inflating a new one.
   */
  public static ProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductItemBinding)bind(component, view, R.layout.product_item);
  }
}
