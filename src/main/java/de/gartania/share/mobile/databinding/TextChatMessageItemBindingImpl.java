/*
 * Concrete binding for the text chat message item. It maps the inflated tree into seven slots,
 * tracks which inputs changed in a dirty-flag bitmask and, on the next rebind, pushes the message
 * and the current user into four included sub-bindings. The message and chats view model setters
 * set a bit and request a rebind. executeBindings takes and clears the bits under the object lock,
 * derives the sender-versus-self layout direction, calls ChatDataBindingAdapters for the container
 * and then runs each child's pending bindings. Changes reported by the content and error children
 * arrive through onFieldChange as local fields 0 and 1.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.core.SessionManager;
import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.chat.ChatDataBindingAdapters;

public class TextChatMessageItemBindingImpl extends TextChatMessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all. View 1 hosts the sender include at slot 6, and view 2 (the
        // container) hosts the content, error and info includes at slots 3, 4 and 5. No view is
        // looked up by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"chat_message_sender_view"}, new int[] {6}, new int[] {R.layout.chat_message_sender_view});
        sIncludes.setIncludes(2, new String[] {"chat_message_content_view","chat_message_error_view","chat_message_info_view"}, new int[] {3,4,5}, new int[] {R.layout.chat_message_content_view,R.layout.chat_message_error_view,R.layout.chat_message_info_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final de.gartania.share.mobile.databinding.ChatMessageInfoViewBinding mboundView2;
    @Nullable
    private final de.gartania.share.mobile.databinding.ChatMessageSenderViewBinding mboundView11;

    public TextChatMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 is the container, and slots 3 and 4 are the content and error includes. The 2 passed
     * to super reserves the two local fields that onFieldChange handles.
     */
    private TextChatMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (de.gartania.share.mobile.utils.chat.ChatMessageContainerLayout) bindings[2]
            , (de.gartania.share.mobile.databinding.ChatMessageContentViewBinding) bindings[3]
            , (de.gartania.share.mobile.databinding.ChatMessageErrorViewBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.gartania.share.mobile.databinding.ChatMessageSenderViewBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (de.gartania.share.mobile.databinding.ChatMessageInfoViewBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.rlChatMessageContainer.setTag(null);
        setContainedBinding(this.tvChatMessageContent);
        setContainedBinding(this.tvChatMessageError);
        setRootTag(root);
        // Starts with a full bind so the first frame shows the current variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "everything" bit: it is part of every mask tested in executeBindings
                // (0x2c, 0x24, 0x28), so all branches run. It replaces the initial all-ones value
                // rather than ORing into it.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, because their own executeBindings only refresh what they
        // marked dirty.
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
        // A pending change in any include counts, so callers waiting for idle also wait for the
        // children.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 51, 16 and 30 go to the message, chats view model and file view model
        // setters. Any other id returns false, so the caller knows this layout has no such
        // variable.
        if (51 == variableId) {
            setMessage((MessageEntity) variable);
        }
        else if (16 == variableId) {
            setChatsViewModel((ChatsViewModel) variable);
        }
        else if (30 == variableId) {
            setFileViewModel((FileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to every include so LiveData-backed expressions inside them
        // observe with the same lifecycle.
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
        // Only field id 0 marks this binding dirty, with bit 0x1; bit 0x2 below does the same for
        // the error child. Neither bit appears in the masks tested in executeBindings, so no view
        // of this layout is reassigned for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvChatMessageError(de.gartania.share.mobile.databinding.ChatMessageErrorViewBinding TvChatMessageError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setChatsViewModel(@Nullable ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            // Bit 0x8 selects the branches that depend on the view model: layout direction, the
            // container adapter and the self and chats view model pushes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setFileViewModel(@Nullable FileViewModel FileViewModel) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mFileViewModel = FileViewModel;
    }
    @Override
    public void setMessage(@Nullable MessageEntity Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 covers every expression that reads the message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running concurrently sets bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageEntity message = mMessage;
        ChatsViewModel chatsViewModel = mChatsViewModel;
        SelfEntity chatsViewModelSessionManagerSelf = null;
        SessionManager chatsViewModelSessionManager = null;
        UserEntity messageSender = null;
        int messageSenderId = 0;
        int chatsViewModelSessionManagerSelfId = 0;
        boolean messageSentFromSelfUser = false;
        int messageLayoutDirection = 0;

        // 0x2c = 0x20|0x8|0x4, so values are recomputed when the message, the view model or
        // everything changed. Each link of message.sender.id and
        // chatsViewModel.sessionManager.self.id is null-checked, and a missing link leaves that id
        // at 0.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (message != null) {
                // read message.sender
                messageSender = message.getSender();
            }
            if (chatsViewModel != null) {
                // read chatsViewModel.sessionManager
                chatsViewModelSessionManager = chatsViewModel.getSessionManager();
            }


            if (messageSender != null) {
                // read message.sender.id
                messageSenderId = messageSender.getId();
            }
            if (chatsViewModelSessionManager != null) {
                // read chatsViewModel.sessionManager.self
                chatsViewModelSessionManagerSelf = chatsViewModelSessionManager.getSelf();
            }
            if (chatsViewModelSessionManagerSelf != null) {
                // read chatsViewModel.sessionManager.self.id
                chatsViewModelSessionManagerSelfId = chatsViewModelSessionManagerSelf.getId();
            }


            // read message.sender.id == chatsViewModel.sessionManager.self.id
            messageSentFromSelfUser = (chatsViewModelSessionManagerSelfId) == (messageSenderId);
            if ((dirtyFlags & 0x2cL) != 0) {
                if (messageSentFromSelfUser) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read message.sender.id == chatsViewModel.sessionManager.self.id ? 1 : 0
                messageLayoutDirection = ((messageSentFromSelfUser) ? (1) : (0));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // setLayoutDirection exists only from API 17, so older devices keep the default
            // direction.
            if (getBuildSdkInt() >= 17) {
                this.mboundView0.setLayoutDirection(messageLayoutDirection);
            }
            ChatDataBindingAdapters.setChatMessageContainerLayout(this.rlChatMessageContainer, message, chatsViewModel);
        }
        // 0x24 means a new message or a full invalidate, and either one is fanned out to all four
        // includes; self is not needed here.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView11.setMessage(message);
            this.mboundView2.setMessage(message);
            this.tvChatMessageContent.setMessage(message);
            this.tvChatMessageError.setMessage(message);
        }
        // 0x28 pushes self and the view model only when the view model changed. Self is the value
        // derived in the 0x2c block above, which always runs when any bit of 0x28 is set.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView2.setSelf(chatsViewModelSessionManagerSelf);
            this.tvChatMessageContent.setSelf(chatsViewModelSessionManagerSelf);
            this.tvChatMessageError.setChatsViewModel(chatsViewModel);
            this.tvChatMessageError.setSelf(chatsViewModelSessionManagerSelf);
        }
        // Children are flushed right after their variables are set, so the whole item is
        // consistent when this method returns.
        executeBindingsOn(tvChatMessageContent);
        executeBindingsOn(tvChatMessageError);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
