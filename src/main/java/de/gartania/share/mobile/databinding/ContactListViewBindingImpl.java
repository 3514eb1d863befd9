/*
 * Connects the contact_list_view layout to its binding: the constructor maps the root and the
 * recycler view, and setContactViewModel only stores the view model. Nothing in the layout reads a
 * variable, so executeBindings merely clears mDirtyFlags and the binding never changes a view.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public class ContactListViewBindingImpl extends ContactListViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler view has an id but no bound expression, so mapBindings places it by id in slot
    // 1; slot 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.share_recycler_view, 1);
  }

  // views
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ContactListViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ContactListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ShareRecyclerView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 2L and requests a rebind; the resulting pass only resets the flags to zero, so
    // hasPendingBindings then returns false.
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
    if (20 == variableId) {
      setContactViewModel((ContactViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the reference without setting a dirty bit or requesting a rebind, because
   * executeBindings reads nothing from it.
   */
  @Override
  public void setContactViewModel(ContactViewModel ContactViewModel) {
    this.mContactViewModel = ContactViewModel;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
