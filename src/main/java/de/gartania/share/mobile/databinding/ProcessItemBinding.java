/*
 * Declares the binding for the process_item layout. It holds twelve final view references handed
 * in by a subclass constructor, plus two variables, a CasesViewModel and a CaseProcessEntity.
 * Their setters are abstract so the subclass can mark views for refresh. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.process_item,
 * falling back to DataBindingUtil's default component when none is given.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.CaseProcessEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;

public abstract class ProcessItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final EditText etProcessItemSelectedDate;

  @NonNull
  public final TextView itemProcessAssignee;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llCaseProcess;

  @NonNull
  public final TextView processItemStatus;

  @NonNull
  public final TextView processTitle;

  @NonNull
  public final TextView tvProcessAssignee;

  @NonNull
  public final TextView tvProcessItemDate;

  @NonNull
  public final TextView tvProcessItemStatus;

  @NonNull
  public final TextView tvProcessOrder;

  @NonNull
  public final View vNavigationBarSeparator;

  /**
   * Written only by the subclass setters, and read back through the getters and by the subclass
   * when it binds.
   */
  protected CasesViewModel mCasesViewModel;

  protected CaseProcessEntity mProcess;

  /**
   * Views arrive in this fixed parameter order, which the subclass must follow when it casts
   * entries of its mapped bindings array. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ProcessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout, EditText etProcessItemSelectedDate,
      TextView itemProcessAssignee, ImageView ivProductImg, LinearLayout llCaseProcess,
      TextView processItemStatus, TextView processTitle, TextView tvProcessAssignee,
      TextView tvProcessItemDate, TextView tvProcessItemStatus, TextView tvProcessOrder,
      View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.etProcessItemSelectedDate = etProcessItemSelectedDate;
    this.itemProcessAssignee = itemProcessAssignee;
    this.ivProductImg = ivProductImg;
    this.llCaseProcess = llCaseProcess;
    this.processItemStatus = processItemStatus;
    this.processTitle = processTitle;
    this.tvProcessAssignee = tvProcessAssignee;
    this.tvProcessItemDate = tvProcessItemDate;
    this.tvProcessItemStatus = tvProcessItemStatus;
    this.tvProcessOrder = tvProcessOrder;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  /**
   * Returns the last entity passed to setProcess, or null if none has been set.
   */
  @Nullable
  public CaseProcessEntity getProcess() {
    return mProcess;
  }

  /**
   * ProcessItemBindingImpl stores the entity, marks dirty bit 0x2 and requests a rebind, which
   * rewrites every text in the item.
   */
  public abstract void setProcess(@Nullable CaseProcessEntity process);

  @Nullable
  public CasesViewModel getCasesViewModel() {
    return mCasesViewModel;
  }

  /**
   * ProcessItemBindingImpl marks bit 0x1 for this, which refreshes only the status text.
   */
  public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

  /**
   * Goes through the Object-component overload, so no parent is used and nothing is attached.
   */
  @NonNull
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The object inflateInternal returns is cast to this type. A given parent supplies layout
   * params, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  @Deprecated
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProcessItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.process_item, root, attachToRoot, component);
  }

  /**
   * With a null parent, the XML root's layout params are not applied until the caller adds the
   * view somewhere.
   */
  @NonNull
  @Deprecated
  public static ProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProcessItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.process_item, null, false, component);
  }

  /**
   * Binds an already inflated view against the process_item layout id instead of inflating a new
   * one.
   */
  public static ProcessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProcessItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProcessItemBinding)bind(component, view, R.layout.process_item);
  }
}
