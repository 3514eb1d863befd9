/*
 * Holds typed references to the right_call_menu_fragment layout's ten named views (four
 * MaterialButtons, an ImageButton, two LinearLayouts, two RecyclerViews and a TextView) plus three
 * bound variables: an AuthViewModel, a CallViewModel and a MenuViewModelRight. The inflate and
 * bind entry points create the binding for that layout resource. Setting each variable is left to
 * an implementing subclass, which decides which views react and when.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.mobile.R;

public abstract class RightCallMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRightMenuWaitingRoomBig;

  @NonNull
  public final ImageButton btnRightMenuWaitingRoomSmall;

  @NonNull
  public final LinearLayout containerBigPeers;

  @NonNull
  public final LinearLayout containerSmallPeers;

  @NonNull
  public final MaterialButton ibAddContact;

  @NonNull
  public final MaterialButton ibAddGuest;

  @NonNull
  public final MaterialButton ibCopyCallLink;

  /**
   * Nothing in this class sets an adapter or layout manager on the two RecyclerViews. It only
   * exposes the references.
   */
  @NonNull
  public final RecyclerView rvBigPeers;

  @NonNull
  public final RecyclerView rvSmallPeers;

  @NonNull
  public final TextView tvNotificationBadge;

  /**
   * The three variables are read through the getters below and written only through the abstract
   * setters, so the subclass alone controls dirty marking and rebinding.
   */
  @Bindable
  protected AuthViewModel mAuthViewModel;

  @Bindable
  protected CallViewModel mCallViewModel;

  @Bindable
  protected MenuViewModelRight mMenuViewModel;

  /**
   * Views arrive in the same order as the fields. Swapping two arguments of the same type, such as
   * the two RecyclerViews or two MaterialButtons, would still compile but would expose the wrong
   * view under a field.
   */
  protected RightCallMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRightMenuWaitingRoomBig, ImageButton btnRightMenuWaitingRoomSmall,
      LinearLayout containerBigPeers, LinearLayout containerSmallPeers, MaterialButton ibAddContact,
      MaterialButton ibAddGuest, MaterialButton ibCopyCallLink, RecyclerView rvBigPeers,
      RecyclerView rvSmallPeers, TextView tvNotificationBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRightMenuWaitingRoomBig = btnRightMenuWaitingRoomBig;
    this.btnRightMenuWaitingRoomSmall = btnRightMenuWaitingRoomSmall;
    this.containerBigPeers = containerBigPeers;
    this.containerSmallPeers = containerSmallPeers;
    this.ibAddContact = ibAddContact;
    this.ibAddGuest = ibAddGuest;
    this.ibCopyCallLink = ibCopyCallLink;
    this.rvBigPeers = rvBigPeers;
    this.rvSmallPeers = rvSmallPeers;
    this.tvNotificationBadge = tvNotificationBadge;
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  public abstract void setCallViewModel(@Nullable CallViewModel callViewModel);

  @Nullable
  public CallViewModel getCallViewModel() {
    return mCallViewModel;
  }

  public abstract void setMenuViewModel(@Nullable MenuViewModelRight menuViewModel);

  @Nullable
  public MenuViewModelRight getMenuViewModel() {
    return mMenuViewModel;
  }

  /**
   * The inflate forms without a component fall back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static RightCallMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightCallMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RightCallMenuFragmentBinding>inflateInternal(inflater, R.layout.right_call_menu_fragment, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false, so the caller must add the returned root view to a
   * parent itself.
   */
  @NonNull
  public static RightCallMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightCallMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RightCallMenuFragmentBinding>inflateInternal(inflater, R.layout.right_call_menu_fragment, null, false, component);
  }

  /**
   * Expects a view inflated from right_call_menu_fragment. The cast in the deprecated overload
   * relies on that.
   */
  public static RightCallMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightCallMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RightCallMenuFragmentBinding)bind(component, view, R.layout.right_call_menu_fragment);
  }
}
