/*
 * Binds the scanner finder layout to a scanner view model and an auth view model. It keeps a top
 * bar's visibility, two texts, and a button's visibility and click in step with four LiveData
 * values. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the values whose
 * bits are set, re-registers the LiveData it read, and writes to the affected views. Clicks on the
 * button come back through the listener object into _internalCallbackOnClick, which reads the auth
 * view model at click time.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.mobile.R;

/**
 * Implements the listener interface so that the single click listener made in the constructor can
 * call back into this binding.
 */
public class ShareScannerFinderViewBindingImpl extends ShareScannerFinderViewBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Null because no other binding layout is included here, so mapBindings gets no include
     * information for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to slots 5, 6 and 7 of the bindings array, which the constructor
        // casts and passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finder, 5);
        sViewsWithIds.put(R.id.fl_scanner_bottom_banner, 6);
        sViewsWithIds.put(R.id.ll_scanner_bottom, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These text views show the title, the instruction and the clickable entry; they have no id of
     * their own, so they are reached only through their binding slots 2 to 4.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback52;

    /**
     * Maps the inflated hierarchy into an eight-slot array (slots 0 to 7) and hands it to the
     * private constructor.
     */
    public ShareScannerFinderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observed LiveData slots, matching localFieldId cases
     * 0 to 3 in onFieldChange.
     */
    private ShareScannerFinderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views in the
        // layout.
        this.llTopScannerBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view so a later lookup on that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback52 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        // The listener is created once with source id 1 before this call, so the first pass, which
        // invalidateAll forces to cover every view, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 already lies in every branch mask of
                // executeBindings (0x61, 0x62, 0x64, 0x68 and 0x40), so one full pass covers any
                // pending bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; it holds no contained binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1 and 74, telling the caller this layout has no such
        // variable.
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
     * Bit 0x10 appears in no executeBindings mask, so this setter changes no views; the click
     * handler reads the stored field when a click happens.
     */
    public void setAuthViewModel(@Nullable de.gartania.share.base.viewmodel.AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of all four LiveData masks, so the next pass re-reads and re-registers
     * every LiveData from the new object, or clears them all when it is null.
     */
    public void setShareScannerViewModel(@Nullable de.gartania.share.base.viewmodel.ShareScannerViewModel ShareScannerViewModel) {
        this.mShareScannerViewModel = ShareScannerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings; a true
     * result means a dirty bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareScannerViewModelScannerType((androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType>) object, fieldId);
            case 1 :
                return onChangeShareScannerViewModelScannerTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShareScannerViewModelScannerType1((androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType>) object, fieldId);
            case 3 :
                return onChangeShareScannerViewModelScanInstruction((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for a change of the LiveData's whole value; slot 0 drives the top bar's
     * visibility through bit 0x1.
     */
    private boolean onChangeShareScannerViewModelScannerType(androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType> ShareScannerViewModelScannerType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareScannerViewModelScannerTitle(androidx.lifecycle.LiveData<java.lang.String> ShareScannerViewModelScannerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 observes the same scanner type as slot 0 but separately; its bit 0x4 drives only the
     * fourth text view's visibility.
     */
    private boolean onChangeShareScannerViewModelScannerType1(androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType> ShareScannerViewModelScannerType1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareScannerViewModelScanInstruction(androidx.lifecycle.LiveData<java.lang.String> ShareScannerViewModelScanInstruction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and clearing the bits under the lock first means a change that arrives during this
     * pass sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareScannerViewModelScannerTitleGet = null;
        java.lang.String shareScannerViewModelScanInstructionGet = null;
        androidx.lifecycle.LiveData<java.lang.String> ShareScannerViewModelScannerTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> ShareScannerViewModelScanInstruction = null;
        de.gartania.share.base.viewmodel.ShareScannerViewModel shareScannerViewModel = mShareScannerViewModel;
        androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType> ShareScannerViewModelScannerType = null;
        boolean shareScannerViewModelScannerTypeEqualsLogin = false;
        boolean shareScannerViewModelScannerTypeEqualsLoginOrWIFI = false;
        int fieldsViewVISIBLEViewGONE1 = 0;
        de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType shareScannerViewModelScannerType = null;
        boolean shareScannerViewModelScannerTypeEqualsWIFI = false;
        androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType> ShareScannerViewModelScannerType1 = null;
        de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType shareScannerViewModelScannerType1Get = null;
        boolean ShareScannerViewModelScannerType2EqualsLogi = false;
        int fieldsViewVISIBLEViewGONE = 0;

        // 0x6f is the union of the four LiveData masks, so a pass triggered only by the auth view
        // model (0x10) skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // With no scanner view model, the LiveData stays null, the registration below
                    // drops the previous observer for slot 0, and the type compares as not LOGIN.
                    if (shareScannerViewModel != null) {
                        // read shareScannerViewModel.scannerType
                        ShareScannerViewModelScannerType = shareScannerViewModel.getScannerType();
                    }
                    // Registering right where the value is read keeps one observed LiveData per
                    // slot; a different object replaces the old observer.
                    updateLiveDataRegistration(0, ShareScannerViewModelScannerType);


                    if (ShareScannerViewModelScannerType != null) {
                        // read shareScannerViewModel.scannerType.getValue()
                        shareScannerViewModelScannerType = ShareScannerViewModelScannerType.getValue();
                    }


                    // read shareScannerViewModel.scannerType.getValue().equals(LOGIN)
                    shareScannerViewModelScannerTypeEqualsLogin = (shareScannerViewModelScannerType) == (de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType.LOGIN);
                // Bits 0x100 and 0x80 go only into the local copy and record which side of the
                // LOGIN test was taken, so the WIFI test below runs only when the type is not
                // LOGIN.
                if((dirtyFlags & 0x61L) != 0) {
                    if(shareScannerViewModelScannerTypeEqualsLogin) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (shareScannerViewModel != null) {
                        // read shareScannerViewModel.scannerTitle
                        ShareScannerViewModelScannerTitle = shareScannerViewModel.getScannerTitle();
                    }
                    updateLiveDataRegistration(1, ShareScannerViewModelScannerTitle);


                    if (ShareScannerViewModelScannerTitle != null) {
                        // read shareScannerViewModel.scannerTitle.getValue()
                        shareScannerViewModelScannerTitleGet = ShareScannerViewModelScannerTitle.getValue();
                    }
            }
            // Example: a LOGIN value gives View.VISIBLE for the fourth text view; WIFI, any other
            // value, or a null view model or value gives View.GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (shareScannerViewModel != null) {
                        // read shareScannerViewModel.scannerType
                        ShareScannerViewModelScannerType1 = shareScannerViewModel.getScannerType();
                    }
                    updateLiveDataRegistration(2, ShareScannerViewModelScannerType1);


                    if (ShareScannerViewModelScannerType1 != null) {
                        // read shareScannerViewModel.scannerType.getValue()
                        shareScannerViewModelScannerType1Get = ShareScannerViewModelScannerType1.getValue();
                    }


                    // read shareScannerViewModel.scannerType.getValue().equals(LOGIN)
                    ShareScannerViewModelScannerType2EqualsLogi = (shareScannerViewModelScannerType1Get) == (de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType.LOGIN);
                if((dirtyFlags & 0x64L) != 0) {
                    if(ShareScannerViewModelScannerType2EqualsLogi) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read shareScannerViewModel.scannerType.getValue().equals(LOGIN) ? View.VISIBLE : View.GONE
                    fieldsViewVISIBLEViewGONE = ((ShareScannerViewModelScannerType2EqualsLogi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (shareScannerViewModel != null) {
                        // read shareScannerViewModel.scanInstruction
                        ShareScannerViewModelScanInstruction = shareScannerViewModel.getScanInstruction();
                    }
                    updateLiveDataRegistration(3, ShareScannerViewModelScanInstruction);


                    if (ShareScannerViewModelScanInstruction != null) {
                        // read shareScannerViewModel.scanInstruction.getValue()
                        shareScannerViewModelScanInstructionGet = ShareScannerViewModelScanInstruction.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                // read shareScannerViewModel.scannerType.getValue().equals(WIFI)
                shareScannerViewModelScannerTypeEqualsWIFI = (shareScannerViewModelScannerType) == (de.gartania.share.base.viewmodel.ShareScannerViewModel.ScannerType.WIFI);
        }

        // Example: for WIFI, bit 0x80 made the WIFI test run, so the top bar becomes VISIBLE;
        // LOGIN short-circuits to true; any other value or null hides the bar.
        if ((dirtyFlags & 0x61L) != 0) {

                // read LOGIN ? true : WIFI
                shareScannerViewModelScannerTypeEqualsLoginOrWIFI = ((shareScannerViewModelScannerTypeEqualsLogin) ? (true) : (shareScannerViewModelScannerTypeEqualsWIFI));
            if((dirtyFlags & 0x61L) != 0) {
                if(shareScannerViewModelScannerTypeEqualsLoginOrWIFI) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (LOGIN ? true : WIFI) ? View.VISIBLE : View.GONE
                fieldsViewVISIBLEViewGONE1 = ((shareScannerViewModelScannerTypeEqualsLoginOrWIFI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The guard matters because fieldsViewVISIBLEViewGONE1 keeps its default 0, which equals
        // View.VISIBLE, whenever its branch did not run.
        if ((dirtyFlags & 0x61L) != 0) {

            this.llTopScannerBar.setVisibility(fieldsViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // When the view model, its LiveData or the value is missing, null is passed here as
            // the title.
            TextViewBindingAdapter.setText(this.mboundView2, shareScannerViewModelScannerTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, shareScannerViewModelScanInstructionGet);
        }
        // Runs only on the full-refresh pass, since the listener object never changes after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.setVisibility(fieldsViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // authViewModel
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;
        // authViewModel != null
        boolean authViewModelJavaLangObjectNull = false;



        // sourceId is not read because only one listener exists. With no auth view model set, a
        // click does nothing; otherwise the instance held at click time handles it.
        authViewModelJavaLangObjectNull = (authViewModel) != (null);
        if (authViewModelJavaLangObjectNull) {


            authViewModel.navigateToLoginManually();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareScannerViewModel.scannerType
        flag 1 (0x2L): shareScannerViewModel.scannerTitle
        flag 2 (0x4L): shareScannerViewModel.scannerType
        flag 3 (0x8L): shareScannerViewModel.scanInstruction
        flag 4 (0x10L): authViewModel
        flag 5 (0x20L): shareScannerViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): shareScannerViewModel.scannerType.getValue().equals(LOGIN) ? true : shareScannerViewModel.scannerType.getValue().equals(WIFI)
        flag 8 (0x100L): shareScannerViewModel.scannerType.getValue().equals(LOGIN) ? true : shareScannerViewModel.scannerType.getValue().equals(WIFI)
        flag 9 (0x200L): shareScannerViewModel.scannerType.getValue().equals(LOGIN) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): shareScannerViewModel.scannerType.getValue().equals(LOGIN) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (LOGIN ? true : WIFI) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): (LOGIN ? true : WIFI) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
