/*
 * Keeps the file message view in step with a file's transfer state, the message and the self
 * entity. The setters mark dirty bits and request a rebind. The LiveData from the view model's
 * getChatMessageFileEntity is registered as observed field 0, so each new value marks bit 0x1.
 * executeBindings takes the bits and reads the current file entity. It then works out whether a
 * download, upload or send is under way and writes the icon, name, progress, overlay visibility
 * and text colour only where their inputs changed. Clicking the cancel icon asks the view model to
 * cancel loading for the bound message.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.ContentType;
import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.fileManagement.FileEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;
import de.gartania.share.mobile.utils.DataBindingAdapters;
import de.gartania.share.mobile.utils.chat.ChatMessageUtilKt;

public class ChatMessageFileViewBindingImpl extends ChatMessageFileViewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views with ids but no binding expressions get fixed slots 7 to 9 so mapBindings can find
    // them; slots 0 to 6 hold the bound views.
    sViewsWithIds.put(R.id.rl_chat_message_file_info_container, 7);
    sViewsWithIds.put(R.id.rl_chat_message_file_cancel, 8);
    sViewsWithIds.put(R.id.cv_chat_message_file_cancel, 9);
  }

  /**
   * Click handler for the cancel icon. It is created once in the constructor and attached during a
   * full binding pass.
   */
  @Nullable
  private final View.OnClickListener mCallback24;

  // dirty flags: 0x1 fileViewModel.chatMessageFileEntity, 0x2 fileViewModel, 0x4 self,
  // 0x8 messageEntity, 0x10 invalidate all
  private long mDirtyFlags = -1L;

  public ChatMessageFileViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a ten-slot array with the layout's views, matching the indices read in the
    // constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ChatMessageFileViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable-field slot, which holds the file entity LiveData.
    super(bindingComponent, root, 1
        , (CardView) bindings[9]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ProgressBar) bindings[5]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    this.ivChatMessageFileCancel.setTag(null);
    this.ivChatMessageFileIcon.setTag(null);
    this.pbChatMessageFileLoadingStatus.setTag(null);
    this.rlChatMessageFileContainer.setTag(null);
    this.rlChatMessageFileLoading.setTag(null);
    this.tvChatMessageFileLoadingStatus.setTag(null);
    this.tvChatMessageFileName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback24 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is in every input mask tested in executeBindings (0x1b, 0x1c, 0x18, 0x13,
        // 0x10). A full invalidate therefore recomputes every output and also attaches the click
        // listener.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 30, 70 and 52 select the view model, self and the message entity; any other id is
    // reported as not handled.
    if (30 == variableId) {
      setFileViewModel((FileViewModel) variable);
    }
    else if (70 == variableId) {
      setSelf((SelfEntity) variable);
    }
    else if (52 == variableId) {
      setMessageEntity((MessageEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFileViewModel(@Nullable FileViewModel FileViewModel) {
    this.mFileViewModel = FileViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass fetch the LiveData from the new view model and move the
      // observation to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setSelf(@Nullable SelfEntity Self) {
    this.mSelf = Self;
    synchronized(this) {
      // Bit 0x4 only reaches the 0x1c mask, so a new self entity changes just the text colours.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Override
  public void setMessageEntity(@Nullable MessageEntity MessageEntity) {
    this.mMessageEntity = MessageEntity;
    synchronized(this) {
      // Bit 0x8 reaches the icon, name and colour. Through 0x1b it also reaches the overlay
      // visibility, because the sending state comes from the message.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field: the file entity LiveData registered in
        // executeBindings.
        return onChangeFileViewModelChatMessageFileEntity((LiveData<FileEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFileViewModelChatMessageFileEntity(LiveData<FileEntity> FileViewModelChatMessageFileEntity, int fieldId) {
    // 0 is BR._all
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means bits set by setters or the LiveData
      // during this pass start a new pass and are not dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FileViewModel fileViewModel = mFileViewModel;
    SelfEntity self = mSelf;
    MessageEntity messageEntity = mMessageEntity;
    LiveData<FileEntity> fileViewModelChatMessageFileEntity = null;
    FileEntity chatMessageFileEntity = null;
    FileEntity.Status chatMessageFileEntityStatus = null;
    boolean isFileBeingDownloaded = false;
    boolean flagStatusUploading = false;
    boolean isFileBeingTransferred = false;
    boolean messageEntityIsSendingOrFailed = false;
    boolean showLoading = false;
    int loadingVisibility = 0;
    int progress = 0;
    String chatMessageFileEntityProgressText = null;
    String messageEntityFileName = null;
    ContentType messageEntityContentType = null;
    int fileContentResIcon = 0;
    int messageTextColor = 0;

    // Mask 0x1b covers the file entity, the view model, the message and a full invalidate, which
    // are all the inputs of the loading overlay.
    if ((dirtyFlags & 0x1bL) != 0) {
        if (fileViewModel != null) {
          // read fileViewModel.chatMessageFileEntity
          fileViewModelChatMessageFileEntity = fileViewModel.getChatMessageFileEntity();
        }
        // Keeps slot 0 observing the view model's current LiveData, or nothing when there is no
        // view model.
        updateLiveDataRegistration(0, fileViewModelChatMessageFileEntity);

        if (fileViewModelChatMessageFileEntity != null) {
          // read fileViewModel.chatMessageFileEntity.getValue()
          chatMessageFileEntity = fileViewModelChatMessageFileEntity.getValue();
        }
        if (chatMessageFileEntity != null) {
          chatMessageFileEntityStatus = chatMessageFileEntity.getStatus();
        }
        // A null view model, a null LiveData value or a null status all leave the status null,
        // which is not DOWNLOADING.
        isFileBeingDownloaded = chatMessageFileEntityStatus == FileEntity.Status.DOWNLOADING;
        // The local bits 0x40 and 0x20 record which branch later steps take; 0x20 makes the upload
        // status get checked.
        if(isFileBeingDownloaded) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }

        // Progress ignores the message, so mask 0x13 leaves out its bit. For example, progress 42
        // becomes the text "42%", and a missing entity shows "0%".
        if ((dirtyFlags & 0x13L) != 0) {
          progress = ((chatMessageFileEntity != null) ? (chatMessageFileEntity.getProgress()) : (0));
          chatMessageFileEntityProgressText = String.valueOf(progress) + "%";
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        if ((dirtyFlags & 0x18L) != 0) {
          if (messageEntity != null) {
            messageEntityFileName = messageEntity.getFileName();
            messageEntityContentType = messageEntity.getContentType();
          }
          // A null message leaves the file name null and passes a null content type to
          // getContentResIcon.
          fileContentResIcon = UtilityKt.getContentResIcon(messageEntityContentType);
        }
        // The colour uses both message and self, which is why it sits under the wider 0x1c mask.
        messageTextColor = ChatMessageUtilKt.getChatMessageTextColor(messageEntity, self);
    }
    // the upload status is only checked when the file is not downloading
    if ((dirtyFlags & 0x20L) != 0) {
        flagStatusUploading = chatMessageFileEntityStatus == FileEntity.Status.UPLOADING;
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        // A download counts as a transfer without the upload flag; otherwise only an UPLOADING
        // status does.
        isFileBeingTransferred = isFileBeingDownloaded ? true : flagStatusUploading;
        if(isFileBeingTransferred) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
    }
    // the sending state is only checked when no file transfer is running
    if ((dirtyFlags & 0x200L) != 0) {
        MessageEntity.SendingState messageEntitySendingState = ((messageEntity != null) ? (messageEntity.getSendingState()) : (null));
        // Both comparisons are evaluated because of the non-short-circuit |; a null message yields
        // a null state and so false.
        messageEntityIsSendingOrFailed = (messageEntitySendingState == MessageEntity.SendingState.SENDING)
            | (messageEntitySendingState == MessageEntity.SendingState.FAIL_TO_SEND);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        // For example, status UPLOADING sets showLoading to true and the overlay to VISIBLE
        // without reading the sending state. With no transfer, a SENT-like state gives GONE.
        showLoading = isFileBeingTransferred ? true : messageEntityIsSendingOrFailed;
        if(showLoading) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
        loadingVisibility = showLoading ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Attached only on a full invalidate (0x10), since the listener object never changes.
      this.ivChatMessageFileCancel.setOnClickListener(mCallback24);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Runs for a message change or a full invalidate; the icon resource id comes from
      // getContentResIcon.
      DataBindingAdapters.setImageResource(this.ivChatMessageFileIcon, fileContentResIcon);
      TextViewBindingAdapter.setText(this.tvChatMessageFileName, messageEntityFileName);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      // The progress bar and the percentage text share the value computed under mask 0x13.
      this.pbChatMessageFileLoadingStatus.setProgress(progress);
      TextViewBindingAdapter.setText(this.tvChatMessageFileLoadingStatus, chatMessageFileEntityProgressText);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
      // The loading container and the percentage text are shown and hidden together.
      this.rlChatMessageFileLoading.setVisibility(loadingVisibility);
      this.tvChatMessageFileLoadingStatus.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // Both text views take the same colour derived from message and self.
      this.tvChatMessageFileLoadingStatus.setTextColor(messageTextColor);
      this.tvChatMessageFileName.setTextColor(messageTextColor);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    FileViewModel fileViewModel = mFileViewModel;
    MessageEntity messageEntity = mMessageEntity;
    boolean fileViewModelJavaLangObjectNull = false;

    // Cancelling does nothing without a view model; the message is passed on even when it is null.
    fileViewModelJavaLangObjectNull = (fileViewModel) != (null);
    if (fileViewModelJavaLangObjectNull) {
        fileViewModel.cancelLoadingChatMessageFile(messageEntity);
    }
  }
}
