/*
 * Declares the binding for the zoom_level_view layout, whose only bound variable is a
 * CallViewModel held in a protected field. The setter is abstract, and the getter returns that
 * field, which stays null until a subclass sets it. The static factories come in pairs: overloads
 * without a component fetch DataBindingUtil's default one and delegate to the deprecated
 * overloads. Those deprecated overloads call ViewDataBinding to inflate or bind the layout and
 * cast the result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.R;

@SuppressWarnings("unchecked")
public abstract class ZoomLevelViewBinding extends ViewDataBinding {
  protected CallViewModel mCallViewModel;

  protected ZoomLevelViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCallViewModel(CallViewModel callViewModel);

  public CallViewModel getCallViewModel() {
    return mCallViewModel;
  }

  /**
   * Defaults to the component from DataBindingUtil.getDefaultComponent(). Passing a component explicitly goes through the
   * deprecated overload.
   */
  public static ZoomLevelViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoomLevelViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ZoomLevelViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zoom_level_view, root, attachToRoot, component);
  }

  public static ZoomLevelViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoomLevelViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and attachToRoot false, so no parent layout params are applied and the
    // returned root is not attached anywhere.
    return (ZoomLevelViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.zoom_level_view, null, false, component);
  }

  public static ZoomLevelViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoomLevelViewBinding bind(View view, Object component) {
    // The view must be the root of zoom_level_view already inflated. A binding of another type
    // makes the cast throw ClassCastException.
    return (ZoomLevelViewBinding)bind(component, view, R.layout.zoom_level_view);
  }
}
