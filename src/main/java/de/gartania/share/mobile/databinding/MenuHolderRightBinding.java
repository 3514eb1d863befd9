/*
 * Declares the typed holder for the menu_holder_right layout: public final references to its four
 * views, the bindable MenuViewModelRight field, and static factories. The inflate overloads load
 * the layout, and the bind overloads attach to a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component.
 * MenuHolderRightBindingImpl supplies setViewmodel and the logic that updates the views.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.mobile.R;

public abstract class MenuHolderRightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout menuHolderRight;

  @NonNull
  public final ImageButton rightMenuButton;

  @NonNull
  public final FragmentContainerView rightMenuFragment;

  @NonNull
  public final View vNavigationBarSeparator;

  /**
   * Written only by the subclass's setViewmodel; getViewmodel returns it unchanged and returns
   * null until a view model is set.
   */
  @Bindable
  protected MenuViewModelRight mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the subclass
   * passes the views already cast from its mapped bindings array.
   */
  protected MenuHolderRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout menuHolderRight, ImageButton rightMenuButton,
      FragmentContainerView rightMenuFragment, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuHolderRight = menuHolderRight;
    this.rightMenuButton = rightMenuButton;
    this.rightMenuFragment = rightMenuFragment;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setViewmodel(@Nullable MenuViewModelRight viewmodel);

  @Nullable
  public MenuViewModelRight getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MenuHolderRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload, so every inflate
    // path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuHolderRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHolderRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MenuHolderRightBinding>inflateInternal(inflater, R.layout.menu_holder_right, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuHolderRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<MenuHolderRightBinding>inflateInternal(inflater, R.layout.menu_holder_right, null, false, component);
  }

  public static MenuHolderRightBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuHolderRightBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a menu_holder_right layout, because the result is cast to
    // this type.
    return (MenuHolderRightBinding)bind(component, view, R.layout.menu_holder_right);
  }
}
