/*
 * Keeps the case comment screen in step with a CasesViewModel. Four LiveData values drive the
 * progress bar, the empty-text view, the comment text and the send button's enabled state, and
 * edits in the comment field are written back into the comment LiveData. Setting the view model,
 * or any observed LiveData changing, sets a dirty bit and schedules a rebind. executeBindings then
 * re-reads the model's LiveData, re-registers observers in slots 0 to 3 and applies all four view
 * properties. A send click calls sendComment on whichever view model is set at that moment.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;

/**
 * Comment field two-way bound to casesViewModel.comment; the send button is enabled by
 * isAbleToSendComment and calls sendComment(); loading and empty states show their views.
 */
public class FragmentCaseCommentsBindingImpl extends FragmentCaseCommentsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, in slot 5. Slots 0 to 4 are tagged views that
        // expressions bind.
        sViewsWithIds.put(R.id.recycler_view_case_comment, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCommentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of casesViewModel.comment.getValue()
            //         is casesViewModel.comment.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etComment);
            // localize variables for thread safety
            // casesViewModel.comment
            MutableLiveData<String> casesViewModelComment = null;
            // casesViewModel
            CasesViewModel casesViewModel = mCasesViewModel;

            // With no view model, or no comment LiveData, the typed text is not stored anywhere by
            // this binding.
            if ((casesViewModel) != (null)) {
                casesViewModelComment = casesViewModel.getComment();

                if ((casesViewModelComment) != (null)) {
                    // setValue must run on the main thread. It fires the comment observer, which
                    // sets flag 0x1 and rebinds. The rebind's setText finds the same text and
                    // leaves the field untouched, which prevents an endless edit loop.
                    casesViewModelComment.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentCaseCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCaseCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 LiveData slots, matching the four cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (EditText) bindings[3]
            , (ImageButton) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.etComment.setTag(null);
        this.ibSendComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. It is the only flag that reaches the listener
                // setup block in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only id 13 is accepted and routed to setCasesViewModel; other ids return false with no
        // state change.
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
            // 0x10 marks the view model itself. executeBindings then fetches the LiveData of the
            // new model and moves the observers to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 comment, 1 send enabled,
        // 2 loading, 3 empty. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCasesViewModelComment((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCasesViewModelIsAbleToSendComment((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCasesViewModelIsCaseCommentLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeCasesViewModelIsCaseCommentEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCasesViewModelComment(MutableLiveData<String> CasesViewModelComment, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData update reports. Only that sets the bit
        // and returns true, which lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCasesViewModelIsAbleToSendComment(LiveData<Boolean> CasesViewModelIsAbleToSendComment, int fieldId) {
        // Same rule as the comment slot, but it sets bit 0x2 for the send-enabled LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCasesViewModelIsCaseCommentLoading(LiveData<Boolean> CasesViewModelIsCaseCommentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCasesViewModelIsCaseCommentEmpty(LiveData<Boolean> CasesViewModelIsCaseCommentEmpty, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so changes arriving mid-pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CasesViewModel casesViewModel = mCasesViewModel;
        MutableLiveData<String> casesViewModelComment = null;
        LiveData<Boolean> casesViewModelIsAbleToSendComment = null;
        LiveData<Boolean> casesViewModelIsCaseCommentLoading = null;
        LiveData<Boolean> casesViewModelIsCaseCommentEmpty = null;
        // The mask 0x3f covers every flag, so any single change re-reads and re-registers all four
        // LiveData.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (casesViewModel != null) {
                    // read casesViewModel.getComment()
                    casesViewModelComment = casesViewModel.getComment();
                }
                // Registering null drops the observer left from a previous model, so replacing or
                // clearing the model stops updates from its old LiveData.
                updateLiveDataRegistration(0, casesViewModelComment);
                if (casesViewModel != null) {
                    // read casesViewModel.isAbleToSendComment()
                    casesViewModelIsAbleToSendComment = casesViewModel.isAbleToSendComment();
                }
                updateLiveDataRegistration(1, casesViewModelIsAbleToSendComment);
                if (casesViewModel != null) {
                    // read casesViewModel.isCaseCommentLoading()
                    casesViewModelIsCaseCommentLoading = casesViewModel.isCaseCommentLoading();
                }
                updateLiveDataRegistration(2, casesViewModelIsCaseCommentLoading);
                if (casesViewModel != null) {
                    // read casesViewModel.isCaseCommentEmpty()
                    casesViewModelIsCaseCommentEmpty = casesViewModel.isCaseCommentEmpty();
                }
                updateLiveDataRegistration(3, casesViewModelIsCaseCommentEmpty);
        }
        // A missing LiveData or a null value unboxes to false: the progress bar and the empty text
        // become GONE, the comment field gets null text, and the send button is disabled. Example:
        // isCaseCommentLoading holding true shows the bar; false or null removes it without
        // keeping space.
        if ((dirtyFlags & 0x3fL) != 0) {
            // api target 1

            this.mboundView1.setVisibility(((ViewDataBinding.safeUnbox(((casesViewModelIsCaseCommentLoading != null) ? casesViewModelIsCaseCommentLoading.getValue() : null))) ? (View.VISIBLE) : (View.GONE)));
            this.mboundView2.setVisibility(((ViewDataBinding.safeUnbox(((casesViewModelIsCaseCommentEmpty != null) ? casesViewModelIsCaseCommentEmpty.getValue() : null))) ? (View.VISIBLE) : (View.GONE)));
            TextViewBindingAdapter.setText(this.etComment, ((casesViewModelComment != null) ? casesViewModelComment.getValue() : null));
            this.ibSendComment.setEnabled(ViewDataBinding.safeUnbox(((casesViewModelIsAbleToSendComment != null) ? casesViewModelIsAbleToSendComment.getValue() : null)));
        }
        // Runs only on full invalidation. The constructor's invalidateAll sets that bit, so the
        // watcher and the click listener are attached during the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etComment, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCommentandroidTextAttrChanged);
            this.ibSendComment.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the send-button listener created in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // casesViewModel != null
                CasesViewModel casesViewModel = mCasesViewModel;
                // Reads the view model at click time, so a click while none is set does nothing.
                if ((casesViewModel) != (null)) {
                    casesViewModel.sendComment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): casesViewModelComment
        flag 1 (0x2L): casesViewModelIsAbleToSendComment
        flag 2 (0x4L): casesViewModelIsCaseCommentLoading
        flag 3 (0x8L): casesViewModelIsCaseCommentEmpty
        flag 4 (0x10L): casesViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
