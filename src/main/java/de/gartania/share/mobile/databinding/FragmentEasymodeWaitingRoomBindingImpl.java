/*
 * Watches three LiveData sources of WaitingRoomViewModel: the next planned call, the timer text
 * and the join-enabled flag. Each sits in its own local-field slot, 0, 1 and 2, with its own dirty
 * bit; bit 0x8 marks a new view model and 0x10 a full invalidation. Any of these requests a
 * rebind. executeBindings then re-registers and rereads all three sources together and writes the
 * call's name, the timer string and the button's enabled state. Setting a new view model moves all
 * three registrations to its LiveData.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.google.android.material.button.MaterialButton;

import de.gartania.share.base.data.room.entity.CallEntity;
import de.gartania.share.base.viewmodel.WaitingRoomViewModel;
import de.gartania.share.mobile.R;

/**
 * Name of the next planned call, the countdown text and the join button's enabled state follow
 * waitingRoomViewModel.
 */
public class FragmentEasymodeWaitingRoomBindingImpl extends FragmentEasymodeWaitingRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is looked up by id; the root and the three bound views fill slots 0 to 3 through
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentEasymodeWaitingRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, tvCallName 1, tvTimer 2, btnJoinCall 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEasymodeWaitingRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, one per LiveData.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCallName.setTag(null);
        this.tvTimer.setTag(null);
        this.btnJoinCall.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x10 and fills all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices because the only section tests 0x1f, so a full invalidation
                // rereads everything.
                mDirtyFlags = 0x10L;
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
        // Id 88 routes to setWaitingRoomViewModel; any other id returns false and changes nothing.
        if (88 == variableId) {
            setWaitingRoomViewModel((WaitingRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWaitingRoomViewModel(@Nullable WaitingRoomViewModel WaitingRoomViewModel) {
        this.mWaitingRoomViewModel = WaitingRoomViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass fetch all three LiveData objects from the new view
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateLiveDataRegistration: 0 call, 1 timer, 2 join
        // flag. The handlers set bits 0x1, 0x2 and 0x4 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeWaitingRoomViewModelNextPlannedCall((LiveData<CallEntity>) object, fieldId);
            case 1 :
                return onChangeWaitingRoomViewModelTimerText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeWaitingRoomViewModelJoinButtonEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWaitingRoomViewModelNextPlannedCall(LiveData<CallEntity> WaitingRoomViewModelNextPlannedCall, int fieldId) {
        // Only fieldId 0, a value change, marks the bit; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitingRoomViewModelTimerText(LiveData<String> WaitingRoomViewModelTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitingRoomViewModelJoinButtonEnabled(LiveData<Boolean> WaitingRoomViewModelJoinButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        WaitingRoomViewModel waitingRoomViewModel = mWaitingRoomViewModel;
        LiveData<CallEntity> waitingRoomViewModelNextPlannedCall = null;
        LiveData<String> waitingRoomViewModelTimerText = null;
        LiveData<Boolean> waitingRoomViewModelJoinButtonEnabled = null;
        CallEntity nextPlannedCall = null;
        // 0x1f covers all five bits, so a change in any single source rereads and rewrites all
        // three views. Example: a timer update sets only 0x2, yet the call name and enabled state
        // are written again too.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (waitingRoomViewModel != null) {
                    // read waitingRoomViewModel.getNextPlannedCall()
                    waitingRoomViewModelNextPlannedCall = waitingRoomViewModel.getNextPlannedCall();
                }
                // Each registration replaces the observer in its slot. A null LiveData, as with no
                // view model, drops the old observer.
                updateLiveDataRegistration(0, waitingRoomViewModelNextPlannedCall);
                if (waitingRoomViewModel != null) {
                    // read waitingRoomViewModel.getTimerText()
                    waitingRoomViewModelTimerText = waitingRoomViewModel.getTimerText();
                }
                updateLiveDataRegistration(1, waitingRoomViewModelTimerText);
                if (waitingRoomViewModel != null) {
                    // read waitingRoomViewModel.getJoinButtonEnabled()
                    waitingRoomViewModelJoinButtonEnabled = waitingRoomViewModel.getJoinButtonEnabled();
                }
                updateLiveDataRegistration(2, waitingRoomViewModelJoinButtonEnabled);
                // A null LiveData and a null value both give a null call, and that gives null name
                // text below.
                nextPlannedCall = ((waitingRoomViewModelNextPlannedCall != null) ? waitingRoomViewModelNextPlannedCall.getValue() : null);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvCallName, (nextPlannedCall != null) ? nextPlannedCall.getName() : null);
            // A null LiveData or value leaves the timer text null.
            TextViewBindingAdapter.setText(this.tvTimer, ((waitingRoomViewModelTimerText != null) ? waitingRoomViewModelTimerText.getValue() : null));
            // safeUnbox turns a null Boolean into false, so the button stays disabled until the
            // LiveData holds true. Example: with no view model, getValue is never called and the
            // button is disabled.
            this.btnJoinCall.setEnabled(ViewDataBinding.safeUnbox(((waitingRoomViewModelJoinButtonEnabled != null) ? waitingRoomViewModelJoinButtonEnabled.getValue() : null)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waitingRoomViewModelNextPlannedCall
        flag 1 (0x2L): waitingRoomViewModelTimerText
        flag 2 (0x4L): waitingRoomViewModelJoinButtonEnabled
        flag 3 (0x8L): waitingRoomViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
