/*
 * Binds one call-participant row: it hides the cancel button when the participant's user id equals
 * the signed-in user's id, shows the status card only when the participant's user has a status,
 * and fills the department and username texts. Setters and the observed session LiveData each OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and rewrites only the views whose inputs changed. The session LiveData is watched
 * through local field slot 0, so a newly emitted session value re-runs the cancel-button check
 * without any setter being called.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.data.room.entity.UserEntity;

public class CreateCallUserItemBindingImpl extends CreateCallUserItemBinding  {

    /**
     * Both stay null: there are no included layouts and no id-only views, so mapBindings collects
     * only the views that carry binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Root LinearLayout; like every bound view, its tag is cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the participant's department text.
     */
    private final android.widget.TextView mboundView3;
    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a five-slot array indexed by the binding tags 0 to
     * 4.
     */
    public CreateCallUserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CreateCallUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the session LiveData; bindings[4] becomes
        // ibCancel and bindings[2] becomes tvUserName.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // setTag(null) clears the binding tag each view carried for mapBindings.
        this.ibCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup on the same view
        // finds it instead of creating a new one.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; masks 0xf and 0xc in executeBindings both include
                // it, so every view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable ids 1 and 57 select this layout's two variables; any other id returns false, so
        // the caller knows this layout does not use it.
        boolean variableSet = true;
        if (1 == variableId) {
            setAuthViewModel((de.gartania.share.base.viewmodel.AuthViewModel) variable);
        }
        else if (57 == variableId) {
            setParticipant((de.gartania.share.base.data.room.entity.CallParticipantEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthViewModel(de.gartania.share.base.viewmodel.AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xf, so a new view model re-runs the cancel-button check
            // but leaves the texts and the status card alone.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged lets observers of this binding see the change; requestRebind
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setParticipant(de.gartania.share.base.data.room.entity.CallParticipantEntity Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new participant refreshes the texts, the status card
            // and the cancel button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the session LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthViewModelUserSession((androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.SelfEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthViewModelUserSession(androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.SelfEntity> AuthViewModelUserSession, int fieldId) {
        // Field id 0 is a LiveData value change; setting 0x1 and returning true requests a rebind
        // that re-runs only the self check.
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
        // Flags are copied and cleared under the lock, so a setter that runs during binding marks
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;
        de.gartania.share.base.data.room.entity.CallParticipantEntity participant = mParticipant;
        LiveData<SelfEntity> authViewModelUserSession = null;
        SelfEntity userSessionGetValue = null;
        UserEntity userSessionGetValueUserEntity = null;
        UserEntity participantUser = null;
        int userSessionGetValueUserEntityId = 0;
        int participantUserId = 0;
        boolean participantIsSelf = false;
        int participantIsSelfViewGoneViewVisible = 0;
        String participantUserUsernameForList = null;
        UserEntity.OnlineState participantUserStatus = null;
        String participantUserDepartmentForList = null;
        boolean participantUserStatusIsNull = false;
        int participantUserStatusViewGoneViewVisible = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                if (authViewModel != null) {
                    // read AuthViewModel.userSession
                    authViewModelUserSession = authViewModel.getUserSession();
                }
                // Registering even a null LiveData keeps slot 0 in step with the current view
                // model: a new view model swaps the observer, and null drops it.
                updateLiveDataRegistration(0, authViewModelUserSession);

                if (participant != null) {
                    // read Participant.User
                    participantUser = participant.getUser();
                }
                // Missing users fall back to id 0 on both sides. For example, with no session
                // value and no participant user, both ids are 0, so participantIsSelf is true and
                // the cancel button is hidden.
                if (authViewModelUserSession != null) {
                    // read AuthViewModel.userSession.getValue()
                    userSessionGetValue = authViewModelUserSession.getValue();
                }

                // read Participant.User.id
                participantUserId = (participantUser != null) ? participantUser.getId() : 0;
                // read AuthViewModel.userSession.getValue().userEntity()
                userSessionGetValueUserEntity = (userSessionGetValue != null) ? userSessionGetValue.userEntity() : null;
                // read AuthViewModel.userSession.getValue().userEntity().id
                userSessionGetValueUserEntityId = (userSessionGetValueUserEntity != null) ? userSessionGetValueUserEntity.getId() : 0;
                // read AuthViewModel.userSession.getValue().userEntity().id == Participant.User.id
                participantIsSelf = ((userSessionGetValueUserEntityId) == (participantUserId));
                if((dirtyFlags & 0xfL) != 0) {
                    if(participantIsSelf) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // the own user cannot be removed from the call, so its cancel button is hidden
            participantIsSelfViewGoneViewVisible = ((participantIsSelf) ? (View.GONE) : (View.VISIBLE));

            // Mask 0xc means participant (0x4) or invalidate-all (0x8). For example, a session
            // emission sets only 0x1, so this block is skipped and only ibCancel is updated.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null participant user, all three values stay null, so both texts are
                    // cleared and the status card is hidden.
                    if (participantUser != null) {
                        // read Participant.User.UsernameForList
                        participantUserUsernameForList = participantUser.getUsernameForList();
                        // read Participant.User.Status
                        participantUserStatus = participantUser.getStatus();
                        // read Participant.User.DepartmentForList
                        participantUserDepartmentForList = participantUser.getDepartmentForList();
                    }

                    // read Participant.User.Status == null
                    participantUserStatusIsNull = (participantUserStatus) == (null);
                    if((dirtyFlags & 0xcL) != 0) {
                        if(participantUserStatusIsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read Participant.User.Status == null ? View.GONE : View.VISIBLE
                    participantUserStatusViewGoneViewVisible = ((participantUserStatusIsNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Views are written only after every value is computed; ibCancel follows mask 0xf and the
        // other views follow mask 0xc.
        if ((dirtyFlags & 0xfL) != 0) {
            this.ibCancel.setVisibility(participantIsSelfViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView1 is the status card, hidden when the status is null.
            this.mboundView1.setVisibility(participantUserStatusViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.mboundView3, participantUserDepartmentForList);
            TextViewBindingAdapter.setText(this.tvUserName, participantUserUsernameForList);
        }
    }
}
