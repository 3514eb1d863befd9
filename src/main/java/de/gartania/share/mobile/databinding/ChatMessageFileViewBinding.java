/*
 * Declares the binding for the chat_message_file_view layout. The layout shows a file's type icon
 * and name, a loading overlay with a progress bar and percentage text, and a cancel control. Three
 * inputs feed it: a FileViewModel, the message entity and the self entity. Each is held in a
 * protected field that the getters return and that the abstract setters, implemented by a
 * subclass, replace. The static inflate and bind factories all resolve to the same layout
 * resource, and the overloads without a component use DataBindingUtil's default.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.mobile.R;

public abstract class ChatMessageFileViewBinding extends ViewDataBinding {
  /**
   * Card around the cancel control; the implementing class finds it by id but binds no value to
   * it.
   */
  @NonNull
  public final CardView cvChatMessageFileCancel;

  /**
   * Cancel icon; the implementing class attaches the click handler that cancels the file transfer.
   */
  @NonNull
  public final ImageView ivChatMessageFileCancel;

  @NonNull
  public final ImageView ivChatMessageFileIcon;

  /**
   * Shows transfer progress; the implementing class sets its value from the file entity's
   * progress.
   */
  @NonNull
  public final ProgressBar pbChatMessageFileLoadingStatus;

  @NonNull
  public final RelativeLayout rlChatMessageFileCancel;

  /**
   * Root of the layout, taken from binding slot 0.
   */
  @NonNull
  public final RelativeLayout rlChatMessageFileContainer;

  @NonNull
  public final RelativeLayout rlChatMessageFileInfoContainer;

  /**
   * Overlay shown while a file download or upload runs, or while the message is sending or failed
   * to send, and hidden (GONE) otherwise.
   */
  @NonNull
  public final RelativeLayout rlChatMessageFileLoading;

  /**
   * Percentage text such as "42%"; it is shown and hidden together with the loading overlay.
   */
  @NonNull
  public final TextView tvChatMessageFileLoadingStatus;

  @NonNull
  public final TextView tvChatMessageFileName;

  /**
   * Provides the observed file entity LiveData and the cancel action.
   */
  @Bindable
  protected FileViewModel mFileViewModel;

  /**
   * Supplies the file name, the content type used for the icon, and the sending state.
   */
  @Bindable
  protected MessageEntity mMessageEntity;

  @Bindable
  protected SelfEntity mSelf;

  /**
   * Views arrive in the order the implementing class pulls them from its binding array.
   */
  protected ChatMessageFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvChatMessageFileCancel, ImageView ivChatMessageFileCancel,
      ImageView ivChatMessageFileIcon, ProgressBar pbChatMessageFileLoadingStatus,
      RelativeLayout rlChatMessageFileCancel, RelativeLayout rlChatMessageFileContainer,
      RelativeLayout rlChatMessageFileInfoContainer, RelativeLayout rlChatMessageFileLoading,
      TextView tvChatMessageFileLoadingStatus, TextView tvChatMessageFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvChatMessageFileCancel = cvChatMessageFileCancel;
    this.ivChatMessageFileCancel = ivChatMessageFileCancel;
    this.ivChatMessageFileIcon = ivChatMessageFileIcon;
    this.pbChatMessageFileLoadingStatus = pbChatMessageFileLoadingStatus;
    this.rlChatMessageFileCancel = rlChatMessageFileCancel;
    this.rlChatMessageFileContainer = rlChatMessageFileContainer;
    this.rlChatMessageFileInfoContainer = rlChatMessageFileInfoContainer;
    this.rlChatMessageFileLoading = rlChatMessageFileLoading;
    this.tvChatMessageFileLoadingStatus = tvChatMessageFileLoadingStatus;
    this.tvChatMessageFileName = tvChatMessageFileName;
  }

  public abstract void setFileViewModel(@Nullable FileViewModel fileViewModel);

  @Nullable
  public FileViewModel getFileViewModel() {
    return mFileViewModel;
  }

  public abstract void setMessageEntity(@Nullable MessageEntity messageEntity);

  @Nullable
  public MessageEntity getMessageEntity() {
    return mMessageEntity;
  }

  public abstract void setSelf(@Nullable SelfEntity self);

  @Nullable
  public SelfEntity getSelf() {
    return mSelf;
  }

  @NonNull
  public static ChatMessageFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chat_message_file_view and returns its binding, adding it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ChatMessageFileViewBinding>inflateInternal(inflater, R.layout.chat_message_file_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<ChatMessageFileViewBinding>inflateInternal(inflater, R.layout.chat_message_file_view, null, false, component);
  }

  public static ChatMessageFileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageFileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast only holds for
    // chat_message_file_view.
    return (ChatMessageFileViewBinding)bind(component, view, R.layout.chat_message_file_view);
  }
}
