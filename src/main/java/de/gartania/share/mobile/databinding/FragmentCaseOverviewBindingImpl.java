/*
 * Builds the case overview binding from an inflated view: the static id table assigns each view a
 * slot, the constructor casts the slots into the base fields and marks the binding dirty. The view
 * model setter only stores the reference, and executeBindings merely clears the flags, so the
 * texts are never filled from the view model by this class.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ShareTextView;

/**
 * Views reached by id only; the variables are stored for the callers and bind no expression.
 */
public class FragmentCaseOverviewBindingImpl extends FragmentCaseOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot; slot 0 is the ScrollView root, so mapBindings is asked for 10
        // slots.
        sViewsWithIds.put(R.id.stv_overview_title, 1);
        sViewsWithIds.put(R.id.tv_case_status, 2);
        sViewsWithIds.put(R.id.tv_assignee, 3);
        sViewsWithIds.put(R.id.tv_case_type, 4);
        sViewsWithIds.put(R.id.tv_reference_number, 5);
        sViewsWithIds.put(R.id.tv_created_on, 6);
        sViewsWithIds.put(R.id.tv_last_modified, 7);
        sViewsWithIds.put(R.id.v_edit_description, 8);
        sViewsWithIds.put(R.id.stv_case_description, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentCaseOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCaseOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: tv_assignee sits in slot
        // 3 and is passed as the third view, while tv_case_status in slot 2 comes fourth.
        super(bindingComponent, root, 0
            , (ShareTextView) bindings[9]
            , (ShareTextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[8]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's tag and storing this binding as the root tag lets the library find
        // the binding from the view again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-set initial flags with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Only id 14 is accepted; the history binding uses 13, so the same id can't set both view
        // models.
        if (14 == variableId) {
            setCasesViewmodel((CasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCasesViewmodel(@Nullable CasesViewModel CasesViewmodel) {
        // No dirty bit is set and no rebind is requested, so changing the view model leaves the
        // views as they are.
        this.mCasesViewmodel = CasesViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock that invalidateAll uses, so hasPendingBindings returns
        // false once this has run.
        synchronized(this) {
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
