/*
 * Declares the views and variables of the create_group_chat_participant_item layout, plus the
 * static factories that create or attach its binding. A concrete subclass supplies
 * setChatsViewModel and setUserEntity and writes the views; the getters return whatever those
 * setters last stored, which is null before the first call. Inflate and bind calls go through
 * ViewDataBinding with R.layout.create_group_chat_participant_item and cast the result to this
 * type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.mobile.R;

public abstract class CreateGroupChatParticipantItemBinding extends ViewDataBinding {
    public final RelativeLayout llContent;
    public final RelativeLayout rlUserImage;
    public final View vNavigationBarSeparator;
    /**
     * The row's bound variables; they are protected so the subclass setters can store them.
     */
    protected de.gartania.share.base.viewmodel.ChatsViewModel mChatsViewModel;
    protected de.gartania.share.base.data.room.entity.UserEntity mUserEntity;

    /**
     * The subclass passes the three views from its mapped view array; they are kept as public
     * finals for callers.
     */
    protected CreateGroupChatParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout llContent
        , RelativeLayout rlUserImage
        , View vNavigationBarSeparator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rlUserImage = rlUserImage;
        this.vNavigationBarSeparator = vNavigationBarSeparator;
    }
    public abstract void setChatsViewModel(de.gartania.share.base.viewmodel.ChatsViewModel ChatsViewModel);
    public de.gartania.share.base.viewmodel.ChatsViewModel getChatsViewModel() {
        return mChatsViewModel;
    }


    public abstract void setUserEntity(de.gartania.share.base.data.room.entity.UserEntity UserEntity);
    public de.gartania.share.base.data.room.entity.UserEntity getUserEntity() {
        return mUserEntity;
    }


    public static CreateGroupChatParticipantItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateGroupChatParticipantItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only provides the layout params and the caller must add
        // the view itself.
        return (CreateGroupChatParticipantItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_group_chat_participant_item, root, attachToRoot, component);
    }
    public static CreateGroupChatParticipantItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateGroupChatParticipantItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and leaves the view detached.
        return (CreateGroupChatParticipantItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_group_chat_participant_item, null, false, component);
    }
    public static CreateGroupChatParticipantItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateGroupChatParticipantItemBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout; no inflation happens here.
        return (CreateGroupChatParticipantItemBinding)bind(component, view, R.layout.create_group_chat_participant_item);
    }
}
