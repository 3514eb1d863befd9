/*
 * Drives one peer tile from the peer view model. Its username and audio-state LiveData are
 * observed as local fields 0 and 1. Setting the peer view model, or a change in either LiveData,
 * sets a dirty bit and requests a rebind. executeBindings then re-reads both LiveData,
 * re-registers them and writes the name text and the muted sign's visibility. Setting the call or
 * menu view model stores the reference only: no bit, no notification and no rebind.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import org.webrtc.SurfaceViewRenderer;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.PeerViewModel;
import de.gartania.share.mobile.R;

/**
 * Shows the peer's display name and a muted sign while its audio is off; the call and menu
 * view models are only stored.
 */
public class PeerviewBigBindingImpl extends PeerviewBigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the renderer goes into the id map, at slot 4. Slots 0 to 3 hold the tagged views
        // that mapBindings finds.
        sViewsWithIds.put(R.id.peerview_big_svr_peer, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final View mboundView3;

    public PeerviewBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four tagged views and the renderer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PeerviewBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the username LiveData as 0 and the audio-state LiveData as 1.
        super(bindingComponent, root, 2
            , (SurfaceViewRenderer) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each view's binding tag is cleared once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first binding pass as soon as the views are mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 3 only, which is inside the 0xf mask, so the pass recomputes both
                // values.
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
        // Id 59 is the one its setter also notifies. Ids 5 and 50 are accepted and stored but
        // change nothing on screen.
        if (5 == variableId) {
            setCallViewModel((CallViewModel) variable);
        }
        else if (59 == variableId) {
            setPeerViewModel((PeerViewModel) variable);
        }
        else if (50 == variableId) {
            setMenuViewModelRight((MenuViewModelRight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallViewModel(@Nullable CallViewModel CallViewModel) {
        // Sets no dirty bit and no notification, so the value is only reachable through the
        // getter. executeBindings never reads it.
        this.mCallViewModel = CallViewModel;
    }

    public void setPeerViewModel(@Nullable PeerViewModel PeerViewModel) {
        this.mPeerViewModel = PeerViewModel;
        synchronized(this) {
            // Bit 2 marks the peer view model. The next pass swaps the LiveData registrations to
            // the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setMenuViewModelRight(@Nullable MenuViewModelRight MenuViewModelRight) {
        this.mMenuViewModelRight = MenuViewModelRight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers match the local field ids used in updateLiveDataRegistration.
                return onChangePeerViewModelUsernameToDisplay((LiveData<String>) object, fieldId);
            case 1 :
                return onChangePeerViewModelAudioState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeerViewModelUsernameToDisplay(LiveData<String> PeerViewModelUsernameToDisplay, int fieldId) {
        // Only the whole-value change (fieldId 0) sets the bit and requests a rebind; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePeerViewModelAudioState(LiveData<Boolean> PeerViewModelAudioState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a LiveData update during the
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeerViewModel peerViewModel = mPeerViewModel;
        LiveData<String> peerViewModelUsernameToDisplay = null;
        LiveData<Boolean> peerViewModelAudioState = null;
        // Any of the four bits recomputes both values. With no peer view model both LiveData stay
        // null.
        if ((dirtyFlags & 0xfL) != 0) {
                if (peerViewModel != null) {
                    // read peerViewModel.getUsernameToDisplay()
                    peerViewModelUsernameToDisplay = peerViewModel.getUsernameToDisplay();
                }
                // A null argument unregisters whatever LiveData was watched in slot 0 before, so
                // an old peer stops triggering rebinds.
                updateLiveDataRegistration(0, peerViewModelUsernameToDisplay);
                if (peerViewModel != null) {
                    // read peerViewModel.getAudioState()
                    peerViewModelAudioState = peerViewModel.getAudioState();
                }
                updateLiveDataRegistration(1, peerViewModelAudioState);
        }
        // Worked cases: an audio state of null or false unboxes to false, the negation gives true,
        // and the muted sign is VISIBLE; true hides it. With no username LiveData the name text is
        // null.
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, ((peerViewModelUsernameToDisplay != null) ? peerViewModelUsernameToDisplay.getValue() : null));
            // the muted sign shows while the peer's audio is off
            this.mboundView2.setVisibility(((!ViewDataBinding.safeUnbox(((peerViewModelAudioState != null) ? peerViewModelAudioState.getValue() : null))) ? (View.VISIBLE) : (View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): peerViewModelUsernameToDisplay
        flag 1 (0x2L): peerViewModelAudioState
        flag 2 (0x4L): peerViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
