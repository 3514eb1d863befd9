/*
 * Binds the terms-of-use screen: a scroll view whose text view shows the current value of the
 * settings view model's termsOfUse LiveData. Setting the settings view model, or a new value in
 * that LiveData, raises a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers the observer and writes the text. The plain
 * viewmodel variable is stored but takes part in no binding.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.SettingsViewModel;
import de.gartania.share.mobile.R;

/**
 * Shows settingsViewModel.termsOfUse; the viewmodel variable is only stored.
 */
public class FragmentTermsOfUseBindingImpl extends FragmentTermsOfUseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag; the linear layout lands at index
        // 2 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_terms_of_use, 2);
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public FragmentTermsOfUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root scroll view, 1 the bound text view and 2 the
        // layout mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTermsOfUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the termsOfUse LiveData observer registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (ScrollView) bindings[0]
            );
        this.scTermsOfUse.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x4 alone already matches the 0x7 test in
                // executeBindings, so every bound view is rewritten.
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
        // Any other id returns false so the caller knows the variable is not part of this layout.
        if (85 == variableId) {
            setViewmodel((ViewModel) variable);
        }
        else if (71 == variableId) {
            setSettingsViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ViewModel Viewmodel) {
        // Sets no dirty bit and asks for no rebind, so this value never changes what is shown.
        this.mViewmodel = Viewmodel;
    }

    public void setSettingsViewModel(@Nullable SettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        // Bit 0x2 makes the next pass read termsOfUse from the new view model; with null the text
        // is cleared.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelTermsOfUse((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelTermsOfUse(LiveData<String> SettingsViewModelTermsOfUse, int fieldId) {
        // Field id 0 is what the LiveData observer reports for a new value; returning true tells
        // the base class a rebind is needed.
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
            // Clearing inside the lock means a change arriving during this pass sets fresh bits
            // and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        SettingsViewModel settingsViewModel = mSettingsViewModel;
        LiveData<String> settingsViewModelTermsOfUse = null;
        String settingsViewModelTermsOfUseGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (settingsViewModel != null) {
                    // read settingsViewModel.termsOfUse
                    settingsViewModelTermsOfUse = settingsViewModel.getTermsOfUse();
                }
                // Moves the observer in slot 0 to the current LiveData; passing null drops any
                // earlier registration, for example after the view model was set to null.
                updateLiveDataRegistration(0, settingsViewModelTermsOfUse);
                if (settingsViewModelTermsOfUse != null) {
                    // read settingsViewModel.termsOfUse.getValue()
                    settingsViewModelTermsOfUseGetValue = settingsViewModelTermsOfUse.getValue();
                }
        }
        // Example: after setSettingsViewModel only 0x2 is set and 0x2 & 0x7 is non-zero. The text
        // is then set from getValue, or to null if either the view model or its value is null.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, settingsViewModelTermsOfUseGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsViewModelTermsOfUse
        flag 1 (0x2L): settingsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
