/*
 * Abstract binding for the text annotation dialog layout. It holds the text input field and its
 * layout, and its static methods either inflate dialog_text_annotation or bind an already inflated
 * view, returning the subclass the data binding library chooses.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.gartania.share.mobile.R;

public abstract class DialogTextAnnotationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText textInputEditTextTextAnnotation;

  @NonNull
  public final TextInputLayout textInputLayoutTextAnnotation;

  /**
   * _localFieldCount is handed on to ViewDataBinding. The two view references are assigned once
   * here and are final.
   */
  protected DialogTextAnnotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInputEditTextTextAnnotation,
      TextInputLayout textInputLayoutTextAnnotation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputEditTextTextAnnotation = textInputEditTextTextAnnotation;
    this.textInputLayoutTextAnnotation = textInputLayoutTextAnnotation;
  }

  @NonNull
  public static DialogTextAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the component from DataBindingUtil.getDefaultComponent(); the inflated view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTextAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true. A null root leaves the
    // layout parameters unresolved, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on dialog_text_annotation resolving to this binding type; component is
    // passed through to that binding.
    return (DialogTextAnnotationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text_annotation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTextAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogTextAnnotationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text_annotation, null, false, component);
  }

  /**
   * Binds an existing view inflated from dialog_text_annotation without inflating again.
   */
  public static DialogTextAnnotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextAnnotationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTextAnnotationBinding)bind(component, view, R.layout.dialog_text_annotation);
  }
}
