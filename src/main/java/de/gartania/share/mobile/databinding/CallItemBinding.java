/*
 * Declares the views of a call row and its two bound variables, the call and the timeline view
 * model, and the static ways to get a binding for the call_item layout. Every inflate and bind
 * overload ends in ViewDataBinding with the call_item layout id; the shorter ones pass
 * DataBindingUtil's default component. The getters return the fields the subclass's setters store,
 * and updating the views is left to that subclass.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.viewmodel.CallsTimelineViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the call_item layout. It exposes the row's views and holds the call and
 * timeline view model the row shows. The subclass decides how setting either variable reaches the
 * views.
 */
public abstract class CallItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivAddToCase;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageButton ivCopyCallLink;

  @NonNull
  public final ImageButton ivEditCall;

  @NonNull
  public final TextView tvCallParticipants;

  @NonNull
  public final TextView tvCallTitle;

  @NonNull
  public final TextView tvPlanedTime;

  @NonNull
  public final View vNavigationBarSeparator;

  @Bindable
  protected CallEntity mCall;

  @Bindable
  protected CallsTimelineViewModel mTimelineViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches; CallItemBindingImpl
   * passes 0.
   */
  protected CallItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivAddToCase, ImageView ivCallIcon, ImageButton ivCopyCallLink,
      ImageButton ivEditCall, TextView tvCallParticipants, TextView tvCallTitle, TextView tvPlanedTime,
      View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddToCase = ivAddToCase;
    this.ivCallIcon = ivCallIcon;
    this.ivCopyCallLink = ivCopyCallLink;
    this.ivEditCall = ivEditCall;
    this.tvCallParticipants = tvCallParticipants;
    this.tvCallTitle = tvCallTitle;
    this.tvPlanedTime = tvPlanedTime;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  /**
   * CallItemBindingImpl stores the value in mCall and schedules a rebind, so getCall returns it at
   * once, before any view shows it.
   */
  public abstract void setCall(@Nullable CallEntity call);

  @Nullable
  public CallEntity getCall() {
    return mCall;
  }

  /**
   * The view model is read when a click arrives, so setting it changes no view.
   */
  public abstract void setTimelineViewModel(@Nullable CallsTimelineViewModel timelineViewModel);

  @Nullable
  public CallsTimelineViewModel getTimelineViewModel() {
    return mTimelineViewModel;
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload at the end of the inflate group, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the layout_ attributes of call_item's root view be resolved against that
    // parent even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates call_item against root. With attachToRoot false, the view is created but not
   * added to root.
   */
  @NonNull
  @Deprecated
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.call_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout_ attributes on call_item's root view have no parent to be
    // resolved against.
    return (CallItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.call_item, null, false, component);
  }

  /**
   * view must be the root view of an inflated call_item layout.
   */
  public static CallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast holds only if the view really came from
    // call_item.
    return (CallItemBinding)bind(component, view, R.layout.call_item);
  }
}
