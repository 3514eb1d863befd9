/*
 * Declares the typed holder for the share_scanner_finder_view layout: the finder image, a bottom
 * banner frame, and the top and bottom bars. It carries two variables, an auth view model and a
 * scanner view model. Each variable has a getter here and an abstract setter in the subclass,
 * which decides how a new value reaches the views. The static inflate and bind overloads pass the
 * layout id to the data binding library and cast the result. Overloads without a component
 * argument use the default component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ShareScannerViewModel;
import de.gartania.share.mobile.R;

public abstract class ShareScannerFinderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView finder;

  @NonNull
  public final FrameLayout flScannerBottomBanner;

  @NonNull
  public final LinearLayout llScannerBottom;

  @NonNull
  public final LinearLayout llTopScannerBar;

  /**
   * The two model fields are independent; either can be null while the other is set.
   */
  @Bindable
  protected AuthViewModel mAuthViewModel;

  @Bindable
  protected ShareScannerViewModel mShareScannerViewModel;

  /**
   * Views arrive already located in the inflated layout; the local field count sizes the base
   * class's table of observed fields.
   */
  protected ShareScannerFinderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView finder, FrameLayout flScannerBottomBanner,
      LinearLayout llScannerBottom, LinearLayout llTopScannerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finder = finder;
    this.flScannerBottomBanner = flScannerBottomBanner;
    this.llScannerBottom = llScannerBottom;
    this.llTopScannerBar = llTopScannerBar;
  }

  /**
   * Abstract so the subclass can store the value and also mark its own dirty state; the same holds
   * for the scanner model setter below.
   */
  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  public abstract void setShareScannerViewModel(
      @Nullable ShareScannerViewModel shareScannerViewModel);

  @Nullable
  public ShareScannerViewModel getShareScannerViewModel() {
    return mShareScannerViewModel;
  }

  @NonNull
  public static ShareScannerFinderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Non-deprecated entry point that supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareScannerFinderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the caller places the returned root.
    return (ShareScannerFinderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_scanner_finder_view, null, false, component);
  }

  @NonNull
  public static ShareScannerFinderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareScannerFinderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged; only with attachToRoot true is the
    // scanner view added to root.
    return (ShareScannerFinderViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_scanner_finder_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShareScannerFinderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareScannerFinderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree of this layout that already exists, instead of inflating one.
    return (ShareScannerFinderViewBinding)bind(component, view, R.layout.share_scanner_finder_view);
  }
}
