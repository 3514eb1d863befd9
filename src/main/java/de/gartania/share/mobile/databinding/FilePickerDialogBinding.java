/*
 * Exposes the file_picker_dialog view tree as typed fields: a title, a cancel button, and three
 * nested item bindings named image, video and file that share one item binding type. Static bind
 * and inflate overloads all target the file_picker_dialog layout; those without a component take
 * DataBindingUtil's default component and delegate to the deprecated overloads, which cast the
 * library's result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public abstract class FilePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  /**
   * file, image and video are separate instances of the same item binding type, so each must be
   * configured on its own.
   */
  @NonNull
  public final FilePickerDialogItemBinding file;

  @NonNull
  public final FilePickerDialogItemBinding image;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FilePickerDialogItemBinding video;

  /**
   * Only stores the views the subclass located; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FilePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, FilePickerDialogItemBinding file, FilePickerDialogItemBinding image,
      TextView tvTitle, FilePickerDialogItemBinding video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.file = file;
    this.image = image;
    this.tvTitle = tvTitle;
    this.video = video;
  }

  public static FilePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FilePickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from file_picker_dialog instead of inflating a
    // new one.
    return (FilePickerDialogBinding)bind(component, view, R.layout.file_picker_dialog);
  }

  @NonNull
  public static FilePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static FilePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FilePickerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.file_picker_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static FilePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the result is not
    // attached anywhere.
    return (FilePickerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.file_picker_dialog, null, false, component);
  }
}
