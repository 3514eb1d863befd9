/*
 * Declares the participant list of a chat as a public field and offers static ways to obtain a
 * binding for R.layout.fragment_chat_participants. The inflate and bind overloads without a
 * component look up DataBindingUtil's default component and delegate to the overloads that take
 * one. The subclass supplies the list from its mapped views and implements setChatsViewModel;
 * getChatsViewModel returns whatever that setter stored.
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
 * Binding for the participant list of a chat.
 */
public abstract class FragmentChatParticipantsBinding extends ViewDataBinding {

    @NonNull
    public final ShareRecyclerView listChatParticipants;
    @Bindable
    protected ChatsViewModel mChatsViewModel;

    /**
     * Only stores the list; the subclass passes it already cast from its slot.
     */
    protected FragmentChatParticipantsBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ShareRecyclerView listChatParticipants) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listChatParticipants = listChatParticipants;
    }

    public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

    @Nullable
    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    /**
     * attachToRoot chooses between adding the layout to root and only taking root's layout
     * parameters.
     */
    @NonNull
    public static FragmentChatParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatParticipantsBinding>inflateInternal(inflater, R.layout.fragment_chat_participants, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static FragmentChatParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChatParticipantsBinding>inflateInternal(inflater, R.layout.fragment_chat_participants, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_chat_participants; the result is cast to this type.
     */
    public static FragmentChatParticipantsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatParticipantsBinding)bind(component, view, R.layout.fragment_chat_participants);
    }
}
