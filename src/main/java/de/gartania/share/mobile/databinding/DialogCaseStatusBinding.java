/*
 * Abstract binding for the dialog_case_status layout. It exposes an image and a text view for each
 * of three states (open, in progress, closed) and holds one variable, a ParticipantViewModel. The
 * subclass supplies setParticipantViewModel, while the getter reads the protected field that
 * subclass writes. Static inflate and bind factories create the concrete binding; overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * versions.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;

public abstract class DialogCaseStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final ImageView ivInProgress;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvInProgress;

  @NonNull
  public final TextView tvOpen;

  /**
   * Written only by the subclass setter, so it is null until set.
   */
  protected ParticipantViewModel mParticipantViewModel;

  protected DialogCaseStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClosed, ImageView ivInProgress, ImageView ivOpen, TextView tvClosed,
      TextView tvInProgress, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClosed = ivClosed;
    this.ivInProgress = ivInProgress;
    this.ivOpen = ivOpen;
    this.tvClosed = tvClosed;
    this.tvInProgress = tvInProgress;
    this.tvOpen = tvOpen;
  }

  /**
   * Implemented by the subclass, which decides whether setting it triggers a rebind.
   */
  public abstract void setParticipantViewModel(@Nullable ParticipantViewModel participantViewModel);

  @Nullable
  public ParticipantViewModel getParticipantViewModel() {
    return mParticipantViewModel;
  }

  @NonNull
  public static DialogCaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_case_status, null, false, component);
  }

  @NonNull
  public static DialogCaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_case_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCaseStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCaseStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from dialog_case_status and casts the base result to this type.
    return (DialogCaseStatusBinding)bind(component, view, R.layout.dialog_case_status);
  }
}
