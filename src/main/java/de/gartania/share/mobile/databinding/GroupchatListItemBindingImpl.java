/*
 * Fills a group chat row from two variables. The chat entity gives the formatted name and the last
 * message text. The chats view model's unreadMessagesCounter LiveData, a map from chat id to
 * count, gives the unread number. Each setter and each change in that LiveData sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings reads the whole state again, so any bit
 * rewrites all three texts and the badge visibility; the count shows only while it is above zero.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.ChatGroupEntity;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import java.util.Map;

/**
 * Shows the chat's formatted name, its last message and, while above zero, its count from
 * chatsViewModel.unreadMessagesCounter.
 */
public class GroupchatListItemBindingImpl extends GroupchatListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator has no binding expression, so it is located by id at index 5 of the
        // six-slot array.
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public GroupchatListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GroupchatListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot for the unreadMessagesCounter observer. Indices 1 to 4 are the
        // views carrying binding tags, passed in the order the superclass expects.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivChatIcon.setTag(null);
        this.tvChatName.setTag(null);
        this.tvLastMessage.setTag(null);
        this.tvUnreadCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 by itself matches the 0xf test, forcing every bound view to be written.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setChat((ChatGroupEntity) variable);
        }
        else if (16 == variableId) {
            setChatsViewModel((ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable ChatGroupEntity Chat) {
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 alone is enough, because executeBindings reads chat and the counter together.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setChatsViewModel(@Nullable ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatsViewModelUnreadMessagesCounter((LiveData<Map<Integer, Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatsViewModelUnreadMessagesCounter(LiveData<Map<Integer, Integer>> ChatsViewModelUnreadMessagesCounter, int fieldId) {
        // Field id 0 comes from the LiveData observer when the counter map is replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatGroupEntity chat = mChat;
        ChatsViewModel chatsViewModel = mChatsViewModel;
        LiveData<Map<Integer, Integer>> chatsViewModelUnreadMessagesCounter = null;
        Map<Integer, Integer> chatsViewModelUnreadMessagesCounterGetValue = null;
        String chatFormattedChatName = null;
        String chatLastMessageContent = null;
        int unreadCount = 0;
        if ((dirtyFlags & 0xfL) != 0) {
                if (chatsViewModel != null) {
                    // read chatsViewModel.unreadMessagesCounter
                    chatsViewModelUnreadMessagesCounter = chatsViewModel.getUnreadMessagesCounter();
                }
                // Registering again on each pass keeps the observer on the view model's current
                // LiveData and removes it when the view model is null.
                updateLiveDataRegistration(0, chatsViewModelUnreadMessagesCounter);
                if (chatsViewModelUnreadMessagesCounter != null) {
                    // read chatsViewModel.unreadMessagesCounter.getValue()
                    chatsViewModelUnreadMessagesCounterGetValue = chatsViewModelUnreadMessagesCounter.getValue();
                }
                // With no chat every text becomes null and the count stays 0, so the badge is
                // hidden.
                if (chat != null) {
                    // read chat.formattedChatName
                    chatFormattedChatName = chat.getFormattedChatName();
                    // read chat.lastMessage.content
                    if (chat.getLastMessage() != null) {
                        chatLastMessageContent = chat.getLastMessage().getContent();
                    }
                    // read chatsViewModel.unreadMessagesCounter.getValue()[chat.id]
                    if (chatsViewModelUnreadMessagesCounterGetValue != null) {
                        // A chat absent from the map yields null, which safeUnbox turns into 0.
                        // For example, the map {7=3} gives 3 for chat id 7 and 0 for chat id 8.
                        unreadCount = ViewDataBinding.safeUnbox(chatsViewModelUnreadMessagesCounterGetValue.get(chat.getId()));
                    }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvChatName, chatFormattedChatName);
            TextViewBindingAdapter.setText(this.tvLastMessage, chatLastMessageContent);
            // The text is written even at 0, where the view is then hidden, so it never keeps a
            // number from an earlier binding.
            TextViewBindingAdapter.setText(this.tvUnreadCount, String.valueOf(unreadCount));
            // Example: a count of 3 shows "3" as VISIBLE. A count of 0, or a negative value, hides
            // the badge with GONE, which also frees its layout space.
            this.tvUnreadCount.setVisibility(((unreadCount > 0) ? (View.VISIBLE) : (View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatsViewModelUnreadMessagesCounter
        flag 1 (0x2L): chat
        flag 2 (0x4L): chatsViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
