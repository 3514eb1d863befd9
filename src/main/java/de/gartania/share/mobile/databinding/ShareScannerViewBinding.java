/*
 * Declares the scanner screen binding: the result image and the barcode scanner view as fixed
 * fields, plus a scanner view model and an auth view model kept for subclasses to bind. Static
 * inflate and bind methods create or attach a binding for the share_scanner_view layout. The
 * shorter overloads pass the default binding component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ShareScannerViewModel;
import de.gartania.share.mobile.R;

public abstract class ShareScannerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView result;

  @NonNull
  public final DecoratedBarcodeView scanner;

  protected ShareScannerViewModel mShareScannerViewModel;

  protected AuthViewModel mAuthViewModel;

  /**
   * _localFieldCount is the number of observed slots the concrete binding uses;
   * ShareScannerViewBindingImpl passes 2.
   */
  protected ShareScannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView result, DecoratedBarcodeView scanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    this.scanner = scanner;
  }

  /**
   * In ShareScannerViewBindingImpl this stores the value, marks it dirty and requests a rebind;
   * the getter below returns the stored field.
   */
  public abstract void setShareScannerViewModel(@Nullable ShareScannerViewModel shareScannerViewModel);

  @Nullable
  public ShareScannerViewModel getShareScannerViewModel() {
    return mShareScannerViewModel;
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  @NonNull
  public static ShareScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but it uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareScannerViewBinding>inflateInternal(inflater, R.layout.share_scanner_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShareScannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareScannerViewBinding>inflateInternal(inflater, R.layout.share_scanner_view, null, false, component);
  }

  @NonNull
  public static ShareScannerViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareScannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareScannerViewBinding)bind(component, view, R.layout.share_scanner_view);
  }
}
