/*
 * Shows a chat participant in a list row: the user's formatted name, the department, and an online
 * or offline icon, all taken from the participant's user. A dirty-flag mask guarded by the
 * object's lock records what changed; setParticipant and invalidateAll set bits and request a
 * rebind. executeBindings takes the mask, walks from participant to user to its fields with a null
 * check at each step, and writes the results to the views. The department view is hidden only for
 * an empty string, and the contact view model is stored without triggering any update.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.gartania.share.mobile.R;

public class ListItemChatParticipantBindingImpl extends ListItemChatParticipantBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expression get fixed slots 4 to 7 in the array that
        // mapBindings fills. Slots 0 to 3 hold the root, the status icon, the user name and the
        // department.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.user_image, 5);
        sViewsWithIds.put(R.id.ll_information, 6);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 7);
    }
    /**
     * The root and the status icon have no public field, so they are kept here for the constructor
     * and executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ListItemChatParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching the indexes 0 to 7 used by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemChatParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // The 0x4 bit makes the first pass fill every view before a participant is set. With no
        // participant, the name and department texts become null, the department view stays
        // visible, and the offline icon is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, but 0x4 alone still passes the 0x5 check, so every
                // value is recomputed.
                mDirtyFlags = 0x4L;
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
        // A variable whose type does not match its id makes the cast throw ClassCastException.
        // Other ids change nothing.
        if (20 == variableId) {
            setContactViewModel((de.gartania.share.base.viewmodel.ContactViewModel) variable);
        }
        else if (57 == variableId) {
            setParticipant((de.gartania.share.base.data.room.entity.ParticipantEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactViewModel(@Nullable de.gartania.share.base.viewmodel.ContactViewModel ContactViewModel) {
        // Only stored: no flag is set, no notification is sent, no rebind is requested, and
        // executeBindings does not read it.
        this.mContactViewModel = ContactViewModel;
    }
    @Override
    public void setParticipant(@Nullable de.gartania.share.base.data.room.entity.ParticipantEntity Participant) {
        // The reference is stored before the flag is set so the requested rebind reads it.
        // onFieldChange watches nothing, so a later change inside the same entity shows only after
        // setParticipant or invalidateAll runs again.
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets setters that run meanwhile queue a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.ParticipantEntity participant = mParticipant;
        java.lang.String userDepartment = null;
        int userDepartmentEmptyViewGONEViewVISIBLE = 0;
        de.gartania.share.base.data.room.entity.UserEntity user = null;
        android.graphics.drawable.Drawable participantUserStatusCompatGetDrawableMboundView1ContextIcOffline = null;
        java.lang.String userFormattedName = null;
        boolean userDepartmentEmpty = false;
        de.gartania.share.base.data.room.entity.UserEntity.OnlineState userStatus = null;

        // 0x5 is the participant bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {


                if (participant != null) {
                    // read participant.user
                    user = participant.getUser();
                }


                if (user != null) {
                    // read user.department
                    userDepartment = user.getDepartment();
                    // read user.formattedName
                    userFormattedName = user.getFormattedName();
                    // read user.status
                    userStatus = user.getStatus();
                }


                // A null department leaves the empty flag false, so the view stays visible with no
                // text; only an empty string hides it.
                if (userDepartment != null) {
                    // read user.department.empty
                    userDepartmentEmpty = userDepartment.isEmpty();
                }


                // The pairs 0x8/0x10 and 0x20/0x40 record which side of each choice was taken, and
                // only in the local copy of the mask.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userDepartmentEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read user.status == UserEntity.OnlineState.USERONLINE
                boolean userStatusUSERONLINE = (userStatus) == (de.gartania.share.base.data.room.entity.UserEntity.OnlineState.USERONLINE);
                if((dirtyFlags & 0x5L) != 0) {
                    if(userStatusUSERONLINE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read user.department.empty ? View.GONE : View.VISIBLE
                    userDepartmentEmptyViewGONEViewVISIBLE = ((userDepartmentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read AppCompatResources.getDrawable(mboundView1.getContext(), user.status == UserEntity.OnlineState.USERONLINE ? R.drawable.ic_online : R.drawable.ic_offline)
                    participantUserStatusCompatGetDrawableMboundView1ContextIcOffline = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), (userStatusUSERONLINE) ? (R.drawable.ic_online) : (R.drawable.ic_offline));
            }
        // Example: a user whose department is "" and whose status is USERONLINE gets the name
        // text, a department view set to GONE, and the ic_online drawable. Any other status,
        // including null, gives ic_offline.
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon drawable was resolved with AppCompatResources against the icon view's own
            // context, and it is applied through the project's DataBindingAdapters.
            de.gartania.share.mobile.utils.DataBindingAdapters.setImageDrawable(this.mboundView1, participantUserStatusCompatGetDrawableMboundView1ContextIcOffline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, userDepartment);
            this.tvDepartment.setVisibility(userDepartmentEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userFormattedName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participant
        flag 2 (0x4L): null
        flag 3 (0x8L): user.department.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): user.department.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): user.status == UserEntity.OnlineState.USERONLINE ? R.drawable.ic_online : R.drawable.ic_offline
        flag 6 (0x40L): user.status == UserEntity.OnlineState.USERONLINE ? R.drawable.ic_online : R.drawable.ic_offline
    flag mapping end*/
}
