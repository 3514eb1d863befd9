/*
 * Declares the text view binding: an EditText, a cancel and a save text view, two LinearLayout
 * containers and a plain View, plus two nullable Boolean variables, editMode and isEditable, whose
 * setters a concrete binding provides. Static inflate and bind methods create or attach the
 * binding for the share_textview layout, and the shorter forms pass the default binding component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.mobile.R;

public abstract class ShareTextviewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llEdittext;

  @NonNull
  public final TextView tvCancelButton;

  @NonNull
  public final TextView tvSaveButton;

  @NonNull
  public final View vEdit;

  /**
   * Boxed rather than primitive, so an unset value stays null; the getters return it unchanged.
   */
  protected Boolean mEditMode;

  protected Boolean mIsEditable;

  /**
   * Stores the views that the concrete binding found in the layout, after the base class is set up
   * with the count of observed slots.
   */
  protected ShareTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, LinearLayout llButtons, LinearLayout llEdittext, TextView tvCancelButton,
      TextView tvSaveButton, View vEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.llButtons = llButtons;
    this.llEdittext = llEdittext;
    this.tvCancelButton = tvCancelButton;
    this.tvSaveButton = tvSaveButton;
    this.vEdit = vEdit;
  }

  public abstract void setEditMode(@Nullable Boolean editMode);

  @Nullable
  public Boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setIsEditable(@Nullable Boolean isEditable);

  @Nullable
  public Boolean getIsEditable() {
    return mIsEditable;
  }

  @NonNull
  public static ShareTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareTextviewBinding>inflateInternal(inflater, R.layout.share_textview, root, attachToRoot, component);
  }

  @NonNull
  public static ShareTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareTextviewBinding>inflateInternal(inflater, R.layout.share_textview, null, false, component);
  }

  @NonNull
  public static ShareTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from share_textview instead of inflating a new
    // one.
    return (ShareTextviewBinding)bind(component, view, R.layout.share_textview);
  }
}
