/*
 * Declares the typed binding for the fragment_easymode_contacts layout. It exposes a search card,
 * its edit text, a clear-text icon and a ContactListView. It holds bindable layout variables for
 * auth, contact, list and notification view models, a contact-list configuration, a filterMySelf
 * flag and a lifecycle owner. The setters are abstract and implemented by the generated subclass,
 * while the getters return the protected fields. The inflate and bind overloads map this layout id
 * through ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.base.viewmodel.ListViewModel;
import de.gartania.share.base.viewmodel.NotificationViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ContactListView;

public abstract class FragmentEasymodeContactsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSearchContacts;

  @NonNull
  public final EditText etSearchContacts;

  @NonNull
  public final ImageView ivClearText;

  /**
   * The contact list view that the contact-list configuration and view models are meant to be
   * handed to, going by the variables declared below.
   */
  @NonNull
  public final ContactListView lvContact;

  @Bindable
  protected AuthViewModel mAuthViewModel;

  @Bindable
  protected ContactListView.ContactListConfiguration mContactListConfig;

  @Bindable
  protected ContactViewModel mContactViewModel;

  /**
   * A boxed Boolean, so it may be null as well as true or false; code that reads it has to handle
   * the null case.
   */
  @Bindable
  protected Boolean mFilterMySelf;

  /**
   * Held as a layout variable alongside the ViewDataBinding lifecycle owner and returned by the
   * getLifecycleOwner override below.
   */
  @Bindable
  protected LifecycleOwner mLifecycleOwner;

  @Bindable
  protected ListViewModel mListViewModel;

  @Bindable
  protected NotificationViewModel mNotificationViewModel;

  protected FragmentEasymodeContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvSearchContacts, EditText etSearchContacts,
      ImageView ivClearText, ContactListView lvContact) {
    // The four view references are final and set only here, so each instance keeps the same views
    // for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearchContacts = cvSearchContacts;
    this.etSearchContacts = etSearchContacts;
    this.ivClearText = ivClearText;
    this.lvContact = lvContact;
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  /**
   * The subclass decides how a new configuration reaches the list; this class only declares the
   * setter and returns the stored field.
   */
  public abstract void setContactListConfig(
      @Nullable ContactListView.ContactListConfiguration contactListConfig);

  @Nullable
  public ContactListView.ContactListConfiguration getContactListConfig() {
    return mContactListConfig;
  }

  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  @Nullable
  public ContactViewModel getContactViewModel() {
    return mContactViewModel;
  }

  public abstract void setFilterMySelf(@Nullable Boolean filterMySelf);

  @Nullable
  public Boolean getFilterMySelf() {
    return mFilterMySelf;
  }

  /**
   * Overrides the base getter to return the mLifecycleOwner layout variable held in this class.
   */
  @Override
  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public abstract void setListViewModel(@Nullable ListViewModel listViewModel);

  @Nullable
  public ListViewModel getListViewModel() {
    return mListViewModel;
  }

  /**
   * Implemented by the generated subclass like the other setters.
   */
  public abstract void setNotificationViewModel(@Nullable
      NotificationViewModel notificationViewModel);

  @Nullable
  public NotificationViewModel getNotificationViewModel() {
    return mNotificationViewModel;
  }

  @NonNull
  public static FragmentEasymodeContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasymodeContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEasymodeContactsBinding>inflateInternal(inflater, R.layout.fragment_easymode_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEasymodeContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasymodeContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without parent layout
    // params.
    return ViewDataBinding.<FragmentEasymodeContactsBinding>inflateInternal(inflater, R.layout.fragment_easymode_contacts, null, false, component);
  }

  public static FragmentEasymodeContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEasymodeContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_easymode_contacts.
    return (FragmentEasymodeContactsBinding)bind(component, view, R.layout.fragment_easymode_contacts);
  }
}
