/*
 * Fills the image chat message layout from a message, the self entity and a file view model. It
 * also drives a nested loading binding. Setters store a variable, set its bit in mDirtyFlags and
 * request a rebind. A change to the observed file LiveData sets another bit through onFieldChange.
 * executeBindings then takes and clears the bits and recomputes only the values that depend on the
 * set bits. The bits it handles are 0x8 message, 0x10 file view model, 0x20 self, 0x2 file
 * LiveData and 0x40 all. It writes the status text, its colour and visibility, then passes the
 * file view model and message to the loading binding and runs its bindings.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.fileManagement.FileEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.chat.ChatMessageUtilKt;

public class ChatMessageImageViewBindingImpl extends ChatMessageImageViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Binding slot 1 (the card) contains the chat_message_circle_loading_view layout, whose
        // binding is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"chat_message_circle_loading_view"},
            new int[] {3},
            new int[] {R.layout.chat_message_circle_loading_view});
        // Views found by id rather than by binding tag: the thumbnail at slot 4 and the progress
        // bar at slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_chat_message_image_view_thumbnail, 4);
        sViewsWithIds.put(R.id.pb_chat_message_image_view_loading, 5);
    }

    public ChatMessageImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: 0 relative layout, 1 card, 2 status text, 3 included
        // binding, 4 thumbnail, 5 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatMessageImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included binding and local field 1 is the file entity LiveData;
        // onFieldChange uses these indexes.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (de.gartania.share.mobile.databinding.ChatMessageCircleLoadingViewBinding) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate these views, leaving the tags
        // free for other uses.
        this.cvChatMessageImageViewContainer.setTag(null);
        this.rlChatMessageImageViewContainer.setTag(null);
        this.tvChatMessageImageViewLoadingStatus.setTag(null);
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.vChatMessageImageViewLoading);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x40 alone already satisfies every mask checked in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, because its own state is not covered by this
        // binding's bits.
        vChatMessageImageViewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or if the included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vChatMessageImageViewLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setChatsViewModel((ChatsViewModel) variable);
        }
        else if (52 == variableId) {
            setMessageEntity((MessageEntity) variable);
        }
        else if (30 == variableId) {
            setFileViewModel((FileViewModel) variable);
        }
        else if (70 == variableId) {
            setSelf((SelfEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no dirty bit or rebind follows, so setting it alone changes no view.
     */
    public void setChatsViewModel(ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
    }
    /**
     * Storing, setting bit 0x10, notifying and requesting a rebind happen in this order so the
     * rebind sees the new value and the bit.
     */
    public void setFileViewModel(FileViewModel FileViewModel) {
        this.mFileViewModel = FileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setMessageEntity(MessageEntity MessageEntity) {
        this.mMessageEntity = MessageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setSelf(SelfEntity Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included binding as well, so LiveData it observes follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vChatMessageImageViewLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty; an unknown slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVChatMessageImageViewLoading((de.gartania.share.mobile.databinding.ChatMessageCircleLoadingViewBinding) object, fieldId);
            case 1 :
                return onChangeFileViewModelChatMessageFileEntity((androidx.lifecycle.LiveData<de.gartania.share.base.fileManagement.FileEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVChatMessageImageViewLoading(de.gartania.share.mobile.databinding.ChatMessageCircleLoadingViewBinding VChatMessageImageViewLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value on the observed file LiveData sets bit 0x2, which is inside masks 0x5a and 0x52,
     * so the status text and its visibility are recomputed.
     */
    private boolean onChangeFileViewModelChatMessageFileEntity(androidx.lifecycle.LiveData<de.gartania.share.base.fileManagement.FileEntity> FileViewModelChatMessageFileEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter called during binding marks work
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageEntity messageEntity = mMessageEntity;
        FileViewModel fileViewModel = mFileViewModel;
        SelfEntity self = mSelf;
        LiveData<FileEntity> fileViewModelChatMessageFileEntity = null;
        FileEntity fileViewModelChatMessageFileEntityGetValue = null;
        FileEntity.Status fileViewModelChatMessageFileEntityStatus = null;
        boolean fileViewModelChatMessageFileEntityStatusDownloading = false;
        boolean anyLoadingProgressState = false;
        boolean anyLoadingOrSendingState = false;
        MessageEntity.SendingState messageEntitySendingState = null;
        String fileViewModelChatMessageFileEntityProgress = null;
        int chatMessageTextColor = 0;
        int loadingStatusVisibility = 0;

        // 0x68 covers message, self and invalidate-all, the inputs of the text colour.
        if ((dirtyFlags & 0x68L) != 0) {

                // read ChatMessageUtilKt.getChatMessageTextColor(messageEntity, self)
                chatMessageTextColor = ChatMessageUtilKt.getChatMessageTextColor(messageEntity, self);
        }
        // 0x5a covers the file LiveData, file view model, message and invalidate-all; when the
        // file view model is null, the LiveData, its value and its status all stay null.
        if ((dirtyFlags & 0x5aL) != 0) {

                // read fileViewModel.chatMessageFileEntity
                fileViewModelChatMessageFileEntity = (fileViewModel != null) ? fileViewModel.getChatMessageFileEntity() : null;

            // Moves the slot 1 observer to the current LiveData, or drops it when the LiveData is
            // null, so later value changes reach onFieldChange.
            updateLiveDataRegistration(1, fileViewModelChatMessageFileEntity);

                // read fileViewModel.chatMessageFileEntity.getValue()
                fileViewModelChatMessageFileEntityGetValue = (fileViewModelChatMessageFileEntity != null) ? fileViewModelChatMessageFileEntity.getValue() : null;

                // read fileViewModel.chatMessageFileEntity.getValue().status
                fileViewModelChatMessageFileEntityStatus = (fileViewModelChatMessageFileEntityGetValue != null) ? fileViewModelChatMessageFileEntityGetValue.getStatus() : null;

                // read fileViewModel.chatMessageFileEntity.getValue().status == FileEntity.Status.DOWNLOADING
                fileViewModelChatMessageFileEntityStatusDownloading = (fileViewModelChatMessageFileEntityStatus) == (FileEntity.Status.DOWNLOADING);
            // Bits above 0x40 only record which branch was taken in this pass: 0x100 downloading,
            // 0x80 not downloading.
            if((dirtyFlags & 0x5aL) != 0) {
                if(fileViewModelChatMessageFileEntityStatusDownloading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    // read fileViewModel.chatMessageFileEntity.getValue().progress + "%"
                    fileViewModelChatMessageFileEntityProgress = String.valueOf((fileViewModelChatMessageFileEntityGetValue != null) ? fileViewModelChatMessageFileEntityGetValue.getProgress() : 0) + "%";
            }
        }
        // The UPLOADING comparison runs only when the status was not DOWNLOADING.
        if ((dirtyFlags & 0x80L) != 0) {

                // read fileViewModel.chatMessageFileEntity.getValue().status == FileEntity.Status.UPLOADING
                anyLoadingProgressState = (fileViewModelChatMessageFileEntityStatus) == (FileEntity.Status.UPLOADING);
        }
        // DOWNLOADING or UPLOADING counts as active progress; bit 0x400 records true and 0x200
        // records false.
        if ((dirtyFlags & 0x5aL) != 0) {

                // downloading or uploading
                anyLoadingProgressState = fileViewModelChatMessageFileEntityStatusDownloading ? true : anyLoadingProgressState;
            if((dirtyFlags & 0x5aL) != 0) {
                if(anyLoadingProgressState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            anyLoadingProgressState = false;
        }
        // The message sending state is read only when no file transfer is in progress.
        if ((dirtyFlags & 0x200L) != 0) {

                // read messageEntity.sendingState
                messageEntitySendingState = (messageEntity != null) ? messageEntity.getSendingState() : null;

                // read messageEntity.sendingState == FAIL_TO_SEND or SENDING
                anyLoadingOrSendingState = ((messageEntitySendingState) == (MessageEntity.SendingState.FAIL_TO_SEND)) | ((messageEntitySendingState) == (MessageEntity.SendingState.SENDING));
        }
        if ((dirtyFlags & 0x5aL) != 0) {

                // Example: status null and sendingState SENDING gives true, so VISIBLE; status
                // null and any other sending state gives false, so GONE.
                anyLoadingOrSendingState = anyLoadingProgressState ? true : anyLoadingOrSendingState;
            if((dirtyFlags & 0x5aL) != 0) {
                if(anyLoadingOrSendingState) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                loadingStatusVisibility = anyLoadingOrSendingState ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.tvChatMessageImageViewLoadingStatus, fileViewModelChatMessageFileEntityProgress);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.tvChatMessageImageViewLoadingStatus.setTextColor(chatMessageTextColor);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            this.tvChatMessageImageViewLoadingStatus.setVisibility(loadingStatusVisibility);
        }
        // The included binding gets the file view model only when it or invalidate-all changed
        // (0x50), and the message only under 0x48.
        if ((dirtyFlags & 0x50L) != 0) {

            this.vChatMessageImageViewLoading.setFileViewModel(fileViewModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.vChatMessageImageViewLoading.setMessageEntity(messageEntity);
        }
        // Runs the included binding's pending work after the new variables are set, so it binds
        // them in this same pass.
        executeBindingsOn(vChatMessageImageViewLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vChatMessageImageViewLoading
        0x2L: fileViewModel.chatMessageFileEntity
        0x8L: messageEntity
        0x10L: fileViewModel
        0x20L: self
        0x40L: invalidate all
    flag mapping end*/
}
