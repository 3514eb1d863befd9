/*
 * Binds one user row of the group-chat participant picker from two variables: a ChatsViewModel and
 * a UserEntity. Each setter stores its variable, raises its dirty bit and requests a rebind. A
 * change in the view model's createGroupChatParticipants LiveData arrives through onFieldChange
 * and raises a further bit. executeBindings takes and clears all bits under the lock, and because
 * every bit falls inside the 0xf mask, it recomputes name, department and icon together. The
 * participants list is observed in local field slot 0, so the row redraws whenever the selection
 * gains or loses a user.
 */
package de.gartania.share.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;
import java.util.List;

/**
 * Row of the group-chat participant picker: name, department and a status icon that becomes a
 * checkmark while the user is among chatsViewModel.createGroupChatParticipants.
 */
public class CreateGroupChatParticipantItemBindingImpl extends CreateGroupChatParticipantItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are views that have ids but no expressions; the constructor hands them to
        // the base class instead of keeping them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.rl_user_image, 5);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public CreateGroupChatParticipantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 3 are the root and the three views with
        // bound expressions, and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreateGroupChatParticipantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData registration
        // in slot 0 made by executeBindings.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (View) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets only the 0x8 bit, which still lies inside the 0xf mask, so the first pass binds
        // every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 16 and 84 are the same ids the setters pass to notifyPropertyChanged; any other id
        // stores nothing and returns false.
        if (16 == variableId) {
            setChatsViewModel((ChatsViewModel) variable);
        }
        else if (84 == variableId) {
            setUserEntity((UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatsViewModel(@Nullable ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        // The bit is raised under the lock so it cannot be lost to executeBindings, which reads
        // and clears mDirtyFlags under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setUserEntity(@Nullable UserEntity UserEntity) {
        this.mUserEntity = UserEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the createGroupChatParticipants LiveData registered in
                // executeBindings; no other slot exists here.
                return onChangeChatsViewModelCreateGroupChatParticipants((LiveData<List<UserEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatsViewModelCreateGroupChatParticipants(LiveData<List<UserEntity>> ChatsViewModelCreateGroupChatParticipants, int fieldId) {
        // Only fieldId 0 raises bit 0x1. Returning true makes the base class schedule a rebind;
        // returning false leaves the row as it is.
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
        // Taking and clearing the bits in one step means a change that lands during the pass sets
        // fresh bits and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatsViewModel chatsViewModel = mChatsViewModel;
        UserEntity userEntity = mUserEntity;
        LiveData<List<UserEntity>> chatsViewModelCreateGroupChatParticipants = null;
        List<UserEntity> chatsViewModelCreateGroupChatParticipantsGetValue = null;
        boolean selected = false;
        String userEntityFormattedName = null;
        String userEntityDepartment = null;
        Drawable mboundView1Icon = null;
        if ((dirtyFlags & 0xfL) != 0) {
                if (chatsViewModel != null) {
                    // read chatsViewModel.createGroupChatParticipants
                    chatsViewModelCreateGroupChatParticipants = chatsViewModel.getCreateGroupChatParticipants();
                }
                // Runs even when the view model is null: registering null drops any earlier
                // observer in slot 0, so a replaced view model no longer redraws this row.
                updateLiveDataRegistration(0, chatsViewModelCreateGroupChatParticipants);
                if (chatsViewModelCreateGroupChatParticipants != null) {
                    // read chatsViewModel.createGroupChatParticipants.getValue()
                    chatsViewModelCreateGroupChatParticipantsGetValue = chatsViewModelCreateGroupChatParticipants.getValue();
                }
                // read chatsViewModel.createGroupChatParticipants.getValue().contains(userEntity)
                selected = chatsViewModelCreateGroupChatParticipantsGetValue != null && chatsViewModelCreateGroupChatParticipantsGetValue.contains(userEntity);
                if (userEntity != null) {
                    // read userEntity.formattedName
                    userEntityFormattedName = userEntity.getFormattedName();
                    // read userEntity.department
                    userEntityDepartment = userEntity.getDepartment();
                }
                // read selected ? @drawable/ic_checkmark : userEntity.status == UserEntity.OnlineState.USERONLINE ? @drawable/ic_online : @drawable/ic_offline
                mboundView1Icon = AppCompatResources.getDrawable(mboundView1.getContext(), (selected) ? (R.drawable.ic_checkmark) : (((userEntity != null) && ((userEntity.getStatus()) == (UserEntity.OnlineState.USERONLINE))) ? (R.drawable.ic_online) : (R.drawable.ic_offline)));
        }
        // Uses the same 0xf mask as above, so every pass that computed values also writes all
        // three views; a null name or department reaches setText as null.
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            DataBindingAdapters.setImageDrawable(this.mboundView1, mboundView1Icon);
            TextViewBindingAdapter.setText(this.mboundView2, userEntityFormattedName);
            TextViewBindingAdapter.setText(this.mboundView3, userEntityDepartment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatsViewModelCreateGroupChatParticipants
        flag 1 (0x2L): chatsViewModel
        flag 2 (0x4L): userEntity
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
