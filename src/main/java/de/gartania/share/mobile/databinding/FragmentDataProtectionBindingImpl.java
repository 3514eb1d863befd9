/*
 * Implements the data-protection binding: it shows the String held by
 * SettingsViewModel.getDataProtection() in a single text view. Setting the settings view model or
 * an emission of that LiveData sets dirty bits and requests a rebind. executeBindings then
 * re-registers the observer and copies the current value into the text view. The second variable,
 * a plain ViewModel, is only stored.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class FragmentDataProtectionBindingImpl extends FragmentDataProtectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The linear layout has an id and goes to slot 2; slot 0 is the root scroll view and slot
        // 1 the text view.
        sViewsWithIds.put(R.id.ll_data_protection, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView textViewDataProtection;

    // Dirty flag
    private long mDirtyFlags = -1L;
    public FragmentDataProtectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDataProtectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the dataProtection LiveData at index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.textViewDataProtection = (android.widget.TextView) bindings[1];
        this.textViewDataProtection.setTag(null);
        this.scDataProtection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit legend: 0x1 dataProtection emitted, 0x2 settings view model replaced, 0x8
                // full refresh; 0x4 is never set by the code shown.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 71 routes to the settings view model and 85 to the plain ViewModel; any other id
        // returns false.
        if (71 == variableId) {
            setSettingsViewModel((de.gartania.share.base.viewmodel.SettingsViewModel) variable);
        }
        else if (85 == variableId) {
            setViewmodel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable de.gartania.share.base.viewmodel.SettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xb, so the next pass looks up the new view model's LiveData
            // and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable androidx.lifecycle.ViewModel Viewmodel) {
        // Only stores the reference: it sets no dirty bit and sends no notification, since
        // executeBindings reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModelDataProtection((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelDataProtection(androidx.lifecycle.LiveData<java.lang.String> SettingsViewModelDataProtection, int fieldId) {
        // Only fieldId 0 marks the text dirty; other ids return false and cause no rebind.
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
            // Snapshot and clear under the lock, so updates arriving mid-pass trigger a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.viewmodel.SettingsViewModel settingsViewModel = mSettingsViewModel;
        androidx.lifecycle.LiveData<java.lang.String> settingsViewModelDataProtection = null;
        java.lang.String settingsViewModelDataProtectionGetValue = null;

        // 0xb is 0x1, 0x2 and 0x8. For example, the flags 0x2 left by setSettingsViewModel pass
        // this test, so the LiveData is fetched again.
        if ((dirtyFlags & 0xbL) != 0) {


                if (settingsViewModel != null) {
                    // read settingsViewModel.dataProtection
                    settingsViewModelDataProtection = settingsViewModel.getDataProtection();
                }
                // Called even with null, so after a null view model no observer stays attached to
                // an old LiveData.
                updateLiveDataRegistration(0, settingsViewModelDataProtection);


                if (settingsViewModelDataProtection != null) {
                    // read settingsViewModel.dataProtection.getValue()
                    settingsViewModelDataProtectionGetValue = settingsViewModelDataProtection.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null view model, a null LiveData or an unset value all yield null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDataProtection, settingsViewModelDataProtectionGetValue);
        }
    }
}
