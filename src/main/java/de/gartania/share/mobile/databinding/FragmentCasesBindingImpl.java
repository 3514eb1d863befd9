/*
 * Finds the five views of the cases layout by id and keeps the cases view model only as a stored
 * reference. The static tables give mapBindings six slots: the root at 0 and the ids at 1 to 5.
 * The private constructor casts those slots into the base-class fields, then invalidateAll sets
 * the single flag so one bind pass is requested. That pass, executeBindings, only clears the flag,
 * so hasPendingBindings returns false afterwards.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Views reached by id only; the variables are stored for the callers and bind no expression.
 */
public class FragmentCasesBindingImpl extends FragmentCasesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no nested bindings are created.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the view takes in the mapBindings array; for example case_list is
        // put at 4, so bindings[4] becomes the ShareRecyclerView.
        sViewsWithIds.put(R.id.cv_search_cases, 1);
        sViewsWithIds.put(R.id.et_search_cases, 2);
        sViewsWithIds.put(R.id.iv_clear_text, 3);
        sViewsWithIds.put(R.id.case_list, 4);
        sViewsWithIds.put(R.id.floating_action_button, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCasesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and one for each of the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCasesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order, so
        // bindings[4] comes first; keep both lists in step when an id changes. The 0 local fields
        // matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (ShareRecyclerView) bindings[4]
            , (CardView) bindings[1]
            , (EditText) bindings[2]
            , (FloatingActionButton) bindings[5]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; assigning it replaces the all-ones start value, so a pass
                // is pending until executeBindings clears it.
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
        // Only variable id 13 is accepted; any other id makes the method return false so the
        // caller knows the variable does not belong to this layout.
        if (13 == variableId) {
            setCasesViewModel((CasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCasesViewModel(@Nullable CasesViewModel CasesViewModel) {
        // Only the reference is kept; no flag is set and no rebind is requested, since no
        // expression reads the view model.
        this.mCasesViewModel = CasesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so an invalidateAll from another thread
        // sets them again for a later pass instead of being lost.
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
