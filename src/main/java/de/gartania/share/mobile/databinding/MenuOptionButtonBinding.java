/*
 * Typed holder for the menu_option_button layout, exposing its icon, its beta-tag image and its
 * name text view. The inflate overloads load the layout and the bind overloads wrap a view that is
 * already inflated; the overloads without a component argument use DataBindingUtil's default. No
 * bindable variable is declared, so the views are changed only through these fields.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public abstract class MenuOptionButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBetaTag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the three views already cast from its
   * bindings array.
   */
  protected MenuOptionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBetaTag, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBetaTag = ivBetaTag;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static MenuOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then goes through the four-argument overload to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuOptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MenuOptionButtonBinding>inflateInternal(inflater, R.layout.menu_option_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuOptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<MenuOptionButtonBinding>inflateInternal(inflater, R.layout.menu_option_button, null, false, component);
  }

  public static MenuOptionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuOptionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a menu_option_button layout, because the result is cast to this
    // type.
    return (MenuOptionButtonBinding)bind(component, view, R.layout.menu_option_button);
  }
}
