/*
 * Fills three text views from the current InvitationCallStatusResponse, shows scheduledTimeText
 * for only one status, and routes clicks on two further text views to the view model. Setting the
 * model, changes of the observed LiveData and invalidateAll each set a dirty bit. executeBindings
 * takes those bits, moves the observer to the current model's LiveData, then updates texts and
 * visibility, and attaches click listeners only on a full rebind. Each click listener carries an
 * id that _internalCallbackOnClick uses to pick the action, reading the model at click time.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.model.InvitationCallStatusResponse;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;

/**
 * The two links call authViewModel.navigateToLoginManually() and navigateToAbout(); title, messages and the
 * schedule's visibility follow authViewModel.invitationCallStatusResponseInfo.
 */
public class FragmentLandingPageBindingImpl extends FragmentLandingPageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views have ids. Slots 0 to 2 and 5 to 7 are found through binding tags,
        // which gives 8 slots in total.
        sViewsWithIds.put(R.id.login_information_text, 3);
        sViewsWithIds.put(R.id.scheduled_time_text, 4);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentLandingPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLandingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: field 0 is the status LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 1 and 2 pick the case in _internalCallbackOnClick. The listeners are created before
        // invalidateAll so that the first bind can attach them.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass: the content block tests 0x7 and the
                // listener block tests 0x4.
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
        // Only variable id 1 is handled, as the AuthViewModel; any other id returns false.
        if (1 == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2 so the next bind reads the new model's LiveData. Clicks see the new model at once,
     * because the callback reads the field when it fires.
     */
    public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the status LiveData; a change sets 0x1, and returning true schedules
        // the rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthViewModelInvitationCallStatusResponseInfo((androidx.lifecycle.LiveData<InvitationCallStatusResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthViewModelInvitationCallStatusResponseInfo(androidx.lifecycle.LiveData<InvitationCallStatusResponse> AuthViewModelInvitationCallStatusResponseInfo, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change during this pass leaves bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel authViewModel = mAuthViewModel;
        androidx.lifecycle.LiveData<InvitationCallStatusResponse> authViewModelInvitationCallStatusResponseInfo = null;
        InvitationCallStatusResponse authViewModelInvitationCallStatusResponseInfoGetValue = null;
        int scheduledTimeTextVisibility = 0;

        // 0x7 covers all three bits, so any change rereads the status. With no model or no value
        // yet, the three texts are set to null and the schedule is hidden.
        if ((dirtyFlags & 0x7L) != 0) {
                // read authViewModel.invitationCallStatusResponseInfo
                authViewModelInvitationCallStatusResponseInfo = ((authViewModel) != (null)) ? authViewModel.getInvitationCallStatusResponseInfo() : null;
                // Re-registering field 0 moves the observer off a previous model's LiveData;
                // passing null removes it.
                updateLiveDataRegistration(0, authViewModelInvitationCallStatusResponseInfo);
                authViewModelInvitationCallStatusResponseInfoGetValue = ((authViewModelInvitationCallStatusResponseInfo) != (null)) ? authViewModelInvitationCallStatusResponseInfo.getValue() : null;
                // the schedule shows only while the waiting room is not open yet
                scheduledTimeTextVisibility = ((authViewModelInvitationCallStatusResponseInfoGetValue) != (null) && authViewModelInvitationCallStatusResponseInfoGetValue.getStatus() == InvitationCallStatusResponse.GuestCallStatus.WAITING_ROOM_NOT_OPEN) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ((authViewModelInvitationCallStatusResponseInfoGetValue) != (null)) ? authViewModelInvitationCallStatusResponseInfoGetValue.getTitleMessage() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ((authViewModelInvitationCallStatusResponseInfoGetValue) != (null)) ? authViewModelInvitationCallStatusResponseInfoGetValue.getTopErrorMessage() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ((authViewModelInvitationCallStatusResponseInfoGetValue) != (null)) ? authViewModelInvitationCallStatusResponseInfoGetValue.getBottomErrorMessage() : null);
            // For example, a response with status WAITING_ROOM_NOT_OPEN gives VISIBLE, while any
            // other status or a null value gives GONE.
            this.scheduledTimeText.setVisibility(scheduledTimeTextVisibility);
        }
        // Listeners are attached only on a full rebind and need no refresh when the model changes,
        // because they read mAuthViewModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A click before any model is set does nothing, and ids other than 1 and 2 match no case.
        switch(sourceId) {
            case 1: {
                AuthViewModel authViewModel = mAuthViewModel;
                if ((authViewModel) != (null)) {
                    authViewModel.navigateToLoginManually();
                }
                break;
            }
            case 2: {
                AuthViewModel authViewModel = mAuthViewModel;
                if ((authViewModel) != (null)) {
                    authViewModel.navigateToAbout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModel.invitationCallStatusResponseInfo
        flag 1 (0x2L): authViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
