/*
 * Gives typed access to the cancel view of the exit_textview layout and to one bindable String,
 * text, whose setter the concrete subclass implements to schedule a rebind. Static bind and
 * inflate overloads all target the exit_textview layout id; those without a component use
 * DataBindingUtil's default component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public abstract class ExitTextviewBinding extends ViewDataBinding {
  @NonNull
  public final View ibCancelButton;

  @Bindable
  protected String mText;

  /**
   * ibCancelButton is typed as a plain View, so callers needing a specific widget type must cast
   * it themselves.
   */
  protected ExitTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ibCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibCancelButton = ibCancelButton;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public static ExitTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ExitTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from exit_textview and casts the library's result to this
    // type.
    return (ExitTextviewBinding)bind(component, view, R.layout.exit_textview);
  }

  @NonNull
  public static ExitTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExitTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ExitTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ExitTextviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.exit_textview, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ExitTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: no layout parameters come from a container and the result is not
    // attached anywhere.
    return (ExitTextviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.exit_textview, null, false, component);
  }
}
