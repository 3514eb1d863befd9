/*
 * Declares the view fields and the two bindable variables of the linked-case row layout, and
 * leaves the setters to a concrete binding. It also provides inflate and bind helpers that all
 * resolve to the product_linked_case_item layout. The overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, which do the actual
 * inflating or binding.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;

public abstract class ProductLinkedCaseItemBinding extends ViewDataBinding {
  public final ImageView ivCaseImage;

  public final RelativeLayout llContent;

  public final TextView tvCaseAssignee;

  public final TextView tvCaseId;

  public final TextView tvCaseName;

  public final TextView tvCaseStatus;

  public final TextView tvNoPermissionToView;

  public final View vNavigationBarSeparator;

  /**
   * These hold the current case and view model. They are written by the concrete setters and
   * returned unchanged by the getters, and either may be null.
   */
  protected CaseEntity mCaseEntity;

  protected ProductsViewModel mProductsViewModel;

  /**
   * The view arguments arrive already cast from the mapped bindings array. _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  protected ProductLinkedCaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCaseImage, RelativeLayout llContent, TextView tvCaseAssignee, TextView tvCaseId,
      TextView tvCaseName, TextView tvCaseStatus, TextView tvNoPermissionToView,
      View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCaseImage = ivCaseImage;
    this.llContent = llContent;
    this.tvCaseAssignee = tvCaseAssignee;
    this.tvCaseId = tvCaseId;
    this.tvCaseName = tvCaseName;
    this.tvCaseStatus = tvCaseStatus;
    this.tvNoPermissionToView = tvNoPermissionToView;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setCaseEntity(@Nullable CaseEntity caseEntity);

  @Nullable
  public CaseEntity getCaseEntity() {
    return mCaseEntity;
  }

  public abstract void setProductsViewModel(@Nullable ProductsViewModel productsViewModel);

  @Nullable
  public ProductsViewModel getProductsViewModel() {
    return mProductsViewModel;
  }

  @NonNull
  public static ProductLinkedCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component. root may be null, and the view is added
    // to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductLinkedCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductLinkedCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductLinkedCaseItemBinding>inflateInternal(inflater, R.layout.product_linked_case_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductLinkedCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ProductLinkedCaseItemBinding>inflateInternal(inflater, R.layout.product_linked_case_item, null, false, component);
  }

  public static ProductLinkedCaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductLinkedCaseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view that was already inflated. The cast holds only when the view came from
    // product_linked_case_item.
    return (ProductLinkedCaseItemBinding)bind(component, view, R.layout.product_linked_case_item);
  }
}
