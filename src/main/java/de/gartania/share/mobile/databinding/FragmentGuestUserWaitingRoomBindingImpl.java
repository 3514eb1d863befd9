/*
 * Implements the waiting-room binding, which maps eight views and fills the guest name, the guest
 * company and a "name - time span" line from LiveData on AuthViewModel. Two clickable TextViews
 * call endSessionAndReturnToLogin and leaveGuestMode. Setters and LiveData change callbacks OR
 * bits into mDirtyFlags. executeBindings takes and clears those bits under the lock, re-reads and
 * re-registers only the LiveData whose bit or the view-model bit is set, then writes the matching
 * views. Flag 0x40 marks a full pass and is the only flag that installs the click listeners.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.GuestViewModel;
import de.gartania.share.mobile.R;

public class FragmentGuestUserWaitingRoomBindingImpl extends FragmentGuestUserWaitingRoomBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two id-only views take slots 6 and 7, after slots 0 to 5 for the root and the bound
        // views, for eight slots in all.
        sViewsWithIds.put(R.id.fl_guest_waiting_room, 6);
        sViewsWithIds.put(R.id.rl_transition_page, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;

    public FragmentGuestUserWaitingRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the bindings array for slots 0 through 7, which the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGuestUserWaitingRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields for the call status, guest name and guest company LiveData, registered at
        // indexes 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (de.gartania.share.mobile.utils.ShareTextView) bindings[5]
            , (de.gartania.share.mobile.utils.ShareTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.stvGuestCompany.setTag(null);
        this.stvGuestName.setTag(null);
        this.tvCallNameTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        mCallback62 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone triggers every branch because each mask tested in executeBindings
                // contains it: 0x4f, 0x49, 0x4a and 0x4c.
                mDirtyFlags = 0x40L;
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
        // Only ids 1, 33 and 45 are accepted. Any other id returns false without changing state.
        if (1 == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else if (33 == variableId) {
            setGuestViewModel((GuestViewModel) variable);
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
            // Bit 0x8 is part of masks 0x49, 0x4a and 0x4c, so a new view model re-reads all three
            // LiveData and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setGuestViewModel(@Nullable GuestViewModel GuestViewModel) {
        // Only stores the value: no bit, no notify and no rebind, and nothing in this class reads
        // it.
        this.mGuestViewModel = GuestViewModel;
    }
    public void setLifecyleOwner(@Nullable androidx.lifecycle.LifecycleCoroutineScope LifecyleOwner) {
        this.mLifecyleOwner = LifecyleOwner;
        synchronized(this) {
            // Bit 0x20 is in no mask in executeBindings, so the rebind this requests writes no
            // view. Clicks read mLifecyleOwner directly instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is the call
        // status, 1 the guest name, 2 the guest company. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthViewModelInvitationCallStatusResponseInfo((androidx.lifecycle.LiveData<de.gartania.share.base.data.model.InvitationCallStatusResponse>) object, fieldId);
            case 1 :
                return onChangeAuthViewModelGuestName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAuthViewModelGuestCompany((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthViewModelInvitationCallStatusResponseInfo(androidx.lifecycle.LiveData<de.gartania.share.base.data.model.InvitationCallStatusResponse> AuthViewModelInvitationCallStatusResponseInfo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty. Bit 0x1 then selects the call status branch
            // (mask 0x49), and returning true tells the base class a rebind is needed.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuthViewModelGuestName(androidx.lifecycle.MutableLiveData<java.lang.String> AuthViewModelGuestName, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 selects the guest name branch (mask 0x4a) on the next pass.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuthViewModelGuestCompany(androidx.lifecycle.MutableLiveData<java.lang.String> AuthViewModelGuestCompany, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 selects the guest company branch (mask 0x4c) on the next pass.
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authViewModelGuestCompanyJavaLangString = null;
        java.lang.String stringFormatAuthViewModelInvitationCallStatusResponseValueGetNameAuthViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan = null;
        java.lang.String stringFormatAuthViewModelInvitationCallStatusResponseValueGetNameAuthViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan1 = null;
        java.lang.String authViewModelInvitationCallStatusResponseValueGetName = null;
        androidx.lifecycle.LiveData<de.gartania.share.base.data.model.InvitationCallStatusResponse> authViewModelInvitationCallStatusResponseInfo = null;
        java.lang.String authViewModelGuestNameJavaLangString = null;
        java.lang.String authViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> authViewModelGuestCompany = null;
        de.gartania.share.base.data.model.InvitationCallStatusResponse authViewModelInvitationCallStatusResponseValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> authViewModelGuestName = null;
        // Read once into a local so every branch below sees the same view model even if the setter
        // runs concurrently.
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;

        // 0x4f is the union of the three branch masks. When only 0x20 is set, as after
        // setLifecyleOwner, every read is skipped.
        if ((dirtyFlags & 0x4fL) != 0) {


            // Runs when the call status LiveData changed (0x1), the view model changed (0x8) or on
            // a full pass (0x40).
            if ((dirtyFlags & 0x49L) != 0) {
                    // read authViewModel != null ? authViewModel.invitationCallStatusResponseInfo : null
                    authViewModelInvitationCallStatusResponseInfo = ((authViewModel) != (null)) ? authViewModel.getInvitationCallStatusResponseInfo() : null;
                    // read authViewModel.invitationCallStatusResponseInfo.value
                    authViewModelInvitationCallStatusResponseValue = (authViewModelInvitationCallStatusResponseInfo != null) ? authViewModelInvitationCallStatusResponseInfo.getValue() : null;

                    // Registered before the value's null check so the observer always follows the
                    // current LiveData, including when that LiveData is null.
                    updateLiveDataRegistration(0, authViewModelInvitationCallStatusResponseInfo);


                    // When no status value exists, name and time span both stay null.
                    if (authViewModelInvitationCallStatusResponseValue != null) {
                        // read authViewModel.invitationCallStatusResponseInfo.value.formattedCallTimeSpan
                        authViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan = authViewModelInvitationCallStatusResponseValue.getFormattedCallTimeSpan();
                        // read authViewModel.invitationCallStatusResponseInfo.value.name
                        authViewModelInvitationCallStatusResponseValueGetName = authViewModelInvitationCallStatusResponseValue.getName();
                    }


                    // String.format prints null arguments as "null", so with no status the text is
                    // "null - null". With name "Weekly" and span "30 min" it is "Weekly - 30 min".
                    stringFormatAuthViewModelInvitationCallStatusResponseValueGetNameAuthViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan = java.lang.String.format("%s - %s", authViewModelInvitationCallStatusResponseValueGetName, authViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan);
                    stringFormatAuthViewModelInvitationCallStatusResponseValueGetNameAuthViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan1 = stringFormatAuthViewModelInvitationCallStatusResponseValueGetNameAuthViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan;
            }
            // Guest name branch, run for bit 0x2, view-model bit 0x8 or full pass 0x40.
            if ((dirtyFlags & 0x4aL) != 0) {
                    // read authViewModel != null ? authViewModel.guestName : null
                    authViewModelGuestName = ((authViewModel) != (null)) ? authViewModel.getGuestName() : null;
                    // Index 1 must match case 1 in onFieldChange for guest name changes to set bit
                    // 0x2.
                    updateLiveDataRegistration(1, authViewModelGuestName);


                    // read authViewModel.guestName.value
                    authViewModelGuestNameJavaLangString = (authViewModelGuestName != null) ? authViewModelGuestName.getValue() : null;
            }
            // Guest company branch, run for bit 0x4, view-model bit 0x8 or full pass 0x40.
            if ((dirtyFlags & 0x4cL) != 0) {
                    // read authViewModel != null ? authViewModel.guestCompany : null
                    authViewModelGuestCompany = ((authViewModel) != (null)) ? authViewModel.getGuestCompany() : null;

                    // Index 2 must match case 2 in onFieldChange for guest company changes to set
                    // bit 0x4.
                    updateLiveDataRegistration(2, authViewModelGuestCompany);


                    // read authViewModel.guestCompany.value
                    authViewModelGuestCompanyJavaLangString = (authViewModelGuestCompany != null) ? authViewModelGuestCompany.getValue() : null;
            }
        }
        // Listeners are installed only on a full pass. Because the listener objects are fixed and
        // read the view model at click time, they stay correct after later setter calls.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // TextView.setText with a null value shows empty text, which covers a missing view
            // model or LiveData.
            this.stvGuestCompany.setText(authViewModelGuestCompanyJavaLangString);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Goes through the ShareTextView adapter rather than the view's own setText, unlike
            // the company text above.
            de.gartania.share.mobile.utils.ShareTextViewBindingAdapterKt.setText(this.stvGuestName, authViewModelGuestNameJavaLangString);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The androidx TextViewBindingAdapter skips the write when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.tvCallNameTime, stringFormatAuthViewModelInvitationCallStatusResponseValueGetNameAuthViewModelInvitationCallStatusResponseValueGetFormattedCallTimeSpan1);
        }
    }
    /**
     * Copies the view model and the scope into locals first. A click while the view model is null
     * does nothing, while a null scope is still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // authViewModel != null
        boolean authViewModelJavaLangObjectNull = false;
        // authViewModel
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;
        // lifecyleOwner
        androidx.lifecycle.LifecycleCoroutineScope lifecyleOwner = mLifecyleOwner;



        switch(sourceId) {
            // Source 1 is the listener installed on mboundView1.
            case 1: {
                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {



                    authViewModel.endSessionAndReturnToLogin(lifecyleOwner);
                }
                break;
            }
            // Source 2 is the listener on mboundView3. Any other id matches no case and does
            // nothing.
            case 2: {
                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {



                    authViewModel.leaveGuestMode(lifecyleOwner);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModel.invitationCallStatusResponseInfo
        flag 1 (0x2L): authViewModel.guestName
        flag 2 (0x4L): authViewModel.guestCompany
        flag 3 (0x8L): authViewModel
        flag 5 (0x20L): lifecyleOwner
        flag 6 (0x40L): null
    flag mapping end*/
}
