/*
 * Declares the binding for the menu_holder_left layout. It exposes a menu button, a fragment
 * container, the holder's linear layout and a separator view as final fields, and holds a
 * left-menu view model as its one bindable variable. The setter is abstract for a subclass to
 * supply, and the getter returns the stored field, which is null until set. The static inflate
 * methods build the layout with or without a parent, and the bind methods wrap a view already
 * inflated from it; the short forms pass DataBindingUtil's default component on to the deprecated
 * ones.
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

import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.mobile.R;

public abstract class MenuHolderLeftBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton leftMenuButton;

  @NonNull
  public final FragmentContainerView leftMenuFragment;

  @NonNull
  public final LinearLayout menuHolderLeft;

  @NonNull
  public final View vNavigationBarSeparator;

  /**
   * Null until a subclass's setViewmodel assigns it, so getViewmodel may return null.
   */
  @Bindable
  protected MenuViewModelLeft mViewmodel;

  /**
   * The local field count is passed up to size the base class's table of observed fields; the
   * views arrive already found and cast.
   */
  protected MenuHolderLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton leftMenuButton, FragmentContainerView leftMenuFragment,
      LinearLayout menuHolderLeft, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftMenuButton = leftMenuButton;
    this.leftMenuFragment = leftMenuFragment;
    this.menuHolderLeft = menuHolderLeft;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setViewmodel(@Nullable MenuViewModelLeft viewmodel);

  @Nullable
  public MenuViewModelLeft getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MenuHolderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHolderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to menu_holder_left. Whether the result is added to root depends only
    // on attachToRoot.
    return ViewDataBinding.<MenuHolderLeftBinding>inflateInternal(inflater, R.layout.menu_holder_left, root, attachToRoot, component);
  }

  @NonNull
  public static MenuHolderLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHolderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<MenuHolderLeftBinding>inflateInternal(inflater, R.layout.menu_holder_left, null, false, component);
  }

  public static MenuHolderLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuHolderLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind pick the binding for this view, and the cast narrows the
    // result to this type.
    return (MenuHolderLeftBinding)bind(component, view, R.layout.menu_holder_left);
  }
}
