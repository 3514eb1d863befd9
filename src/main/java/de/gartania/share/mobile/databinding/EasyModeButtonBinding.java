/*
 * Exposes the icon view and the two text views of the easy_mode_button layout as typed fields, and
 * offers static bind and inflate factories that all resolve to that one layout id. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which cast the library's result to this type; the concrete subclass supplies the view
 * lookup and the rebinding.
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

public abstract class EasyModeButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding unchanged.
   */
  protected EasyModeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public static EasyModeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static EasyModeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from easy_mode_button instead of inflating a new
    // one.
    return (EasyModeButtonBinding)bind(component, view, R.layout.easy_mode_button);
  }

  @NonNull
  public static EasyModeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EasyModeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static EasyModeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached from it.
    return (EasyModeButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.easy_mode_button, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static EasyModeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EasyModeButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.easy_mode_button, null, false, component);
  }
}
