/*
 * Shows a waiting guest's last name in the row's text view. The local field count is zero, so no
 * LiveData is observed. Only setGuest marks the binding dirty (bit 0x1) and requests a rebind; the
 * call view model is merely stored. executeBindings takes and clears the bits under the lock and,
 * on any set bit, writes the guest's last name, or null when there is no guest.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

import de.gartania.share.base.data.room.entity.GuestEntity;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.R;

/**
 * Shows the guest's name.
 */
public class GuestListItemBindingImpl extends GuestListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_guest_item_admit, 2);
        // The buttons carry no expressions, so they are found by id at indices 2 and 3 of the
        // four-slot array. Index 0 is the root and index 1 the name text.
        sViewsWithIds.put(R.id.btn_guest_item_reject, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public GuestListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GuestListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing observable is read.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGuestName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 test, so the first pass writes the name.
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
        // Ids 32 and 5 are accepted; any other id returns false.
        if (32 == variableId) {
            setGuest((GuestEntity) variable);
        }
        else if (5 == variableId) {
            setCallViewModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGuest(@Nullable GuestEntity Guest) {
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setCallViewModel(@Nullable CallViewModel CallViewModel) {
        // Only stores the value: no bit is set and no rebind is requested, so the shown name does
        // not depend on it.
        this.mCallViewModel = CallViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuestEntity guest = mGuest;
        String guestLastName = null;
        // Example: after setGuest the flags are 0x1, 0x1 & 0x3 is non-zero, and the name is read;
        // a null guest clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (guest != null) {
                    // read guest.lastName
                    guestLastName = guest.getLastName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvGuestName, guestLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guest
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
