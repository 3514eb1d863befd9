/*
 * Fills the calls timeline binding from an inflated tree. mapBindings places the root
 * RelativeLayout in slot 0 and the tab layout, pager and button in slots 1 to 3, and the
 * constructor reorders them to match the superclass parameters. One flag word records a pending
 * pass: invalidateAll sets it and requests a rebind, executeBindings clears it without writing to
 * any view, and setVariable accepts only the timeline view model's id.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.gartania.share.mobile.R;

public class FragmentCallsTimelineBindingImpl extends FragmentCallsTimelineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed because mapBindings fills it with the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.vp_timeline, 2);
        sViewsWithIds.put(R.id.floating_action_button, 3);
    }
    // views
    private final android.widget.RelativeLayout rootRelativeLayout;

    public FragmentCallsTimelineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers root slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCallsTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the superclass lists floatingActionButton before tabLayout and
        // vpTimeline. Passing the slots in index order would cast the TabLayout in slot 1 to
        // FloatingActionButton and throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set. It swaps the all-ones initializer for 0x2L, so a binding
        // pass stays pending until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 79 is the only accepted id, and any other returns false. A value of the wrong type
        // under 79 fails the cast.
        if (79 == variableId) {
            setTimelineViewModel((de.gartania.share.base.viewmodel.CallsTimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimelineViewModel(de.gartania.share.base.viewmodel.CallsTimelineViewModel TimelineViewModel) {
        // Stores the model without requesting a rebind, since no view reads it.
        this.mTimelineViewModel = TimelineViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work done: clearing the flags is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
