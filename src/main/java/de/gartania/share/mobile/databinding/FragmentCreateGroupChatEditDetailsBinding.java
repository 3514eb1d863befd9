/*
 * Typed handle for the fragment_create_group_chat_edit_details layout. It exposes a single list
 * view and a bindable ChatsViewModel field that the concrete subclass fills through
 * setChatsViewModel. The static inflate and bind methods create or attach a binding. The shorter
 * overloads pass DataBindingUtil's default component on to the deprecated ones, which hand the
 * layout id to ViewDataBinding.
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

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the name page of the create-group-chat dialog.
 */
public abstract class FragmentCreateGroupChatEditDetailsBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the subclass's bindings array and never reassigned.
     */
    @NonNull
    public final ShareRecyclerView rvAddParticipants;
    /**
     * Written only by the subclass's setter. getChatsViewModel returns it as stored, so it is null
     * until a view model is set.
     */
    @Bindable
    protected ChatsViewModel mChatsViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches.
     */
    protected FragmentCreateGroupChatEditDetailsBinding(Object _bindingComponent,
        View _root, int _localFieldCount,
        ShareRecyclerView rvAddParticipants) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAddParticipants = rvAddParticipants;
    }

    /**
     * Left to the concrete subclass; this class only holds the field it reads back.
     */
    public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

    @Nullable
    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    @NonNull
    public static FragmentCreateGroupChatEditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the inflated tree is added to root only when attachToRoot is true and
        // root is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateGroupChatEditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateGroupChatEditDetailsBinding>inflateInternal(inflater, R.layout.fragment_create_group_chat_edit_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreateGroupChatEditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateGroupChatEditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return ViewDataBinding.<FragmentCreateGroupChatEditDetailsBinding>inflateInternal(inflater, R.layout.fragment_create_group_chat_edit_details, null, false, component);
    }

    public static FragmentCreateGroupChatEditDetailsBinding bind(@NonNull View view) {
        // Attaches a binding to a view tree already inflated from this layout instead of inflating
        // a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateGroupChatEditDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCreateGroupChatEditDetailsBinding)bind(component, view, R.layout.fragment_create_group_chat_edit_details);
    }
}
