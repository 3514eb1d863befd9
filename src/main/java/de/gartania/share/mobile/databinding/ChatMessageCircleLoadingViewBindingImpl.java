/*
 * Shows a circular loading overlay for a chat message's file and lets the user cancel the
 * transfer. The file view model supplies a LiveData of FileEntity that is observed in slot 0; its
 * changes, like the two setters, set dirty bits and request a rebind. executeBindings shows the
 * overlay while the file is downloading or uploading, or otherwise while the message is sending or
 * failed to send, and copies the file's progress to the bar. A click on the cancel image goes
 * through mCallback33 to _internalCallbackOnClick, which asks the view model to cancel loading for
 * the current message.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileEntity;
import de.gartania.share.base.fileManagement.FileViewModel;

public class ChatMessageCircleLoadingViewBindingImpl extends ChatMessageCircleLoadingViewBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All three views are mapped from the layout without any lookup by id.
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback33;

    public ChatMessageCircleLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatMessageCircleLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field slot, used for the file LiveData; bindings 0 to 2 are
        // the layout, the cancel image and the progress bar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.ivChatMessageCircleLoadingCancel.setTag(null);
        this.pbChatMessageCircleLoadingStatus.setTag(null);
        this.rlChatMessageCircleLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full refresh: it is the only bit that reattaches the click
                // listener, and both the 0xf and 0xb masks include it.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setFileViewModel((de.gartania.share.base.fileManagement.FileViewModel) variable);
        }
        else if (52 == variableId) {
            setMessageEntity((de.gartania.share.base.data.room.entity.MessageEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFileViewModel(de.gartania.share.base.fileManagement.FileViewModel FileViewModel) {
        this.mFileViewModel = FileViewModel;
        synchronized(this) {
            // Bit 0x2 means the view model changed, so its LiveData is read again and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setMessageEntity(de.gartania.share.base.data.room.entity.MessageEntity MessageEntity) {
        this.mMessageEntity = MessageEntity;
        synchronized(this) {
            // Bit 0x4 only affects visibility, so the progress mask 0xb leaves it out.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFileViewModelChatMessageFileEntity((androidx.lifecycle.LiveData<de.gartania.share.base.fileManagement.FileEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileViewModelChatMessageFileEntity(androidx.lifecycle.LiveData<de.gartania.share.base.fileManagement.FileEntity> FileViewModelChatMessageFileEntity, int fieldId) {
        // Only a change to the whole value (field id 0) counts; returning true lets the base
        // binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileViewModel fileViewModel = mFileViewModel;
        MessageEntity messageEntity = mMessageEntity;
        boolean showLoading = true;
        int loadingVisibility = 0;
        FileEntity.Status fileEntityStatus = null;
        boolean isDownloading = false;
        int progress = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                LiveData<FileEntity> fileViewModelChatMessageFileEntity = null;
                if (fileViewModel != null) {
                    // read fileViewModel.chatMessageFileEntity
                    fileViewModelChatMessageFileEntity = fileViewModel.getChatMessageFileEntity();
                }
                // Registering on every pass moves the observer to whichever LiveData the current
                // view model returns.
                updateLiveDataRegistration(0, fileViewModelChatMessageFileEntity);

                FileEntity fileEntity = null;
                if (fileViewModelChatMessageFileEntity != null) {
                    // read fileViewModel.chatMessageFileEntity.getValue()
                    fileEntity = fileViewModelChatMessageFileEntity.getValue();
                }
                if (fileEntity != null) {
                    // read fileViewModel.chatMessageFileEntity.getValue().status
                    fileEntityStatus = fileEntity.getStatus();
                }
                isDownloading = fileEntityStatus == FileEntity.Status.DOWNLOADING;

                if((dirtyFlags & 0xfL) != 0) {
                    if(isDownloading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Progress is read only for bits 0x1, 0x2 or 0x8, so a message change alone leaves
                // the bar untouched; with no file entity the bar is set to 0.
                if ((dirtyFlags & 0xbL) != 0 && fileEntity != null) {
                    // read fileViewModel.chatMessageFileEntity.getValue().progress
                    progress = fileEntity.getProgress();
                }
        }
        // An upload counts as transferring only when 0x10 was set just above, which happens when
        // the status is not DOWNLOADING; a download is folded in next.
        boolean isTransferring = (dirtyFlags & 0x10L) != 0 && fileEntityStatus == FileEntity.Status.UPLOADING;
        if ((dirtyFlags & 0xfL) != 0) {
                if (isDownloading) {
                    isTransferring = true;
                }
                if (isTransferring) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        else {
                isTransferring = false;
        }
        boolean isSendingOrFailed = false;
        if ((dirtyFlags & 0x40L) != 0) {
                MessageEntity.SendingState messageEntitySendingState = null;
                if (messageEntity != null) {
                    // read messageEntity.sendingState
                    messageEntitySendingState = messageEntity.getSendingState();
                }
                // Reached only when not transferring; for example, a null file status with
                // sendingState SENDING gives true, so the overlay stays visible.
                isSendingOrFailed = (messageEntitySendingState == MessageEntity.SendingState.FAIL_TO_SEND) | (messageEntitySendingState == MessageEntity.SendingState.SENDING);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                if (!isTransferring) {
                    // showLoading starts true, so a transfer keeps the overlay up; otherwise it
                    // follows the message state, and loadingVisibility stays 0, which is
                    // View.VISIBLE, unless loading is hidden.
                    showLoading = isSendingOrFailed;
                }
                dirtyFlags |= showLoading ? 0x200L : 0x100L;
                if (!showLoading) {
                    loadingVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivChatMessageCircleLoadingCancel.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.pbChatMessageCircleLoadingStatus.setProgress(progress);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.rlChatMessageCircleLoading.setVisibility(loadingVisibility);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        de.gartania.share.base.data.room.entity.MessageEntity messageEntity = mMessageEntity;
        de.gartania.share.base.fileManagement.FileViewModel fileViewModel = mFileViewModel;
        // fileViewModel != null
        boolean fileViewModelJavaLangObjectNull = false;



        // The fields are read at click time, not bind time; without a view model the click does
        // nothing, while a null message is passed on as is, and sourceId is ignored because
        // mCallback33 is the only callback.
        fileViewModelJavaLangObjectNull = (fileViewModel) != (null);
        if (fileViewModelJavaLangObjectNull) {




            fileViewModel.cancelLoadingChatMessageFile(messageEntity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
