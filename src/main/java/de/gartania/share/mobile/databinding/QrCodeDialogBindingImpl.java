/*
 * Drives the QR dialog's one bound view: it shows the logged-in name from the AuthViewModel's user
 * session LiveData in tvLoggedInUserName. setAuthViewModel, a LiveData change reported through
 * onFieldChange, and invalidateAll each set a dirty bit and request a rebind. executeBindings
 * takes the bits under the lock, re-registers the LiveData observer for the current view model and
 * writes the text.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class QrCodeDialogBindingImpl extends QrCodeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached by id take indexes 2 to 5. Index 0 is the root and index 1 the user name
        // view, both found by binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_logged_in_as, 2);
        sViewsWithIds.put(R.id.rv_qr_container, 3);
        sViewsWithIds.put(R.id.iv_qr_code_login, 4);
        sViewsWithIds.put(R.id.pb_qr_code_login_progress, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QrCodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QrCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the observed user session LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoggedInUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass performs every read.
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
        // Variable id 1 is the only one accepted. It matches the id passed to
        // notifyPropertyChanged in the setter.
        if (1 == variableId) {
            setAuthViewModel((de.gartania.share.base.viewmodel.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthViewModel(@Nullable de.gartania.share.base.viewmodel.AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot is ignored and
                // returns false.
                return onChangeAuthViewModelUserSession((androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.SelfEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthViewModelUserSession(androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.SelfEntity> AuthViewModelUserSession, int fieldId) {
        // fieldId 0 reports a change of the LiveData value itself. Returning true lets the base
        // class schedule a rebind.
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
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;
        androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.SelfEntity> authViewModelUserSession = null;
        java.lang.String authViewModelUserSessionValueNameWithUserName = null;
        de.gartania.share.base.data.room.entity.SelfEntity authViewModelUserSessionValue = null;

        // Runs on any of a session change (0x1), a view model change (0x2) or a full invalidate
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                if (authViewModel != null) {
                    // read authViewModel.userSession
                    authViewModelUserSession = authViewModel.getUserSession();
                }
                // Called even with a null session, so switching to a view model without a session
                // drops the observer on the previous LiveData.
                updateLiveDataRegistration(0, authViewModelUserSession);


                // A null view model, session or current value leaves the name null, and setText
                // below then receives null.
                if (authViewModelUserSession != null) {
                    // read authViewModel.userSession.getValue()
                    authViewModelUserSessionValue = authViewModelUserSession.getValue();
                }


                if (authViewModelUserSessionValue != null) {
                    // read authViewModel.userSession.getValue().nameWithUserName
                    authViewModelUserSessionValueNameWithUserName = authViewModelUserSessionValue.getNameWithUserName();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoggedInUserName, authViewModelUserSessionValueNameWithUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModel.userSession
        flag 1 (0x2L): authViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
