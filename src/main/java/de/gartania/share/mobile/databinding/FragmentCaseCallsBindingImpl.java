/*
 * Binds the case calls layout to one Boolean variable, emptyList, which sets the visibility of the
 * TextView in slot 1. setEmptyList marks dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and applies the visibility. The scroll view, call
 * list and action button are only found by id and passed to the base class, and nothing is
 * observed.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.mobile.R;

/**
 * The "no calls" text is visible only while emptyList is true.
 */
public class FragmentCaseCallsBindingImpl extends FragmentCaseCallsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are looked up by view id. Slots 0 and 1, the root and the text view, carry
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 2);
        sViewsWithIds.put(R.id.ll_calls, 3);
        sViewsWithIds.put(R.id.floating_action_button, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public FragmentCaseCallsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, which the private constructor casts
        // to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCaseCallsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields: no LiveData or observable is watched, so onFieldChange has no
        // slot to report.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (LinearLayout) bindings[3]
            , (ScrollView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, once every field is set, so the first binding pass sees all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, leaving only 0x2, the full-invalidate bit, which lies
                // inside the 0x3 mask that executeBindings tests.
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
        // Only id 28 is accepted and routed to setEmptyList; any other id changes nothing and
        // returns false.
        if (28 == variableId) {
            setEmptyList((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyList(@Nullable Boolean EmptyList) {
        this.mEmptyList = EmptyList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during binding sets fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean emptyList = mEmptyList;
        int emptyListVisibility = 0;
        // safeUnbox turns null into false, so a null emptyList hides the text just as false does.
        // INVISIBLE keeps the view's space in the layout. Example: true gives VISIBLE; null or
        // false gives INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read !ViewDataBinding.safeUnbox(emptyList) ? View.INVISIBLE : View.VISIBLE
                emptyListVisibility = ((!ViewDataBinding.safeUnbox(emptyList)) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(emptyListVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyList
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
