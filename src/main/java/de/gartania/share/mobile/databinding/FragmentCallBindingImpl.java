/*
 * Keeps the visibility and bitmaps of call-screen views in step with a CallViewModel's LiveData
 * values. Each LiveData the expressions read is observed under a local id from 0 to 9. When one of
 * them emits, onFieldChange sets that id's bit in mDirtyFlags. Bit 10 marks a newly set view model
 * and bit 11 a full refresh from invalidateAll. executeBindings then takes and clears those bits
 * under the lock, reads only the values whose masks are touched, and updates only the views whose
 * masks overlap the set bits. Branch bits above 11 exist only in its local copy and decide which
 * right-hand operands of each && chain get read.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.gartania.share.mobile.BR;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

/**
 * Inherits the other view fields and mCallViewModel from FragmentCallBinding and declares only the
 * two slot views with no field there. It also holds the dirty-bit state that every method below
 * reads or writes under the lock on this.
 */
public class FragmentCallBindingImpl extends FragmentCallBinding {

    /**
     * No layouts are included, so mapBindings receives null here and has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that no expression drives; slots 12
     * to 20 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animationContainer, 12);
        sViewsWithIds.put(R.id.rl_call_content_layout, 13);
        // These keys are raw resource integers and are used as given. The constructor casts each
        // slot to a fixed type, so a key's slot number and that cast must change together.
        sViewsWithIds.put(2131296991, 14);
        sViewsWithIds.put(2131297192, 15);
        sViewsWithIds.put(2131297285, 16);
        sViewsWithIds.put(2131296446, 17);
        sViewsWithIds.put(2131296406, 18);
        sViewsWithIds.put(R.id.guestNotificationView, 19);
        sViewsWithIds.put(R.id.zoomSlider, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * mapBindings walks root and fills a 21-element array, indexes 0 to 20. That count must stay
     * above the highest slot in use, which is 20.
     */
    public FragmentCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed up is the number of local observable ids, matching ids 0 to 9 used with
     * updateLiveDataRegistration and onFieldChange. Array elements are cast by position, so a view
     * of the wrong type fails with ClassCastException here at construction.
     */
    private FragmentCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (de.gartania.share.base.webrtc.AnnotationLayout) bindings[12]
            , (de.gartania.share.mobile.utils.AnnotationSelection) bindings[18]
            , (de.gartania.share.mobile.utils.ChatView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (de.gartania.share.mobile.utils.AnnotatablePhotoView) bindings[2]
            , (de.gartania.share.mobile.listviews.GuestListView) bindings[10]
            , (de.gartania.share.mobile.listviews.GuestNotificationsView) bindings[19]
            , (de.gartania.share.base.webrtc.MainPeerSurfaceViewRenderer) bindings[14]
            , (de.gartania.share.mobile.utils.NavigationAnnotationPanel) bindings[9]
            , (de.gartania.share.mobile.utils.NavigationGazeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (de.gartania.share.base.utility.ZoomPreview) bindings[8]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the tag on each of the twelve views looked up by tag during mapBindings, leaving
        // their tag slots null for other code.
        this.callRecNotification.setTag(null);
        this.flCallRootLayout.setTag(null);
        this.frozenPictureContainer.setTag(null);
        this.guestListView.setTag(null);
        // Slots 3 and 7 have no field in the base class, so they are kept here. Slot 3 follows
        // frozenState FROZEN with a main peer present; slot 7 follows videoState none with
        // frozenState DISABLED.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.navigationAnnotationPanel.setTag(null);
        this.navigationGazeView.setTag(null);
        this.noMainPeerMessage.setTag(null);
        this.userIsZoomingMessageTextview.setTag(null);
        this.zoomPreview.setTag(null);
        this.zoomSliderLayout.setTag(null);
        // setRootTag ties this binding to root. invalidateAll then schedules the first full pass,
        // replacing the all-ones initial value of mDirtyFlags with 0x800.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. This drops no work, because 0x800 is in every view mask (each
        // starts 0xc, 0xd or 0xe), so the pass it triggers redoes everything.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of bits 0 to 11 waits. Branch bits are only ever set on the local copy
        // inside executeBindings and never reach the field.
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
        // Variable id 5 is the only one handled, and it forwards to setCallViewModel. Any other id
        // returns false and changes nothing. A value of the wrong type throws ClassCastException
        // at the cast.
        if (5 == variableId) {
            setCallViewModel((de.gartania.share.base.viewmodel.CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallViewModel(@Nullable de.gartania.share.base.viewmodel.CallViewModel CallViewModel) {
        // Stores the model even when it is the same object or null. With null, every read below is
        // skipped by its null guard, all LiveData stay null, and each boolean comes out false.
        // Every bound view then ends GONE; for example noMainPeerMessage needs isMainPeerLoaded
        // true, and null unboxes to false.
        this.mCallViewModel = CallViewModel;
        synchronized(this) {
            // Bit 10 (0x400) is in every view mask. The next pass therefore rereads every LiveData
            // from the new model and moves each observer registration to it.
            mDirtyFlags |= 0x400L;
        }
        // Tells property listeners of this binding that variable 5 changed, before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, so case n sets bit 1 << n;
        // for example case 7 (isRecording) sets 0x80. Returning true reports a change that needs a
        // rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCallViewModelFrozenPicture((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeCallViewModelIsMainPeerLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCallViewModelMainPeerVideoState((androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.PeerViewModel.VideoState>) object, fieldId);
            case 3 :
                return onChangeCallViewModelFrozenState((androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.CallViewModel.FrozenState>) object, fieldId);
            case 4 :
                return onChangeCallViewModelFrozenStreamZoomLock((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCallViewModelIsGuestListOpen((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeCallViewModelNavigationModeState((androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.CallViewModel.NavigationModeState>) object, fieldId);
            case 7 :
                return onChangeCallViewModelIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeCallViewModelIsZoomSliderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeCallViewModelMainPeer((androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.PeerViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallViewModelFrozenPicture(androidx.lifecycle.LiveData<android.graphics.Bitmap> CallViewModelFrozenPicture, int fieldId) {
        // Reacts only to BR._all, which marks the whole value as changed, and ORs in its bit so
        // that pending bits survive. The lock pairs with the one in executeBindings, so a bit set
        // while a pass runs waits for the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * isMainPeerLoaded is read only while mainPeer is null, and its bit 0x2 sits only in mask
     * 0xe02, the one for noMainPeerMessage.
     */
    private boolean onChangeCallViewModelIsMainPeerLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CallViewModelIsMainPeerLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * This LiveData belongs to the current main peer, not to the model. Every read of it follows a
     * fresh mainPeer read under a mask or branch bit that includes 0x200, so its registration
     * moves to whichever peer is current.
     */
    private boolean onChangeCallViewModelMainPeerVideoState(androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.PeerViewModel.VideoState> CallViewModelMainPeerVideoState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelFrozenState(androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.CallViewModel.FrozenState> CallViewModelFrozenState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelFrozenStreamZoomLock(androidx.lifecycle.LiveData<java.lang.Boolean> CallViewModelFrozenStreamZoomLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelIsGuestListOpen(androidx.lifecycle.LiveData<java.lang.Boolean> CallViewModelIsGuestListOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelNavigationModeState(androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.CallViewModel.NavigationModeState> CallViewModelNavigationModeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelIsRecording(androidx.lifecycle.LiveData<java.lang.Boolean> CallViewModelIsRecording, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelIsZoomSliderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> CallViewModelIsZoomSliderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelMainPeer(androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.PeerViewModel> CallViewModelMainPeer, int fieldId) {
        // 0x200 sits in masks 0xe02, 0xe08, 0xe09, 0xe0c and 0xe45. A new main peer therefore
        // refreshes noMainPeerMessage, mboundView3, frozenPictureContainer, mboundView7 and both
        // navigation views, and no others.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in three stages: read every LiveData whose bit or mask is set, evaluate right-hand
        // && operands only behind branch bits, then apply results only to views whose masks
        // overlap.
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving during the pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.viewmodel.CallViewModel callViewModel = mCallViewModel;
        // The int locals start at 0, which equals View.VISIBLE. That is why each setVisibility
        // below is guarded by exactly the mask that computed its value; if one of the two masks
        // changes without the other, a default 0 could reach a view.
        androidx.lifecycle.LiveData<android.graphics.Bitmap> callViewModelFrozenPicture1 = null;
        android.graphics.Bitmap callViewModelFrozenPicture = null;
        boolean callViewModelFrozenPictureNotNull = false;
        boolean callViewModelFrozenPictureEqualsNull = false;
        int callViewModelFrozenPictureVISIBLEViewGONE1 = 0;
        androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.CallViewModel.FrozenState> callViewModelFrozenState1 = null;
        de.gartania.share.base.viewmodel.CallViewModel.FrozenState callViewModelFrozenState = null;
        boolean callViewModelFrozenStateFrozen = false;
        boolean callViewModelFrozenDisable = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewModelFrozenStreamZoomLock1 = null;
        boolean callViewModelFrozenStreamZoomLock = false;
        int callViewModelFrozenStreamZoomLockViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewModelIsGuestListOpen = null;
        boolean callViewModelIsGuestListOpenViewVISIBLEViewGONE = false;
        int callViewModelIsGuestListOpenViewVISIBLEViewGONE1 = 0;
        androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.CallViewModel.NavigationModeState> callViewModelNavigationModeState = null;
        de.gartania.share.base.viewmodel.CallViewModel.NavigationModeState callViewModelNavigationModeStateValue = null;
        boolean natutilusEnabelected = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewModelIsRecording = null;
        boolean callViewModelIsRecordingSafeUnbox = false;
        int callViewModelIsRecordingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewModelIsZoomSliderVisible = null;
        boolean callViewModelIsZoomSliderVisibleSafeUnboxcallViewModelIsZoomSliderVisibleBooleanFalse = false;
        int zoomSliderIsVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.PeerViewModel> callViewModelMainPeer1 = null;
        de.gartania.share.base.viewmodel.PeerViewModel callViewModelMainPeer = null;
        boolean callViewModelMainPeerValueNull = false;
        boolean callViewModelMainPeerNotNull = false;
        androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.PeerViewModel.VideoState> callViewModelMainPeerVideoState = null;
        de.gartania.share.base.viewmodel.PeerViewModel.VideoState callViewModelMainPeerVideoStateValue = null;
        boolean callViewModelMainPeerVideoStateNone = false;
        boolean callViewModelMainPeerVideoStateNotNone = false;
        boolean callViewModelMainPeerVideoStateNotDesktop = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewModelIsMainPeerLoaded = null;
        boolean callViewModelIsMainPeerLoadedSafeUnboxcallViewModelIsMainPeerLoadedBooleanFalse = false;
        boolean callViewModelMainPeerVideoStateNoneCallViewModelFrozenDisable = false;
        int callViewModelMainPeerVideoStateNoneCallViewModelFrozenDisableView = 0;
        boolean callViewModelMainPeerValueNullCallViewModelIsMainPeerLoaded = false;
        int callViewModelMainPeerValueNullViewVISIBLEViewGONE = 0;
        boolean callViewModelFrozenPictureNotNullCallViewModelFrozenStateFrozen = false;
        boolean callViewModelFrozenPictureNotNullCallViewModelFrozenStateFrozenMainPeerNotNull = false;
        int callViewModelFrozenPictureContainerVISIBLEViewGONE = 0;
        boolean callViewModelFrozenStateFrozenMainPeerNotNull = false;
        int callViewModelFrozenStateFrozenViewVISIBLEViewGONE = 0;
        boolean natutilusEnabelectedFrozenPictureNull = false;
        boolean natutilusEnabelectedFrozenPictureNullMainPeerNotNull = false;
        boolean natutilusEnabelectedMainPeerVideoStateNotDesktop = false;
        boolean natutilusEnabelectedMainPeerVideoStateNotDesktopNotNone = false;
        int callViewModelNavigationModeStateEnabledViewVISIBLEViewGONE = 0;

        // 0xfff covers bits 0 to 11. No branch bit is set yet here, so the first stage runs only
        // for real changes, a new model or invalidateAll.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xe09 joins frozenPicture, frozenState, mainPeer, model and full refresh. It is the
            // union of zoomPreview's mask 0xc01 and frozenPictureContainer's mask 0xe09, which
            // both need frozenPicture != null.
            if ((dirtyFlags & 0xe09L) != 0) {
                    if (callViewModel != null) {
                        // read CallViewModel.frozenPicture
                        callViewModelFrozenPicture1 = callViewModel.getFrozenPicture();
                    }
                    // Points the id-0 observer at this LiveData, so a later emission arrives in
                    // onFieldChange as case 0.
                    updateLiveDataRegistration(0, callViewModelFrozenPicture1);


                    if (callViewModelFrozenPicture1 != null) {
                        // read CallViewModel.frozenPicture.getValue()
                        callViewModelFrozenPicture = callViewModelFrozenPicture1.getValue();
                    }


                    // read CallViewModel.frozenPicture.getValue() != null
                    callViewModelFrozenPictureNotNull = (callViewModelFrozenPicture) != (null);
                // Records which ?: branch the value picked. 0x200000 or 0x100000 tracks
                // zoomPreview's visibility, and 0x8000000000 below later gates the frozenState
                // read for the container's && chain.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(callViewModelFrozenPictureNotNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xe09L) != 0) {
                    if(callViewModelFrozenPictureNotNull) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0xc01L) != 0) {
                    // read CallViewModel.frozenPicture.getValue() != null ? View.VISIBLE : View.GONE
                    callViewModelFrozenPictureVISIBLEViewGONE1 = ((callViewModelFrozenPictureNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // frozenState feeds mboundView3 (mask 0xe08) and the frozenPicture chain (0xe09).
            if ((dirtyFlags & 0xe08L) != 0) {

                    if (callViewModel != null) {
                        // read CallViewModel.frozenState
                        callViewModelFrozenState1 = callViewModel.getFrozenState();
                    }
                    updateLiveDataRegistration(3, callViewModelFrozenState1);


                    if (callViewModelFrozenState1 != null) {
                        // read CallViewModel.frozenState.getValue()
                        callViewModelFrozenState = callViewModelFrozenState1.getValue();
                    }


                    // read CallViewModel.frozenState.getValue() == CallViewModel.FrozenState.FROZEN
                    callViewModelFrozenStateFrozen = (callViewModelFrozenState) == (de.gartania.share.base.viewmodel.CallViewModel.FrozenState.FROZEN);
                // 0x2000000000, set when FROZEN, gates the later mainPeer != null read for
                // mboundView3.
                if((dirtyFlags & 0xe08L) != 0) {
                    if(callViewModelFrozenStateFrozen) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // A null model, null LiveData or null value all unbox to false through safeUnbox, so
            // userIsZoomingMessageTextview becomes GONE.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (callViewModel != null) {
                        // read CallViewModel.frozenStreamZoomLock
                        callViewModelFrozenStreamZoomLock1 = callViewModel.getFrozenStreamZoomLock();
                    }
                    updateLiveDataRegistration(4, callViewModelFrozenStreamZoomLock1);


                    // read CallViewModel.frozenStreamZoomLock.getValue()
                    callViewModelFrozenStreamZoomLock = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelFrozenStreamZoomLock1 != null ? callViewModelFrozenStreamZoomLock1.getValue() : null);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(callViewModelFrozenStreamZoomLock) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read CallViewModel.frozenStreamZoomLock.getValue() ? View.VISIBLE : View.GONE
                    callViewModelFrozenStreamZoomLockViewVISIBLEViewGONE = ((callViewModelFrozenStreamZoomLock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The boolean local named ...VISIBLEViewGONE holds the unboxed flag; the one ending in
            // 1 holds the resulting visibility.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (callViewModel != null) {
                        // read CallViewModel.isGuestListOpen
                        callViewModelIsGuestListOpen = callViewModel.isGuestListOpen();
                    }
                    updateLiveDataRegistration(5, callViewModelIsGuestListOpen);


                    // read CallViewModel.isGuestListOpen.getValue()
                    callViewModelIsGuestListOpenViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelIsGuestListOpen != null ? callViewModelIsGuestListOpen.getValue() : null);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(callViewModelIsGuestListOpenViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read CallViewModel.isGuestListOpen.getValue() ? View.VISIBLE : View.GONE
                    callViewModelIsGuestListOpenViewVISIBLEViewGONE1 = ((callViewModelIsGuestListOpenViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe45 covers frozenPicture, videoState, navigationModeState, mainPeer, model and
            // full refresh. These are all the inputs of the navigation views' five-part && chain.
            if ((dirtyFlags & 0xe45L) != 0) {

                    if (callViewModel != null) {
                        // read CallViewModel.navigationModeState
                        callViewModelNavigationModeState = callViewModel.getNavigationModeState();
                    }
                    updateLiveDataRegistration(6, callViewModelNavigationModeState);


                    // read CallViewModel.navigationModeState.getValue()
                    callViewModelNavigationModeStateValue = (callViewModelNavigationModeState != null) ? callViewModelNavigationModeState.getValue() : null;

                    // True only for ENABLED, so a missing model, LiveData or value gives false.
                    // The 0x2000000000000 bit set when it is true gates the frozenPicture == null
                    // read in stage two.
                    natutilusEnabelected = (callViewModelNavigationModeStateValue) == (de.gartania.share.base.viewmodel.CallViewModel.NavigationModeState.ENABLED);
                if((dirtyFlags & 0xe45L) != 0) {
                    if(natutilusEnabelected) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
            }
            // Example: isRecording emits and sets 0x80. Of the view masks, only 0xc80 contains
            // 0x80 (0xc80 & 0x80 = 0x80), so callRecNotification is the only view updated.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (callViewModel != null) {
                        // read CallViewModel.isRecording
                        callViewModelIsRecording = callViewModel.isRecording();
                    }
                    updateLiveDataRegistration(7, callViewModelIsRecording);


                    // read CallViewModel.isRecording.getValue()
                    callViewModelIsRecordingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelIsRecording != null ? callViewModelIsRecording.getValue() : null);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(callViewModelIsRecordingSafeUnbox) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read CallViewModel.isRecording.getValue() ? View.VISIBLE : View.GONE
                    callViewModelIsRecordingViewVISIBLEViewGONE = ((callViewModelIsRecordingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd00 is isZoomSliderVisible plus model and full refresh; it drives zoomSliderLayout
            // alone.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (callViewModel != null) {
                        // read CallViewModel.isZoomSliderVisible
                        callViewModelIsZoomSliderVisible = callViewModel.isZoomSliderVisible();
                    }
                    updateLiveDataRegistration(8, callViewModelIsZoomSliderVisible);


                    // read CallViewModel.isZoomSliderVisible.getValue()
                    callViewModelIsZoomSliderVisibleSafeUnboxcallViewModelIsZoomSliderVisibleBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelIsZoomSliderVisible != null ? callViewModelIsZoomSliderVisible.getValue() : null);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(callViewModelIsZoomSliderVisibleSafeUnboxcallViewModelIsZoomSliderVisibleBooleanFalse) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read CallViewModel.isZoomSliderVisible.getValue() ? View.VISIBLE : View.GONE
                    zoomSliderIsVisibleViewVISIBLEViewGONE = ((callViewModelIsZoomSliderVisibleSafeUnboxcallViewModelIsZoomSliderVisibleBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0e joins the mainPeer-dependent masks 0xe02 and 0xe0c. It reads the peer for the
            // null test and, through the peer, videoState.
            if ((dirtyFlags & 0xe0eL) != 0) {


                    if (callViewModel != null) {
                        // read CallViewModel.mainPeer
                        callViewModelMainPeer1 = callViewModel.getMainPeer();
                    }
                    updateLiveDataRegistration(9, callViewModelMainPeer1);


                    if (callViewModelMainPeer1 != null) {
                        // read CallViewModel.mainPeer.getValue()
                        callViewModelMainPeer = callViewModelMainPeer1.getValue();
                    }
                // mainPeer == null feeds noMainPeerMessage. The 0x80000000 bit set when it is true
                // gates the isMainPeerLoaded read, so that flag is observed only while no peer
                // exists.
                if((dirtyFlags & 0xe02L) != 0) {


                        // read CallViewModel.mainPeer.getValue() == null
                        callViewModelMainPeerValueNull = (callViewModelMainPeer) == (null);
                    if((dirtyFlags & 0xe02L) != 0) {
                        if(callViewModelMainPeerValueNull) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                }
                // With no peer, videoState and its value stay null. Null is not none, so
                // mboundView7 stays GONE.
                if((dirtyFlags & 0xe0cL) != 0) {

                            if (callViewModelMainPeer != null) {
                                // read CallViewModel.mainPeer.getValue().getVideoState()
                                callViewModelMainPeerVideoState = callViewModelMainPeer.getVideoState();
                            }
                            updateLiveDataRegistration(2, callViewModelMainPeerVideoState);


                            if (callViewModelMainPeerVideoState != null) {
                                // read CallViewModel.mainPeer.getValue().getVideoState().getValue()
                                callViewModelMainPeerVideoStateValue = callViewModelMainPeerVideoState.getValue();
                            }


                        // read CallViewModel.mainPeer.getValue().getVideoState().getValue() == VideoState.none
                        callViewModelMainPeerVideoStateNone = (callViewModelMainPeerVideoStateValue) == (de.gartania.share.base.viewmodel.PeerViewModel.VideoState.none);
                    // 0x8000000, set when videoState is none, gates the frozenState DISABLED test
                    // further down.
                    if((dirtyFlags & 0xe0cL) != 0) {
                        if(callViewModelMainPeerVideoStateNone) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                }
            }
        }

        // Stage two. Each block runs only if the left side of an && was true, so its right side is
        // read and observed just then, mirroring short-circuit evaluation.
        if ((dirtyFlags & 0x2000000000000L) != 0) {

                    if (callViewModel != null) {
                        // read CallViewModel.frozenPicture
                        callViewModelFrozenPicture1 = callViewModel.getFrozenPicture();
                    }
                    updateLiveDataRegistration(0, callViewModelFrozenPicture1);

                    if (callViewModelFrozenPicture1 != null) {
                        // read CallViewModel.frozenPicture.getValue()
                        callViewModelFrozenPicture = callViewModelFrozenPicture1.getValue();
                    }

                    // read CallViewModel.frozenPicture.getValue() == null
                    callViewModelFrozenPictureEqualsNull = (callViewModelFrozenPicture) == (null);
        }

        // Reached only when mainPeer was null in stage one. Otherwise isMainPeerLoaded is neither
        // read nor registered in this pass.
        if ((dirtyFlags & 0x80000000L) != 0) {

                    if (callViewModel != null) {
                        // read CallViewModel.isMainPeerLoaded
                        callViewModelIsMainPeerLoaded = callViewModel.isMainPeerLoaded();
                    }
                    updateLiveDataRegistration(1, callViewModelIsMainPeerLoaded);

                // read CallViewModel.isMainPeerLoaded.getValue()
                callViewModelIsMainPeerLoadedSafeUnboxcallViewModelIsMainPeerLoadedBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(callViewModelIsMainPeerLoaded != null ? callViewModelIsMainPeerLoaded.getValue() : null);
        }
        // 0x8008000000 fires when either frozenPicture was non-null (0x8000000000) or videoState
        // was none (0x8000000); each of those needs frozenState for its own test.
        if ((dirtyFlags & 0x8008000000L) != 0) {

                if (callViewModel != null) {
                    // read CallViewModel.frozenState
                    callViewModelFrozenState1 = callViewModel.getFrozenState();
                }
                updateLiveDataRegistration(3, callViewModelFrozenState1);


                if (callViewModelFrozenState1 != null) {
                    // read CallViewModel.frozenState.getValue()
                    callViewModelFrozenState = callViewModelFrozenState1.getValue();
                }

            if ((dirtyFlags & 0x8000000000L) != 0) {

                    // read CallViewModel.frozenState.getValue() == FrozenState.FROZEN
                    callViewModelFrozenStateFrozen = (callViewModelFrozenState) == (de.gartania.share.base.viewmodel.CallViewModel.FrozenState.FROZEN);
                if((dirtyFlags & 0xe08L) != 0) {
                    if(callViewModelFrozenStateFrozen) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // DISABLED is tested only after videoState proved to be none.
            if ((dirtyFlags & 0x8000000L) != 0) {

                    // read CallViewModel.frozenState.getValue() == FrozenState.DISABLED
                    callViewModelFrozenDisable = (callViewModelFrozenState) == (de.gartania.share.base.viewmodel.CallViewModel.FrozenState.DISABLED);
            }
        }
        if ((dirtyFlags & 0xe0cL) != 0) {

                // read CallViewModel.mainPeer.getValue().getVideoState().getValue() == VideoState.none && CallViewModel.frozenState.getValue() == CallViewModel.FrozenState.DISABLED
            callViewModelMainPeerVideoStateNoneCallViewModelFrozenDisable = ((callViewModelMainPeerVideoStateNone) ? (callViewModelFrozenDisable) : (false));
            if((dirtyFlags & 0xe0cL) != 0) {
                if(callViewModelMainPeerVideoStateNoneCallViewModelFrozenDisable) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                // read (CallViewModel.mainPeer.getValue().getVideoState().getValue() == VideoState.none && CallViewModel.frozenState.getValue() == CallViewModel.FrozenState.DISABLED) ? View.VISIBLE : View.GONE
                callViewModelMainPeerVideoStateNoneCallViewModelFrozenDisableView = ((callViewModelMainPeerVideoStateNoneCallViewModelFrozenDisable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xe02L) != 0) {

                // read CallViewModel.mainPeer.getValue() == null && CallViewModel.isMainPeerLoaded.getValue()
                callViewModelMainPeerValueNullCallViewModelIsMainPeerLoaded = ((callViewModelMainPeerValueNull) ? (callViewModelIsMainPeerLoadedSafeUnboxcallViewModelIsMainPeerLoadedBooleanFalse) : (false));
                if((dirtyFlags & 0xe02L) != 0) {
                    if(callViewModelMainPeerValueNullCallViewModelIsMainPeerLoaded) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // read (CallViewModel.mainPeer.getValue() == null && CallViewModel.isMainPeerLoaded.getValue()) ? View.VISIBLE : View.GONE
                callViewModelMainPeerValueNullViewVISIBLEViewGONE = ((callViewModelMainPeerValueNullCallViewModelIsMainPeerLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xe09L) != 0) {

                // read CallViewModel.frozenPicture.getValue() != null && CallViewModel.frozenState.getValue() == CallViewModel.FrozenState.FROZEN
                callViewModelFrozenPictureNotNullCallViewModelFrozenStateFrozen = ((callViewModelFrozenPictureNotNull) ? (callViewModelFrozenStateFrozen) : (false));
                if((dirtyFlags & 0xe09L) != 0) {
                    if(callViewModelFrozenPictureNotNullCallViewModelFrozenStateFrozen) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
        }
        if ((dirtyFlags & 0xe45L) != 0) {

                // read CallViewModel.navigationModeState.getValue() == CallViewModel.NavigationModeState.ENABLED && CallViewModel.frozenPicture.getValue() == null
                natutilusEnabelectedFrozenPictureNull = ((natutilusEnabelected) ? (callViewModelFrozenPictureEqualsNull) : (false));
                if((dirtyFlags & 0xe45L) != 0) {
                    if(natutilusEnabelectedFrozenPictureNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // 0x2800008000 is 0x2000000000 (FROZEN), 0x800000000 (picture and FROZEN) and 0x8000
        // (ENABLED and no picture), ORed together. These are the three chains whose next operand
        // is mainPeer != null.
        if ((dirtyFlags & 0x2800008000L) != 0) {

                if (callViewModel != null) {
                    // read CallViewModel.mainPeer
                    callViewModelMainPeer1 = callViewModel.getMainPeer();
                }
                updateLiveDataRegistration(9, callViewModelMainPeer1);


                if (callViewModelMainPeer1 != null) {
                    // read CallViewModel.mainPeer.getValue()
                    callViewModelMainPeer = callViewModelMainPeer1.getValue();
                }


                // read CallViewModel.mainPeer.getValue() != null
                callViewModelMainPeerNotNull = (callViewModelMainPeer) != (null);
        }
        if ((dirtyFlags & 0xe45L) != 0) {

                // Extends the navigation chain with mainPeer != null. The 0x20000 bit set when it
                // is true gates the desktop test.
                natutilusEnabelectedFrozenPictureNullMainPeerNotNull = ((natutilusEnabelectedFrozenPictureNull) ? (callViewModelMainPeerNotNull) : (false));
                if((dirtyFlags & 0xe45L) != 0) {
                    if(natutilusEnabelectedFrozenPictureNullMainPeerNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        if ((dirtyFlags & 0xe09L) != 0) {

                // read CallViewModel.frozenPicture.getValue() != null && CallViewModel.frozenState.getValue() == CallViewModel.FrozenState.FROZEN && CallViewModel.mainPeer.getValue() != null
                callViewModelFrozenPictureNotNullCallViewModelFrozenStateFrozenMainPeerNotNull = ((callViewModelFrozenPictureNotNullCallViewModelFrozenStateFrozen) ? (callViewModelMainPeerNotNull) : (false));
                if((dirtyFlags & 0xe09L) != 0) {
                    if(callViewModelFrozenPictureNotNullCallViewModelFrozenStateFrozenMainPeerNotNull) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                callViewModelFrozenPictureContainerVISIBLEViewGONE = ((callViewModelFrozenPictureNotNullCallViewModelFrozenStateFrozenMainPeerNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xe08L) != 0) {

                // read CallViewModel.frozenState.getValue() == CallViewModel.FrozenState.FROZEN && CallViewModel.mainPeer.getValue() != null
                callViewModelFrozenStateFrozenMainPeerNotNull = ((callViewModelFrozenStateFrozen) ? (callViewModelMainPeerNotNull) : (false));
                if((dirtyFlags & 0xe08L) != 0) {
                    if(callViewModelFrozenStateFrozenMainPeerNotNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                callViewModelFrozenStateFrozenViewVISIBLEViewGONE = ((callViewModelFrozenStateFrozenMainPeerNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when the mode is ENABLED, no picture exists and a peer is present. A null
        // videoState value counts as not desktop here.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (callViewModel != null) {
                    // read CallViewModel.mainPeer
                    callViewModelMainPeer1 = callViewModel.getMainPeer();
                }
                updateLiveDataRegistration(9, callViewModelMainPeer1);


                if (callViewModelMainPeer1 != null) {
                    // read CallViewModel.mainPeer.getValue()
                    callViewModelMainPeer = callViewModelMainPeer1.getValue();
                }


                if (callViewModelMainPeer != null) {
                    // read CallViewModel.mainPeer.getValue().getVideoState()
                    callViewModelMainPeerVideoState = callViewModelMainPeer.getVideoState();
                }
                updateLiveDataRegistration(2, callViewModelMainPeerVideoState);


                if (callViewModelMainPeerVideoState != null) {
                    // read CallViewModel.mainPeer.getValue().getVideoState().getValue()
                    callViewModelMainPeerVideoStateValue = callViewModelMainPeerVideoState.getValue();
                }


                    // read CallViewModel.mainPeer.getValue().getVideoState().getValue() != VideoState.desktop
                    callViewModelMainPeerVideoStateNotDesktop = (callViewModelMainPeerVideoStateValue) != (de.gartania.share.base.viewmodel.PeerViewModel.VideoState.desktop);
        }
        if ((dirtyFlags & 0xe45L) != 0) {

                // The 0x20000000000 bit set when it is true gates the not-none test that follows,
                // which rereads the same LiveData.
                natutilusEnabelectedMainPeerVideoStateNotDesktop = ((natutilusEnabelectedFrozenPictureNullMainPeerNotNull) ? (callViewModelMainPeerVideoStateNotDesktop) : (false));
                if((dirtyFlags & 0xe45L) != 0) {
                    if(natutilusEnabelectedMainPeerVideoStateNotDesktop) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
        }
        if ((dirtyFlags & 0x20000000000L) != 0) {

                if (callViewModel != null) {
                    // read CallViewModel.mainPeer
                    callViewModelMainPeer1 = callViewModel.getMainPeer();
                }
                updateLiveDataRegistration(9, callViewModelMainPeer1);


                if (callViewModelMainPeer1 != null) {
                    // read CallViewModel.mainPeer.getValue()
                    callViewModelMainPeer = callViewModelMainPeer1.getValue();
                }


                if (callViewModelMainPeer != null) {
                    // read CallViewModel.mainPeer.getValue().getVideoState()
                    callViewModelMainPeerVideoState = callViewModelMainPeer.getVideoState();
                }
                updateLiveDataRegistration(2, callViewModelMainPeerVideoState);


                if (callViewModelMainPeerVideoState != null) {
                    // read CallViewModel.mainPeer.getValue().getVideoState().getValue()
                    callViewModelMainPeerVideoStateValue = callViewModelMainPeerVideoState.getValue();
                }


                    // read CallViewModel.mainPeer.getValue().getVideoState().getValue() != VideoState.none
                    callViewModelMainPeerVideoStateNotNone = (callViewModelMainPeerVideoStateValue) != (de.gartania.share.base.viewmodel.PeerViewModel.VideoState.none);
        }
        if ((dirtyFlags & 0xe45L) != 0) {

                // read CallViewModel.navigationModeState.getValue() == CallViewModel.NavigationModeState.ENABLED && CallViewModel.frozenPicture.getValue() == null && CallViewModel.mainPeer.getValue() != null && CallViewModel.mainPeer.getValue().getVideoState().getValue() != VideoState.desktop && CallViewModel.mainPeer.getValue().getVideoState().getValue() != VideoState.none
                natutilusEnabelectedMainPeerVideoStateNotDesktopNotNone = ((natutilusEnabelectedMainPeerVideoStateNotDesktop) ? (callViewModelMainPeerVideoStateNotNone) : (false));
                if((dirtyFlags & 0xe45L) != 0) {
                    if(natutilusEnabelectedMainPeerVideoStateNotDesktopNotNone) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // One value drives both navigationAnnotationPanel and navigationGazeView.
                callViewModelNavigationModeStateEnabledViewVISIBLEViewGONE = ((natutilusEnabelectedMainPeerVideoStateNotDesktopNotNone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Stage three: each view is touched only when its own mask overlaps the dirty bits, so
        // unchanged views keep their state.
        if ((dirtyFlags & 0xe08L) != 0) {
            this.mboundView3.setVisibility(callViewModelFrozenStateFrozenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0cL) != 0) {
            this.mboundView7.setVisibility(callViewModelMainPeerVideoStateNoneCallViewModelFrozenDisableView);
        }
        if ((dirtyFlags & 0xe45L) != 0) {
            this.navigationAnnotationPanel.setVisibility(callViewModelNavigationModeStateEnabledViewVISIBLEViewGONE);
            this.navigationGazeView.setVisibility(callViewModelNavigationModeStateEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe02L) != 0) {
            this.noMainPeerMessage.setVisibility(callViewModelMainPeerValueNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.callRecNotification.setVisibility(callViewModelIsRecordingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe09L) != 0) {
            this.frozenPictureContainer.setVisibility(callViewModelFrozenPictureContainerVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.userIsZoomingMessageTextview.setVisibility(callViewModelFrozenStreamZoomLockViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Bitmap updates use mask 0xc01, while the container's visibility uses 0xe09. A
            // frozenState or mainPeer change therefore alters visibility without pushing the
            // bitmap again, and a null picture is passed on as null.
            DataBindingAdapters.setZoomImageBitmap(this.frozenPictureContainer, callViewModelFrozenPicture, this.mainPeerSurfaceView);
            DataBindingAdapters.setImageBitmap(this.zoomPreview, callViewModelFrozenPicture);
            // zoomPreview shows whenever a picture exists, independent of frozenState and the main
            // peer.
            this.zoomPreview.setVisibility(callViewModelFrozenPictureVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.guestListView.setVisibility(callViewModelIsGuestListOpenViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Applied last; bits 0 to 11 left by this pass are already cleared, so the pass leaves
            // no pending bindings unless new ones arrived meanwhile.
            this.zoomSliderLayout.setVisibility(zoomSliderIsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CallViewModel.frozenPicture
        flag 1 (0x2L): CallViewModel.isMainPeerLoaded
        flag 2 (0x4L): CallViewModel.mainPeer.getValue().getVideoState()
        flag 3 (0x8L): CallViewModel.frozenState
        flag 4 (0x10L): CallViewModel.frozenStreamZoomLock
        flag 5 (0x20L): CallViewModel.isGuestListOpen
        flag 6 (0x40L): CallViewModel.navigationModeState
        flag 7 (0x80L): CallViewModel.isRecording
        flag 8 (0x100L): CallViewModel.isZoomSliderVisible
        flag 9 (0x200L): CallViewModel.mainPeer
        flag 10 (0x400L): CallViewModel
        flag 11 (0x800L): null
        flags 12 and up: branches of the visibility expressions
    flag mapping end*/
}
