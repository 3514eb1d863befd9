/*
 * Abstract binding for the dialog_contact layout. It exposes a title, a description and four
 * action text views (cancel, plan call, send chat message, start direct call), and it holds five
 * view model variables. Each variable pairs an abstract setter, left to the concrete subclass,
 * with a getter that reads the protected field the subclass writes. Static inflate and bind
 * factories create the concrete binding; overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated versions that take one.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.CallsTimelineViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;

public abstract class DialogContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPlanCall;

  @NonNull
  public final TextView btnSendChatMessage;

  @NonNull
  public final TextView btnStartDirectCall;

  @NonNull
  public final TextView dialogContactDescription;

  @NonNull
  public final TextView dialogContactTitle;

  /**
   * These five fields start null and change only through the subclass setters, so each getter may
   * return null.
   */
  protected AuthViewModel mAuthViewModel;

  protected CallViewModel mCallViewModel;

  protected CallsTimelineViewModel mCallsTimelineViewModel;

  protected ChatsViewModel mChatsViewModel;

  protected ContactViewModel mContactViewModel;

  /**
   * Stores the six views that the subclass resolves from the layout, after the base class takes
   * the component, root and local field count.
   */
  protected DialogContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnPlanCall, TextView btnSendChatMessage,
      TextView btnStartDirectCall, TextView dialogContactDescription, TextView dialogContactTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPlanCall = btnPlanCall;
    this.btnSendChatMessage = btnSendChatMessage;
    this.btnStartDirectCall = btnStartDirectCall;
    this.dialogContactDescription = dialogContactDescription;
    this.dialogContactTitle = dialogContactTitle;
  }

  /**
   * Implemented by the subclass; whether a change rebinds the dialog depends on that
   * implementation, as for the other four setters.
   */
  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    // Returns the last value set, or null if none was.
    return mAuthViewModel;
  }

  public abstract void setCallViewModel(@Nullable CallViewModel callViewModel);

  @Nullable
  public CallViewModel getCallViewModel() {
    return mCallViewModel;
  }

  public abstract void setCallsTimelineViewModel(
      @Nullable CallsTimelineViewModel callsTimelineViewModel);

  @Nullable
  public CallsTimelineViewModel getCallsTimelineViewModel() {
    return mCallsTimelineViewModel;
  }

  public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

  @Nullable
  public ChatsViewModel getChatsViewModel() {
    return mChatsViewModel;
  }

  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  @Nullable
  public ContactViewModel getContactViewModel() {
    return mContactViewModel;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, returning the binding for the new root
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_contact, null, false, component);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_contact, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from dialog_contact and casts the base result to this type.
    return (DialogContactBinding)bind(component, view, R.layout.dialog_contact);
  }
}
