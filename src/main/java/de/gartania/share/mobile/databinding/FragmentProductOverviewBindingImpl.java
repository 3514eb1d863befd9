/*
 * Ties the overview button to the view model: its visibility follows the canAddDocuments LiveData
 * and a click calls showFilePickerAlertDialog. Three dirty bits feed executeBindings: 0x1 when the
 * LiveData changes, 0x2 when a new view model is set, and 0x4 on full invalidation. Any of the
 * three re-reads and re-registers the LiveData in observed slot 0; only 0x4 reattaches the click
 * listener. The list is only mapped for callers.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.base.viewmodel.ProductsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;

/**
 * The list is reached by id; the add button is shown when documents may be added
 * (productsViewModel.canAddDocuments) and opens the file picker.
 */
public class FragmentProductOverviewBindingImpl extends FragmentProductOverviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is looked up by id; the button fills slot 2 without an id entry, and its
        // tag is cleared once it is mapped.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentProductOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProductOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot: canAddDocuments
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (FloatingActionButton) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.floatingActionButton.setTag(null);
        setRootTag(root);
        // Built once with this binding as listener and source id 1; it is attached to the button
        // only when bit 0x4 is processed.
        mCallback1 = new OnClickListener(this, 1);
        // Must follow the mCallback1 assignment, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which also lies inside the 0x7 mask, so one pass both computes
                // visibility and attaches the listener.
                mDirtyFlags = 0x4L;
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
        if (67 == variableId) {
            setProductsViewModel((ProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductsViewModel(@Nullable ProductsViewModel ProductsViewModel) {
        this.mProductsViewModel = ProductsViewModel;
        synchronized(this) {
            // The next pass re-reads canAddDocuments from the new model; the listener is not
            // reattached because the click reads mProductsViewModel only when it fires.
            mDirtyFlags |= 0x2L;
        }
        // Raises the change for variable 67 before scheduling the rebind.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the canAddDocuments LiveData registered in executeBindings; no other slot
        // exists here.
        switch (localFieldId) {
            case 0 :
                return onChangeProductsViewModelCanAddDocuments((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductsViewModelCanAddDocuments(LiveData<Boolean> ProductsViewModelCanAddDocuments, int fieldId) {
        // Setting 0x1 and returning true makes the next pass fetch the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductsViewModel productsViewModel = mProductsViewModel;
        LiveData<Boolean> productsViewModelCanAddDocuments = null;
        // The 0x7 mask covers all three bits. Example: a new model sets 0x2; 0x2 & 0x7 is nonzero,
        // so the LiveData is fetched, re-registered and the visibility recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (productsViewModel != null) {
                    // read productsViewModel.canAddDocuments
                    productsViewModelCanAddDocuments = productsViewModel.getCanAddDocuments();
                }
                // Registering null when there is no model drops the observer on any earlier
                // LiveData. safeUnbox then turns a null Boolean into false, so a missing model,
                // LiveData or value hides the button with GONE.
                updateLiveDataRegistration(0, productsViewModelCanAddDocuments);
            // productsViewModel.canAddDocuments.getValue() ? View.VISIBLE : View.GONE
            this.floatingActionButton.setVisibility(((ViewDataBinding.safeUnbox(((productsViewModelCanAddDocuments != null) ? productsViewModelCanAddDocuments.getValue() : null))) ? (View.VISIBLE) : (View.GONE)));
        }
        // Only full invalidation reattaches the listener; a changed model or value does not need
        // it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.floatingActionButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read at click time, so the current model receives the call; with no model set, the click
        // does nothing.
        ProductsViewModel productsViewModel = mProductsViewModel;
        if ((productsViewModel) != (null)) {
            productsViewModel.showFilePickerAlertDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productsViewModel.canAddDocuments
        flag 1 (0x2L): productsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
