/*
 * Declares the views and variables of the deleted_chat_message_item layout, including a
 * ChatMessageContainerLayout container, plus the static factories for its binding. A concrete
 * subclass implements the setters for the chats view model, the file view model and the message,
 * and updates the views from them; the getters return the values last stored. Every factory passes
 * R.layout.deleted_chat_message_item to ViewDataBinding and casts the result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.chat.ChatMessageContainerLayout;

public abstract class DeletedChatMessageItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    /**
     * Typed as the custom container class, so callers can use its own methods without a cast.
     */
    public final ChatMessageContainerLayout rlChatMessageContainer;
    public final RelativeLayout rlDeletedChatMessageContainer;
    public final TextView tvMessage;
    /**
     * Three bound variables, stored by the subclass setters and read back by the getters; each is
     * null until it is set.
     */
    protected de.gartania.share.base.viewmodel.ChatsViewModel mChatsViewModel;
    protected de.gartania.share.base.fileManagement.FileViewModel mFileViewModel;
    protected de.gartania.share.base.data.room.entity.MessageEntity mMessage;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses; the four
     * views are stored as given.
     */
    protected DeletedChatMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ChatMessageContainerLayout rlChatMessageContainer
        , RelativeLayout rlDeletedChatMessageContainer
        , TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rlChatMessageContainer = rlChatMessageContainer;
        this.rlDeletedChatMessageContainer = rlDeletedChatMessageContainer;
        this.tvMessage = tvMessage;
    }
    public abstract void setChatsViewModel(de.gartania.share.base.viewmodel.ChatsViewModel ChatsViewModel);
    public de.gartania.share.base.viewmodel.ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }


    /**
     * Abstract like the other setters, so the subclass decides which views a new FileViewModel
     * refreshes.
     */
    public abstract void setFileViewModel(de.gartania.share.base.fileManagement.FileViewModel FileViewModel);
    public de.gartania.share.base.fileManagement.FileViewModel getFileViewModel() {
        return mFileViewModel;
    }


    public abstract void setMessage(de.gartania.share.base.data.room.entity.MessageEntity Message);
    public de.gartania.share.base.data.room.entity.MessageEntity getMessage() {
        return mMessage;
    }


    public static DeletedChatMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeletedChatMessageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by id and returns its binding; attachToRoot follows
        // the usual LayoutInflater rules.
        return (DeletedChatMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deleted_chat_message_item, root, attachToRoot, component);
    }
    public static DeletedChatMessageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeletedChatMessageItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached with no parent, for callers that add the view later.
        return (DeletedChatMessageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deleted_chat_message_item, null, false, component);
    }
    public static DeletedChatMessageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeletedChatMessageItemBinding bind(View view, Object component) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (DeletedChatMessageItemBinding)bind(component, view, R.layout.deleted_chat_message_item);
    }
}
