/*
 * Writes a ComponentEntity into a component_item row: tvName shows the description and tvType
 * shows the localized component_type label, a colon and the type name. setComponent stores the
 * entity, sets dirty bit 0x1 and requests a rebind; executeBindings copies and clears mDirtyFlags
 * under the lock, then computes both strings and applies them. ivIcon and llInformation are looked
 * up but never written.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.ComponentEntity;
import de.gartania.share.mobile.R;

public class ComponentItemBindingImpl extends ComponentItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids but no bound expression: mapBindings places ivIcon in slot 3 and
    // ll_information in slot 4, after tvName and tvType in slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 3);
    sViewsWithIds.put(R.id.ll_information, 4);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ComponentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ComponentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root and the two bound TextViews have their tags cleared; ivIcon and llInformation
    // are left as they are.
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    this.tvType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks everything stale and falls inside the 0x3 mask that executeBindings tests.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setComponent((ComponentEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComponent(ComponentEntity Component) {
    this.mComponent = Component;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String componentDescription = null;
    ComponentEntity component = mComponent;
    java.lang.String stringFormatTvTypeTvTypeComponentComponentComponentTypeName = null;
    java.lang.String componentComponentTypeName = null;
    java.lang.String tvTypeResourcesGetStringR_stringComponentType = null;
    android.content.res.Resources tvTypeResources = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null component both fields stay null; tvName is cleared, but tvType still gets
        // the label because the resources are read outside this check.
        if (component != null) {
          // read component.component_type_name
          componentComponentTypeName = component.getComponentTypeName();
          // read component.description
          componentDescription = component.getDescription();
        }
        // read tvType.getResources()
        tvTypeResources = tvType.getResources();


        tvTypeResourcesGetStringR_stringComponentType = tvTypeResources.getString(R.string.component_type);
        // read @{tvType.getResources().getString(R.string.component_type) + ": " + component.component_type_name}
        stringFormatTvTypeTvTypeComponentComponentComponentTypeName = tvTypeResourcesGetStringR_stringComponentType + ": " + componentComponentTypeName;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvName, componentDescription);
      TextViewBindingAdapter.setText(this.tvType, stringFormatTvTypeTvTypeComponentComponentComponentTypeName);
    }
  }
}
