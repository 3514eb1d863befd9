/*
 * Declares the chat list and three floating buttons of the chats layout as public fields and
 * offers static ways to obtain a binding for R.layout.fragment_chats. The overloads without a
 * component use DataBindingUtil's default component and delegate to the overloads that take one,
 * which go through inflateInternal or bind. The subclass fills the fields from its mapped views,
 * implements setChatsViewModel and uses the stored view model in its click handling;
 * getChatsViewModel returns that same field.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the chat list with the create-chat buttons.
 */
public abstract class FragmentChatsBinding extends ViewDataBinding {

    /**
     * The three buttons get click listeners from the subclass; these fields give callers direct
     * access as well.
     */
    @NonNull
    public final FloatingActionButton fabCreateChat;
    @NonNull
    public final FloatingActionButton fabCreateDirectChat;
    @NonNull
    public final FloatingActionButton fabCreateGroupChat;
    @NonNull
    public final ShareRecyclerView rvGroupChats;
    @Bindable
    protected ChatsViewModel mChatsViewModel;

    /**
     * Only assigns the fields, in parameter order, from values the subclass has already cast.
     */
    protected FragmentChatsBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FloatingActionButton fabCreateChat,
        FloatingActionButton fabCreateDirectChat,
        FloatingActionButton fabCreateGroupChat,
        ShareRecyclerView rvGroupChats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabCreateChat = fabCreateChat;
        this.fabCreateDirectChat = fabCreateDirectChat;
        this.fabCreateGroupChat = fabCreateGroupChat;
        this.rvGroupChats = rvGroupChats;
    }

    public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

    @Nullable
    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root or only takes root's
     * layout parameters.
     */
    @NonNull
    public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatsBinding>inflateInternal(inflater, R.layout.fragment_chats, null, false, component);
    }

    /**
     * Wraps an already inflated fragment_chats view; the cast assumes the layout matches.
     */
    public static FragmentChatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatsBinding)bind(component, view, R.layout.fragment_chats);
    }
}
