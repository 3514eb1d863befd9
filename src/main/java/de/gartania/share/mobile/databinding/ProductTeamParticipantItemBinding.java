/*
 * Holds typed references to the product_team_participant_item layout's named views and the two
 * variables that layout binds: a TeamMemberEntity participant and a ProductsViewModel. The static
 * inflate and bind methods create an instance for that layout resource through ViewDataBinding.
 * The concrete subclass implements the setters and decides how a changed variable reaches the
 * views.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.TeamMemberEntity;
import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;

public abstract class ProductTeamParticipantItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userImage;

  @NonNull
  public final View vNavigationBarSeparator;

  /**
   * Read by getParticipant and written through setParticipant, which the subclass implements.
   * Writing this field directly schedules no rebind.
   */
  @Bindable
  protected TeamMemberEntity mParticipant;

  @Bindable
  protected ProductsViewModel mProductsViewModel;

  /**
   * Receives the views the subclass has already located and keeps them in final fields.
   * _localFieldCount sizes the observer slots the base class reserves.
   */
  protected ProductTeamParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContent, TextView tvDepartment, TextView tvUserName,
      RelativeLayout userImage, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvDepartment = tvDepartment;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setParticipant(@Nullable TeamMemberEntity participant);

  @Nullable
  public TeamMemberEntity getParticipant() {
    return mParticipant;
  }

  public abstract void setProductsViewModel(@Nullable ProductsViewModel productsViewModel);

  @Nullable
  public ProductsViewModel getProductsViewModel() {
    return mProductsViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, the root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ProductTeamParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTeamParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductTeamParticipantItemBinding>inflateInternal(inflater, R.layout.product_team_participant_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view gets no layout parameters from a container.
   */
  @NonNull
  public static ProductTeamParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTeamParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductTeamParticipantItemBinding>inflateInternal(inflater, R.layout.product_team_participant_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from product_team_participant_item. The cast in the deprecated
   * overload assumes the view came from that layout.
   */
  public static ProductTeamParticipantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductTeamParticipantItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductTeamParticipantItemBinding)bind(component, view, R.layout.product_team_participant_item);
  }
}
