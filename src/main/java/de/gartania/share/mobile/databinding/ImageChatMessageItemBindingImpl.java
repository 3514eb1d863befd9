/*
 * Binds a chat message and the chats view model to the image message row. From the sender it
 * decides whether the row runs right to left, and it pushes the message and the current user into
 * four included sub-bindings. Each setter records its value, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears the flags under the object lock and
 * recomputes only the parts whose bits are set. Bit 0x4 marks the message, 0x8 the view model and
 * 0x20 a full invalidation, while 0x1 and 0x2 come from changes reported by the content and error
 * sub-bindings.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import de.gartania.share.mobile.utils.chat.ChatMessageContainerLayout;
import de.gartania.share.mobile.utils.chat.ChatMessageImageView;

public class ImageChatMessageItemBindingImpl extends ImageChatMessageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slot 1, the RelativeLayout, includes the sender view as
        // slot 6, and slot 2, the message container, includes the content, error and info views as
        // slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"chat_message_sender_view"}, new int[] {6}, new int[] {R.layout.chat_message_sender_view});
        sIncludes.setIncludes(2, new String[] {"chat_message_content_view", "chat_message_error_view", "chat_message_info_view"},
            new int[] {3, 4, 5},
            new int[] {R.layout.chat_message_content_view, R.layout.chat_message_error_view, R.layout.chat_message_info_view});
        sViewsWithIds = new SparseIntArray();
        // The thumbnail carries no binding expression, so it is found by its id and placed in slot
        // 7.
        sViewsWithIds.put(R.id.iv_chat_message_image_thumbnail, 7);
    }
    // views
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final ChatMessageSenderViewBinding mboundView11;
    private final ChatMessageInfoViewBinding mboundView2;

    public ImageChatMessageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the eight-slot array that the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImageChatMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (ChatMessageImageView) bindings[7]
            , (ChatMessageContainerLayout) bindings[2]
            , (ChatMessageContentViewBinding) bindings[3]
            , (ChatMessageErrorViewBinding) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ChatMessageSenderViewBinding) bindings[6];
        // Registers the included binding as a child so that its rebinds are coordinated with this
        // row.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (ChatMessageInfoViewBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.rlChatMessageContainer.setTag(null);
        setContainedBinding(this.tvChatMessageContent);
        setContainedBinding(this.tvChatMessageError);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings pushes every value even
        // while all variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 instead of OR-ing it in, because that bit alone satisfies every
                // mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        tvChatMessageContent.invalidateAll();
        tvChatMessageError.invalidateAll();
        mboundView2.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the four included ones still has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps a variable id to its typed setter. An unknown id returns false, and a value of the
        // wrong type makes the cast throw ClassCastException.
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
    public void setMessage(MessageEntity Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The lock guards mDirtyFlags against the read-and-clear step in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Property listeners are notified first, and the rebind is scheduled afterwards.
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setChatsViewModel(ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setFileViewModel(FileViewModel FileViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mFileViewModel = FileViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to every included binding, so their LiveData observations follow the
        // same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        tvChatMessageContent.setLifecycleOwner(lifecycleOwner);
        tvChatMessageError.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the content sub-binding and 1 is the error sub-binding. Only fieldId 0
        // sets a dirty bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeTvChatMessageContent((ChatMessageContentViewBinding) object, fieldId);
            case 1 :
                return onChangeTvChatMessageError((ChatMessageErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvChatMessageContent(ChatMessageContentViewBinding TvChatMessageContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvChatMessageError(ChatMessageErrorViewBinding TvChatMessageError, int fieldId) {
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
        int layoutDirection = 0;
        SessionManager chatsViewModelSessionManager = null;
        ChatsViewModel chatsViewModel = null;
        SelfEntity chatsViewModelSessionManagerSelf = null;
        int messageSenderId = 0;
        UserEntity messageSender = null;
        MessageEntity message = null;
        boolean messageSenderIdChatsViewModelSessionManagerSelfId = false;

        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter called during this
            // pass marks the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        message = mMessage;
        chatsViewModel = mChatsViewModel;

        // 0x2c combines the message (0x4), view model (0x8) and full-invalidation (0x20) bits,
        // because the direction depends on both variables.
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

                        // read (chatsViewModel.sessionManager.self.id) == (message.sender.id)
                        messageSenderIdChatsViewModelSessionManagerSelfId = (chatsViewModelSessionManagerSelf != null ? chatsViewModelSessionManagerSelf.getId() : 0) == messageSenderId;
                // In the comparison above, a missing self counts as id 0, and a missing sender
                // leaves messageSenderId at 0, so two nulls compare equal and give right to left.
                // Example: self id 7 with sender id 7 gives true and RTL; sender id 3 gives false
                // and LTR.
                if((dirtyFlags & 0x2cL) != 0) {
                    if(messageSenderIdChatsViewModelSessionManagerSelfId) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                        // own messages are laid out right to left
                        layoutDirection = ((messageSenderIdChatsViewModelSessionManagerSelfId) ? (View.LAYOUT_DIRECTION_RTL) : (View.LAYOUT_DIRECTION_LTR));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 17

            if (getBuildSdkInt() >= 17) {
                // setLayoutDirection exists only from API 17, hence the guard; on older devices
                // the row keeps its default direction.
                this.mboundView0.setLayoutDirection(layoutDirection);
            }
            // The container adapter takes both the message and the view model, so it reruns
            // whenever either of them changes.
            ChatDataBindingAdapters.setChatMessageContainerLayout(this.rlChatMessageContainer, message, chatsViewModel);
        }
        // 0x24 means that only a message change or a full invalidation pushes the message into the
        // four children.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView11.setMessage(message);
            this.mboundView2.setMessage(message);
            this.tvChatMessageContent.setMessage(message);
            this.tvChatMessageError.setMessage(message);
        }
        // 0x28 lies within 0x2c, so the self value read above is current here. The error child
        // also receives the view model itself.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView2.setSelf(chatsViewModelSessionManagerSelf);
            this.tvChatMessageContent.setSelf(chatsViewModelSessionManagerSelf);
            this.tvChatMessageError.setChatsViewModel(chatsViewModel);
            this.tvChatMessageError.setSelf(chatsViewModelSessionManagerSelf);
        }
        // Runs each child's pending bindings immediately, so the whole row is consistent when this
        // call returns.
        executeBindingsOn(tvChatMessageContent);
        executeBindingsOn(tvChatMessageError);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
