/*
 * Binds the right call menu through two observed LiveData: the waiting-room guest count from
 * callViewModel (local field 0) and rightSideOpened from menuViewModel (local field 1). The dirty
 * bits form two groups. Mask 0x7 (count, callViewModel, invalidate) refreshes the badge, and mask
 * 0x1c (invalidate, opened, menuViewModel) refreshes the two waiting-room buttons. Because
 * invalidateAll sets 0x4, which both masks contain, a full refresh updates everything, while a
 * single change updates only its own group. authViewModel is stored but not bound.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.mobile.R;

/**
 * The waiting-room badge shows callViewModel.guestInWaitingRoomCount while it is above zero;
 * menuViewModel.rightSideOpened shows the small waiting-room icon in the closed menu and the big
 * button in the open one. The fragment drives the peer lists and the buttons' clicks.
 */
public class RightCallMenuFragmentBindingImpl extends RightCallMenuFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 hold views that have ids but no binding expression. The bound views are
        // found through their tags in slots 0 to 3.
        sViewsWithIds.put(R.id.container_small_peers, 4);
        sViewsWithIds.put(R.id.rv_small_peers, 5);
        sViewsWithIds.put(R.id.container_big_peers, 6);
        sViewsWithIds.put(R.id.rv_big_peers, 7);
        sViewsWithIds.put(R.id.ib_add_contact, 8);
        sViewsWithIds.put(R.id.ib_add_guest, 9);
        sViewsWithIds.put(R.id.ib_copy_call_link, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RightCallMenuFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots in total: four tagged views and seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RightCallMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are registered. The order of the casts must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[3]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[10]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's binding tag is cleared after mapBindings uses it to find the view.
        this.mboundView0.setTag(null);
        this.tvNotificationBadge.setTag(null);
        this.btnRightMenuWaitingRoomSmall.setTag(null);
        this.btnRightMenuWaitingRoomBig.setTag(null);
        setRootTag(root);
        // Triggers the first pass, which writes both the badge and the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the only bit shared by both masks, so both groups recompute.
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
        // Ids 1, 5 and 48 are accepted. An unknown id returns false, and an object of the wrong
        // type throws at the cast.
        if (1 == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else if (5 == variableId) {
            setCallViewModel((CallViewModel) variable);
        }
        else if (48 == variableId) {
            setMenuViewModel((MenuViewModelRight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
        // Only stores the value: no dirty bit, no notification, and executeBindings never reads
        // it.
        this.mAuthViewModel = AuthViewModel;
    }

    public void setCallViewModel(@Nullable CallViewModel CallViewModel) {
        this.mCallViewModel = CallViewModel;
        synchronized(this) {
            // Bit 1 (0x2) is in mask 0x7 only, so a new call view model refreshes just the badge.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setMenuViewModel(@Nullable MenuViewModelRight MenuViewModel) {
        this.mMenuViewModel = MenuViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is in mask 0x1c only, so a new menu view model refreshes just the
            // waiting-room buttons.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts are unchecked. Slot 0 is registered only with the guest-count
                // LiveData.
                return onChangeCallViewModelGuestInWaitingRoomCount((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                // Only fieldId is passed, because executeBindings re-reads the LiveData from
                // menuViewModel itself.
                return onChangeMenuViewModelRightSideOpened(fieldId);
        }
        return false;
    }
    private boolean onChangeCallViewModelGuestInWaitingRoomCount(MutableLiveData<Integer> CallViewModelGuestInWaitingRoomCount, int fieldId) {
        // Bit 0 belongs to the badge group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMenuViewModelRightSideOpened(int fieldId) {
        // Bit 3 (0x8) belongs to the button group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Flags are copied and zeroed under the lock, so updates during the pass schedule a
            // new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        CallViewModel callViewModel = mCallViewModel;
        MutableLiveData<Integer> callViewModelGuestInWaitingRoomCount = null;
        int guestCount = 0;
        String guestCountText = null;
        int guestCountVisibility = 0;
        MenuViewModelRight menuViewModel = mMenuViewModel;
        LiveData<Boolean> menuViewModelRightSideOpened = null;
        boolean opened = false;
        // Worked cases: a null count or a missing view model unboxes to 0, so the text is "0" and
        // the badge is GONE; a count of 3 gives the text "3" and VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                if (callViewModel != null) {
                    // read callViewModel.guestInWaitingRoomCount
                    callViewModelGuestInWaitingRoomCount = callViewModel.getGuestInWaitingRoomCount();
                }
                // A null argument releases any count LiveData registered before in slot 0.
                updateLiveDataRegistration(0, callViewModelGuestInWaitingRoomCount);
                if (callViewModelGuestInWaitingRoomCount != null) {
                    // read ViewDataBinding.safeUnbox(callViewModel.guestInWaitingRoomCount.getValue())
                    guestCount = ViewDataBinding.safeUnbox(callViewModelGuestInWaitingRoomCount.getValue());
                }
                // read String.valueOf(guestCount)
                guestCountText = String.valueOf(guestCount);
                // read guestCount > 0 ? View.VISIBLE : View.GONE
                guestCountVisibility = ((guestCount > 0) ? (View.VISIBLE) : (View.GONE));
        }
        // opened stays false when the view model or its value is missing. The closed state then
        // shows the small button and hides the big one.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (menuViewModel != null) {
                    // read menuViewModel.rightSideOpened
                    menuViewModelRightSideOpened = menuViewModel.getRightSideOpened();
                }
                // Registering or clearing slot 1 follows the current menu view model.
                updateLiveDataRegistration(1, menuViewModelRightSideOpened);
                if (menuViewModelRightSideOpened != null) {
                    opened = ViewDataBinding.safeUnbox(menuViewModelRightSideOpened.getValue());
                }
            // The two buttons always take opposite visibilities, so exactly one is shown.
            this.btnRightMenuWaitingRoomSmall.setVisibility(opened ? View.GONE : View.VISIBLE);
            this.btnRightMenuWaitingRoomBig.setVisibility(opened ? View.VISIBLE : View.GONE);
        }
        // Badge writes happen only in the 0x7 group, so a change to the menu alone leaves the
        // badge untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvNotificationBadge, guestCountText);
            // The badge is hidden whenever the count is zero or less.
            this.tvNotificationBadge.setVisibility(guestCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callViewModelGuestInWaitingRoomCount
        flag 1 (0x2L): callViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): menuViewModelRightSideOpened
        flag 4 (0x10L): menuViewModel
    flag mapping end*/
    //end
}
