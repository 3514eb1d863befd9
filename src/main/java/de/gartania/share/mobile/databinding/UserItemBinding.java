/*
 * Declares the typed handle for the user list item layout. It holds a content LinearLayout,
 * department and user name text views, a separator view, and two bound variables, a
 * ContactViewModel and a UserEntity. The setters are abstract, so a concrete subclass decides how
 * values reach the views, and the getters return the protected fields it fills. The static inflate
 * and bind overloads all resolve through ViewDataBinding with R.layout.user_item and cast the
 * result; those without a component use DataBindingUtil's default.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;

public abstract class UserItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vNavigationBarSeparator;

  protected ContactViewModel mContactViewModel;

  protected UserEntity mUser;

  /**
   * Child views arrive already looked up by the caller, and this constructor only stores them.
   * _localFieldCount sizes the base class's table of observed values.
   */
  protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, TextView tvDepartment, TextView tvUserName,
      View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvDepartment = tvDepartment;
    this.tvUserName = tvUserName;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  @Nullable
  public ContactViewModel getContactViewModel() {
    return mContactViewModel;
  }

  public abstract void setUser(@Nullable UserEntity user);

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the parent's layout params apply without
    // adding the view, the usual choice for list items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (UserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (UserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_item, null, false, component);
  }

  public static UserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserItemBinding)bind(component, view, R.layout.user_item);
  }
}
