/*
 * Concrete binding for zoom_level_view, made of a LinearLayout holding five buttons that pick a
 * zoom level. executeBindings reads the CallViewModel's self, mainPeer and zoomLevel LiveData. It
 * shows the layout only when the main peer's user id equals the own user's id, and gives the
 * button of the current zoom level a different tint from the rest. A long of dirty bits, guarded
 * by synchronized(this), ties this together: setCallViewModel, invalidateAll and the LiveData
 * change handlers set bits, and executeBindings takes and clears them, then redoes only the parts
 * whose mask matches. Clicks pass through five listeners with source ids 1 to 5 to
 * _internalCallbackOnClick, which hands the matching zoom level to the view model.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.PeerViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;

public class ZoomLevelViewBindingImpl extends ZoomLevelViewBinding implements OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no extra id-mapped views, so
     * mapBindings returns just the six bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags;
    // views
    private final LinearLayout mboundView0;
    private final MaterialButton mboundView1;
    private final MaterialButton mboundView2;
    private final MaterialButton mboundView3;
    private final MaterialButton mboundView4;
    private final MaterialButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each of the five listeners forwards its click to _internalCallbackOnClick together with the
     * fixed source id it was constructed with.
     */
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback66;

    public ZoomLevelViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: index 0 is the root LinearLayout and indices 1 to 5 are the
        // buttons for zoom levels 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ZoomLevelViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots tracked. Slot 0 is self, 1 is zoomLevel and 2 is
        // mainPeer, matching the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces the
        // value with 0x10.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 2);
        // mCallback66 to mCallback70 get source ids 1 to 5 and are attached to buttons 1 to 5 in
        // that order, so button n reports id n.
        mCallback70 = new OnClickListener(this, 5);
        mCallback68 = new OnClickListener(this, 3);
        mCallback69 = new OnClickListener(this, 4);
        mCallback66 = new OnClickListener(this, 1);
        // Schedules the first full pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 self, 0x2 zoomLevel, 0x4 mainPeer, 0x8 the callViewModel
                // variable, 0x10 full refresh. 0x10 falls inside every mask executeBindings tests
                // (0x1f, 0x1d, 0x1a and 0x10), so the next pass redoes visibility and tints. It is
                // also the only bit that attaches the click listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the callViewModel variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (5 == variableId) {
            setCallViewModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallViewModel(CallViewModel CallViewModel) {
        this.mCallViewModel = CallViewModel;
        synchronized(this) {
            // 0x8 lies inside both 0x1d and 0x1a. A new view model therefore redoes visibility and
            // tints and moves all three LiveData registrations to the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true marks the
        // binding for a rebind, while an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCallViewModelSelf((LiveData<SelfEntity>) object, fieldId);
            case 1 :
                return onChangeCallViewModelZoomLevel((LiveData<CallViewModel.ZoomLevel>) object, fieldId);
            case 2 :
                return onChangeCallViewModelMainPeer((LiveData<PeerViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallViewModelSelf(LiveData<SelfEntity> CallViewModelSelf, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other field id is ignored and no
        // bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelZoomLevel(LiveData<CallViewModel.ZoomLevel> CallViewModelZoomLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewModelMainPeer(LiveData<PeerViewModel> CallViewModelMainPeer, int fieldId) {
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
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallViewModel callViewModel = mCallViewModel;
        int mboundView0Visibility = 0;
        int mboundView1Tint = 0;
        int mboundView2Tint = 0;
        int mboundView3Tint = 0;
        int mboundView4Tint = 0;
        int mboundView5Tint = 0;

        // 0x1f is any of the five bits. The work splits into visibility under 0x1d (self,
        // mainPeer, view model, full refresh) and tints under 0x1a (zoomLevel, view model, full
        // refresh).
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData<SelfEntity> callViewModelSelf = null;
                LiveData<PeerViewModel> callViewModelMainPeer = null;

                    if (callViewModel != null) {
                        // read callViewModel.self
                        callViewModelSelf = callViewModel.getSelf();
                        // read callViewModel.mainPeer
                        callViewModelMainPeer = callViewModel.getMainPeer();
                    }

                    // Points slots 0 and 2 at the current view model's LiveData. With no view
                    // model, both receive null.
                    updateLiveDataRegistration(0, callViewModelSelf);
                    updateLiveDataRegistration(2, callViewModelMainPeer);

                // read callViewModel.self.get()
                SelfEntity callViewModelSelfEntity = null;
                if (callViewModelSelf != null) {
                    callViewModelSelfEntity = callViewModelSelf.getValue();
                }

                // read callViewModel.mainPeer.get()
                PeerViewModel callViewModelMainPeerGet = null;
                if (callViewModelMainPeer != null) {
                    callViewModelMainPeerGet = callViewModelMainPeer.getValue();
                }

                UserEntity callViewModelSelfUserEntity = null;
                if (callViewModelSelfEntity != null) {
                    callViewModelSelfUserEntity = callViewModelSelfEntity.userEntity();
                }
                // read callViewModel.mainPeer.get().getUserId() == callViewModel.self.get().userEntity().getId()
                boolean mainPeerIsSelf = ((callViewModelMainPeerGet != null) ? callViewModelMainPeerGet.getUserId() : 0)
                        == ((callViewModelSelfUserEntity != null) ? callViewModelSelfUserEntity.getId() : 0);
                // Each missing value falls back to 0, so with neither value present the sides
                // compare equal and the layout is shown. For example, a main peer with user id 7
                // against an own id of 7 shows it, while against 9 it hides it.
                if(mainPeerIsSelf) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // shown only while the main peer is the own user
                mboundView0Visibility = mainPeerIsSelf ? View.VISIBLE : View.INVISIBLE;
            }
        if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<CallViewModel.ZoomLevel> callViewModelZoomLevelData = null;
                CallViewModel.ZoomLevel callViewModelZoomLevel = null;

                if (callViewModel != null) {
                    // read callViewModel.zoomLevel
                    callViewModelZoomLevelData = callViewModel.getZoomLevel();
                }

                // Slot 1 follows the current view model's zoomLevel, or receives null when no view
                // model is set.
                updateLiveDataRegistration(1, callViewModelZoomLevelData);


                // read callViewModel.zoomLevel.get()
                if (callViewModelZoomLevelData != null) {
                    callViewModelZoomLevel = callViewModelZoomLevelData.getValue();
                }
            // A null zoom level matches none of the five constants, so every button takes
            // share_gray.
            boolean callViewModelZoomLevelEqualsZOOMLEVEL_5 = callViewModelZoomLevel == CallViewModel.ZoomLevel.ZOOMLEVEL_5;
            boolean callViewModelZoomLevelEqualsZOOMLEVEL_3 = callViewModelZoomLevel == CallViewModel.ZoomLevel.ZOOMLEVEL_3;
            boolean callViewModelZoomLevelEqualsZOOMLEVEL_4 = callViewModelZoomLevel == CallViewModel.ZoomLevel.ZOOMLEVEL_4;
            boolean callViewModelZoomLevelEqualsZOOMLEVEL_1 = callViewModelZoomLevel == CallViewModel.ZoomLevel.ZOOMLEVEL_1;
            boolean callViewModelZoomLevelEqualsZOOMLEVEL_2 = callViewModelZoomLevel == CallViewModel.ZoomLevel.ZOOMLEVEL_2;
            if((dirtyFlags & 0x1aL) != 0) {
                if(callViewModelZoomLevelEqualsZOOMLEVEL_5) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(callViewModelZoomLevelEqualsZOOMLEVEL_3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(callViewModelZoomLevelEqualsZOOMLEVEL_4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(callViewModelZoomLevelEqualsZOOMLEVEL_1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(callViewModelZoomLevelEqualsZOOMLEVEL_2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // the button of the active zoom level gets @color/medium_gray, the others @color/share_gray
            mboundView5Tint = callViewModelZoomLevelEqualsZOOMLEVEL_5 ? getColorFromResource(mboundView5, R.color.medium_gray) : getColorFromResource(mboundView5, R.color.share_gray);
            mboundView3Tint = callViewModelZoomLevelEqualsZOOMLEVEL_3 ? getColorFromResource(mboundView3, R.color.medium_gray) : getColorFromResource(mboundView3, R.color.share_gray);
            mboundView4Tint = callViewModelZoomLevelEqualsZOOMLEVEL_4 ? getColorFromResource(mboundView4, R.color.medium_gray) : getColorFromResource(mboundView4, R.color.share_gray);
            mboundView1Tint = callViewModelZoomLevelEqualsZOOMLEVEL_1 ? getColorFromResource(mboundView1, R.color.medium_gray) : getColorFromResource(mboundView1, R.color.share_gray);
            mboundView2Tint = callViewModelZoomLevelEqualsZOOMLEVEL_2 ? getColorFromResource(mboundView2, R.color.medium_gray) : getColorFromResource(mboundView2, R.color.share_gray);
        }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // INVISIBLE, unlike GONE, keeps the layout's space reserved while it is hidden.
            this.mboundView0.setVisibility(mboundView0Visibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are set only on a full refresh (0x10). They are final fields, so later
            // passes have nothing new to attach.
            this.mboundView1.setOnClickListener(mCallback66);
            this.mboundView2.setOnClickListener(mCallback67);
            this.mboundView3.setOnClickListener(mCallback68);
            this.mboundView4.setOnClickListener(mCallback69);
            this.mboundView5.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // View.setBackgroundTintList exists from API 21. On older builds the tints computed
            // above are not applied.
            if (getBuildSdkInt() >= 21) {

                    this.mboundView1.setBackgroundTintList(Converters.convertColorToColorStateList(mboundView1Tint));
                    this.mboundView2.setBackgroundTintList(Converters.convertColorToColorStateList(mboundView2Tint));
                    this.mboundView3.setBackgroundTintList(Converters.convertColorToColorStateList(mboundView3Tint));
                    this.mboundView4.setBackgroundTintList(Converters.convertColorToColorStateList(mboundView4Tint));
                    this.mboundView5.setBackgroundTintList(Converters.convertColorToColorStateList(mboundView5Tint));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CallViewModel callViewModel = mCallViewModel;
        // The source id picks the zoom level: button n holds the listener with id n and selects
        // ZOOMLEVEL_n. For example, a tap on mboundView3 arrives via mCallback68 with id 3 and
        // sets ZOOMLEVEL_3.
        CallViewModel.ZoomLevel zoomLevel;

        switch(sourceId) {
            case 1:
                zoomLevel = CallViewModel.ZoomLevel.ZOOMLEVEL_1;
                break;
            case 2:
                zoomLevel = CallViewModel.ZoomLevel.ZOOMLEVEL_2;
                break;
            case 3:
                zoomLevel = CallViewModel.ZoomLevel.ZOOMLEVEL_3;
                break;
            case 4:
                zoomLevel = CallViewModel.ZoomLevel.ZOOMLEVEL_4;
                break;
            case 5:
                zoomLevel = CallViewModel.ZoomLevel.ZOOMLEVEL_5;
                break;
            // An unknown source id returns before the view model is read.
            default:
                return;
        }
        // A click that arrives before any view model is set does nothing.
        if (callViewModel == null) {
            return;
        }
        callViewModel.setZoomLevel(zoomLevel);
    }
}
