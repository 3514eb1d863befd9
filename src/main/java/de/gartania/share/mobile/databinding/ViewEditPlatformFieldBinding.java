/*
 * Declares the binding for the view_edit_platform_field layout. It holds three views: the platform
 * text input, its layout and a selection layout. It also holds three bound variables: an error
 * text, a validity LiveData and a mutable platform string. The setters for these variables are
 * abstract, and the getters read protected fields that this class never assigns, so they stay null
 * until a subclass setter stores a value. Static inflate and bind factories either inflate the
 * layout or attach to an already inflated view, then cast the result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.gartania.share.mobile.R;

@SuppressWarnings("unchecked")
public abstract class ViewEditPlatformFieldBinding extends ViewDataBinding {
  public final TextInputEditText editTextPlatformInput;

  public final TextInputLayout layoutPlatformInput;

  public final TextInputLayout layoutPlatformSelection;

  protected String mInputPlatformErrorText;

  protected LiveData<Boolean> mIsPlatformValid;

  protected MutableLiveData<String> mPlatform;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views
   * arrive already mapped from the layout and are kept as final public references.
   */
  protected ViewEditPlatformFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editTextPlatformInput, TextInputLayout layoutPlatformInput,
      TextInputLayout layoutPlatformSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextPlatformInput = editTextPlatformInput;
    this.layoutPlatformInput = layoutPlatformInput;
    this.layoutPlatformSelection = layoutPlatformSelection;
  }

  public abstract void setInputPlatformErrorText(String inputPlatformErrorText);

  public String getInputPlatformErrorText() {
    return mInputPlatformErrorText;
  }

  public abstract void setIsPlatformValid(LiveData<Boolean> isPlatformValid);

  public LiveData<Boolean> getIsPlatformValid() {
    return mIsPlatformValid;
  }

  public abstract void setPlatform(MutableLiveData<String> platform);

  public MutableLiveData<String> getPlatform() {
    return mPlatform;
  }

  /**
   * Uses the default component from DataBindingUtil.getDefaultComponent(). Passing a component explicitly goes through the
   * deprecated overload.
   */
  public static ViewEditPlatformFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload below with the default component, so both paths end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditPlatformFieldBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.view_edit_platform_field into root. If that layout
    // resolves to a binding of another type, the cast throws ClassCastException.
    return (ViewEditPlatformFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_edit_platform_field, root, attachToRoot, component);
  }

  public static ViewEditPlatformFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditPlatformFieldBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return (ViewEditPlatformFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_edit_platform_field, null, false, component);
  }

  public static ViewEditPlatformFieldBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditPlatformFieldBinding bind(View view, Object component) {
    // The view must already be the root of view_edit_platform_field. The three-argument bind in
    // ViewDataBinding locates its binding and the cast narrows it to this type.
    return (ViewEditPlatformFieldBinding)bind(component, view, R.layout.view_edit_platform_field);
  }
}
