/*
 * Gives typed access to the chat message input layout: its text field, its attach button and its
 * send button, plus the chats view model it works with. An instance comes from inflating
 * R.layout.view_chat_message_edit_field through the static inflate overloads, or from bind on a
 * view already inflated from that layout. The abstract setChatsViewModel is supplied by a
 * subclass. getChatsViewModel reads the field that this setter fills.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the message input of a chat.
 */
public abstract class ViewChatMessageEditFieldBinding extends ViewDataBinding {

    @NonNull
    public final EditText etChatContent;
    @NonNull
    public final ImageButton ibAttachFile;
    @NonNull
    public final ImageButton ibSendMessage;
    @Bindable
    protected ChatsViewModel mChatsViewModel;

    /**
     * The three views arrive already found, so the public fields stay fixed for the life of the
     * binding.
     */
    protected ViewChatMessageEditFieldBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etChatContent,
        ImageButton ibAttachFile, ImageButton ibSendMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etChatContent = etChatContent;
        this.ibAttachFile = ibAttachFile;
        this.ibSendMessage = ibSendMessage;
    }

    public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    /**
     * When attachToRoot is true, the layout is added to root; otherwise root, if given, only
     * provides layout parameters.
     */
    @NonNull
    public static ViewChatMessageEditFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChatMessageEditFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChatMessageEditFieldBinding>inflateInternal(inflater, R.layout.view_chat_message_edit_field, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets layout parameters only when it is added
     * somewhere.
     */
    @NonNull
    public static ViewChatMessageEditFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChatMessageEditFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewChatMessageEditFieldBinding>inflateInternal(inflater, R.layout.view_chat_message_edit_field, null, false, component);
    }

    /**
     * Binds a view already inflated from view_chat_message_edit_field.
     */
    public static ViewChatMessageEditFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChatMessageEditFieldBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewChatMessageEditFieldBinding)bind(component, view, R.layout.view_chat_message_edit_field);
    }
}
