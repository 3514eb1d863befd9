/*
 * Declares the views and the SubcomponentEntity variable of the subcomponent_item layout, and
 * leaves setSubcomponent to a subclass. Each static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.subcomponent_item.
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.SubcomponentEntity;
import de.gartania.share.mobile.R;

public abstract class SubcomponentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * getSubcomponent returns this field; only the subclass setter writes it.
   */
  protected SubcomponentEntity mSubcomponent;

  /**
   * The subclass passes views it has already located, so the four public fields never change after
   * construction.
   */
  protected SubcomponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llInformation, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llInformation = llInformation;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  public abstract void setSubcomponent(@Nullable SubcomponentEntity subcomponent);

  @Nullable
  public SubcomponentEntity getSubcomponent() {
    return mSubcomponent;
  }

  @NonNull
  public static SubcomponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubcomponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the binding for its
    // root view is returned.
    return ViewDataBinding.<SubcomponentItemBinding>inflateInternal(inflater, R.layout.subcomponent_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubcomponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubcomponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller places the returned root
    // view itself.
    return ViewDataBinding.<SubcomponentItemBinding>inflateInternal(inflater, R.layout.subcomponent_item, null, false, component);
  }

  public static SubcomponentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubcomponentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from subcomponent_item, since the layout id picks the
    // binding class.
    return (SubcomponentItemBinding)bind(component, view, R.layout.subcomponent_item);
  }
}
