/*
 * Exposes the four views of the dialog_cancel_create_case layout as final fields and offers static
 * factories that inflate that layout or bind to an already inflated view. It declares no bound
 * variables, so callers only read the views. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which does the real work.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.mobile.R;

public abstract class DialogCancelCreateCaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvNegButton;

  @NonNull
  public final TextView tvPosButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count goes to the base class; the views arrive already resolved from the
   * layout.
   */
  protected DialogCancelCreateCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvNegButton, TextView tvPosButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvNegButton = tvNegButton;
    this.tvPosButton = tvPosButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCancelCreateCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelCreateCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_create_case, null, false, component);
  }

  @NonNull
  public static DialogCancelCreateCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelCreateCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_create_case, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelCreateCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelCreateCaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from dialog_cancel_create_case and casts the base result to this type.
    return (DialogCancelCreateCaseBinding)bind(component, view, R.layout.dialog_cancel_create_case);
  }
}
