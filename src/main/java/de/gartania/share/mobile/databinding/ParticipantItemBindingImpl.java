/*
 * Binds a participant row. From the ParticipantEntity it reads the user's formatted name into the
 * name TextView and picks an online or offline icon for the ImageView at slot 1. Flag bit 0 tracks
 * the participant and bit 1 stands for a full invalidation. setParticipant sets bit 0, notifies
 * listeners and requests a rebind, while setParticipantViewModel only stores its value.
 * executeBindings takes and clears the flags under the lock, then recomputes both outputs when
 * either bit is set.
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

import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

/**
 * Status icon and name of the participant's user.
 */
public class ParticipantItemBindingImpl extends ParticipantItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 1 and 2 come from tags on the views, which is why
        // their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ParticipantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, icon, name, content and separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParticipantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives content (slot 3), name (slot 2) and separator (slot 4) in its
        // own parameter order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; executeBindings tests the mask 0x3, so this
                // alone makes every output recompute.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 and 58 are the variable ids this binding accepts; any other id returns false and
        // changes nothing.
        if (57 == variableId) {
            setParticipant((ParticipantEntity) variable);
        }
        else if (58 == variableId) {
            setParticipantViewModel((ParticipantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipant(@Nullable ParticipantEntity Participant) {
        this.mParticipant = Participant;
        synchronized(this) {
            // OR keeps a pending full invalidation; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 57 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(57);
        // Schedules executeBindings for a later pass instead of running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    public void setParticipantViewModel(@Nullable ParticipantViewModel ParticipantViewModel) {
        // Only stored; no flag is set, and executeBindings reads nothing from it.
        this.mParticipantViewModel = ParticipantViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works on one participant even if
        // the setter runs meanwhile.
        ParticipantEntity participant = mParticipant;
        UserEntity participantUser = null;
        String participantUserFormattedName = null;
        Drawable participantUserStatusIcon = null;
        // 0x3 covers bit 0 (participant changed) and bit 1 (full invalidate). After setParticipant
        // alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (participant != null) {
                    // read participant.user
                    participantUser = participant.getUser();
                }
                // A null participant or user leaves the name null. Only a non-null user whose
                // status is USERONLINE gets ic_online; a null user or any other status gets
                // ic_offline.
                if (participantUser != null) {
                    // read participant.user.formattedName
                    participantUserFormattedName = participantUser.getFormattedName();
                }
                // read participant.user.status == UserEntity.OnlineState.USERONLINE ? @drawable/ic_online : @drawable/ic_offline
                participantUserStatusIcon = AppCompatResources.getDrawable(mboundView1.getContext(), ((participantUser != null) && ((participantUser.getStatus()) == (UserEntity.OnlineState.USERONLINE))) ? (R.drawable.ic_online) : (R.drawable.ic_offline));
        }
        // Same mask as above, so the views are written exactly when the values were recomputed; a
        // null name leaves the TextView empty.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            DataBindingAdapters.setImageDrawable(this.mboundView1, participantUserStatusIcon);
            TextViewBindingAdapter.setText(this.tvUserName, participantUserFormattedName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participant
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
