/*
 * Shows a legal notice from a SettingsViewModel by observing its legal-notice LiveData and writing
 * the entry's title and its string form into two text views. Setters and the LiveData observer
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits, clears them, and refreshes both text views when any relevant bit is set. The single
 * observed LiveData is local field 0, so a new value arrives through onFieldChange, marks bit 0x1
 * and leads to the next pass.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.mobile.R;

public class FragmentLegalNoticeBindingImpl extends FragmentLegalNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the LinearLayout gets an id-based slot (3); slot 0 is the root and slots 1 and 2
        // are filled from the views' binding tags, giving the four slots passed to mapBindings.
        sViewsWithIds.put(R.id.ll_legal_notice, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentLegalNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 4 views indexed by the
        // slot numbers used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLegalNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the one LiveData tracked under
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.scLegalNotice.setTag(null);
        setRootTag(root);
        // Instance initializers run after the super call, so mDirtyFlags is all ones at this
        // point. invalidateAll narrows it to 0x8, which lies inside the 0xb mask and forces the
        // first pass to fill both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, telling the caller this layout has no such
        // variable.
        if (71 == variableId) {
            setSettingsViewModel((de.gartania.share.base.viewmodel.SettingsViewModel) variable);
        }
        else if (85 == variableId) {
            setViewmodel((androidx.lifecycle.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingsViewModel(@Nullable de.gartania.share.base.viewmodel.SettingsViewModel SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getLegalNotice() on the new view model and move the
            // observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable androidx.lifecycle.ViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because the only registration under id 0 is the LiveData passed
                // to updateLiveDataRegistration(0, ...).
                return onChangeSettingsViewModelLegalNotice((androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.ContentEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModelLegalNotice(androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.ContentEntity> SettingsViewModelLegalNotice, int fieldId) {
        // Only fieldId 0 marks the notice dirty; any other id leaves the flags alone and reports
        // no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass sets its
            // bit in the fresh field, where the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.ContentEntity> settingsViewModelLegalNotice = null;
        de.gartania.share.base.data.room.entity.ContentEntity settingsViewModelLegalNoticeValue = null;
        java.lang.String settingsViewModelLegalNoticeTitleStringValue = null;
        java.lang.String settingsViewModelLegalNoticeValueString = null;
        de.gartania.share.base.viewmodel.SettingsViewModel settingsViewModel = mSettingsViewModel;

        // 0xb is 0x1 | 0x2 | 0x8, so a new LiveData value, a new view model or a full invalidate
        // each leads here.
        if ((dirtyFlags & 0xbL) != 0) {



                if (settingsViewModel != null) {
                    // read settingsViewModel.legalNotice
                    settingsViewModelLegalNotice = settingsViewModel.getLegalNotice();
                }
                // Passing null here, when there is no view model, drops the earlier LiveData
                // observer; passing a different LiveData moves the observer to it.
                updateLiveDataRegistration(0, settingsViewModelLegalNotice);


                if (settingsViewModelLegalNotice != null) {
                    // read settingsViewModel.legalNotice.getValue()
                    settingsViewModelLegalNoticeValue = settingsViewModelLegalNotice.getValue();
                }


                // With no view model, no LiveData or no current value, both strings stay null at
                // this point.
                if (settingsViewModelLegalNoticeValue != null) {
                    // read settingsViewModel.legalNotice.getValue().getTitle()
                    settingsViewModelLegalNoticeTitleStringValue = settingsViewModelLegalNoticeValue.getTitle();
                    // read settingsViewModel.legalNotice.getValue().toString()
                    settingsViewModelLegalNoticeValueString = settingsViewModelLegalNoticeValue.toString();
                }


                // read settingsViewModel.legalNotice.getValue().getTitle() + ("\n")
                settingsViewModelLegalNoticeTitleStringValue = settingsViewModelLegalNoticeTitleStringValue + ("\n");
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, settingsViewModelLegalNoticeTitleStringValue);
            // The second view receives toString() of the whole entity, or null when there is no
            // value.
            TextViewBindingAdapter.setText(this.mboundView2, settingsViewModelLegalNoticeValueString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsViewModel.legalNotice
        flag 1 (0x2L): settingsViewModel
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
