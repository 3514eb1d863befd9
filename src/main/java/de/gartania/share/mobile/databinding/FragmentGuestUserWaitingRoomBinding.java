/*
 * Defines the abstract binding for the guest waiting-room layout. It exposes five views as final
 * fields (a FrameLayout, a RelativeLayout, two ShareTextViews and a TextView) and holds a
 * LifecycleCoroutineScope, an AuthViewModel and a GuestViewModel. The inflate and bind overloads
 * without a component fall back to DataBindingUtil's default component and forward to the
 * component-taking versions, which supply the fixed layout id to ViewDataBinding. The constructor
 * receives views the subclass has already looked up, and the three setters are left to that
 * subclass.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.GuestViewModel;
import de.gartania.share.mobile.utils.ShareTextView;

public abstract class FragmentGuestUserWaitingRoomBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 6 of its bindings array here. None of its bindings write to this
   * view.
   */
  @NonNull
  public final android.widget.FrameLayout flGuestWaitingRoom;

  /**
   * The subclass passes slot 7 here, and its bindings leave this view untouched as well.
   */
  @NonNull
  public final android.widget.RelativeLayout rlTransitionPage;

  /**
   * The subclass fills this view with the value of the AuthViewModel guestCompany LiveData through
   * a plain setText.
   */
  @NonNull
  public final de.gartania.share.mobile.utils.ShareTextView stvGuestCompany;

  /**
   * The subclass fills this view with the AuthViewModel guestName value through the ShareTextView
   * binding adapter.
   */
  @NonNull
  public final de.gartania.share.mobile.utils.ShareTextView stvGuestName;

  /**
   * The subclass sets this view to a "name - time span" string built from the invitation call
   * status.
   */
  @NonNull
  public final android.widget.TextView tvCallNameTime;

  @NonNull
  public static FragmentGuestUserWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time and then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuestUserWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestUserWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the waiting-room layout. Root supplies layout params even when attachToRoot is
    // false, and is only added to when attachToRoot is true.
    return ViewDataBinding.<FragmentGuestUserWaitingRoomBinding>inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_guest_user_waiting_room, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGuestUserWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and gets no container layout
    // params.
    return ViewDataBinding.<FragmentGuestUserWaitingRoomBinding>inflateInternal(inflater, de.gartania.share.mobile.R.layout.fragment_guest_user_waiting_room, null, false, component);
  }

  @NonNull
  public static FragmentGuestUserWaitingRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestUserWaitingRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the binding obtained for this layout
    // id is of this type.
    return (FragmentGuestUserWaitingRoomBinding)bind(component, view, de.gartania.share.mobile.R.layout.fragment_guest_user_waiting_room);
  }

  @Nullable
  public androidx.lifecycle.LifecycleCoroutineScope getLifecyleOwner() {
    return mLifecyleOwner;
  }

  public abstract void setLifecyleOwner(@Nullable androidx.lifecycle.LifecycleCoroutineScope lifecyleOwner);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public GuestViewModel getGuestViewModel() {
    // Returns the stored GuestViewModel. The subclass's bindings and click handling never read it.
    return mGuestViewModel;
  }

  public abstract void setGuestViewModel(@Nullable GuestViewModel guestViewModel);

  protected FragmentGuestUserWaitingRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flGuestWaitingRoom, RelativeLayout rlTransitionPage,
      ShareTextView stvGuestCompany, ShareTextView stvGuestName, TextView tvCallNameTime) {
    // The subclass passes 3 as the local field count, one per observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.flGuestWaitingRoom = flGuestWaitingRoom;
    this.rlTransitionPage = rlTransitionPage;
    this.stvGuestCompany = stvGuestCompany;
    this.stvGuestName = stvGuestName;
    this.tvCallNameTime = tvCallNameTime;
  }

  protected androidx.lifecycle.LifecycleCoroutineScope mLifecyleOwner;

  protected AuthViewModel mAuthViewModel;

  protected GuestViewModel mGuestViewModel;
}
