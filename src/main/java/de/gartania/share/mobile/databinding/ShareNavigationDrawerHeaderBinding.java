/*
 * Declares the typed view holder for the navigation drawer header layout: one final field for each
 * view this class exposes, plus the auth view model variable. All static inflate and bind
 * factories end in the data binding library with the share_navigation_drawer_header layout id, and
 * they cast the result to this type. Inflate creates a new view tree, while bind wraps a tree that
 * already exists. Overloads without a component argument pass the library's default component. The
 * concrete subclass decides what setAuthViewModel triggers.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.mobile.R;

public abstract class ShareNavigationDrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabelMenuLogo;

  @NonNull
  public final LinearLayout llNavigationUsername;

  @NonNull
  public final RelativeLayout navigationHeaderContainer;

  @NonNull
  public final RelativeLayout navigationHeaderContainerWithMargin;

  @NonNull
  public final TextView navigationHeaderUserEmailTextfield;

  @NonNull
  public final TextView navigationHeaderUserNameTextfield;

  @NonNull
  public final View vNavigationBarSeparator;

  @Bindable
  protected AuthViewModel mAuthViewModel;

  /**
   * The views arrive already located in the inflated layout; the local field count tells the base
   * class how many observed fields to track.
   */
  protected ShareNavigationDrawerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLabelMenuLogo, LinearLayout llNavigationUsername,
      RelativeLayout navigationHeaderContainer,
      RelativeLayout navigationHeaderContainerWithMargin, TextView navigationHeaderUserEmailTextfield,
      TextView navigationHeaderUserNameTextfield, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabelMenuLogo = ivLabelMenuLogo;
    this.llNavigationUsername = llNavigationUsername;
    this.navigationHeaderContainer = navigationHeaderContainer;
    this.navigationHeaderContainerWithMargin = navigationHeaderContainerWithMargin;
    this.navigationHeaderUserEmailTextfield = navigationHeaderUserEmailTextfield;
    this.navigationHeaderUserNameTextfield = navigationHeaderUserNameTextfield;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  /**
   * Abstract so the concrete binding can store the model and also schedule a rebind; this class
   * only holds the field.
   */
  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  @NonNull
  public static ShareNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Non-deprecated entry point; it delegates to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated header unattached, so the caller
    // must add the returned root to a container.
    return (ShareNavigationDrawerHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_navigation_drawer_header, null, false, component);
  }

  @NonNull
  public static ShareNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNavigationDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; otherwise root is only passed to the
    // library and the tree stays unattached.
    return (ShareNavigationDrawerHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_navigation_drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static ShareNavigationDrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareNavigationDrawerHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view tree of this layout that already exists, instead of inflating a new one.
    return (ShareNavigationDrawerHeaderBinding)bind(component, view, R.layout.share_navigation_drawer_header);
  }
}
