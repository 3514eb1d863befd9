/*
 * Holds the views of the image chat message layout (an outer relative layout, a card, a thumbnail,
 * a progress bar, a status text and a nested loading binding) and four bound variables: chats view
 * model, file view model, message and self. Callers get an instance from inflate or bind, which
 * resolve the concrete subclass through ViewDataBinding for the chat_message_image_view layout.
 * Callers then set the variables, and the subclass recomputes the views from them. The getters
 * return whatever the subclass setters last stored.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;

/**
 * The view fields are final and assigned once in the constructor, so a binding instance stays tied
 * to the one inflated view tree.
 */
public abstract class ChatMessageImageViewBinding extends ViewDataBinding {
  public final CardView cvChatMessageImageViewContainer;

  public final ImageView ivChatMessageImageViewThumbnail;

  public final ProgressBar pbChatMessageImageViewLoading;

  public final RelativeLayout rlChatMessageImageViewContainer;

  public final TextView tvChatMessageImageViewLoadingStatus;

  /**
   * Binding of the included loading layout; this binding pushes the file view model and message
   * down to it.
   */
  public final ChatMessageCircleLoadingViewBinding vChatMessageImageViewLoading;

  /**
   * The m-prefixed variables are written only by the subclass setters and read back by the getters
   * here.
   */
  protected ChatsViewModel mChatsViewModel;

  protected FileViewModel mFileViewModel;

  protected MessageEntity mMessageEntity;

  protected SelfEntity mSelf;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 2 (the included binding and a LiveData).
   */
  protected ChatMessageImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvChatMessageImageViewContainer, ImageView ivChatMessageImageViewThumbnail,
      ProgressBar pbChatMessageImageViewLoading, RelativeLayout rlChatMessageImageViewContainer,
      TextView tvChatMessageImageViewLoadingStatus,
      ChatMessageCircleLoadingViewBinding vChatMessageImageViewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChatMessageImageViewContainer = cvChatMessageImageViewContainer;
    this.ivChatMessageImageViewThumbnail = ivChatMessageImageViewThumbnail;
    this.pbChatMessageImageViewLoading = pbChatMessageImageViewLoading;
    this.rlChatMessageImageViewContainer = rlChatMessageImageViewContainer;
    this.tvChatMessageImageViewLoadingStatus = tvChatMessageImageViewLoadingStatus;
    this.vChatMessageImageViewLoading = vChatMessageImageViewLoading;
  }

  /**
   * Each abstract setter is implemented by the subclass, which stores the value and, except for
   * the chats view model, schedules a rebind.
   */
  public abstract void setChatsViewModel(ChatsViewModel chatsViewModel);

  public ChatsViewModel getChatsViewModel() {
    return mChatsViewModel;
  }

  public abstract void setFileViewModel(FileViewModel fileViewModel);

  public FileViewModel getFileViewModel() {
    return mFileViewModel;
  }

  public abstract void setMessageEntity(MessageEntity messageEntity);

  public MessageEntity getMessageEntity() {
    return mMessageEntity;
  }

  public abstract void setSelf(SelfEntity self);

  public SelfEntity getSelf() {
    return mSelf;
  }

  /**
   * Inflates without a parent, so the resulting root has no layout params from a container until
   * the caller adds it somewhere.
   */
  public static ChatMessageImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ChatMessageImageViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ChatMessageImageViewBinding>inflateInternal(inflater, R.layout.chat_message_image_view, null, false, component);
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the view
   * itself.
   */
  public static ChatMessageImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ChatMessageImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ChatMessageImageViewBinding>inflateInternal(inflater, R.layout.chat_message_image_view, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a chat_message_image_view layout, because the layout id is what
   * picks the binding class.
   */
  public static ChatMessageImageViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ChatMessageImageViewBinding bind(View view, Object component) {
    return (ChatMessageImageViewBinding)bind(component, view, R.layout.chat_message_image_view);
  }
}
