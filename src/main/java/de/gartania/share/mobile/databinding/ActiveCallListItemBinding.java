/*
 * Abstract binding for the active call list item layout. It holds the layout's three text views
 * and two bound variables: a call and an active calls manager view model. The setters are
 * abstract, so the concrete binding decides how a change is recorded and redrawn. Every static
 * inflate and bind path goes through ViewDataBinding with R.layout.active_call_list_item and casts
 * the result. The overloads that take no component pass DataBindingUtil's default component.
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

import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel;
import de.gartania.share.mobile.R;

public abstract class ActiveCallListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvActiveCallDate;

  @NonNull
  public final TextView tvActiveCallName;

  @NonNull
  public final TextView tvActiveCallParticipants;

  /**
   * Holds the last value given to setCall. getCall returns it as stored, and it is null until a
   * setter runs.
   */
  protected CallEntity mCall;

  protected ActiveCallsManagerViewModel mCallsManagerViewModel;

  /**
   * The views are located by the concrete binding and stored here once. The fields are final and
   * never reassigned. _localFieldCount is handed to the base class as is.
   */
  protected ActiveCallListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvActiveCallDate, TextView tvActiveCallName, TextView tvActiveCallParticipants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActiveCallDate = tvActiveCallDate;
    this.tvActiveCallName = tvActiveCallName;
    this.tvActiveCallParticipants = tvActiveCallParticipants;
  }

  public abstract void setCall(@Nullable CallEntity call);

  @Nullable
  public CallEntity getCall() {
    return mCall;
  }

  public abstract void setCallsManagerViewModel(
      @Nullable ActiveCallsManagerViewModel callsManagerViewModel);

  @Nullable
  public ActiveCallsManagerViewModel getCallsManagerViewModel() {
    return mCallsManagerViewModel;
  }

  @NonNull
  public static ActiveCallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root supplies layout parameters. When attachToRoot is true, root also
   * becomes the parent of the inflated row.
   */
  @NonNull
  public static ActiveCallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiveCallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActiveCallListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.active_call_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActiveCallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActiveCallListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.active_call_list_item, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating a new one. The cast only holds if
   * the view comes from R.layout.active_call_list_item.
   */
  public static ActiveCallListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiveCallListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActiveCallListItemBinding)bind(component, view, R.layout.active_call_list_item);
  }
}
