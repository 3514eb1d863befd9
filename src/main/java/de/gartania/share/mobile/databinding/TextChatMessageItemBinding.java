/*
 * Declares the typed handle for the text chat message item layout. It holds three public child
 * views, three bound variables (chats view model, file view model and message) and static
 * factories that inflate or bind R.layout.text_chat_message_item. The setters are abstract, so a
 * concrete subclass decides how a new value is stored and when views refresh. The getters just
 * return the protected fields that the subclass fills. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the result is cast to this
 * type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.chat.ChatMessageContainerLayout;

public abstract class TextChatMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ChatMessageContainerLayout rlChatMessageContainer;

  @NonNull
  public final ChatMessageContentViewBinding tvChatMessageContent;

  @NonNull
  public final ChatMessageErrorViewBinding tvChatMessageError;

  protected ChatsViewModel mChatsViewModel;

  protected FileViewModel mFileViewModel;

  protected MessageEntity mMessage;

  protected TextChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatMessageContainerLayout rlChatMessageContainer,
      ChatMessageContentViewBinding tvChatMessageContent,
      ChatMessageErrorViewBinding tvChatMessageError) {
    // _localFieldCount tells the base class how many observable slots to reserve for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChatMessageContainer = rlChatMessageContainer;
    this.tvChatMessageContent = tvChatMessageContent;
    this.tvChatMessageError = tvChatMessageError;
  }

  public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

  @Nullable
  public ChatsViewModel getChatsViewModel() {
    return mChatsViewModel;
  }

  public abstract void setFileViewModel(@Nullable FileViewModel fileViewModel);

  @Nullable
  public FileViewModel getFileViewModel() {
    return mFileViewModel;
  }

  public abstract void setMessage(@Nullable MessageEntity message);

  @Nullable
  public MessageEntity getMessage() {
    return mMessage;
  }

  @NonNull
  public static TextChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component, so all inflate paths
    // end in the deprecated variants below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TextChatMessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_chat_message_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TextChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TextChatMessageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_chat_message_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from text_chat_message_item instead of inflating a new tree.
   */
  public static TextChatMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextChatMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextChatMessageItemBinding)bind(component, view, R.layout.text_chat_message_item);
  }
}
