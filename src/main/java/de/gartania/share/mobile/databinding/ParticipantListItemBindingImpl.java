/*
 * Binds one participant row to three variables: an auth view model, a participant view model and a
 * user entity. Each setter, or setVariable with the matching id, stores the value, sets its dirty
 * bit and requests a rebind. The auth view model's userSession LiveData is observed as local field
 * 0, so a session change also sets a bit. executeBindings takes and clears the bits under the
 * lock. If any bit is set, it recomputes every derived value from all three variables and writes
 * the icon, the cancel button's visibility, the department and the name. Variables may be set in
 * any order, and null ones give fallback values.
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

import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

/**
 * Name and department of userEntity; the icon is a checkmark while participantViewModel has the
 * user selected, otherwise the online status; the cancel button is hidden for the own user.
 */
public class ParticipantListItemBindingImpl extends ParticipantListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots here, 5 and 6.
        // mapBindings fills the lower slots from the binding tags of the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ParticipantListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 7 slots: 0 to 4 for the bound views
        // and 5 to 6 for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParticipantListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which is only the userSession LiveData.
        // The slot numbers cast here must agree with the slots mapBindings assigned.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings finds each bound view by its binding tag, and each tag is cleared once the
        // view is found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUserName.setTag(null);
        this.tvDepartment.setTag(null);
        this.ibCancel.setTag(null);
        setRootTag(root);
        // Marks the binding dirty from the start, so the first executeBindings writes every view
        // even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 4 alone, which lies inside the 0x1f mask of
                // executeBindings, so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell the variable is not in this layout. An object of
        // the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else if (58 == variableId) {
            setParticipantViewModel((ParticipantViewModel) variable);
        }
        else if (84 == variableId) {
            setUserEntity((UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            // Dirty bits are ORed in under the same lock that executeBindings uses to read and
            // clear them, so no bit set during a pass is lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setParticipantViewModel(@Nullable ParticipantViewModel ParticipantViewModel) {
        this.mParticipantViewModel = ParticipantViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setUserEntity(@Nullable UserEntity UserEntity) {
        this.mUserEntity = UserEntity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered field, so every other id returns false and
                // causes no rebind.
                return onChangeAuthViewModelUserSession((LiveData<SelfEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthViewModelUserSession(LiveData<SelfEntity> AuthViewModelUserSession, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData listener reports. Returning true
        // after setting bit 0 tells the base class to schedule a rebind.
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
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel authViewModel = mAuthViewModel;
        ParticipantViewModel participantViewModel = mParticipantViewModel;
        UserEntity userEntity = mUserEntity;
        LiveData<SelfEntity> authViewModelUserSession = null;
        SelfEntity authViewModelUserSessionGetValue = null;
        UserEntity selfUser = null;
        boolean userEntityIsSelf = false;
        boolean userEntitySelected = false;
        Drawable mboundView1Icon = null;
        // Every flag lies in 0x1f, so any single change recomputes all values below, not only the
        // ones that depend on it.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (authViewModel != null) {
                    // read authViewModel.userSession
                    authViewModelUserSession = authViewModel.getUserSession();
                }
                // Runs even with a null LiveData, so replacing or clearing the auth view model
                // unregisters the old session LiveData.
                updateLiveDataRegistration(0, authViewModelUserSession);
                // Worked cases for the icon: a selected user gets the checkmark whatever its
                // status; an unselected user with status USERONLINE gets ic_online; with no
                // userEntity both checks fail and ic_offline is used. The own-user check needs
                // both the session's user and userEntity, so with no session the cancel button
                // stays visible.
                if (authViewModelUserSession != null) {
                    // read authViewModel.userSession.getValue()
                    authViewModelUserSessionGetValue = authViewModelUserSession.getValue();
                }
                // read authViewModel.userSession.getValue().userEntity()
                selfUser = (authViewModelUserSessionGetValue != null) ? authViewModelUserSessionGetValue.userEntity() : null;
                // read authViewModel.userSession.getValue().userEntity().id == userEntity.id
                userEntityIsSelf = (selfUser != null) && (userEntity != null) && ((selfUser.getId()) == (userEntity.getId()));
                // read participantViewModel.isUserSelected(userEntity)
                userEntitySelected = (participantViewModel != null) && (userEntity != null) && participantViewModel.isUserSelected(userEntity);
                // read participantViewModel.isUserSelected(userEntity) ? @drawable/ic_checkmark : userEntity.status == UserEntity.OnlineState.USERONLINE ? @drawable/ic_online : @drawable/ic_offline
                mboundView1Icon = AppCompatResources.getDrawable(mboundView1.getContext(), (userEntitySelected) ? (R.drawable.ic_checkmark) : (((userEntity != null) && ((userEntity.getStatus()) == (UserEntity.OnlineState.USERONLINE))) ? (R.drawable.ic_online) : (R.drawable.ic_offline)));
        }
        String userDepartment = null;
        String userFormattedName = null;
        UserEntity.OnlineState userStatus = null;
        Drawable userStatusIcon = null;
        int userDepartmentVisibility = 0;
        if ((dirtyFlags & (0x1fL)) != 0) {
                // With no userEntity the department stays null, and its visibility stays VISIBLE.
                // Only a non-null empty string hides it, so "" gives GONE.
                if (userEntity != null) {
                    // read user.department
                    userDepartment = userEntity.getDepartment();
                    // read user.formattedName
                    userFormattedName = userEntity.getFormattedName();
                    // read user.status
                    userStatus = userEntity.getStatus();
                }
                // read user.department.empty ? View.GONE : View.VISIBLE
                userDepartmentVisibility = ((userDepartment != null && userDepartment.isEmpty()) ? (View.GONE) : (View.VISIBLE));
                // read user.status == UserEntity.OnlineState.USERONLINE ? @drawable/ic_online : @drawable/ic_offline
                userStatusIcon = AppCompatResources.getDrawable(mboundView1.getContext(), ((userStatus) == (UserEntity.OnlineState.USERONLINE)) ? (R.drawable.ic_online) : (R.drawable.ic_offline));
        }
        // Every view write uses the same mask as the computations above, so the views change only
        // in a pass that recomputed their values.
        if ((dirtyFlags & (0x1fL)) != 0) {
            // api target 1

            DataBindingAdapters.setImageDrawable(this.mboundView1, mboundView1Icon);
            // the own user cannot be removed, so its cancel button is hidden
            this.ibCancel.setVisibility(((userEntityIsSelf) ? (View.GONE) : (View.VISIBLE)));
            TextViewBindingAdapter.setText(this.tvDepartment, userDepartment);
            // An empty department hides the line instead of leaving a blank row.
            this.tvDepartment.setVisibility(userDepartmentVisibility);
            // With no userEntity, the name and department receive null text.
            TextViewBindingAdapter.setText(this.tvUserName, userFormattedName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModelUserSession
        flag 1 (0x2L): authViewModel
        flag 2 (0x4L): participantViewModel
        flag 3 (0x8L): userEntity
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
