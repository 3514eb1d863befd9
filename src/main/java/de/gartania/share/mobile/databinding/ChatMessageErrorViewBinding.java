/*
 * Declares the binding for the chat_message_error_view layout: two buttons, an icon, title and
 * message text views, plus three bindable inputs, which are a ChatsViewModel, the message and the
 * self entity. The setters are abstract and left to an implementing class; the getters return the
 * stored fields. The static inflate and bind factories create the binding from the layout
 * resource. The overloads that lack a component use DataBindingUtil's default component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;

public abstract class ChatMessageErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnErrorOk;

  @NonNull
  public final Button btnErrorRetryToSend;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * View model made available to the layout's expressions; it stays null until setChatsViewModel
   * is called.
   */
  @Bindable
  protected ChatsViewModel mChatsViewModel;

  /**
   * Message entity the error view refers to; null until set.
   */
  @Bindable
  protected MessageEntity mMessage;

  @Bindable
  protected SelfEntity mSelf;

  /**
   * Stores the views found by the implementing class. The fields are final, so these views are
   * never reassigned for the life of the binding.
   */
  protected ChatMessageErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnErrorOk, Button btnErrorRetryToSend, ImageView ivErrorIcon,
      TextView tvErrorMessage, TextView tvErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnErrorOk = btnErrorOk;
    this.btnErrorRetryToSend = btnErrorRetryToSend;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  /**
   * Implementations store the model and are expected to schedule a rebind, like the other setters.
   */
  public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

  @Nullable
  public ChatsViewModel getChatsViewModel() {
    return mChatsViewModel;
  }

  public abstract void setMessage(@Nullable MessageEntity message);

  @Nullable
  public MessageEntity getMessage() {
    return mMessage;
  }

  public abstract void setSelf(@Nullable SelfEntity self);

  @Nullable
  public SelfEntity getSelf() {
    return mSelf;
  }

  @NonNull
  public static ChatMessageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chat_message_error_view and returns its binding. When attachToRoot is
    // false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ChatMessageErrorViewBinding>inflateInternal(inflater, R.layout.chat_message_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view is returned detached and the
    // caller must place it.
    return ViewDataBinding.<ChatMessageErrorViewBinding>inflateInternal(inflater, R.layout.chat_message_error_view, null, false, component);
  }

  public static ChatMessageErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout; the cast only holds for a view of
    // chat_message_error_view.
    return (ChatMessageErrorViewBinding)bind(component, view, R.layout.chat_message_error_view);
  }
}
