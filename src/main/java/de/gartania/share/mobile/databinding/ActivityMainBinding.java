/*
 * Abstract binding for the main activity layout. It exposes the drawer, toolbar, fragment
 * container, three navigation views, two spacers, a separator and a container as final fields. It
 * also holds four bound view models: a mobile menu model, left and right menu models, and a top
 * status bar model. Each setter is abstract so the concrete binding can mark its own dirty bit and
 * rebind. Each getter returns the last value set, or null. Inflation and binding go through
 * ViewDataBinding with R.layout.activity_main, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.MobileMenuViewModel;
import de.gartania.share.base.viewmodel.TopStatusBarViewModel;
import de.gartania.share.mobile.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Every view field is assigned exactly once in the constructor, is marked non-null and is never
   * reassigned afterwards.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Space leftMenuSpace;

  @NonNull
  public final NavigationView leftMenuView;

  @NonNull
  public final NavigationView leftMenuViewBottom;

  @NonNull
  public final NavigationView leftMenuViewTop;

  @NonNull
  public final FragmentContainerView navigationFragment;

  @NonNull
  public final Space rightMenuSpace;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vNavigationBarSeparator;

  /**
   * The four view model fields are written only by the concrete setters. They start null and stay
   * null until set, so getters may return null.
   */
  protected MobileMenuViewModel mMenuViewModel;

  protected MenuViewModelRight mViewmodelRight;

  protected TopStatusBarViewModel mTopStatusBarViewModel;

  protected MenuViewModelLeft mViewmodelLeft;

  /**
   * Parameters arrive in the same order as the fields. The concrete binding casts each one from
   * its mapped view array before calling this constructor, so a view of the wrong type fails
   * there, not here.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, DrawerLayout drawerLayout, Space leftMenuSpace,
      NavigationView leftMenuView, NavigationView leftMenuViewBottom,
      NavigationView leftMenuViewTop, FragmentContainerView navigationFragment,
      Space rightMenuSpace, Toolbar toolbar, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.leftMenuSpace = leftMenuSpace;
    this.leftMenuView = leftMenuView;
    this.leftMenuViewBottom = leftMenuViewBottom;
    this.leftMenuViewTop = leftMenuViewTop;
    this.navigationFragment = navigationFragment;
    this.rightMenuSpace = rightMenuSpace;
    this.toolbar = toolbar;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setMenuViewModel(@Nullable MobileMenuViewModel menuViewModel);

  @Nullable
  public MobileMenuViewModel getMenuViewModel() {
    return mMenuViewModel;
  }

  public abstract void setViewmodelRight(@Nullable MenuViewModelRight viewmodelRight);

  @Nullable
  public MenuViewModelRight getViewmodelRight() {
    return mViewmodelRight;
  }

  public abstract void setTopStatusBarViewModel(
      @Nullable TopStatusBarViewModel topStatusBarViewModel);

  @Nullable
  public TopStatusBarViewModel getTopStatusBarViewModel() {
    return mTopStatusBarViewModel;
  }

  public abstract void setViewmodelLeft(@Nullable MenuViewModelLeft viewmodelLeft);

  @Nullable
  public MenuViewModelLeft getViewmodelLeft() {
    return mViewmodelLeft;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root supplies layout parameters. When attachToRoot is true, the inflated activity layout is
   * also added under root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned object is cast to this type. The cast holds because R.layout.activity_main is the
   * layout passed to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps an existing activity_main view instead of inflating one. It uses the default component,
   * like the single-argument inflate.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
