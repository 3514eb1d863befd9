/*
 * Defines the abstract binding for the fragment_internal_contacts layout. It exposes a CardView,
 * an EditText, an ImageView and a ShareRecyclerView as final fields and holds one
 * ContactViewModel. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and delegate to the component-taking versions, which pass the fixed layout id
 * to ViewDataBinding. The views arrive through the constructor already looked up, and a subclass
 * implements setContactViewModel.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class FragmentInternalContactsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass passes, and never reassigned.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cvSearchContacts;

  @NonNull
  public final android.widget.EditText etInternalSearchContacts;

  @NonNull
  public final ImageView ivClearText;

  /**
   * The contacts list view, handed in by the subclass like the other three view fields.
   */
  @NonNull
  public final de.gartania.share.mobile.listviews.ShareRecyclerView lvInternalContacts;

  @NonNull
  public static FragmentInternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time, then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInternalContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Root may be null, which leaves
    // the view unattached.
    return ViewDataBinding.<FragmentInternalContactsBinding>inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_internal_contacts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInternalContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentInternalContactsBinding>inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_internal_contacts, null, false, component);
  }

  @NonNull
  public static FragmentInternalContactsBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternalContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding obtained for this layout id is of this type.
    return (FragmentInternalContactsBinding)bind(component, view, de.gartania.share.mobile.R.layout.fragment_internal_contacts);
  }

  @Nullable
  public ContactViewModel getContactViewModel() {
    // Returns the view model last stored by the subclass setter, or null before any set.
    return mContactViewModel;
  }

  /**
   * Abstract, so whether a new view model triggers a rebind is up to the implementing subclass.
   */
  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  protected FragmentInternalContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvSearchContacts, EditText etInternalSearchContacts,
      ImageView ivClearText, ShareRecyclerView lvInternalContacts) {
    // The local field count comes from the subclass and tells ViewDataBinding how many observable
    // fields it may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearchContacts = cvSearchContacts;
    this.etInternalSearchContacts = etInternalSearchContacts;
    this.ivClearText = ivClearText;
    this.lvInternalContacts = lvInternalContacts;
  }

  /**
   * Protected so the subclass setter can assign it; getContactViewModel reads it back.
   */
  protected ContactViewModel mContactViewModel;
}
