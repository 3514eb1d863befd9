/*
 * Holds typed references to the create-case dialog views and a CasesViewModel slot, and offers
 * static factories that inflate or bind R.layout.dialog_create_case. Every factory ends in
 * inflateInternal or the base bind call with that layout, and the no-component overloads pass the
 * default binding component. The concrete subclass supplies setCasesViewModel and the binding
 * logic.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;

/**
 * Subclasses receive every view from the constructor, so each public field is final and set once.
 */
public abstract class DialogCreateCaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibExitDialog;

  @NonNull
  public final RelativeLayout rlNav;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final View vP1;

  @NonNull
  public final View vP2;

  @NonNull
  public final View vP3;

  @NonNull
  public final View vP4;

  @NonNull
  public final ViewPager2 vpCreateCase;

  @Bindable
  protected CasesViewModel mCasesViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers; the
   * view arguments must follow the order of the fields.
   */
  protected DialogCreateCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibExitDialog, RelativeLayout rlNav, RelativeLayout rlTitle, TextView tvBack,
      TextView tvNext, EditText tvTitle, View vP1, View vP2, View vP3, View vP4,
      ViewPager2 vpCreateCase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibExitDialog = ibExitDialog;
    this.rlNav = rlNav;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.vP1 = vP1;
    this.vP2 = vP2;
    this.vP3 = vP3;
    this.vP4 = vP4;
    this.vpCreateCase = vpCreateCase;
  }

  /**
   * Left abstract so the concrete binding decides whether setting the view model marks anything
   * for rebinding.
   */
  public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

  @Nullable
  public CasesViewModel getCasesViewModel() {
    return mCasesViewModel;
  }

  /**
   * Passes the default component through to the four-argument overload, so both paths inflate the
   * same layout.
   */
  @NonNull
  public static DialogCreateCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dialog_create_case under root, attaching only when attachToRoot is true, and
   * returns the binding for the new tree.
   */
  @NonNull
  @Deprecated
  public static DialogCreateCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateCaseBinding>inflateInternal(inflater, R.layout.dialog_create_case, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static DialogCreateCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCreateCaseBinding>inflateInternal(inflater, R.layout.dialog_create_case, null, false, component);
  }

  /**
   * Binds an already inflated view and casts the result to this type.
   */
  public static DialogCreateCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateCaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCreateCaseBinding)bind(component, view, R.layout.dialog_create_case);
  }
}
