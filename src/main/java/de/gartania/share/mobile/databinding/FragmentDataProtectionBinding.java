/*
 * Declares the typed binding for the fragment_data_protection layout. It exposes the scroll view
 * and the linear layout inside it, and holds two bindable variables, a SettingsViewModel and a
 * plain ViewModel. Their setters are left to the generated subclass, while the getters here return
 * the stored fields. Each inflate and bind overload funnels into ViewDataBinding with this layout
 * id, using the default DataBindingComponent unless one is passed.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.SettingsViewModel;
import de.gartania.share.mobile.R;

public abstract class FragmentDataProtectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDataProtection;

  @NonNull
  public final ScrollView scDataProtection;

  /**
   * Stored by setSettingsViewModel in the subclass; its dataProtection LiveData supplies the
   * displayed text.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * Declared as a layout variable, but executeBindings in the subclass never reads it.
   */
  @Bindable
  protected ViewModel mViewmodel;

  protected FragmentDataProtectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDataProtection, ScrollView scDataProtection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDataProtection = llDataProtection;
    this.scDataProtection = scDataProtection;
  }

  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  public abstract void setViewmodel(@Nullable ViewModel viewModel);

  @Nullable
  public ViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentDataProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentDataProtectionBinding>inflateInternal(inflater, R.layout.fragment_data_protection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached and its layout params
    // are not taken from a parent.
    return ViewDataBinding.<FragmentDataProtectionBinding>inflateInternal(inflater, R.layout.fragment_data_protection, null, false, component);
  }

  public static FragmentDataProtectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataProtectionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps an already inflated view; the cast holds only when the view came from
    // fragment_data_protection.
    return (FragmentDataProtectionBinding)bind(component, view, R.layout.fragment_data_protection);
  }
}
