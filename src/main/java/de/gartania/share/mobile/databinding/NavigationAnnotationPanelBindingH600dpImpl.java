/*
 * Binds the navigation annotation panel layout used on screens with at least 600dp of available
 * height. Eleven ImageViews are looked up by id into slots 1 to 11 around a ConstraintLayout root
 * at slot 0. The public constructor maps the tree into a twelve-slot array. The private
 * constructor passes the images to the superclass in slot order, clears the root's tag and records
 * the binding on the root. The layout has no variables or observed fields, so each rebind just
 * clears the dirty flag.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

/**
 * Views reached by id only; no variables. Built for the layout-h600dp variant.
 */
public class NavigationAnnotationPanelBindingH600dpImpl extends NavigationAnnotationPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes; an id absent from this layout leaves its
        // slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_panel_arrow_turn_left, 1);
        sViewsWithIds.put(R.id.navigation_panel_arrow_turn_right, 2);
        sViewsWithIds.put(R.id.navigation_panel_arrow_up, 3);
        sViewsWithIds.put(R.id.navigation_panel_arrow_up_left, 4);
        sViewsWithIds.put(R.id.navigation_panel_arrow_up_right, 5);
        sViewsWithIds.put(R.id.navigation_panel_outer_rect, 6);
        sViewsWithIds.put(R.id.navigation_panel_outer_rect_shadow, 7);
        sViewsWithIds.put(R.id.navigation_panel_slow_button, 8);
        sViewsWithIds.put(R.id.navigation_panel_stop_button, 9);
        sViewsWithIds.put(R.id.navigation_panel_text_slow, 10);
        sViewsWithIds.put(R.id.navigation_panel_text_stop, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public NavigationAnnotationPanelBindingH600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot, so the root fits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NavigationAnnotationPanelBindingH600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast expects an ImageView at that slot; a view of any other type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the image views were found by id rather than by
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with all bits set and invalidateAll leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist in this layout, so every id returns true without storing
            // anything.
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
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock is all this pass does; no view depends on a
            // variable.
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
