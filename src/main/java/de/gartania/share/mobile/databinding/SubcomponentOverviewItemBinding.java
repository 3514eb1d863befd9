/*
 * Binds the subcomponent_overview_item layout to a SubcomponentEntity. The static inflate and bind
 * factories create a binding for that layout, or attach one, through ViewDataBinding. Callers then
 * pass the entity to setSubcomponent, which concrete subclasses implement and which fills
 * mSubcomponent for getSubcomponent to return. The two TextView fields are handed in by the
 * subclass constructor, so they refer to views of the inflated layout without any lookup.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.SubcomponentEntity;
import de.gartania.share.mobile.R;

public abstract class SubcomponentOverviewItemBinding extends ViewDataBinding {
  public final TextView tvDocumentsTitle;

  public final TextView tvSubcomponentInformation;

  /**
   * Starts as null and is filled by the subclass's setSubcomponent, so getSubcomponent returns
   * null until an entity is bound.
   */
  protected SubcomponentEntity mSubcomponent;

  protected SubcomponentOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDocumentsTitle, TextView tvSubcomponentInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDocumentsTitle = tvDocumentsTitle;
    this.tvSubcomponentInformation = tvSubcomponentInformation;
  }

  public abstract void setSubcomponent(SubcomponentEntity subcomponent);

  public SubcomponentEntity getSubcomponent() {
    return mSubcomponent;
  }

  public static SubcomponentOverviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component, so it matches the deprecated overload called with
    // that same value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubcomponentOverviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The unchecked cast relies on this layout resource producing a binding of this type, and
    // would throw ClassCastException otherwise.
    return (SubcomponentOverviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subcomponent_overview_item, root, attachToRoot, component);
  }

  public static SubcomponentOverviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubcomponentOverviewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (SubcomponentOverviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subcomponent_overview_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static SubcomponentOverviewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubcomponentOverviewItemBinding bind(View view,
      Object component) {
    return (SubcomponentOverviewItemBinding)bind(component, view, R.layout.subcomponent_overview_item);
  }
}
