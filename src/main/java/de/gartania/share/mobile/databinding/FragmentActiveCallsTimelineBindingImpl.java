/*
 * Fills the active calls timeline binding from an inflated tree. mapBindings puts the root
 * RelativeLayout in slot 0, the card in slot 1 and the recycler view in slot 2, and the
 * constructor hands slots 1 and 2 to the superclass. A flag word marks a pending binding pass:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.gartania.share.mobile.R;

public class FragmentActiveCallsTimelineBindingImpl extends FragmentActiveCallsTimelineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_active_calls_timeline, 1);
        sViewsWithIds.put(R.id.rv_active_calls_timeline, 2);
    }
    // views
    private final android.widget.RelativeLayout rootRelativeLayout;

    public FragmentActiveCallsTimelineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers root slot 0 plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentActiveCallsTimelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (de.gartania.share.mobile.listviews.ShareRecyclerView) bindings[2]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x2L, so hasPendingBindings reports true until
        // the first executeBindings runs.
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
        // Id 79 selects the timeline view model, and a value of another type under that id fails
        // the cast with ClassCastException. Any other id returns false.
        if (79 == variableId) {
            setTimelineViewModel((de.gartania.share.base.viewmodel.CallsTimelineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimelineViewModel(de.gartania.share.base.viewmodel.CallsTimelineViewModel TimelineViewModel) {
        // Stores the model without requesting a rebind, since executeBindings reads nothing from
        // it.
        this.mTimelineViewModel = TimelineViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
