/*
 * Binds the scanner screen. It shows the view model's barcode result bitmap in the result image
 * and shows or hides that image from a Boolean LiveData. It also forwards both view models into
 * the binding of the included finder layout. Setters and LiveData callbacks set bits in
 * mDirtyFlags. executeBindings reads only what changed, writes the image, pushes the variables
 * into the finder binding, and then runs that binding's pending work in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the finder binding, so both
 * stay in step.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

public class ShareScannerViewBindingImpl extends ShareScannerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all; the root in slot 0 includes the finder layout, whose
        // binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"share_scanner_finder_view"},
            new int[] {2},
            new int[] {R.layout.share_scanner_finder_view});
        sViewsWithIds = new SparseIntArray();
        // Places this view id in slot 3, which the constructor passes to the superclass as the
        // barcode scanner view.
        sViewsWithIds.put(2131297260, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included finder layout; it is filled from slot 2 in the constructor and used
     * by most methods below.
     */
    @Nullable
    private final ShareScannerFinderViewBinding mboundView01;

    public ShareScannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareScannerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 for the result bitmap and 1 for the flag that shows it.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ShareScannerFinderViewBinding) bindings[2];
        // Registers the finder binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.result.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask of executeBindings (0x1b, 0x19, 0x1a, 0x14, 0x18), so a
                // full pass forwards both variables; the finder binding is invalidated too so its
                // views are refreshed as well.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when the finder binding has any, since that work runs inside
        // this binding's pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAuthViewModel((de.gartania.share.base.viewmodel.AuthViewModel) variable);
        }
        else if (74 == variableId) {
            setShareScannerViewModel((de.gartania.share.base.viewmodel.ShareScannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is checked only by mask 0x14, which forwards the auth view model to the finder
     * binding; no view here uses it.
     */
    public void setAuthViewModel(@Nullable de.gartania.share.base.viewmodel.AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setShareScannerViewModel(@Nullable de.gartania.share.base.viewmodel.ShareScannerViewModel ShareScannerViewModel) {
        this.mShareScannerViewModel = ShareScannerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Passing the same owner down lets the finder binding observe its LiveData under the same
     * lifecycle as this one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareScannerViewModelBarcodeResultBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeShareScannerViewModelShowBarcodeResultBitmap((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A change in slot 0 sets 0x1, which falls only in masks 0x19 and 0x1b, so just the bitmap is
     * re-read and redrawn.
     */
    private boolean onChangeShareScannerViewModelBarcodeResultBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ShareScannerViewModelBarcodeResultBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in slot 1 sets 0x2, which falls in mask 0x1a, so only the result image's visibility
     * is recomputed.
     */
    private boolean onChangeShareScannerViewModelShowBarcodeResultBitmap(androidx.lifecycle.LiveData<java.lang.Boolean> ShareScannerViewModelShowBarcodeResultBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so changes during the pass set new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;
        android.graphics.Bitmap shareScannerViewModelBarcodeResultBitmapGet = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> ShareScannerViewModelBarcodeResultBitmap = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ShareScannerViewModelShowBarcodeResultBitmap = null;
        de.gartania.share.base.viewmodel.ShareScannerViewModel shareScannerViewModel = mShareScannerViewModel;
        java.lang.Boolean shareScannerViewModelShowBarcodeResultBitmapGet = null;
        boolean safeUnboxShareScannerViewModelShowBarcodeResultBitmapGet = false;
        boolean shareScannerViewModelNotNullShowBarcodeResultBitmap = false;
        int androidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean shareScannerViewModelNotNull = false;

        // 0x1b covers the bitmap work (0x19) and the visibility work (0x1a); a pass caused only by
        // the auth view model skips both.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (shareScannerViewModel != null) {
                        // read shareScannerViewModel.barcodeResultBitmap
                        ShareScannerViewModelBarcodeResultBitmap = shareScannerViewModel.getBarcodeResultBitmap();
                    }
                    updateLiveDataRegistration(0, ShareScannerViewModelBarcodeResultBitmap);


                    if (ShareScannerViewModelBarcodeResultBitmap != null) {
                        // read shareScannerViewModel.barcodeResultBitmap.getValue()
                        shareScannerViewModelBarcodeResultBitmapGet = ShareScannerViewModelBarcodeResultBitmap.getValue();
                    }
            }
            // Bits 0x40 and 0x20 go only into the local copy and record whether a view model is
            // present; the show flag is read and registered only on the 0x40 side.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read shareScannerViewModel != null
                    shareScannerViewModelNotNull = (shareScannerViewModel) != (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(shareScannerViewModelNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                if (shareScannerViewModel != null) {
                    // read shareScannerViewModel.showBarcodeResultBitmap
                    ShareScannerViewModelShowBarcodeResultBitmap = shareScannerViewModel.getShowBarcodeResultBitmap();
                }
                updateLiveDataRegistration(1, ShareScannerViewModelShowBarcodeResultBitmap);


                // safeUnbox turns a missing value into false, so a LiveData with no value yet
                // hides the image.
                if (ShareScannerViewModelShowBarcodeResultBitmap != null) {
                    // read shareScannerViewModel.showBarcodeResultBitmap.getValue()
                    shareScannerViewModelShowBarcodeResultBitmapGet = ShareScannerViewModelShowBarcodeResultBitmap.getValue();
                }


                // read safeUnbox(shareScannerViewModel.showBarcodeResultBitmap.getValue())
                safeUnboxShareScannerViewModelShowBarcodeResultBitmapGet = androidx.databinding.ViewDataBinding.safeUnbox(shareScannerViewModelShowBarcodeResultBitmapGet);
        }

        // Example: a view model present with the flag true gives VISIBLE; a flag that is false or
        // null, or no view model, gives GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read shareScannerViewModel != null ? safeUnbox(shareScannerViewModel.showBarcodeResultBitmap.getValue()) : false
                shareScannerViewModelNotNullShowBarcodeResultBitmap = ((shareScannerViewModelNotNull) ? (safeUnboxShareScannerViewModelShowBarcodeResultBitmapGet) : (false));
            if((dirtyFlags & 0x1aL) != 0) {
                if(shareScannerViewModelNotNullShowBarcodeResultBitmap) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                androidViewViewGONEAndroidViewViewVISIBLE = (shareScannerViewModelNotNullShowBarcodeResultBitmap) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The variables are handed on before executeBindingsOn below, so the finder's pass in this
        // same call already sees them.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView01.setAuthViewModel(authViewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView01.setShareScannerViewModel(shareScannerViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The app's adapter receives null when the view model, its LiveData or the bitmap
            // value is missing.
            DataBindingAdapters.setImageBitmap(this.result, shareScannerViewModelBarcodeResultBitmapGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.result.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
        }
        // The finder binding's pending work runs last, after it has received both view models.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareScannerViewModel.barcodeResultBitmap
        flag 1 (0x2L): shareScannerViewModel.showBarcodeResultBitmap
        flag 2 (0x4L): authViewModel
        flag 3 (0x8L): shareScannerViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): shareScannerViewModel != null ? safeUnbox(shareScannerViewModel.showBarcodeResultBitmap.getValue()) : false
        flag 6 (0x40L): shareScannerViewModel != null ? safeUnbox(shareScannerViewModel.showBarcodeResultBitmap.getValue()) : false
        flag 7 (0x80L): (shareScannerViewModel != null ? safeUnbox(...) : false) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (shareScannerViewModel != null ? safeUnbox(...) : false) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
