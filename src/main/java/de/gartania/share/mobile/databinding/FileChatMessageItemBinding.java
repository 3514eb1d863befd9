/*
 * Describes the file message row of a chat list: it exposes the custom container layout, the file
 * info view and two nested bindings for the content and error sub-layouts, and holds three
 * bindable inputs, a message entity, a chats view model and a file view model. The setters are
 * abstract so the concrete subclass can mark its dirty bits and schedule a rebind; the getters
 * return whatever was last set. Static bind and inflate overloads resolve to the
 * file_chat_message_item layout, and those without a component use DataBindingUtil's default
 * component.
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

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.chat.ChatMessageContainerLayout;
import de.gartania.share.mobile.utils.chat.ChatMessageFileView;

public abstract class FileChatMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ChatMessageContainerLayout rlChatMessageContainer;

  /**
   * Nested bindings rather than plain views: the content and error parts are included layouts with
   * their own variables, which the concrete subclass feeds from the message and view model.
   */
  @NonNull
  public final ChatMessageContentViewBinding tvChatMessageContent;

  @NonNull
  public final ChatMessageErrorViewBinding tvChatMessageError;

  @NonNull
  public final ChatMessageFileView vFileChatMessageInfo;

  @Bindable
  protected ChatsViewModel mChatsViewModel;

  @Bindable
  protected FileViewModel mFileViewModel;

  @Bindable
  protected MessageEntity mMessage;

  /**
   * Only stores what the subclass located; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected FileChatMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatMessageContainerLayout rlChatMessageContainer,
      ChatMessageContentViewBinding tvChatMessageContent,
      ChatMessageErrorViewBinding tvChatMessageError, ChatMessageFileView vFileChatMessageInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChatMessageContainer = rlChatMessageContainer;
    this.tvChatMessageContent = tvChatMessageContent;
    this.tvChatMessageError = tvChatMessageError;
    this.vFileChatMessageInfo = vFileChatMessageInfo;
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

  public static FileChatMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static FileChatMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from file_chat_message_item and casts the
    // library's result to this type.
    return (FileChatMessageItemBinding)bind(component, view, R.layout.file_chat_message_item);
  }

  @NonNull
  public static FileChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static FileChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false lets the row take the parent's layout parameters
    // without being added to it.
    return (FileChatMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.file_chat_message_item, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static FileChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FileChatMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.file_chat_message_item, null, false, component);
  }
}
