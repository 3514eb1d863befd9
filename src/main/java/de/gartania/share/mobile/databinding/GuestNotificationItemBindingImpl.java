/*
 * Binds the guest notification card layout. The static table maps three TextView ids to slots 1 to
 * 3 of the array that mapBindings fills from the inflated tree, and slot 0 holds the root
 * CardView. The public constructor collects those views and hands the array to the private one.
 * That constructor passes slots 2, 3 and 1 to the superclass, clears the root's tag and marks
 * everything dirty. The layout has no variables and no observed fields, so a rebind only resets
 * the dirty flag.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

/**
 * Views reached by id only; no variables.
 */
public class GuestNotificationItemBindingImpl extends GuestNotificationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the four-slot array built by the public constructor; index 0
        // is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_guest_user_enter_message, 1);
        sViewsWithIds.put(R.id.tv_guest_modal_admit, 2);
        sViewsWithIds.put(R.id.tv_guest_modal_dismiss, 3);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public GuestNotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns each view at its slot; 4 covers the root plus
        // the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GuestNotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag the layout put on the root, so the view no longer carries it once it has
        // been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0 is set and a rebind is scheduled, so the first pass runs even though no variable
        // was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 is the full dirty mask.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set and invalidateAll leaves bit 0 set, so this
            // returns true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so this returns true for any id and stores
            // nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under the same lock as invalidateAll. A flag set
            // concurrently is therefore either consumed here or left for the next pass. No view is
            // written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
