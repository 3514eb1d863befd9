/*
 * Binds CreateCaseViewModel to the case details screen by writing the names of the current case
 * status and case type into tvCaseStatus and tvCaseType. Two LiveData sources are watched, under
 * local ids 0 and 1. Each has its own dirty bit, so a change to one rewrites only its own
 * TextView. Setting the view model or calling invalidateAll marks both as dirty. executeBindings
 * snapshots and clears the bits under the lock, rereads the affected LiveData, re-registers the
 * observers and updates the views. The other mapped views have no bound expressions and are only
 * exposed as fields.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.mobile.R;

public class FragmentCreateCaseDetailsBindingImpl extends FragmentCreateCaseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are absent from the view map. The constructor passes them on as tvCaseType
        // and tvCaseStatus, and slot 0 becomes the root ScrollView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_case_title, 3);
        sViewsWithIds.put(R.id.tv_add_name, 4);
        sViewsWithIds.put(R.id.et_add_name, 5);
        sViewsWithIds.put(R.id.v_empty_name_warning, 6);
        sViewsWithIds.put(R.id.tv_wrong_name_warning, 7);
        sViewsWithIds.put(R.id.tv_add_number, 8);
        sViewsWithIds.put(R.id.et_number, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.textView4, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.et_description, 13);
    }
    // views
    @NonNull
    private final ScrollView boundView0;

    public FragmentCreateCaseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0 through 13, the highest index mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCreateCaseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields are observed: caseStatus at id 0 and caseType at id 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.boundView0 = (android.widget.ScrollView) bindings[0];
        this.boundView0.setTag(null);
        this.tvCaseStatus.setTag(null);
        this.tvCaseType.setTag(null);
        setRootTag(root);
        // The first bind runs with bit 0x8, which lies in both the 0xd and 0xe masks, so both
        // names are filled in.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means the status changed, 0x2 the type changed, 0x4 the view
                // model was replaced, and 0x8 requests a full refresh.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id returns false.
        if (24 == variableId) {
            setCreateCaseViewModel((de.gartania.share.base.viewmodel.CreateCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreateCaseViewModel(@Nullable de.gartania.share.base.viewmodel.CreateCaseViewModel CreateCaseViewModel) {
        this.mCreateCaseViewModel = CreateCaseViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model refreshes status and type and moves both
            // observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observer callbacks by local id to the handler that sets that field's bit. Unknown
        // ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateCaseViewModelCaseStatus((androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.CaseEntity.CaseStatus>) object, fieldId);
            case 1 :
                return onChangeCreateCaseViewModelCaseType((androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.CaseTypeEntity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCreateCaseViewModelCaseStatus(androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.CaseEntity.CaseStatus> CreateCaseViewModelCaseStatus, int fieldId) {
        // Only a whole-value change (fieldId 0) is acted on. Returning true asks the base class to
        // schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateCaseViewModelCaseType(androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.CaseTypeEntity> CreateCaseViewModelCaseType, int fieldId) {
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
        de.gartania.share.base.viewmodel.CreateCaseViewModel createCaseViewModel = mCreateCaseViewModel;
        java.lang.String stringValueOfCreateCaseViewModelCaseStatusGetName = null;
        androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.CaseEntity.CaseStatus> createCaseViewModelCaseStatus = null;
        de.gartania.share.base.data.room.entity.CaseEntity.CaseStatus createCaseViewModelCaseStatusGetValue = null;
        androidx.lifecycle.LiveData<de.gartania.share.base.data.room.entity.CaseTypeEntity> createCaseViewModelCaseType = null;
        de.gartania.share.base.data.room.entity.CaseTypeEntity createCaseViewModelCaseTypeGetValue = null;
        java.lang.String stringValueOfCreateCaseViewModelCaseTypeGetValueGetName = null;

        synchronized(this) {
            // Snapshot and reset under the lock. A change that lands mid-bind sets new bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1, 0x4 and 0x8 combined: status changed, new view model, or full
                // refresh. Example: if only caseType emits, the flags are 0x2, and 0x2 & 0xd is 0.
                // This block is skipped and tvCaseStatus keeps its text, while 0x2 & 0xe is
                // non-zero.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (createCaseViewModel != null) {
                            // read createCaseViewModel.caseStatus
                            createCaseViewModelCaseStatus = createCaseViewModel.getCaseStatus();
                        }
                        // Registering a null LiveData when there is no view model removes the
                        // observer left from a previous one.
                        updateLiveDataRegistration(0, createCaseViewModelCaseStatus);


                        if (createCaseViewModelCaseStatus != null) {
                            // read createCaseViewModel.caseStatus.getValue()
                            createCaseViewModelCaseStatusGetValue = createCaseViewModelCaseStatus.getValue();
                        }


                        // A null status leaves the string null, and that null is still passed to
                        // setText below.
                        if (createCaseViewModelCaseStatusGetValue != null) {
                            // read createCaseViewModel.caseStatus.getValue().getName()
                            stringValueOfCreateCaseViewModelCaseStatusGetName = createCaseViewModelCaseStatusGetValue.getName();
                        }
                }
                // 0xe is 0x2, 0x4 and 0x8 combined, the case-type counterpart of the status mask.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (createCaseViewModel != null) {
                            // read createCaseViewModel.caseType
                            createCaseViewModelCaseType = createCaseViewModel.getCaseType();
                        }
                        updateLiveDataRegistration(1, createCaseViewModelCaseType);


                        if (createCaseViewModelCaseType != null) {
                            // read createCaseViewModel.caseType.getValue()
                            createCaseViewModelCaseTypeGetValue = createCaseViewModelCaseType.getValue();
                        }


                        if (createCaseViewModelCaseTypeGetValue != null) {
                            // read createCaseViewModel.caseType.getValue().getName()
                            stringValueOfCreateCaseViewModelCaseTypeGetValueGetName = createCaseViewModelCaseTypeGetValue.getName();
                        }
                }
        }
        // Uses the same masks as the reads above, so a view is written only when its string was
        // just computed. Under any other bits the local would still be null and would blank the
        // text.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.tvCaseStatus, stringValueOfCreateCaseViewModelCaseStatusGetName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.tvCaseType, stringValueOfCreateCaseViewModelCaseTypeGetValueGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
