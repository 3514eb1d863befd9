/*
 * Declares the typed handle for the top status bar layout. It holds the battery and Wi-Fi image
 * views, the root TopStatusBar view and one bound variable, a TopStatusBarViewModel. The setter is
 * abstract, and the getter returns the protected field a subclass fills. Each static inflate or
 * bind overload ends in ViewDataBinding with R.layout.top_status_bar and casts the result to this
 * type. Overloads without a component pass DataBindingUtil's default one.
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

import de.gartania.share.base.viewmodel.TopStatusBarViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.TopStatusBar;

public abstract class TopStatusBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBatteryStatusPercentage;

  @NonNull
  public final ImageView ivWifiSignalStrength;

  @NonNull
  public final TopStatusBar topStatusBar;

  protected TopStatusBarViewModel mTopStatusBarViewModel;

  protected TopStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBatteryStatusPercentage, ImageView ivWifiSignalStrength,
      TopStatusBar topStatusBar) {
    // _localFieldCount sizes the base class's table of observed values.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBatteryStatusPercentage = ivBatteryStatusPercentage;
    this.ivWifiSignalStrength = ivWifiSignalStrength;
    this.topStatusBar = topStatusBar;
  }

  public abstract void setTopStatusBarViewModel(@Nullable TopStatusBarViewModel topStatusBarViewModel);

  @Nullable
  public TopStatusBarViewModel getTopStatusBarViewModel() {
    return mTopStatusBarViewModel;
  }

  @NonNull
  public static TopStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TopStatusBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_status_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TopStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TopStatusBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_status_bar, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from top_status_bar instead of inflating a new one.
   */
  public static TopStatusBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopStatusBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopStatusBarBinding)bind(component, view, R.layout.top_status_bar);
  }
}
