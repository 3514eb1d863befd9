/*
 * Abstract view holder for the create-group-chat participant layout. It exposes final references
 * to an entry field, a horizontal scroll container, a clear button, a linear layout, the
 * participant list and a card, plus one chats view model variable. Static factories inflate the
 * fragment_create_group_chat_add_participants layout or bind an existing view; overloads without a
 * component forward the library's default component to the deprecated overloads that do the work.
 * A subclass supplies the views and implements setChatsViewModel, whose value the getter returns.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the participant page of the create-group-chat dialog.
 */
public abstract class FragmentCreateGroupChatAddParticipantsBinding extends ViewDataBinding {

    /**
     * View references are final and assigned once in the constructor.
     */
    @NonNull
    public final EditText etAddParticipants;
    @NonNull
    public final HorizontalScrollView hsvAddParticipants;
    @NonNull
    public final ImageButton ibClearText;
    @NonNull
    public final LinearLayout llAddParticipants;
    @NonNull
    public final ShareRecyclerView rvAddParticipants;
    /**
     * Typed as CardView, so card methods are usable without a cast.
     */
    @NonNull
    public final CardView svAddParticipants;
    /**
     * Null until the subclass's setter stores a model.
     */
    @Bindable
    protected ChatsViewModel mChatsViewModel;

    /**
     * _localFieldCount is passed through to the base class, which sizes its observer slots from
     * it.
     */
    protected FragmentCreateGroupChatAddParticipantsBinding(Object _bindingComponent,
        View _root, int _localFieldCount, EditText etAddParticipants,
        HorizontalScrollView hsvAddParticipants,
        ImageButton ibClearText, LinearLayout llAddParticipants,
        ShareRecyclerView rvAddParticipants,
        CardView svAddParticipants) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddParticipants = etAddParticipants;
        this.hsvAddParticipants = hsvAddParticipants;
        this.ibClearText = ibClearText;
        this.llAddParticipants = llAddParticipants;
        this.rvAddParticipants = rvAddParticipants;
        this.svAddParticipants = svAddParticipants;
    }

    /**
     * The subclass decides whether setting the model also triggers a rebind.
     */
    public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

    @Nullable
    public ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }

    @NonNull
    public static FragmentCreateGroupChatAddParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateGroupChatAddParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Does the inflation for the other overloads with this layout id.
        return ViewDataBinding.<FragmentCreateGroupChatAddParticipantsBinding>inflateInternal(inflater, R.layout.fragment_create_group_chat_add_participants, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreateGroupChatAddParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateGroupChatAddParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateGroupChatAddParticipantsBinding>inflateInternal(inflater, R.layout.fragment_create_group_chat_add_participants, null, false, component);
    }

    public static FragmentCreateGroupChatAddParticipantsBinding bind(@NonNull View view) {
        // Wraps a view that already holds this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateGroupChatAddParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class's bind returns a general binding, so the result is cast to this type.
        return (FragmentCreateGroupChatAddParticipantsBinding)bind(component, view, R.layout.fragment_create_group_chat_add_participants);
    }
}
