/*
 * Binds one deleted chat message row. The message content goes into tvMessage, and the root
 * LinearLayout's direction depends on whether the message sender's id equals the session self id.
 * The message and self are also forwarded to two included layouts, one for the sender and one for
 * message info. Setters store a variable, set its bit in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views tied to set bits. Bit 0x1 marks the message, 0x2 the chats view model and 0x8 a full
 * invalidation, so each mask below is an OR of these.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.mobile.R;

public class DeletedChatMessageItemBindingImpl extends DeletedChatMessageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: index 1 hosts the sender view include in slot 5 and index 2 hosts
        // the info view include in slot 4, so mapBindings puts child bindings, not plain views,
        // into those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[] {"chat_message_sender_view"},
            new int[] {5}, new int[] {R.layout.chat_message_sender_view});
        sIncludes.setIncludes(
            2, new String[] {"chat_message_info_view"},
            new int[] {4}, new int[] {R.layout.chat_message_info_view});
        // Views that have only an id and no bound expression take the remaining slots 6 and 7, so
        // the constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_deleted_chat_message_container, 6);
        sViewsWithIds.put(R.id.iv_warning_deleted_content, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ChatMessageSenderViewBinding mboundView11;
    @NonNull
    private final ChatMessageInfoViewBinding mboundView2;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public DeletedChatMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the eight views and child bindings, indexed
        // as in the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeletedChatMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (de.gartania.share.mobile.utils.chat.ChatMessageContainerLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tags on views that this class now holds directly.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.gartania.share.mobile.databinding.ChatMessageSenderViewBinding) bindings[5];
        // Registers the included binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (de.gartania.share.mobile.databinding.ChatMessageInfoViewBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.rlChatMessageContainer.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, because it touches both child bindings and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone satisfies every mask in executeBindings (0xb,
            // 0x9, 0xa), so all views refresh.
            mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either included binding still has unexecuted changes.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Ids 51, 16 and 30 route to the three setters; any other id changes nothing and returns
        // false, so the caller knows it was not handled.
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

    @Override
    public void setMessage(@Nullable de.gartania.share.base.data.room.entity.MessageEntity Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Marks only the message bit; the id passed to notifyPropertyChanged is the same one
            // setVariable uses for the message.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setChatsViewModel(@Nullable de.gartania.share.base.viewmodel.ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            // Marks only the chats view model bit, which later refreshes layout direction, the
            // container and the info view's self, but not the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setFileViewModel(@Nullable de.gartania.share.base.fileManagement.FileViewModel FileViewModel) {
        // Only stores the reference: no bit is set, no rebind is requested, and executeBindings
        // does not read this field.
        this.mFileViewModel = FileViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every change notification
        // is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass marks a fresh
        // rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.MessageEntity message = mMessage;
        de.gartania.share.base.viewmodel.ChatsViewModel chatsViewModel = mChatsViewModel;
        de.gartania.share.base.core.SessionManager chatsViewModelSessionManager = null;
        de.gartania.share.base.data.room.entity.UserEntity messageSender = null;
        de.gartania.share.base.data.room.entity.SelfEntity chatsViewModelSessionManagerSelf = null;
        java.lang.String messageContent = null;
        int messageSenderId = 0;
        boolean tempSenderSelf = false;
        int chatsViewModelSessionManagerSelfId = 0;
        int mboundView0LayoutDirection = 0;

        // Mask 0xb runs when the message, the chats view model or everything changed. Each getter
        // is guarded and a missing link leaves its id at 0, so with no sender and no self both ids
        // are 0, tempSenderSelf is true and the row goes right-to-left.
        if ((dirtyFlags & 0xbL) != 0) {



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
                tempSenderSelf = (messageSenderId) == (chatsViewModelSessionManagerSelfId);
            if((dirtyFlags & 0xbL) != 0) {
                if(tempSenderSelf) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // own messages are laid out right-to-left
                mboundView0LayoutDirection = tempSenderSelf ? 1 : 0;
        }
        // Mask 0x9: content is read only when the message changed or all was invalidated; with a
        // null message it stays null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (message != null) {
                    // read message.content
                    messageContent = message.getContent();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // setLayoutDirection exists from API 17, so older devices skip it; 1 is
            // View.LAYOUT_DIRECTION_RTL and 0 is LAYOUT_DIRECTION_LTR.
            if (getBuildSdkInt() >= 17) {
                this.mboundView0.setLayoutDirection(mboundView0LayoutDirection);
            }
            // The adapter receives both the message and the chats view model, so a change to
            // either reapplies it.
            de.gartania.share.mobile.utils.chat.ChatDataBindingAdapters.setChatMessageContainerLayout(this.rlChatMessageContainer, message, chatsViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Both child bindings receive the same message and apply it when executeBindingsOn
                // runs below.
                this.mboundView11.setMessage(message);
                this.mboundView2.setMessage(message);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, messageContent);
        }
        // Mask 0xa: self is pushed only when the chats view model changed or all was invalidated;
        // flags of just 0x1 skip this.
        if ((dirtyFlags & 0xaL) != 0) {

                this.mboundView2.setSelf(chatsViewModelSessionManagerSelf);
        }
        // Children run after their variables are set in this pass, so they bind the new values
        // immediately.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView11);
    }
}
