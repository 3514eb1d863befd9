/*
 * Ties etAddParticipants to the searchQueryParticipants LiveData of ParticipantViewModel in both
 * directions. executeBindings pushes the LiveData value into the EditText whenever the view model
 * or the query changes. On the first pass it also attaches a text watcher that hands each edit to
 * etAddParticipantsTextAttrChanged, which writes the text back into the LiveData. That write-back
 * changes the LiveData, sets bit 0x1 and schedules another bind that sets the same text again.
 * Dirty bits are shared between the observer callback, the setter and the bind pass through
 * synchronized blocks on the binding.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.mobile.R;

public class FragmentCreateCaseParticipantsBindingImpl extends FragmentCreateCaseParticipantsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent from the view map. The constructor reads it as etAddParticipants, and
        // slot 0 is the root ConstraintLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.sv_add_participants, 3);
        sViewsWithIds.put(R.id.iv_clear_text, 4);
        sViewsWithIds.put(R.id.hsv_add_participants, 5);
        sViewsWithIds.put(R.id.ll_add_participants, 6);
        sViewsWithIds.put(R.id.rv_add_participants, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FragmentCreateCaseParticipantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateCaseParticipantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is observed: the searchQueryParticipants LiveData at id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (de.gartania.share.mobile.listviews.ShareRecyclerView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the bound EditText and the root once mapBindings has found them.
        this.etAddParticipants.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Starts with 0x4, the only bit that leads to the text watcher being attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only variable id accepted. Any other id returns false.
        if (58 == variableId) {
            setParticipantViewModel((de.gartania.share.base.viewmodel.ParticipantViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setParticipantViewModel(@Nullable de.gartania.share.base.viewmodel.ParticipantViewModel ParticipantViewModel) {
        this.mParticipantViewModel = ParticipantViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind read searchQueryParticipants from the new view model and
            // move the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the query LiveData. Other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeParticipantViewModelSearchQueryParticipants((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeParticipantViewModelSearchQueryParticipants(MutableLiveData<java.lang.String> ParticipantViewModelSearchQueryParticipants, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1. Returning true asks for a rebind.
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
        java.lang.String participantViewModelSearchQueryParticipants = null;
        de.gartania.share.base.viewmodel.ParticipantViewModel participantViewModel = mParticipantViewModel;
        MutableLiveData<java.lang.String> participantViewModelSearchQueryParticipants1 = null;

        synchronized(this) {
            // Snapshot and reset under the lock, so changes made during the bind trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers query changed (0x1), new view model (0x2) and full refresh (0x4), so any
        // dirty bit reruns the read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (participantViewModel != null) {
                    // read participantViewModel.searchQueryParticipants
                    participantViewModelSearchQueryParticipants1 = participantViewModel.getSearchQueryParticipants();
                }
                // Registering null when there is no view model drops the observer on any earlier
                // LiveData.
                updateLiveDataRegistration(0, participantViewModelSearchQueryParticipants1);


                if (participantViewModelSearchQueryParticipants1 != null) {
                    // read participantViewModel.searchQueryParticipants.getValue()
                    participantViewModelSearchQueryParticipants = participantViewModelSearchQueryParticipants1.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value, null is passed here. When the value matches what the
            // view already shows, TextViewBindingAdapter.setText leaves the view untouched, so the
            // echo from a write-back does not reset the text.
            TextViewBindingAdapter.setText(this.etAddParticipants, participantViewModelSearchQueryParticipants);
        }
        // Only 0x4 attaches the watcher, and invalidateAll in the constructor sets it. A new view
        // model does not add a second watcher.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etAddParticipants, null, null, null, etAddParticipantsTextAttrChanged);
        }
    }
    // Writes the edited text back into participantViewModel.searchQueryParticipants
    private InverseBindingListener etAddParticipantsTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            de.gartania.share.base.viewmodel.ParticipantViewModel participantViewModel = mParticipantViewModel;
            // participantViewModel != null
            boolean participantViewModelSearchQueryParticipantsJavaLangObjectNull = false;
            // participantViewModel.searchQueryParticipants
            androidx.lifecycle.MutableLiveData<java.lang.String> participantViewModelSearchQueryParticipants = null;
            // TextViewBindingAdapter.getTextString(etAddParticipants)
            java.lang.String androidDatabindingAdapterTextViewGetTextEtAddParticipants = null;


            // The current text is read before the view model is checked. With no view model or no
            // LiveData, the edit is dropped and nothing is written.
            androidDatabindingAdapterTextViewGetTextEtAddParticipants = TextViewBindingAdapter.getTextString(etAddParticipants);
            participantViewModelSearchQueryParticipantsJavaLangObjectNull = (participantViewModel) != (null);
            if (participantViewModelSearchQueryParticipantsJavaLangObjectNull) {


                participantViewModelSearchQueryParticipants = participantViewModel.getSearchQueryParticipants();
                if (participantViewModelSearchQueryParticipants != null) {
                    // MutableLiveData.setValue must run on the main thread. That holds when this
                    // is reached from the EditText's text-change callbacks. The write then
                    // triggers onFieldChange and another bind.
                    participantViewModelSearchQueryParticipants.setValue(androidDatabindingAdapterTextViewGetTextEtAddParticipants);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
