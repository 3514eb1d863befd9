/*
 * Typed holder for the menu_option_button_right layout, exposing its icon and its name text view.
 * The inflate overloads load the layout and the bind overloads wrap an existing view; the
 * overloads without a component argument use DataBindingUtil's default. No bindable variable is
 * declared, so callers change these two views directly.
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

public abstract class MenuOptionButtonRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes 0 observed fields, the icon from slot 1 and the name from slot 2.
   */
  protected MenuOptionButtonRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static MenuOptionButtonRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuOptionButtonRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuOptionButtonRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MenuOptionButtonRightBinding>inflateInternal(inflater, R.layout.menu_option_button_right, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MenuOptionButtonRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is a detached view.
    return ViewDataBinding.<MenuOptionButtonRightBinding>inflateInternal(inflater, R.layout.menu_option_button_right, null, false, component);
  }

  public static MenuOptionButtonRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuOptionButtonRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a menu_option_button_right
    // layout.
    return (MenuOptionButtonRightBinding)bind(component, view, R.layout.menu_option_button_right);
  }
}
