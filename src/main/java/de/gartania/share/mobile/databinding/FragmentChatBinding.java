/*
 * Declares the views and included bindings of the chat layout as public final fields and offers
 * static ways to obtain an instance. The inflate overloads without a component fetch
 * DataBindingUtil's default component and pass it on to the overloads that take one, which inflate
 * R.layout.fragment_chat through inflateInternal; the bind pair does the same for a view that is
 * already inflated. A subclass fills the fields from its mapped views and implements
 * setChatsViewModel, while getChatsViewModel reads the mChatsViewModel field that this setter
 * writes.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;
import de.gartania.share.mobile.utils.TouchView;

/**
 * Binding for a chat: message list, edit field and attachment preview.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {

    /**
     * These two fields are binding objects of included layouts rather than views; the inner views
     * are reached through their own fields.
     */
    @NonNull
    public final ViewChatAttachedFilePreviewBinding chatAttachedFilePreview;
    @NonNull
    public final ViewChatMessageEditFieldBinding chatMessageEditField;
    @NonNull
    public final ShareRecyclerView chatMessageList;
    @NonNull
    public final RelativeLayout rlChat;
    @NonNull
    public final TouchView touchView;
    @Bindable
    protected ChatsViewModel mChatsViewModel;

    /**
     * Only assigns the fields; the subclass passes them already cast from the slots of its mapped
     * views.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewChatAttachedFilePreviewBinding chatAttachedFilePreview,
        ViewChatMessageEditFieldBinding chatMessageEditField,
        ShareRecyclerView chatMessageList,
        RelativeLayout rlChat, TouchView touchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatAttachedFilePreview = chatAttachedFilePreview;
        this.chatMessageEditField = chatMessageEditField;
        this.chatMessageList = chatMessageList;
        this.rlChat = rlChat;
        this.touchView = touchView;
    }

    public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

    @Nullable
    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root or root only supplies its
     * layout parameters.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    /**
     * Passes no parent and false, so the result is neither attached nor given parent layout
     * parameters.
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_chat; the cast assumes the view really
     * comes from that layout.
     */
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
