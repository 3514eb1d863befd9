/*
 * Declares the views and variables of the case product list item layout, and the static ways to
 * get a binding for it. Every inflate and bind overload passes the layout id
 * case_product_list_item to ViewDataBinding and casts the result; the overloads without a
 * component argument supply DataBindingUtil's default component. The setters are left to the
 * subclass, which decides how a new value leads to a rebind.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.mobile.R;

public abstract class CaseProductListItemBinding extends ViewDataBinding {
  public final TextView tvNoPermissionToView;

  public final TextView tvProductName;

  public final TextView tvProductSerialNum;

  public final TextView tvProductType;

  public final TextView tvRelatedCases;

  public final View vNavigationBarSeparator;

  public final View vProductIcon;

  /**
   * Holds the entity last given to setProductEntity; the getter returns it as is, and it stays
   * null until set.
   */
  protected ProductEntity mProductEntity;

  /**
   * A nullable Boolean, so getSelected returns null until setSelected is called.
   */
  protected Boolean mSelected;

  /**
   * The views arrive already looked up by the subclass constructor and are kept as final fields,
   * so they cannot be swapped after construction.
   */
  protected CaseProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNoPermissionToView, TextView tvProductName, TextView tvProductSerialNum,
      TextView tvProductType, TextView tvRelatedCases, View vNavigationBarSeparator,
      View vProductIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoPermissionToView = tvNoPermissionToView;
    this.tvProductName = tvProductName;
    this.tvProductSerialNum = tvProductSerialNum;
    this.tvProductType = tvProductType;
    this.tvRelatedCases = tvRelatedCases;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
    this.vProductIcon = vProductIcon;
  }

  public abstract void setProductEntity(ProductEntity productEntity);

  public ProductEntity getProductEntity() {
    return mProductEntity;
  }

  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
    return mSelected;
  }

  public static CaseProductListItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is attached nowhere and gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseProductListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CaseProductListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.case_product_list_item, null, false, component);
  }

  public static CaseProductListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseProductListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CaseProductListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.case_product_list_item, root, attachToRoot, component);
  }

  public static CaseProductListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseProductListItemBinding bind(View view, Object component) {
    return (CaseProductListItemBinding)bind(component, view, R.layout.case_product_list_item);
  }
}
