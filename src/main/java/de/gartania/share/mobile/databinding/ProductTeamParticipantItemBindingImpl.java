/*
 * Implements the participant row binding: it maps the layout's seven views, tracks pending work in
 * a dirty-bit set guarded by the instance lock, and on executeBindings copies the participant's
 * user name, department and online state into the views. setParticipant and invalidateAll set a
 * bit and request a rebind. executeBindings takes and clears the bits under the lock, then reads
 * the participant outside it, so a value set in the meantime waits for the next pass. The
 * ProductsViewModel variable is stored, but no binding expression reads it.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

public class ProductTeamParticipantItemBindingImpl extends ProductTeamParticipantItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the views found by id and their slots in the bindings array. Slots 0 to 3 are
        // found by binding tag instead, and the constructor clears those tags afterwards.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.user_image, 5);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ProductTeamParticipantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array, one slot per mapped view, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductTeamParticipantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is watched here, which is why onFieldChange
        // always returns false. Slot 3 is tvDepartment and slot 2 is tvUserName.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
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
                // 0x4 lies inside the 0x5 mask tested by executeBindings, so a full invalidate
                // recomputes every view even when no participant has been set.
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
        // 57 and 67 are the only variable ids this layout accepts. Any other id returns false, so
        // the caller can tell the value was not consumed.
        if (57 == variableId) {
            setParticipant((de.gartania.share.base.data.room.entity.TeamMemberEntity) variable);
        }
        else if (67 == variableId) {
            setProductsViewModel((de.gartania.share.base.viewmodel.ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParticipant(@Nullable de.gartania.share.base.data.room.entity.TeamMemberEntity Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so property observers of the binding hear of the new
        // participant.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setProductsViewModel(@Nullable de.gartania.share.base.viewmodel.ProductsViewModel ProductsViewModel) {
        // No dirty bit or rebind follows, because executeBindings never reads this field.
        this.mProductsViewModel = ProductsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setter that runs after this
            // point marks a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.TeamMemberEntity participant = mParticipant;
        java.lang.String userUsernameForList = null;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableIcOnlineMboundView1AndroidDrawableIcOffline = null;
        de.gartania.share.base.data.room.entity.UserEntity participantUser = null;
        java.lang.String userDepartmentForList = null;
        boolean userDepartmentForListEmpty = false;
        de.gartania.share.base.data.room.entity.UserEntity.OnlineState userStatus = null;
        boolean userStatusEqualsUSERONLINE = false;
        int tvDepartmentAndroidVisibilityGoneTvDepartmentAndroidVisibilityVisible = 0;

        // Entered for a new participant (0x1) or a full invalidate (0x4). Every value below,
        // including the icon and the visibility, is computed inside this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null participant or user leaves every string null. The status then compares
                // unequal to USERONLINE, so the offline icon is chosen.
                if (participant != null) {
                    // read participant.user
                    participantUser = participant.getUser();
                }


                if (participantUser != null) {
                    // read participant.user.usernameForList
                    userUsernameForList = participantUser.getUsernameForList();
                    // read participant.user.status
                    userStatus = participantUser.getStatus();
                    // read participant.user.departmentForList
                    userDepartmentForList = participantUser.getDepartmentForList();
                }


                // read participant.user.status == UserEntity.OnlineState.USERONLINE
                userStatusEqualsUSERONLINE = (userStatus) == (de.gartania.share.base.data.room.entity.UserEntity.OnlineState.USERONLINE);

        // The icon that follows is loaded with AppCompatResources from the image view's context on
        // each pass: ic_online when the status is USERONLINE, otherwise ic_offline.
        if((dirtyFlags & 0x5L) != 0) {
            if(userStatusEqualsUSERONLINE) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


                // read participant.user.status == UserEntity.OnlineState.USERONLINE ? @drawable/ic_online : @drawable/ic_offline
                mboundView1AndroidDrawableIcOnlineMboundView1AndroidDrawableIcOffline = ((userStatusEqualsUSERONLINE) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_online)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_offline)));
                // read participant.user.departmentForList == ""
                userDepartmentForListEmpty = "".equals(userDepartmentForList);

            if((dirtyFlags & 0x5L) != 0) {
                // Only an exact empty string hides the department. For a null department,
                // "".equals(null) is false, so tvDepartment stays VISIBLE and receives null text.
                if(userDepartmentForListEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read participant.user.departmentForList == "" ? View.GONE : View.VISIBLE
                tvDepartmentAndroidVisibilityGoneTvDepartmentAndroidVisibilityVisible = ((userDepartmentForListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The views are written only when bits 0x1 or 0x4 were set, so a pass without those
            // bits leaves the row as it was.
            DataBindingAdapters.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableIcOnlineMboundView1AndroidDrawableIcOffline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, userDepartmentForList);
            this.tvDepartment.setVisibility(tvDepartmentAndroidVisibilityGoneTvDepartmentAndroidVisibilityVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userUsernameForList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participant
        flag 1 (0x2L): productsViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): participant.user.departmentForList == "" ? View.GONE : View.VISIBLE
        flag 4 (0x10L): participant.user.departmentForList == "" ? View.GONE : View.VISIBLE
        flag 5 (0x20L): participant.user.status == UserEntity.OnlineState.USERONLINE ? @drawable/ic_online : @drawable/ic_offline
        flag 6 (0x40L): participant.user.status == UserEntity.OnlineState.USERONLINE ? @drawable/ic_online : @drawable/ic_offline
    flag mapping end*/
}
