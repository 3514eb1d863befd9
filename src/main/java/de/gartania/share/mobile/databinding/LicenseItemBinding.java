/*
 * Declares the binding for the license_item layout. It exposes the layout's three text views and
 * its linear layout as final fields, and holds a license entity and a licenses view model as
 * bindable variables whose setters a subclass supplies. The static inflate methods build the
 * layout, optionally inside a parent, and the bind methods wrap a view already inflated from it.
 * The forms without a component pass DataBindingUtil's default component to the deprecated forms
 * that take one explicitly.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.LicenseEntity;
import de.gartania.share.base.viewmodel.LicensesViewModel;
import de.gartania.share.mobile.R;

public abstract class LicenseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView belongsTo;

  @NonNull
  public final TextView licenseName;

  @NonNull
  public final TextView link;

  @NonNull
  public final LinearLayout llLicense;

  @Bindable
  protected LicensesViewModel mLicensesViewModel;

  /**
   * Stays null until a subclass's setLicense assigns it, so getLicense may return null.
   */
  @Bindable
  protected LicenseEntity mLicense;

  protected LicenseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView belongsTo, TextView licenseName, TextView link, LinearLayout llLicense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belongsTo = belongsTo;
    this.licenseName = licenseName;
    this.link = link;
    this.llLicense = llLicense;
  }

  public abstract void setLicensesViewModel(@Nullable LicensesViewModel licensesViewModel);

  @Nullable
  public LicensesViewModel getLicensesViewModel() {
    return mLicensesViewModel;
  }

  public abstract void setLicense(@Nullable LicenseEntity license);

  @Nullable
  public LicenseEntity getLicense() {
    return mLicense;
  }

  /**
   * The root and attach flag are passed through unchanged, and the layout id is fixed to
   * license_item by the four-argument form.
   */
  @NonNull
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LicenseItemBinding>inflateInternal(inflater, R.layout.license_item, root, attachToRoot, component);
  }

  @NonNull
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<LicenseItemBinding>inflateInternal(inflater, R.layout.license_item, null, false, component);
  }

  public static LicenseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LicenseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for this view, and the cast narrows
    // the result to this type.
    return (LicenseItemBinding)bind(component, view, R.layout.license_item);
  }
}
