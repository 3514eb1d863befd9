/*
 * Implements the after-call binding with a ScrollView root and one TextView, routing clicks on
 * that TextView to AuthViewModel.navigateToLoginManually. The constructor creates the click
 * listener once with source id 1, and that listener calls back into _internalCallbackOnClick.
 * executeBindings installs the listener only when the full-pass flag 0x4 is set. Setting the view
 * model raises flag 0x1 and requests a rebind, but no view reads that flag. The lifecycle scope is
 * only stored.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.gartania.share.base.viewmodel.AuthViewModel;

public class FragmentGuestUserAfterCallBindingImpl extends FragmentGuestUserAfterCallBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public FragmentGuestUserAfterCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot 0 (the ScrollView) and slot 1 (the TextView) read by the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGuestUserAfterCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag executeBindings tests, so the click listener is set once
                // per invalidation and never otherwise.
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
        // Only ids 1 and 45 are accepted. Any other id returns false and leaves every field
        // unchanged.
        if (1 == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else if (45 == variableId) {
            setLifecyleOwner((androidx.lifecycle.LifecycleCoroutineScope) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            // Sets bit 0x1 and requests a rebind, but executeBindings never tests 0x1. A new view
            // model therefore takes effect only through the click handler reading mAuthViewModel
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setLifecyleOwner(@Nullable androidx.lifecycle.LifecycleCoroutineScope LifecyleOwner) {
        // Only stores the scope: no bit is raised and no rebind is requested, and nothing in this
        // class reads the field afterwards.
        this.mLifecyleOwner = LifecyleOwner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets a setter that runs during the pass set
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }


    /**
     * Copies the view model into a local so the null check and the call see the same object. A
     * click while it is null does nothing. sourceId is not checked because only one listener
     * exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // authViewModel
        AuthViewModel authViewModel = mAuthViewModel;
        // authViewModel != null
        boolean authViewModelJavaLangObjectNull = false;



        authViewModelJavaLangObjectNull = (authViewModel) != (null);
        if (authViewModelJavaLangObjectNull) {




            authViewModel.navigateToLoginManually();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
