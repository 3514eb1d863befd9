/*
 * Gives typed access to the contact_list_view layout: a public ShareRecyclerView field and a
 * protected ContactViewModel slot set through setContactViewModel. All inflate and bind factories
 * resolve to ViewDataBinding.inflateInternal or the inherited bind with R.layout.contact_list_view
 * and cast the result.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class ContactListViewBinding extends ViewDataBinding {
  /**
   * Set once from the subclass's mapped views; callers reach the list through this field.
   */
  public final ShareRecyclerView shareRecyclerView;

  /**
   * Returned by getContactViewModel; the subclass only stores it and binds nothing from it.
   */
  protected ContactViewModel mContactViewModel;

  protected ContactListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShareRecyclerView shareRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareRecyclerView = shareRecyclerView;
  }

  public abstract void setContactViewModel(ContactViewModel contactViewModel);

  public ContactViewModel getContactViewModel() {
    return mContactViewModel;
  }

  public static ContactListViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() and end in the
    // component-taking variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactListViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ContactListViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_list_view, root, attachToRoot, component);
  }

  public static ContactListViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactListViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent with attachToRoot false: the root is returned unattached.
    return (ContactListViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_list_view, null, false, component);
  }

  public static ContactListViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactListViewBinding bind(View view, Object component) {
    // Binds an existing view instead of inflating; the cast assumes it was inflated from
    // contact_list_view.
    return (ContactListViewBinding)bind(component, view, R.layout.contact_list_view);
  }
}
