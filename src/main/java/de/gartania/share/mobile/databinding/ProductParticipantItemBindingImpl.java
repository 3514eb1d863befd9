/*
 * Fills a participant row from one participant entity: the user name, the department text and its
 * visibility, an online or offline icon, and an expert mark. setParticipant stores the entity and
 * sets bit 0x1, while invalidateAll sets 0x2. executeBindings recomputes every value when either
 * bit is set, because every view hangs on the one participant. Nothing is observed, so later
 * changes inside the entity appear only after setParticipant or invalidateAll runs again.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class ProductParticipantItemBindingImpl extends ProductParticipantItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ll_content, user_image and v_navigation_bar_separator carry no expressions and are
        // located by id into slots 5, 6 and 7 of the eight-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.user_image, 6);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Status icon, which receives ic_online or ic_offline through
     * DataBindingAdapters.setImageDrawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ProductParticipantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 7. Slot 0 is the root and slots 1 to 4 are the views with
        // expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductParticipantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.cvExpertMark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the only mask, 0x3, so it forces the whole row to recompute.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 57 maps to setParticipant; any other id returns false.
        if (57 == variableId) {
            setParticipant((de.gartania.share.base.data.room.entity.ParticipantEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entity, sets bit 0x1, notifies id 57, then requests a rebind. Several calls
     * before the pass runs leave only the last entity bound.
     */
    public void setParticipant(@Nullable de.gartania.share.base.data.room.entity.ParticipantEntity Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under one lock, so a setParticipant during the
        // pass sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int participantExpertBooleanViewVisibleViewGone = 0;
        de.gartania.share.base.data.room.entity.ParticipantEntity participant = mParticipant;
        boolean isDepartmentEqualsArgument = false;
        boolean participantExpertBoolean = false;
        boolean participantUserStatusEqualsUserOnline = false;
        android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableMboundView1GetContext2132017300IcOnlineIcOffline = null;
        java.lang.String participantUserUsernameForList = null;
        java.lang.Boolean participantExpert = null;
        de.gartania.share.base.data.room.entity.UserEntity.OnlineState participantUserStatus = null;
        de.gartania.share.base.data.room.entity.UserEntity participantUser = null;
        java.lang.String participantUserDepartmentForList = null;
        boolean participantUserDepartmentForListStringEmpty = false;
        int isDepartmentEqualsArgumentViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null participant leaves expert and user null. expert then unboxes to false, so
                // cvExpertMark is GONE, and the status test below fails, so the offline icon is
                // shown.
                if (participant != null) {
                    // read participant.expert
                    participantExpert = participant.getExpert();
                    // read participant.user
                    participantUser = participant.getUser();
                }


                // read participant.expert == true
                participantExpertBoolean = ViewDataBinding.safeUnbox(participantExpert);
            if((dirtyFlags & 0x3L) != 0) {
                if(participantExpertBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Without a user, status, name and department all stay null, and the name text is
                // then set to null.
                if (participantUser != null) {
                    // read participant.user.status
                    participantUserStatus = participantUser.getStatus();
                    // read participant.user.usernameForList
                    participantUserUsernameForList = participantUser.getUsernameForList();
                    // read participant.user.departmentForList
                    participantUserDepartmentForList = participantUser.getDepartmentForList();
                }


                // read participant.expert ? View.VISIBLE : View.GONE
                participantExpertBooleanViewVisibleViewGone = participantExpertBoolean ? View.VISIBLE : View.GONE;


                // read participant.user.status == USERONLINE
                participantUserStatusEqualsUserOnline = participantUserStatus == de.gartania.share.base.data.room.entity.UserEntity.OnlineState.USERONLINE;


                // read participant.user.departmentForList == ""
                participantUserDepartmentForListStringEmpty = "".equals(participantUserDepartmentForList);
                // read participant.user.departmentForList == "" == true
                isDepartmentEqualsArgument = participantUserDepartmentForListStringEmpty == true;
            if((dirtyFlags & 0x3L) != 0) {
                if(participantUserStatusEqualsUserOnline) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(participantUserDepartmentForListStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // Any status other than USERONLINE, including null, picks ic_offline. Both drawables
            // are loaded through AppCompatResources with the image view's own context.
            if(participantUserStatusEqualsUserOnline) {
                    // read @drawable/ic_online
                    androidxAppCompatContentResResourcesGetDrawableMboundView1GetContext2132017300IcOnlineIcOffline = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_online);
            }
            else {
                    // read @drawable/ic_offline
                    androidxAppCompatContentResResourcesGetDrawableMboundView1GetContext2132017300IcOnlineIcOffline = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_offline);
            }
                // read participant.user.departmentForList == "" ? View.GONE : View.VISIBLE
                isDepartmentEqualsArgumentViewGoneViewVisible = isDepartmentEqualsArgument ? View.GONE : View.VISIBLE;
        }
        // The apply phase uses the same 0x3 mask, so all five view updates happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cvExpertMark.setVisibility(participantExpertBooleanViewVisibleViewGone);
            de.gartania.share.mobile.utils.DataBindingAdapters.setImageDrawable(this.mboundView1, androidxAppCompatContentResResourcesGetDrawableMboundView1GetContext2132017300IcOnlineIcOffline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, participantUserDepartmentForList);
            // Example: a department of "" gives GONE, and a non-empty one such as "QA" gives
            // VISIBLE. A null department does not equal "", so the view stays VISIBLE with null
            // text.
            this.tvDepartment.setVisibility(isDepartmentEqualsArgumentViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, participantUserUsernameForList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participant
        flag 1 (0x2L): null
        flag 2 (0x4L): participant.expert ? View.VISIBLE : View.GONE
        flag 3 (0x8L): participant.expert ? View.VISIBLE : View.GONE
        flag 4 (0x10L): participant.user.departmentForList == "" ? View.GONE : View.VISIBLE
        flag 5 (0x20L): participant.user.departmentForList == "" ? View.GONE : View.VISIBLE
        flag 6 (0x40L): participant.user.status == USERONLINE ? @drawable/ic_online : @drawable/ic_offline
        flag 7 (0x80L): participant.user.status == USERONLINE ? @drawable/ic_online : @drawable/ic_offline
    flag mapping end*/
}
