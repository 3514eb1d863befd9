/*
 * Shows the signed-in user's name in the logout dialog, taken from the auth view model's user
 * session LiveData. Setting the view model sets bit 0x2 and requests a rebind. executeBindings
 * then reads the session LiveData, registers it in observer slot 0, and writes the session value's
 * name with user name into the text view. Later emissions of that LiveData reach onFieldChange,
 * which sets bit 0x1 and triggers a rebind, so the name follows the session while the binding has
 * a lifecycle owner.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.gartania.share.mobile.R;

public class LogoutDialogBindingImpl extends LogoutDialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_logged_in_as is found by id in slot 2. Slot 0 is the root and slot 1 is the user name
        // view.
        sViewsWithIds.put(R.id.tv_logged_in_as, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LogoutDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LogoutDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that executeBindings uses for
        // the session LiveData.
        super(bindingComponent, root, 1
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
                // 0x4 alone passes the 0x7 check in executeBindings, which forces a full pass.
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
        // A variable whose type does not match the id makes the cast throw ClassCastException. Any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            setAuthViewmodel((de.gartania.share.base.viewmodel.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthViewmodel(@Nullable de.gartania.share.base.viewmodel.AuthViewModel AuthViewmodel) {
        // Only the view model reference changes here. The LiveData it holds is re-read and
        // re-registered on the next executeBindings.
        this.mAuthViewmodel = AuthViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with the session LiveData in executeBindings, and
                // the unchecked cast relies on that.
                return onChangeAuthViewmodelUserSession((androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.SelfEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthViewmodelUserSession(androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.SelfEntity> AuthViewmodelUserSession, int fieldId) {
        // 0 is the id for "all properties changed"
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
        de.gartania.share.base.data.room.entity.SelfEntity authViewmodelUserSessionGetValue = null;
        java.lang.String authViewmodelUserSessionGetNameWithUserName = null;
        de.gartania.share.base.viewmodel.AuthViewModel authViewmodel = mAuthViewmodel;
        androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.SelfEntity> authViewmodelUserSession = null;

        // 0x7 covers the session bit 0x1, the view model bit 0x2 and the full-rebind bit 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (authViewmodel != null) {
                    // read authViewmodel.userSession
                    authViewmodelUserSession = authViewmodel.getUserSession();
                }
                // This runs even when the view model or its LiveData is null: null drops the
                // previous registration, and a new LiveData replaces the old one in slot 0, so
                // only the current session is observed.
                updateLiveDataRegistration(0, authViewmodelUserSession);


                if (authViewmodelUserSession != null) {
                    // read authViewmodel.userSession.getValue()
                    authViewmodelUserSessionGetValue = authViewmodelUserSession.getValue();
                }


                // If the view model is null or the session has no value yet, the text is set to
                // null.
                if (authViewmodelUserSessionGetValue != null) {
                    // read authViewmodel.userSession.getValue().getNameWithUserName()
                    authViewmodelUserSessionGetNameWithUserName = authViewmodelUserSessionGetValue.getNameWithUserName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // After the session LiveData emits a new entity, bit 0x1 brings the next pass back
            // here, and it writes that entity's getNameWithUserName result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoggedInUserName, authViewmodelUserSessionGetNameWithUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewmodel.userSession
        flag 1 (0x2L): authViewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
