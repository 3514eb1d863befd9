/*
 * Defines the abstract binding for the fragment_guest_user_after_call layout. It offers static
 * factories that inflate that layout or bind an existing view, and it holds a
 * LifecycleCoroutineScope and an AuthViewModel. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the component-taking versions, which hand the
 * fixed layout id to ViewDataBinding. Both setters are abstract, so a subclass decides what
 * storing a value does to the views.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.AuthViewModel;

public abstract class FragmentGuestUserAfterCallBinding extends ViewDataBinding {
  @NonNull
  public static FragmentGuestUserAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads DataBindingUtil's default component at call time, so a later change to that default
    // affects only later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuestUserAfterCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestUserAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. A null root means no parent to
    // attach to or take layout params from.
    return ViewDataBinding.<FragmentGuestUserAfterCallBinding>inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_guest_user_after_call, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGuestUserAfterCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<FragmentGuestUserAfterCallBinding>inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_guest_user_after_call, null, false, component);
  }

  @NonNull
  public static FragmentGuestUserAfterCallBinding bind(@NonNull View view) {
    // Same default-component fallback as inflate, applied to a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestUserAfterCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding obtained for this layout id is of this type.
    return (FragmentGuestUserAfterCallBinding)bind(component, view, de.gartania.share.mobile.R.layout.fragment_guest_user_after_call);
  }

  @Nullable
  public androidx.lifecycle.LifecycleCoroutineScope getLifecyleOwner() {
    // Returns whatever the subclass setter last stored, or null if it was never set.
    return mLifecyleOwner;
  }

  public abstract void setLifecyleOwner(@Nullable androidx.lifecycle.LifecycleCoroutineScope lifecyleOwner);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    // Returns the view model last stored by the subclass setter, or null before any set.
    return mAuthViewModel;
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  protected FragmentGuestUserAfterCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Protected so the subclass setter can assign it; getLifecyleOwner reads it back.
   */
  protected androidx.lifecycle.LifecycleCoroutineScope mLifecyleOwner;

  /**
   * The subclass setter writes this field, and its click handler reads it at click time.
   */
  protected AuthViewModel mAuthViewModel;
}
