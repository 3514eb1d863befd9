/*
 * Gives typed access to the component_item layout: four public view fields and a protected
 * component slot that a concrete subclass fills through setComponent. The inflate and bind
 * factories all resolve to ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.component_item and cast the result.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.ComponentEntity;
import de.gartania.share.mobile.R;

public abstract class ComponentItemBinding extends ViewDataBinding {
  /**
   * ivIcon and llInformation are exposed for callers to use directly; the subclass binds data only
   * to tvName and tvType.
   */
  public final ImageView ivIcon;

  public final LinearLayout llInformation;

  public final TextView tvName;

  public final TextView tvType;

  protected ComponentEntity mComponent;

  /**
   * The view arguments are passed by the subclass from its mapped bindings array, so their order
   * must match the parameter list.
   */
  protected ComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llInformation, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llInformation = llInformation;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  public abstract void setComponent(ComponentEntity component);

  public ComponentEntity getComponent() {
    return mComponent;
  }

  public static ComponentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() and delegate to the
    // component-taking variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ComponentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.component_item, root, attachToRoot, component);
  }

  public static ComponentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false: the root comes back unattached for the caller to place.
    return (ComponentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.component_item, null, false, component);
  }

  public static ComponentItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentItemBinding bind(View view, Object component) {
    return (ComponentItemBinding)bind(component, view, R.layout.component_item);
  }
}
