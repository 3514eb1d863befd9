/*
 * Ties the case search field to casesViewModel.searchQueryAssignableCaseToCall in both directions.
 * A new model sets bit 0x2, a LiveData value change arrives through onFieldChange as bit 0x1, and
 * invalidateAll sets bit 0x4; each is followed by a rebind request. executeBindings then reads the
 * query, observes its LiveData in slot 0 and writes the value into the field. On bit 0x4 it also
 * installs the watcher whose listener writes typed text back.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Two-way binds etSearchCases to casesViewModel.searchQueryAssignableCaseToCall: the text follows the LiveData and each edit is written back.
 */
public class AssignCallToExistingCaseDialogBindingImpl extends AssignCallToExistingCaseDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 to 5 come from view ids and index 0 is the root; index 1, the search field, is
        // not listed, and the constructor clears its tag.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cv_searchbar, 3);
        sViewsWithIds.put(R.id.iv_clear_text, 4);
        sViewsWithIds.put(R.id.rv_cases, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchCasesandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is installed; it copies mCasesViewModel into a
        // local before the null checks, and an edit made with no model or a null LiveData is
        // discarded.
        @Override
        public void onChange() {
            // Inverse of casesViewModel.searchQueryAssignableCaseToCall.getValue()
            //         is casesViewModel.searchQueryAssignableCaseToCall.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearchCases);
            // localize variables for thread safety
            // casesViewModel.searchQueryAssignableCaseToCall
            MutableLiveData<String> casesViewModelSearchQueryAssignableCaseToCall = null;
            // casesViewModel
            CasesViewModel casesViewModel = mCasesViewModel;

            if ((casesViewModel) != (null)) {
                casesViewModelSearchQueryAssignableCaseToCall = casesViewModel.getSearchQueryAssignableCaseToCall();

                if ((casesViewModelSearchQueryAssignableCaseToCall) != (null)) {
                    // LiveData.setValue must run on the main thread, where the text watcher fires;
                    // the value change then returns through onFieldChange and rewrites the field
                    // with the same text.
                    casesViewModelSearchQueryAssignableCaseToCall.setValue(callbackArg_0);
                }
            }
        }
    };

    public AssignCallToExistingCaseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root and the five views, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AssignCallToExistingCaseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair indexes with the parent's argument order: card 3, field 1, icon 4, list
        // 5, title 2.
        super(bindingComponent, root, 1
            , (CardView) bindings[3]
            , (EditText) bindings[1]
            , (ImageView) bindings[4]
            , (ShareRecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearchCases.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 installs the text watcher in executeBindings, so a full
                // invalidation reinstalls it, while model or value changes only refresh the text.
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
        // 13 matches the id passed to notifyPropertyChanged in setCasesViewModel; other ids return
        // false.
        if (13 == variableId) {
            setCasesViewModel((CasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCasesViewModel(@Nullable CasesViewModel CasesViewModel) {
        this.mCasesViewModel = CasesViewModel;
        synchronized(this) {
            // Set under the lock before requestRebind so the scheduled pass reads the new bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCasesViewModelSearchQueryAssignableCaseToCall((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCasesViewModelSearchQueryAssignableCaseToCall(MutableLiveData<String> CasesViewModelSearchQueryAssignableCaseToCall, int fieldId) {
        // Field id 0 signals a change of the observed LiveData's value; returning true asks the
        // base class to rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CasesViewModel casesViewModel = mCasesViewModel;
        MutableLiveData<String> casesViewModelSearchQueryAssignableCaseToCall = null;
        String casesViewModelSearchQueryAssignableCaseToCallGetValue = null;

        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {

                if (casesViewModel != null) {
                    // read casesViewModel.searchQueryAssignableCaseToCall
                    casesViewModelSearchQueryAssignableCaseToCall = casesViewModel.getSearchQueryAssignableCaseToCall();
                }
                // Points observer slot 0 at the current LiveData, or clears it when no model is
                // set, so swapping models stops updates from the old query.
                updateLiveDataRegistration(0, casesViewModelSearchQueryAssignableCaseToCall);

                if (casesViewModelSearchQueryAssignableCaseToCall != null) {
                    // read casesViewModel.searchQueryAssignableCaseToCall.getValue()
                    casesViewModelSearchQueryAssignableCaseToCallGetValue = casesViewModelSearchQueryAssignableCaseToCall.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etSearchCases, casesViewModelSearchQueryAssignableCaseToCallGetValue);
        }
        // Example: after construction the flags are 0x4, so both blocks run; if the LiveData value
        // later changes, the flags are 0x1 and only setText runs.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etSearchCases, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchCasesandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): casesViewModelSearchQueryAssignableCaseToCall
        flag 1 (0x2L): casesViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
