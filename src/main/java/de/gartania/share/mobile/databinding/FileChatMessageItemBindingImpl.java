/*
 * Concrete binding for the file chat row. It wires an eight-slot view tree with four included
 * sub-bindings, tracks the message and chats view model as dirty bits 0x4 and 0x8, and in
 * executeBindings decides whether the sender is the signed-in user by comparing ids. From that it
 * sets the root's layout direction, hands the container to ChatDataBindingAdapters and pushes the
 * message, self entity and view model into the included bindings. Each pass ends by running the
 * children's own pending work, and refresh requests, lifecycle owners and pending checks are
 * forwarded to all four children.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.core.SessionManager;
import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.BR;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.chat.ChatDataBindingAdapters;

public class FileChatMessageItemBindingImpl extends FileChatMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the RelativeLayout, 2 the message container, 3 to 5 the
        // content, error and info includes inside slot 2, 6 the sender include inside slot 1, and
        // 7 the file info view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[] {"chat_message_sender_view"}, new int[] {6}, new int[] {R.layout.chat_message_sender_view});
        sIncludes.setIncludes(
            2, new String[] {"chat_message_content_view","chat_message_error_view","chat_message_info_view"}, new int[] {3,4,5}, new int[] {de.gartania.share.mobile.R.layout.chat_message_content_view,
                de.gartania.share.mobile.R.layout.chat_message_error_view,
                de.gartania.share.mobile.R.layout.chat_message_info_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_file_chat_message_info, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final de.gartania.share.mobile.databinding.ChatMessageSenderViewBinding mboundView11;
    @NonNull
    private final de.gartania.share.mobile.databinding.ChatMessageInfoViewBinding mboundView2;

        public FileChatMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }
        private FileChatMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 2 reserves ids 0 and 1 for the content and error bindings,
            // which onFieldChange dispatches on.
            super(bindingComponent, root, 2
                , (de.gartania.share.mobile.utils.chat.ChatMessageContainerLayout) bindings[2]
                , (de.gartania.share.mobile.databinding.ChatMessageContentViewBinding) bindings[3]
                , (de.gartania.share.mobile.databinding.ChatMessageErrorViewBinding) bindings[4]
                , (de.gartania.share.mobile.utils.chat.ChatMessageFileView) bindings[7]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
            this.mboundView1.setTag(null);
            // The sender and info includes are kept privately because the superclass exposes only
            // the content and error includes; setContainedBinding registers each child with this
            // parent binding.
            this.mboundView11 = (de.gartania.share.mobile.databinding.ChatMessageSenderViewBinding) bindings[6];
            setContainedBinding(this.mboundView11);
            this.mboundView2 = (de.gartania.share.mobile.databinding.ChatMessageInfoViewBinding) bindings[5];
            setContainedBinding(this.mboundView2);
            this.rlChatMessageContainer.setTag(null);
            setContainedBinding(this.tvChatMessageContent);
            setContainedBinding(this.tvChatMessageError);
            setRootTag(root);
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x20 alone marks a full refresh, and every mask
                // tested in executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so a full refresh also re-renders the included layouts
        // even when no input here changed.
        tvChatMessageContent.invalidateAll();
        tvChatMessageError.invalidateAll();
        mboundView2.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while any included binding still has work, not only while its
        // own bits are set.
        if (tvChatMessageContent.hasPendingBindings()) {
            return true;
        }
        if (tvChatMessageError.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by the same ids the setters notify: 51 for the message, 16 for the chats view
        // model and 30 for the file view model; any other id returns false.
        if (51 == variableId) {
            setMessage((de.gartania.share.base.data.room.entity.MessageEntity) variable);
        }
        else if (16 == variableId) {
            setChatsViewModel((de.gartania.share.base.viewmodel.ChatsViewModel) variable);
        }
        else if (30 == variableId) {
            setFileViewModel((de.gartania.share.base.fileManagement.FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable de.gartania.share.base.data.room.entity.MessageEntity Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 drives the sender check, the container adapter call and the message pushed
            // to every child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setChatsViewModel(@Nullable de.gartania.share.base.viewmodel.ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            // Bit 0x8 drives the sender check and the self entity and view model pushed to the
            // children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setFileViewModel(@Nullable FileViewModel FileViewModel) {
        this.mFileViewModel = FileViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so every part of the row observes under one
        // lifecycle.
        tvChatMessageContent.setLifecycleOwner(lifecycleOwner);
        tvChatMessageError.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTvChatMessageContent((de.gartania.share.mobile.databinding.ChatMessageContentViewBinding) object, fieldId);
            case 1 :
                return onChangeTvChatMessageError((de.gartania.share.mobile.databinding.ChatMessageErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvChatMessageContent(de.gartania.share.mobile.databinding.ChatMessageContentViewBinding TvChatMessageContent, int fieldId) {
        // Only a whole-object notification from the content binding marks bit 0x1; a
        // single-property change is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvChatMessageError(de.gartania.share.mobile.databinding.ChatMessageErrorViewBinding TvChatMessageError, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Snapshot and clear under the lock so setters running during this pass keep their
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageEntity message = mMessage;
        ChatsViewModel chatsViewModel = mChatsViewModel;
        SelfEntity viewModelGetSessionManagerGetSelf = null;
        int stateIsFromSelf = 0;

        // 0x2c is message, view model or full refresh. Sender and self ids fall back to 0 when any
        // link in the chain is null, so a row with a null message and no view model compares 0
        // with 0 and counts as the user's own; with sender 7 and self 9 the state stays 0.
        if ((dirtyFlags & 0x2cL) != 0) {
                UserEntity messageSender = null;
                SessionManager viewModelGetSessionManager = null;
                if (message != null) {
                    messageSender = message.getSender();
                }
                if (chatsViewModel != null) {
                    viewModelGetSessionManager = chatsViewModel.getSessionManager();
                }
                int messageGetSenderId = messageSender != null ? messageSender.getId() : 0;
                if (viewModelGetSessionManager != null) {
                    viewModelGetSessionManagerGetSelf = viewModelGetSessionManager.getSelf();
                }
                int viewModelGetSessionManagerGetSelfGetId = viewModelGetSessionManagerGetSelf != null ? viewModelGetSessionManagerGetSelf.getId() : 0;
                if (viewModelGetSessionManagerGetSelfGetId == messageGetSenderId) {
                    stateIsFromSelf = 1;
                }
                if (stateIsFromSelf != 0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // setLayoutDirection exists only from API 17, hence the guard; stateIsFromSelf is 1 or
            // 0, matching View's right-to-left and left-to-right constants.
            if (getBuildSdkInt() >= 17) {
                // own messages are laid out right-to-left
                this.mboundView0.setLayoutDirection(stateIsFromSelf);
            }
            ChatDataBindingAdapters.setChatMessageContainerLayout(this.rlChatMessageContainer, message, chatsViewModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                mboundView11.setMessage(message);
                mboundView2.setMessage(message);
                tvChatMessageContent.setMessage(message);
                tvChatMessageError.setMessage(message);
        }
        // 0x28 lies inside 0x2c, so whenever this block runs the self entity has already been
        // resolved above; the error view alone also receives the view model itself.
        if ((dirtyFlags & 0x28L) != 0) {
                mboundView2.setSelf(viewModelGetSessionManagerGetSelf);
                tvChatMessageContent.setSelf(viewModelGetSessionManagerGetSelf);
                tvChatMessageError.setChatsViewModel(chatsViewModel);
                tvChatMessageError.setSelf(viewModelGetSessionManagerGetSelf);
        }
        // Runs the children's pending bindings now, after they got their new inputs, so the whole
        // row is consistent when this call returns.
        executeBindingsOn(tvChatMessageContent);
        executeBindingsOn(tvChatMessageError);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvChatMessageContent
        flag 1 (0x2L): tvChatMessageError
        flag 2 (0x4L): message
        flag 3 (0x8L): chatsViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): message is not from self
        flag 7 (0x80L): message is from self
    flag mapping end*/
}
