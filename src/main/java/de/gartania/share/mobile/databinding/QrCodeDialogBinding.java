/*
 * Keeps typed references to the qr_code_dialog layout's five named views and its single bound
 * variable, an AuthViewModel. The static inflate and bind methods produce an instance for that
 * layout through ViewDataBinding. The subclass implements setAuthViewModel, which schedules the
 * view updates.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.mobile.R;

public abstract class QrCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCodeLogin;

  @NonNull
  public final ProgressBar pbQrCodeLoginProgress;

  @NonNull
  public final RelativeLayout rvQrContainer;

  @NonNull
  public final TextView tvLoggedInAs;

  @NonNull
  public final TextView tvLoggedInUserName;

  /**
   * Exposed through getAuthViewModel. Change it through setAuthViewModel, because writing the
   * field directly marks nothing dirty.
   */
  @Bindable
  protected AuthViewModel mAuthViewModel;

  /**
   * Only stores the views the subclass located. The local field count sizes the observer slots;
   * the subclass uses one of them for the user session LiveData.
   */
  protected QrCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCodeLogin, ProgressBar pbQrCodeLoginProgress, RelativeLayout rvQrContainer,
      TextView tvLoggedInAs, TextView tvLoggedInUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCodeLogin = ivQrCodeLogin;
    this.pbQrCodeLoginProgress = pbQrCodeLoginProgress;
    this.rvQrContainer = rvQrContainer;
    this.tvLoggedInAs = tvLoggedInAs;
    this.tvLoggedInUserName = tvLoggedInUserName;
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  /**
   * Both inflate overloads without a component pass DataBindingUtil's default component. The root
   * may be null, and attachToRoot true adds the inflated layout to it.
   */
  @NonNull
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrCodeDialogBinding>inflateInternal(inflater, R.layout.qr_code_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QrCodeDialogBinding>inflateInternal(inflater, R.layout.qr_code_dialog, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from qr_code_dialog instead of inflating a new
   * one.
   */
  public static QrCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (QrCodeDialogBinding)bind(component, view, R.layout.qr_code_dialog);
  }
}
