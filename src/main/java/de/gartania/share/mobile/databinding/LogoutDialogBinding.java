/*
 * Declares the binding for the logout_dialog layout. It exposes the layout's two text views and an
 * auth view model as its one bindable variable. A subclass supplies the setter, and the getter
 * returns the stored field, which is null until set. The static inflate methods build the layout,
 * optionally inside a parent, and the bind methods wrap a view already inflated from it; the short
 * forms pass DataBindingUtil's default component to the deprecated long forms.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.mobile.R;

public abstract class LogoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLoggedInAs;

  @NonNull
  public final TextView tvLoggedInUserName;

  @Bindable
  protected AuthViewModel mAuthViewmodel;

  protected LogoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLoggedInAs, TextView tvLoggedInUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoggedInAs = tvLoggedInAs;
    this.tvLoggedInUserName = tvLoggedInUserName;
  }

  public abstract void setAuthViewmodel(@Nullable AuthViewModel authViewmodel);

  @Nullable
  public AuthViewModel getAuthViewmodel() {
    return mAuthViewmodel;
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag are passed through unchanged to the form that fixes the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogoutDialogBinding>inflateInternal(inflater, R.layout.logout_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the dialog's root view is returned detached
    // for the caller to place.
    return ViewDataBinding.<LogoutDialogBinding>inflateInternal(inflater, R.layout.logout_dialog, null, false, component);
  }

  public static LogoutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoutDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for this view, and the cast narrows
    // the result to this type.
    return (LogoutDialogBinding)bind(component, view, R.layout.logout_dialog);
  }
}
