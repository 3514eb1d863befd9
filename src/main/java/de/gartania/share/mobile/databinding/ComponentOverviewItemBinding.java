/*
 * Gives typed access to the component_overview_item layout: two public TextView fields and a
 * protected component slot that a concrete subclass fills through setComponent. Each inflate and
 * bind factory resolves to ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.component_overview_item and casts the result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.ComponentEntity;
import de.gartania.share.mobile.R;

public abstract class ComponentOverviewItemBinding extends ViewDataBinding {
  public final TextView tvComponentInformation;

  /**
   * Found by id only; the subclass writes nothing to it, so its content comes from the layout or
   * from callers.
   */
  public final TextView tvDocumentsTitle;

  protected ComponentEntity mComponent;

  /**
   * The subclass passes the views from its mapped bindings array in parameter order: component
   * information first, documents title second.
   */
  protected ComponentOverviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvComponentInformation, TextView tvDocumentsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComponentInformation = tvComponentInformation;
    this.tvDocumentsTitle = tvDocumentsTitle;
  }

  public abstract void setComponent(ComponentEntity component);

  public ComponentEntity getComponent() {
    return mComponent;
  }

  public static ComponentOverviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() and end in the
    // component-taking variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentOverviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ComponentOverviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.component_overview_item, root, attachToRoot, component);
  }

  public static ComponentOverviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentOverviewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false: the root is returned unattached.
    return (ComponentOverviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.component_overview_item, null, false, component);
  }

  public static ComponentOverviewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentOverviewItemBinding bind(View view, Object component) {
    return (ComponentOverviewItemBinding)bind(component, view, R.layout.component_overview_item);
  }
}
