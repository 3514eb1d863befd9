/*
 * Keeps the participant search field and participantViewModel.searchQueryParticipants in step in
 * both directions. Setting the view model marks bit 0x2, a change of the LiveData value arrives
 * through onFieldChange and marks bit 0x1, and invalidateAll marks bit 0x4; each then schedules
 * executeBindings. That pass re-reads the LiveData, registers it in observer slot 0 and writes its
 * value into the field. On a full invalidation it also installs the text watcher whose listener
 * writes each edit back with setValue. All access to mDirtyFlags synchronizes on this.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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

import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Two-way binds etAddParticipants to participantViewModel.searchQueryParticipants: the text follows the LiveData and each edit is written back.
 */
public class AddParticipantsDialogBindingImpl extends AddParticipantsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 to 10 are found by view id and index 0 is the root; index 1, the search field,
        // is not listed, and the constructor clears its tag as it does the root's.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_assignee, 3);
        sViewsWithIds.put(R.id.tv_assignee, 4);
        sViewsWithIds.put(R.id.v_remove_participant, 5);
        sViewsWithIds.put(R.id.sv_add_participants, 6);
        sViewsWithIds.put(R.id.iv_clear_text, 7);
        sViewsWithIds.put(R.id.hsv_add_participants, 8);
        sViewsWithIds.put(R.id.ll_add_participants, 9);
        sViewsWithIds.put(R.id.rv_add_participants, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAddParticipantsandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of the search field once executeBindings has installed the
        // watcher; it copies the model into a local first, and if either the model or its LiveData
        // is null the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of participantViewModel.searchQueryParticipants.getValue()
            //         is participantViewModel.searchQueryParticipants.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddParticipants);
            // localize variables for thread safety
            // participantViewModel.searchQueryParticipants
            MutableLiveData<String> participantViewModelSearchQueryParticipants = null;
            // participantViewModel
            ParticipantViewModel participantViewModel = mParticipantViewModel;

            if ((participantViewModel) != (null)) {
                participantViewModelSearchQueryParticipants = participantViewModel.getSearchQueryParticipants();

                if ((participantViewModelSearchQueryParticipants) != (null)) {
                    // LiveData.setValue must run on the main thread, where the text watcher fires;
                    // the value change then comes back through onFieldChange as bit 0x1, and the
                    // field is written again with the same text.
                    participantViewModelSearchQueryParticipants.setValue(callbackArg_0);
                }
            }
        }
    };

    public AddParticipantsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus ten views, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddParticipantsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observable slot, index 0, which executeBindings uses
        // for the search query LiveData.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (HorizontalScrollView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (ShareRecyclerView) bindings[10]
            , (CardView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etAddParticipants.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass both sets the text and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings install the text watcher, so the
                // watcher is set again on each invalidateAll but not on model or value changes.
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
        // 58 is the id this class also passes to notifyPropertyChanged for the view model; any
        // other id returns false so the caller can tell the variable is not part of this layout.
        if (58 == variableId) {
            setParticipantViewModel((ParticipantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipantViewModel(@Nullable ParticipantViewModel ParticipantViewModel) {
        this.mParticipantViewModel = ParticipantViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the text and the observer without reinstalling the watcher; it is
            // set before requestRebind so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParticipantViewModelSearchQueryParticipants((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParticipantViewModelSearchQueryParticipants(MutableLiveData<String> ParticipantViewModelSearchQueryParticipants, int fieldId) {
        // Field id 0 signals a change of the observed LiveData's value; returning true tells the
        // base class a rebind is needed.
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
        ParticipantViewModel participantViewModel = mParticipantViewModel;
        MutableLiveData<String> participantViewModelSearchQueryParticipants = null;
        String participantViewModelSearchQueryParticipantsGetValue = null;

        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {

                if (participantViewModel != null) {
                    // read participantViewModel.searchQueryParticipants
                    participantViewModelSearchQueryParticipants = participantViewModel.getSearchQueryParticipants();
                }
                // Re-points observer slot 0 at the current LiveData; passing null when there is no
                // model stops observation of the previous one.
                updateLiveDataRegistration(0, participantViewModelSearchQueryParticipants);

                if (participantViewModelSearchQueryParticipants != null) {
                    // read participantViewModel.searchQueryParticipants.getValue()
                    participantViewModelSearchQueryParticipantsGetValue = participantViewModelSearchQueryParticipants.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etAddParticipants, participantViewModelSearchQueryParticipantsGetValue);
        }
        // Example: after construction the flags are 0x4, so both blocks run; a later
        // setParticipantViewModel leaves 0x2, so only the text is refreshed and the first watcher
        // stays.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etAddParticipants, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAddParticipantsandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): participantViewModelSearchQueryParticipants
        flag 1 (0x2L): participantViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
