/*
 * Keeps the views of the video layout in step with a ShareVideoViewModel. A progress bar follows
 * isLoading, a progress container follows enableAllFunctions, the seek bar and time text follow
 * currentPosition and duration, and the play/pause image follows videoToggleButtonType. The five
 * LiveData are registered as local fields 0 to 4; when one changes, onFieldChange sets that
 * field's dirty bit. Setting the model sets 0x20 and invalidateAll sets 0x40. executeBindings
 * snapshots and clears the bits, re-reads and re-registers only the LiveData whose mask matches,
 * and then writes only the affected views. A click on the container in slot 1 is forwarded to the
 * model's onClickVideoPlayPauseButton.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.base.viewmodel.ShareVideoViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;

public class ShareVideoViewBindingImpl extends ShareVideoViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the VideoView is looked up by id, into slot 7; slots 0 to 6 are the views this
        // class binds or clears tags on.
        sViewsWithIds.put(R.id.video_view, 7);
    }
    // views
    @Nullable
    private final RelativeLayout mboundView0;
    @Nullable
    private final RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback60;

    public ShareVideoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: root, inner container, progress bar, play/pause image, progress
        // container, seek bar, time text and VideoView, in the order the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShareVideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData local fields, slots 0 to 4, that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 5
            , (ProgressBar) bindings[2]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[3]
            , (SeekBar) bindings[5]
            , (TextView) bindings[6]
            , (VideoView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pbShareVideoView.setTag(null);
        this.rlVideoProgress.setTag(null);
        this.sbVideoPlayPause.setTag(null);
        this.shareVideoViewSeekBar.setTag(null);
        this.shareVideoViewTime.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback60 = new OnClickListener(this, 1);
        // mCallback60 is created just above with source id 1, before this call, so the first
        // executeBindings has a listener to attach under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 sits in every mask used by executeBindings, so this call refreshes
                // every view and LiveData registration. It is also the only bit that reattaches
                // the click listener.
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
        // Only the view model id is accepted; any other id returns false without changing state.
        if (75 == variableId) {
            setShareVideoViewModel((ShareVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareVideoViewModel(@Nullable ShareVideoViewModel ShareVideoViewModel) {
        this.mShareVideoViewModel = ShareVideoViewModel;
        synchronized(this) {
            // 0x20 is in every read mask, so a new model makes the next pass replace all five
            // LiveData registrations and recompute every view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by its local field slot, and these slot numbers must match the
        // first argument of each updateLiveDataRegistration call in executeBindings. An unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeShareVideoViewModelIsLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShareVideoViewModelEnableAllFunctions((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShareVideoViewModelCurrentPosition((LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeShareVideoViewModelVideoToggleButtonType((LiveData<ShareVideoViewModel.VideoToggleButtonType>) object, fieldId);
            case 4 :
                return onChangeShareVideoViewModelDuration((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareVideoViewModelIsLoading(LiveData<java.lang.Boolean> ShareVideoViewModelIsLoading, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, counts. It sets bit 0x1 and
        // returns true so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVideoViewModelEnableAllFunctions(LiveData<java.lang.Boolean> ShareVideoViewModelEnableAllFunctions, int fieldId) {
        // This follows the same pattern, with bit 0x2 for enableAllFunctions, which feeds masks
        // 0x62 and 0x6a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVideoViewModelCurrentPosition(LiveData<java.lang.Integer> ShareVideoViewModelCurrentPosition, int fieldId) {
        // Bit 0x4 is read only by mask 0x64, which covers the seek bar progress and the time text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVideoViewModelDuration(LiveData<java.lang.Integer> ShareVideoViewModelDuration, int fieldId) {
        // Bit 0x10 feeds only the seek bar maximum, through mask 0x70.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVideoViewModelVideoToggleButtonType(LiveData<ShareVideoViewModel.VideoToggleButtonType> ShareVideoViewModelVideoToggleButtonType, int fieldId) {
        // Bit 0x8 feeds only the play/pause image, through mask 0x6a.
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
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        ShareVideoViewModel shareVideoViewModel = mShareVideoViewModel;
        LiveData<java.lang.Boolean> shareVideoViewModelIsLoading = null;
        java.lang.Boolean isLoading = null;
        boolean isLoadingSafeUnbox = false;
        int isLoadingSafeUnboxIsLoadingViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> shareVideoViewModelEnableAllFunctions = null;
        java.lang.Boolean enableAllFunctions = null;
        boolean enableAllFunctionsSafeUnbox = false;
        int enableAllFunctionsViewVISIBLEViewINVISIBLE = 0;
        LiveData<java.lang.Integer> shareVideoViewModelCurrentPosition = null;
        java.lang.Integer shareVideoViewModelCurrentPositionGet = null;
        int shareVideoViewModelCurrentPositionSafeUnbox = 0;
        java.lang.String shareVideoViewModelCurrentPositionGetToMilli = null;
        LiveData<ShareVideoViewModel.VideoToggleButtonType> shareVideoViewModelVideoToggleButtonType = null;
        ShareVideoViewModel.VideoToggleButtonType videoToggleButtonType = null;
        boolean videoToggleButtonTypeNULL = false;
        LiveData<java.lang.Integer> shareVideoViewModelDuration = null;
        java.lang.Integer shareVideoViewModelDurationGet = null;
        int shareVideoViewModelDurationSafeUnbox = 0;
        boolean flag = false;
        boolean flag_1 = false;
        boolean videoToggleButtonTypePAUSEBUTTON = false;
        boolean hideVideoToggleButton = false;
        int videoToggleButtonViewGONEViewVISIBLE = 0;

        // 0x7f covers bits 0x1 through 0x40, that is, any change that needs a LiveData read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 means isLoading, the model or invalidateAll. Each block below has the same
            // shape: fetch the LiveData, re-register it, read its value, and fall back to false or
            // 0 when the model, the LiveData or the value is null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (shareVideoViewModel != null) {
                        // read ShareVideoViewModel.isLoading
                        shareVideoViewModelIsLoading = shareVideoViewModel.isLoading();
                    }
                    // Registering even a null LiveData keeps slot 0 in step with the current
                    // model's isLoading rather than an earlier model's.
                    updateLiveDataRegistration(0, shareVideoViewModelIsLoading);

                    if (shareVideoViewModelIsLoading != null) {
                        // read ShareVideoViewModel.isLoading.getValue()
                        isLoading = shareVideoViewModelIsLoading.getValue();
                    }
                    if(isLoading != null) {
                        isLoadingSafeUnbox = isLoading.booleanValue();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(isLoadingSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // Example: isLoading TRUE shows the progress bar, while FALSE or null hides it
                    // with GONE, so it takes no space.
                    isLoadingSafeUnboxIsLoadingViewVISIBLEViewGONE = (isLoadingSafeUnbox) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (shareVideoViewModel != null) {
                        // read ShareVideoViewModel.enableAllFunctions
                        shareVideoViewModelEnableAllFunctions = shareVideoViewModel.getEnableAllFunctions();
                    }
                    updateLiveDataRegistration(1, shareVideoViewModelEnableAllFunctions);

                    if (shareVideoViewModelEnableAllFunctions != null) {
                        // read ShareVideoViewModel.enableAllFunctions.getValue()
                        enableAllFunctions = shareVideoViewModelEnableAllFunctions.getValue();
                    }
                    if(enableAllFunctions != null) {
                        enableAllFunctionsSafeUnbox = enableAllFunctions.booleanValue();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(enableAllFunctionsSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // enableAllFunctions FALSE or null makes the progress container INVISIBLE,
                    // which still keeps its space in the layout, unlike the GONE used for the
                    // progress bar.
                    enableAllFunctionsViewVISIBLEViewINVISIBLE = enableAllFunctionsSafeUnbox ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (shareVideoViewModel != null) {
                        // read ShareVideoViewModel.currentPosition
                        shareVideoViewModelCurrentPosition = shareVideoViewModel.getCurrentPosition();
                    }
                    updateLiveDataRegistration(2, shareVideoViewModelCurrentPosition);

                    if (shareVideoViewModelCurrentPosition != null) {
                        // read ShareVideoViewModel.currentPosition.getValue()
                        shareVideoViewModelCurrentPositionGet = shareVideoViewModelCurrentPosition.getValue();
                    }
                    if(shareVideoViewModelCurrentPositionGet != null) {
                        shareVideoViewModelCurrentPositionSafeUnbox = shareVideoViewModelCurrentPositionGet.intValue();
                    }
                    // A null currentPosition is formatted as 0 rather than skipped.
                    shareVideoViewModelCurrentPositionGetToMilli = UtilityKt.getMilliSecondsToTimerStr(shareVideoViewModelCurrentPositionSafeUnbox);
            }
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (shareVideoViewModel != null) {
                        // read ShareVideoViewModel.videoToggleButtonType
                        shareVideoViewModelVideoToggleButtonType = shareVideoViewModel.getVideoToggleButtonType();
                    }
                    updateLiveDataRegistration(3, shareVideoViewModelVideoToggleButtonType);

                    if (shareVideoViewModelVideoToggleButtonType != null) {
                        // read ShareVideoViewModel.videoToggleButtonType.getValue()
                        videoToggleButtonType = shareVideoViewModelVideoToggleButtonType.getValue();
                    }
                    // This null test decides whether enableAllFunctions must be consulted: bit
                    // 0x8000 is set on the local copy only when a toggle type exists.
                    videoToggleButtonTypeNULL = (videoToggleButtonType) == (null);
                if((dirtyFlags & 0x6aL) != 0) {
                    if(videoToggleButtonTypeNULL) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (shareVideoViewModel != null) {
                        // read ShareVideoViewModel.duration
                        shareVideoViewModelDuration = shareVideoViewModel.getDuration();
                    }
                    updateLiveDataRegistration(4, shareVideoViewModelDuration);

                    if (shareVideoViewModelDuration != null) {
                        // read ShareVideoViewModel.duration.getValue()
                        shareVideoViewModelDurationGet = shareVideoViewModelDuration.getValue();
                    }
                    if(shareVideoViewModelDurationGet != null) {
                        shareVideoViewModelDurationSafeUnbox = shareVideoViewModelDurationGet.intValue();
                    }
            }
        }
        // enableAllFunctions is re-read here for the toggle button because, when only 0x8 is
        // dirty, the 0x62 block above was skipped and the value would still hold its false
        // default. Example: with dirty 0x8 and a type set, this branch reads TRUE and leaves flag
        // false.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (shareVideoViewModel != null) {
                    // read ShareVideoViewModel.enableAllFunctions
                    shareVideoViewModelEnableAllFunctions = shareVideoViewModel.getEnableAllFunctions();
                }
                updateLiveDataRegistration(1, shareVideoViewModelEnableAllFunctions);

                if (shareVideoViewModelEnableAllFunctions != null) {
                    // read ShareVideoViewModel.enableAllFunctions.getValue()
                    enableAllFunctions = shareVideoViewModelEnableAllFunctions.getValue();
                }
                if(enableAllFunctions != null) {
                    enableAllFunctionsSafeUnbox = enableAllFunctions.booleanValue();
                }
                // read !ShareVideoViewModel.enableAllFunctions
                flag = !enableAllFunctionsSafeUnbox;
            if((dirtyFlags & 0x62L) != 0) {
                if(enableAllFunctionsSafeUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x6aL) != 0) {

                // no toggle type set, or functions disabled
                flag_1 = ((videoToggleButtonTypeNULL) ? (true) : (flag));
            if((dirtyFlags & 0x6aL) != 0) {
                if(flag_1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // The PAUSE_BUTTON comparison runs only when flag_1 is false, that is, when a type exists
        // and all functions are enabled.
        if ((dirtyFlags & 0x2000L) != 0) {
                videoToggleButtonTypePAUSEBUTTON = videoToggleButtonType == ShareVideoViewModel.VideoToggleButtonType.PAUSE_BUTTON;
        }
        if ((dirtyFlags & 0x6aL) != 0) {

                // Worked cases: a null type gives GONE, and a type set with enableAllFunctions
                // FALSE gives GONE. PAUSE_BUTTON with functions enabled also gives GONE, while any
                // other type with functions enabled gives VISIBLE.
                hideVideoToggleButton = ((flag_1) ? (true) : (videoToggleButtonTypePAUSEBUTTON));
            if((dirtyFlags & 0x6aL) != 0) {
                if(hideVideoToggleButton) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                videoToggleButtonViewGONEViewVISIBLE = (hideVideoToggleButton) ? View.GONE : View.VISIBLE;
        }
        // Only invalidateAll sets 0x40, so the click listener is attached on a full refresh and
        // not on every model change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.pbShareVideoView.setVisibility(isLoadingSafeUnboxIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.rlVideoProgress.setVisibility(enableAllFunctionsViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            this.sbVideoPlayPause.setVisibility(videoToggleButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null duration sets the maximum to 0. This write comes before the progress write,
            // so the new maximum is in place when the same pass sets progress.
            this.shareVideoViewSeekBar.setMax(shareVideoViewModelDurationSafeUnbox);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Seek bar progress and the time text both come from currentPosition and are always
            // written together.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.shareVideoViewSeekBar, shareVideoViewModelCurrentPositionSafeUnbox);
            TextViewBindingAdapter.setText(this.shareVideoViewTime, shareVideoViewModelCurrentPositionGetToMilli);
        }
    }
    /**
     * sourceId is not checked because mCallback60, with id 1, is the only callback this binding
     * creates. The model is read once into a local, so a click with no model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // shareVideoViewModel
        ShareVideoViewModel shareVideoViewModel = mShareVideoViewModel;
        // shareVideoViewModel != null
        boolean shareVideoViewModelJavaLangObjectNull = false;

        shareVideoViewModelJavaLangObjectNull = (shareVideoViewModel) != (null);
        if (shareVideoViewModelJavaLangObjectNull) {

            shareVideoViewModel.onClickVideoPlayPauseButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
