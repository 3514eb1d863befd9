/*
 * Shows or hides the top status bar from a LiveData<Boolean> exposed by the bound view model.
 * Setting the view model sets a dirty bit and requests a rebind. executeBindings then registers an
 * observer on the model's isVisible LiveData as local field 0 and maps its value to VISIBLE or
 * GONE. Later LiveData updates come back through onFieldChange, set bit 0x1 and run the same path
 * without a new setter call.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.gartania.share.base.viewmodel.TopStatusBarViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.TopStatusBar;

public class TopStatusBarBindingImpl extends TopStatusBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is slot 0, and the two image views are found by id into slots 1 and 2, giving
        // the three slots passed to mapBindings. No layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_battery_status_percentage, 1);
        sViewsWithIds.put(R.id.iv_wifi_signal_strength, 2);
    }

    public TopStatusBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopStatusBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed isVisible LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TopStatusBar) bindings[0]
            );
        this.topStatusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything dirty and is part of the 0x7 mask in executeBindings.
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
        // 82 is the only variable id this layout accepts; anything else returns false.
        if (82 == variableId) {
            setTopStatusBarViewModel((TopStatusBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings, and the unchecked
                // cast relies on that slot holding nothing else.
                return onChangeTopStatusBarViewModelIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopStatusBarViewModelIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TopStatusBarViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 means the LiveData value changed, so visibility must be recomputed
                    // even though the view model is the same object.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTopStatusBarViewModel(@Nullable TopStatusBarViewModel TopStatusBarViewModel) {
        this.mTopStatusBarViewModel = TopStatusBarViewModel;
        synchronized(this) {
            // Bit 0x2 is set because a new view model may expose a different LiveData, which
            // executeBindings re-registers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> topStatusBarViewModelIsVisible = null;
        int topStatusBarViewModeljavaLangBooleanViewGONEViewVISIBLE = 0;
        boolean javaLangBooleanTopStatusBarViewModelIsVisibleGetValue = false;
        de.gartania.share.base.viewmodel.TopStatusBarViewModel topStatusBarViewModel = mTopStatusBarViewModel;
        java.lang.Boolean topStatusBarViewModelIsVisibleGetValue = null;

        // 0x7 = 0x1|0x2|0x4, so a LiveData change, a new view model or a full invalidate all
        // recompute visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (topStatusBarViewModel != null) {
                    // read topStatusBarViewModel.isVisible
                    topStatusBarViewModelIsVisible = topStatusBarViewModel.isVisible();
                }
                // This is called even when the LiveData is null, which drops the observer left
                // from a previous view model.
                updateLiveDataRegistration(0, topStatusBarViewModelIsVisible);


                if (topStatusBarViewModelIsVisible != null) {
                    // read topStatusBarViewModel.isVisible.getValue()
                    topStatusBarViewModelIsVisibleGetValue = topStatusBarViewModelIsVisible.getValue();
                }


                // read topStatusBarViewModel.isVisible.getValue()
                javaLangBooleanTopStatusBarViewModelIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(topStatusBarViewModelIsVisibleGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (javaLangBooleanTopStatusBarViewModelIsVisibleGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read topStatusBarViewModel.isVisible.getValue() ? View.VISIBLE : View.GONE
                topStatusBarViewModeljavaLangBooleanViewGONEViewVISIBLE = ((javaLangBooleanTopStatusBarViewModelIsVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.topStatusBar.setVisibility(topStatusBarViewModeljavaLangBooleanViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
