/*
 * Shows a CasesViewModel's document folder state. Three LiveData values decide whether the folder
 * back row is visible, what path text is shown and whether the add button is visible. Setting the
 * view model, or any of those LiveData changing, sets a dirty bit and requests a rebind.
 * executeBindings then re-reads all three, re-registers observers in slots 0 to 2 and updates the
 * views. Click listeners on the back row and the add button forward to the view model set at click
 * time.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Folder back row (hidden at the root folder), current folder path and the add button (shown
 * when documents may be added) follow casesViewModel.
 */
public class FragmentCaseDocumentsBindingImpl extends FragmentCaseDocumentsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, in slot 4. Slots 1 to 3 are tagged views driven by
        // expressions.
        sViewsWithIds.put(R.id.case_document_list, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentCaseDocumentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCaseDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 LiveData slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ShareRecyclerView) bindings[4]
            , (FloatingActionButton) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llFolderBack.setTag(null);
        this.tvFolderPath.setTag(null);
        this.floatingActionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Both listener objects are built once here and reused on every later rebind.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and the only flag that reaches the listener
                // setup in executeBindings.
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
            // 0x8 marks the model itself. executeBindings then moves the observers to the new
            // model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to LiveData as 0 isRootOfCaseDocument, 1 caseDocumentPath and 2
        // canAddDocumentsToCase. Any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCasesViewModelIsRootOfCaseDocument((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCasesViewModelCaseDocumentPath((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeCasesViewModelCanAddDocumentsToCase((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCasesViewModelIsRootOfCaseDocument(LiveData<Boolean> CasesViewModelIsRootOfCaseDocument, int fieldId) {
        // Only fieldId 0, a whole-value LiveData change, sets the bit and returns true, so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCasesViewModelCaseDocumentPath(LiveData<String> CasesViewModelCaseDocumentPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCasesViewModelCanAddDocumentsToCase(LiveData<Boolean> CasesViewModelCanAddDocumentsToCase, int fieldId) {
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
            // Takes and clears the flags under the lock, so changes during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CasesViewModel casesViewModel = mCasesViewModel;
        LiveData<Boolean> casesViewModelIsRootOfCaseDocument = null;
        LiveData<String> casesViewModelCaseDocumentPath = null;
        LiveData<Boolean> casesViewModelCanAddDocumentsToCase = null;
        // 0x1f covers every flag, so any dirty bit re-reads all three LiveData.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (casesViewModel != null) {
                    // read casesViewModel.isRootOfCaseDocument()
                    casesViewModelIsRootOfCaseDocument = casesViewModel.isRootOfCaseDocument();
                }
                // With no model this registers null, dropping any observer left from a previous
                // model.
                updateLiveDataRegistration(0, casesViewModelIsRootOfCaseDocument);
                if (casesViewModel != null) {
                    // read casesViewModel.getCaseDocumentPath()
                    casesViewModelCaseDocumentPath = casesViewModel.getCaseDocumentPath();
                }
                updateLiveDataRegistration(1, casesViewModelCaseDocumentPath);
                if (casesViewModel != null) {
                    // read casesViewModel.getCanAddDocumentsToCase()
                    casesViewModelCanAddDocumentsToCase = casesViewModel.getCanAddDocumentsToCase();
                }
                updateLiveDataRegistration(2, casesViewModelCanAddDocumentsToCase);
        }
        // The back row shows when isRootOfCaseDocument is false or missing, because null unboxes
        // to false. Example: true makes it GONE, while false or null makes it VISIBLE. The add
        // button works the other way round and is visible only when canAddDocumentsToCase holds
        // true. A null path empties the text.
        if ((dirtyFlags & 0x1fL) != 0) {
            // api target 1

            this.llFolderBack.setVisibility(((!ViewDataBinding.safeUnbox(((casesViewModelIsRootOfCaseDocument != null) ? casesViewModelIsRootOfCaseDocument.getValue() : null))) ? (View.VISIBLE) : (View.GONE)));
            TextViewBindingAdapter.setText(this.tvFolderPath, ((casesViewModelCaseDocumentPath != null) ? casesViewModelCaseDocumentPath.getValue() : null));
            this.floatingActionButton.setVisibility(((ViewDataBinding.safeUnbox(((casesViewModelCanAddDocumentsToCase != null) ? casesViewModelCanAddDocumentsToCase.getValue() : null))) ? (View.VISIBLE) : (View.GONE)));
        }
        // Listeners are set only on full invalidation, which the constructor triggers, so both are
        // attached by the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.llFolderBack.setOnClickListener(mCallback1);
            this.floatingActionButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any source id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                CasesViewModel casesViewModel = mCasesViewModel;
                // A click while no view model is set is ignored.
                if ((casesViewModel) != (null)) {
                    casesViewModel.navigateBackFromCaseDocumentFolder();
                }
                break;
            }
            case 2: {
                CasesViewModel casesViewModel = mCasesViewModel;
                // Reads the model at click time, so the add button acts on whichever model is
                // current.
                if ((casesViewModel) != (null)) {
                    casesViewModel.showFilePickerAlertDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): casesViewModelIsRootOfCaseDocument
        flag 1 (0x2L): casesViewModelCaseDocumentPath
        flag 2 (0x4L): casesViewModelCanAddDocumentsToCase
        flag 3 (0x8L): casesViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
