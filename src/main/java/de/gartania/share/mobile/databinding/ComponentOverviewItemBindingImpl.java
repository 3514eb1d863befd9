/*
 * Shows a ComponentEntity's information text in tvComponentInformation: setComponent stores the
 * entity, sets dirty bit 0x1 and requests a rebind, and executeBindings reads
 * component.information and applies it. mDirtyFlags is shared between setter and binding pass and
 * only read or written under the instance lock.
 */
package de.gartania.share.mobile.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.ComponentEntity;
import de.gartania.share.mobile.R;

public class ComponentOverviewItemBindingImpl extends ComponentOverviewItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The documents title has an id but no bound expression, so mapBindings places it by id in
    // slot 2.
    sViewsWithIds.put(R.id.tv_documents_title, 2);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ComponentOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 the root LinearLayout, 1 tvComponentInformation, 2 tvDocumentsTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ComponentOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the bound TextView and the root have their tags cleared.
    this.mboundView0.setTag(null);
    this.tvComponentInformation.setTag(null);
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
      // Example: the constructor leaves 2; this makes 2 | 1 = 3, and the pass tests 3 & 0x3 = 3,
      // which is non-zero, so the text is rewritten.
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
    // Kept as a SpannableStringBuilder, a CharSequence, so any spans it carries reach the
    // TextView.
    SpannableStringBuilder componentInformation = null;
    ComponentEntity component = mComponent;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null component leaves the value null, which clears the text.
        if (component != null) {
          // read component.information
          componentInformation = component.getInformation();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvComponentInformation, componentInformation);
    }
  }
}
