/*
 * Declares the binding type for one group chat row. It holds public references to the icon, the
 * name, last-message and unread-count text views and the separator, plus the chat entity and chats
 * view model that the layout reads. The setters are abstract, so a subclass decides which
 * variables trigger a rebind. The static inflate and bind methods create or attach a binding for
 * the groupchat_list_item layout, using the default binding component unless one is passed.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.ChatGroupEntity;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for one row of the group chat list.
 */
public abstract class GroupchatListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivChatIcon;
    @NonNull
    public final TextView tvChatName;
    @NonNull
    public final TextView tvLastMessage;
    @NonNull
    public final TextView tvUnreadCount;
    @NonNull
    public final View vNavigationBarSeparator;
    @Bindable
    protected ChatGroupEntity mChat;
    @Bindable
    protected ChatsViewModel mChatsViewModel;

    /**
     * The local field count tells the base class how many observable slots to reserve; subclasses
     * pass it along with the views they located.
     */
    protected GroupchatListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivChatIcon,
        TextView tvChatName, TextView tvLastMessage,
        TextView tvUnreadCount, View vNavigationBarSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChatIcon = ivChatIcon;
        this.tvChatName = tvChatName;
        this.tvLastMessage = tvLastMessage;
        this.tvUnreadCount = tvUnreadCount;
        this.vNavigationBarSeparator = vNavigationBarSeparator;
    }

    public abstract void setChat(@Nullable ChatGroupEntity chat);

    @Nullable
    public ChatGroupEntity getChat() {
        return mChat;
    }

    public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

    @Nullable
    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    @NonNull
    public static GroupchatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, the usual entry point when inflating a
        // row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupchatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding tied to it; attachToRoot
        // decides whether the row is added to root.
        return ViewDataBinding.<GroupchatListItemBinding>inflateInternal(inflater, R.layout.groupchat_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static GroupchatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupchatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied and the view is not
        // attached.
        return ViewDataBinding.<GroupchatListItemBinding>inflateInternal(inflater, R.layout.groupchat_list_item, null, false, component);
    }

    public static GroupchatListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupchatListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a groupchat_list_item layout.
        return (GroupchatListItemBinding)bind(component, view, R.layout.groupchat_list_item);
    }
}
