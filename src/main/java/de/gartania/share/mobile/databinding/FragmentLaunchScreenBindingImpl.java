/*
 * Keeps the launch screen's progress bar in step with the auth view model's loading LiveData. A
 * setter call or a LiveData change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the LiveData in
 * slot 0 and sets the bar's visibility. The logo is only handed to the parent. A lifecycle owner
 * must be set on the binding for LiveData changes to reach onFieldChange.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.PermissionsViewModel;
import de.gartania.share.mobile.R;

/**
 * The progress bar is visible while authViewModel.isLoading; permissionsViewModel is only stored.
 */
public class FragmentLaunchScreenBindingImpl extends FragmentLaunchScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo has an id but no binding tag, so mapBindings places it in array slot 2 through
        // this entry; slots 0 and 1 hold the tagged root and progress bar.
        sViewsWithIds.put(R.id.iv_logo, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public FragmentLaunchScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: root, progress bar and logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the isLoading LiveData observed in slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The views' tags served only as markers for mapBindings and are cleared once the views
        // are found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first pass binds the initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It replaces the earlier bits rather than OR-ing
                // with them, since any set bit already makes executeBindings redo everything under
                // its 0x7 mask.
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
        // Any id other than these two returns false, telling the caller the layout has no such
        // variable; a value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else if (61 == variableId) {
            setPermissionsViewModel((PermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, so the next pass fetches its isLoading LiveData again
            // and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setPermissionsViewModel(@Nullable PermissionsViewModel PermissionsViewModel) {
        this.mPermissionsViewModel = PermissionsViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuthViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthViewModelIsLoading(LiveData<Boolean> AuthViewModelIsLoading, int fieldId) {
        // Only fieldId 0, the whole-value change LiveData reports, sets the flag. Other ids return
        // false, so no rebind is asked for.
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
            // Copy and clear under the lock, so a change arriving during the pass sets fresh bits
            // and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel authViewModel = mAuthViewModel;
        LiveData<Boolean> authViewModelIsLoading = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (authViewModel != null) {
                    // read authViewModel.isLoading()
                    authViewModelIsLoading = authViewModel.isLoading();
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when the view
                // model is null.
                updateLiveDataRegistration(0, authViewModelIsLoading);
        }
        // safeUnbox turns a null Boolean into false. So with no view model, no LiveData, or a
        // LiveData not yet holding true, the bar is GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(((ViewDataBinding.safeUnbox(((authViewModelIsLoading != null) ? authViewModelIsLoading.getValue() : null))) ? (View.VISIBLE) : (View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModelIsLoading
        flag 1 (0x2L): authViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
