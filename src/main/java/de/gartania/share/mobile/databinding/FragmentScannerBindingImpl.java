/*
 * Passes the lifecycle owner, the scanner view model and the auth view model to
 * DataBindingAdapters.setShareScannerView for the scanner view. It watches no LiveData itself.
 * Each of the three setters ORs its own bit into mDirtyFlags and requests a rebind. Any set bit
 * makes executeBindings call the adapter once with all three current values, so the adapter may
 * receive nulls for values that were not set yet.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ShareScannerViewModel;
import de.gartania.share.mobile.utils.DataBindingAdapters;
import de.gartania.share.mobile.utils.ShareScannerView;

public class FragmentScannerBindingImpl extends FragmentScannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped; both the root and the scanner view are found through the
        // layout's tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds 2 views: the root at 0 and the scanner view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ShareScannerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scannerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; it lies within mask 0xf, so the adapter runs on
                // the first pass.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 74 and 43 map to the three setters; any other id returns false.
        if (1 == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else if (74 == variableId) {
            setShareScannerViewModel((ShareScannerViewModel) variable);
        }
        else if (43 == variableId) {
            setLifecycleOwner((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            // Each setter sets a different bit (0x1, 0x2, 0x4), and any of them alone triggers the
            // adapter call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setShareScannerViewModel(@Nullable ShareScannerViewModel ShareScannerViewModel) {
        this.mShareScannerViewModel = ShareScannerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setLifecycleOwner(@Nullable LifecycleOwner LifecycleOwner) {
        // Stores the owner in the base class and in this class's field. Then flags and rebinds
        // like the other variables.
        super.setLifecycleOwner(LifecycleOwner);
        this.mLifecycleOwner = LifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered here, so no field change can require a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter called during the
            // pass is applied in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel authViewModel = mAuthViewModel;
        ShareScannerViewModel shareScannerViewModel = mShareScannerViewModel;
        LifecycleOwner lifecycleOwner = mLifecycleOwner;

        // Mask 0xf covers all four bits. Example: after only setAuthViewModel the flags are 0x1,
        // and 0x1 & 0xf = 1, so the adapter gets the new auth view model together with whatever
        // the other two fields hold, possibly null.
        if ((dirtyFlags & 0xfL) != 0) {

            DataBindingAdapters.setShareScannerView(this.scannerView, lifecycleOwner, shareScannerViewModel, authViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModel
        flag 1 (0x2L): shareScannerViewModel
        flag 2 (0x4L): lifecycleOwner
        flag 3 (0x8L): null
    flag mapping end*/
}
