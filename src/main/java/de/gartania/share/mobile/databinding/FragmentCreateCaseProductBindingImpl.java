/*
 * Concrete binding for the create-case product layout, where no expression reads a variable. The
 * constructor resolves the five id-only views and the root from the static id map, and
 * invalidateAll sets a single flag. executeBindings only takes and clears that flag, so a rebind
 * touches no view. onFieldChange reports every change as irrelevant.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.CreateCaseViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Views reached by id only; the variables are stored for the callers and bind no expression.
 */
public class FragmentCreateCaseProductBindingImpl extends FragmentCreateCaseProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are indices 1 to 5 of the bindings array; index 0 is the root, hence the array
        // size 6 in the constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cv_searchbar, 2);
        sViewsWithIds.put(R.id.et_searchbar, 3);
        sViewsWithIds.put(R.id.iv_clear_text, 4);
        sViewsWithIds.put(R.id.rv_products, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCreateCaseProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCreateCaseProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, as nothing here is registered for change tracking.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (ShareRecyclerView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root with this binding after its tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it just makes hasPendingBindings true until the next pass.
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
        // Any id other than 24 returns false, telling the caller this layout has no such variable.
        if (24 == variableId) {
            setCreateCaseViewModel((CreateCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCreateCaseViewModel(@Nullable CreateCaseViewModel CreateCaseViewModel) {
        // Stores the model without marking anything dirty, since no view depends on it.
        this.mCreateCaseViewModel = CreateCaseViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags, so hasPendingBindings turns false after a pass; there is no view
        // to update.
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
