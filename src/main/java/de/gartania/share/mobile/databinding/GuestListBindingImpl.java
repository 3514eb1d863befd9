/*
 * Shows how many guests wait in the call's waiting room, taken from the call view model's
 * guestInWaitingRoomCount LiveData and written to a text view. Setting the view model sets bit 0x2
 * and a new LiveData value sets bit 0x1; either one requests a rebind. executeBindings then
 * re-registers the observer and writes the count as text. The admit-all, cancel and list views are
 * only located, not bound.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * The count text follows callViewModel.guestInWaitingRoomCount.
 */
public class GuestListBindingImpl extends GuestListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding expressions and are found by id at indices 2 to 4 of
        // the five-slot array. Index 0 is the root layout and index 1 the count text.
        sViewsWithIds.put(R.id.tv_admit_all, 2);
        sViewsWithIds.put(R.id.tv_cancel_button, 3);
        sViewsWithIds.put(R.id.rv_guest_list, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public GuestListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuestListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, holding the observer on guestInWaitingRoomCount.
        super(bindingComponent, root, 1
            , (ShareRecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit alone passes the 0x7 test, so the first pass writes the
                // count.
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
        // Only variable id 5 is accepted; anything else returns false.
        if (5 == variableId) {
            setCallViewModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallViewModel(@Nullable CallViewModel CallViewModel) {
        this.mCallViewModel = CallViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        // notifyPropertyChanged informs listeners on this binding before the rebind is requested.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallViewModelGuestInWaitingRoomCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallViewModelGuestInWaitingRoomCount(MutableLiveData<Integer> CallViewModelGuestInWaitingRoomCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 is the LiveData's value-changed signal; returning true asks the
                    // base class for a rebind.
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
            // Taking and clearing the bits under the lock lets a change during this pass schedule
            // a new one.
            mDirtyFlags = 0;
        }
        CallViewModel callViewModel = mCallViewModel;
        MutableLiveData<Integer> callViewModelGuestInWaitingRoomCount = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (callViewModel != null) {
                    // read callViewModel.getGuestInWaitingRoomCount()
                    callViewModelGuestInWaitingRoomCount = callViewModel.getGuestInWaitingRoomCount();
                }
                // Passing null when there is no view model removes the previous observer.
                updateLiveDataRegistration(0, callViewModelGuestInWaitingRoomCount);
        }
        // A missing view model and a LiveData with no value both give null, which safeUnbox turns
        // into 0, so the text reads "0". A value of 4 reads "4".
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, String.valueOf(ViewDataBinding.safeUnbox(((callViewModelGuestInWaitingRoomCount != null) ? callViewModelGuestInWaitingRoomCount.getValue() : null))));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callViewModelGuestInWaitingRoomCount
        flag 1 (0x2L): callViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
