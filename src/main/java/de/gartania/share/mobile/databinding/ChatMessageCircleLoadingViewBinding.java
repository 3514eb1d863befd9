/*
 * Declares the views and variables of a circular loading overlay for chat message files: a cancel
 * image, a progress bar and the surrounding relative layout. Each static inflate and bind overload
 * resolves to the chat_message_circle_loading_view layout, with the plain overloads handing
 * DataBindingUtil's default component to the deprecated ones that take a component. The subclass
 * implements both setters and decides how new values reach the views.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.mobile.R;

public abstract class ChatMessageCircleLoadingViewBinding extends ViewDataBinding {
  public final ImageView ivChatMessageCircleLoadingCancel;

  public final ProgressBar pbChatMessageCircleLoadingStatus;

  public final RelativeLayout rlChatMessageCircleLoading;

  /**
   * Source of the file transfer state the overlay shows; null until setFileViewModel runs.
   */
  protected FileViewModel mFileViewModel;

  /**
   * Message the overlay belongs to; its getter returns it unchanged, or null before it is set.
   */
  protected MessageEntity mMessageEntity;

  /**
   * The three views come from the subclass constructor and cannot be replaced afterwards.
   */
  protected ChatMessageCircleLoadingViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChatMessageCircleLoadingCancel,
      ProgressBar pbChatMessageCircleLoadingStatus, RelativeLayout rlChatMessageCircleLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatMessageCircleLoadingCancel = ivChatMessageCircleLoadingCancel;
    this.pbChatMessageCircleLoadingStatus = pbChatMessageCircleLoadingStatus;
    this.rlChatMessageCircleLoading = rlChatMessageCircleLoading;
  }

  public abstract void setFileViewModel(FileViewModel fileViewModel);

  public FileViewModel getFileViewModel() {
    return mFileViewModel;
  }

  public abstract void setMessageEntity(MessageEntity messageEntity);

  public MessageEntity getMessageEntity() {
    return mMessageEntity;
  }

  public static ChatMessageCircleLoadingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageCircleLoadingViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the result is attached nowhere and the caller must add its root to a
    // container.
    return (ChatMessageCircleLoadingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_message_circle_loading_view, null, false, component);
  }

  public static ChatMessageCircleLoadingViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageCircleLoadingViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ChatMessageCircleLoadingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_message_circle_loading_view, root, attachToRoot, component);
  }

  public static ChatMessageCircleLoadingViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageCircleLoadingViewBinding bind(View view,
      Object component) {
    return (ChatMessageCircleLoadingViewBinding)bind(component, view, R.layout.chat_message_circle_loading_view);
  }
}
