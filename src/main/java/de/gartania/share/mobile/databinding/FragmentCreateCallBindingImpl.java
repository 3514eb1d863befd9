/*
 * Concrete binding for the call-planning layout that keeps four LiveData values of the call
 * timeline view model in sync with the views. Setting that model, or a change in one of its
 * observed LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, re-reads the LiveData from the current model, re-registers
 * them in observer slots 0 to 3, and writes their values into the name field, the two time texts
 * and the email check box. User edits to the name field and check box flow back through two
 * inverse listeners, which are attached only on the first pass.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.CallsTimelineViewModel;
import de.gartania.share.mobile.R;

/**
 * Call name two-way bound to callsTimelineViewModel.callName; start and end time texts follow the
 * view model; the email box is two-way bound through setSendEmailOnSubmission.
 */
public class FragmentCreateCallBindingImpl extends FragmentCreateCallBinding {

    /**
     * No included layouts, so mapBindings only resolves views by id and by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its index in the bindings array; indices 0 to 4 are the root
        // and the four views carrying expressions, whose tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_create_call, 5);
        sViewsWithIds.put(R.id.til_call_name, 6);
        sViewsWithIds.put(R.id.ib_call_start_time, 7);
        sViewsWithIds.put(R.id.ib_call_end_time, 8);
        sViewsWithIds.put(R.id.ib_information, 9);
        sViewsWithIds.put(R.id.tv_too_many_participants, 10);
        sViewsWithIds.put(R.id.ib_add_contact, 11);
        sViewsWithIds.put(R.id.ib_add_guest, 12);
        sViewsWithIds.put(R.id.rv_participants, 13);
        sViewsWithIds.put(R.id.ib_submit, 14);
        sViewsWithIds.put(R.id.cb_immediate_call, 15);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCallNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callsTimelineViewModel.callName.getValue()
            //         is callsTimelineViewModel.callName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCallName);
            // localize variables for thread safety
            // callsTimelineViewModel.callName
            MutableLiveData<String> callsTimelineViewModelCallName = null;
            // callsTimelineViewModel
            CallsTimelineViewModel callsTimelineViewModel = mCallsTimelineViewModel;

            if ((callsTimelineViewModel) != (null)) {
                callsTimelineViewModelCallName = callsTimelineViewModel.getCallName();

                if ((callsTimelineViewModelCallName) != (null)) {
                    callsTimelineViewModelCallName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Reports the checked state through the model's setter rather than a LiveData, so the model
     * decides how sendEmailOnSubmission changes; with no model set nothing happens.
     */
    private InverseBindingListener cbSendEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of callsTimelineViewModel.sendEmailOnSubmission.getValue()
            //         is callsTimelineViewModel.setSendEmailOnSubmission((boolean) callbackArg_0)
            boolean callbackArg_0 = cbSendEmail.isChecked();
            // localize variables for thread safety
            // callsTimelineViewModel
            CallsTimelineViewModel callsTimelineViewModel = mCallsTimelineViewModel;

            if ((callsTimelineViewModel) != (null)) {
                callsTimelineViewModel.setSendEmailOnSubmission(callbackArg_0);
            }
        }
    };

    /**
     * The 16 is the size of the bindings array, one slot for each index 0 to 15 cast in the
     * private constructor.
     */
    public FragmentCreateCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCreateCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observer slot per LiveData handled in onFieldChange. The bindings
        // indices must match the static map and the tagged views: cbSendEmail is index 4, a view
        // with an expression, while cbImmediateCall is 15 from sViewsWithIds.
        super(bindingComponent, root, 4
            , (CheckBox) bindings[4]
            , (TextInputEditText) bindings[1]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[12]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[9]
            , (MaterialButton) bindings[14]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[13]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (CheckBox) bindings[15]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // These tags only served to locate the bound views during mapBindings, so they are
        // cleared; setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.etCallName.setTag(null);
        this.tvCallStartTime.setTag(null);
        this.tvCallEndTime.setTag(null);
        this.cbSendEmail.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the first-pass flag: executeBindings treats it as dirty for all values
                // under mask 0x3f and as the cue to attach listeners. Assigning instead of OR-ing
                // drops older bits, which the full pass covers anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 7 goes to the call timeline model and 1 to the auth model; any
        // other id returns false so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (7 == variableId) {
            setCallsTimelineViewModel((CallsTimelineViewModel) variable);
        }
        else if (1 == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallsTimelineViewModel(@Nullable CallsTimelineViewModel CallsTimelineViewModel) {
        this.mCallsTimelineViewModel = CallsTimelineViewModel;
        synchronized(this) {
            // Flag 0x10 marks the model itself as changed; the next executeBindings re-reads all
            // four LiveData from the new model, and a null model empties the views.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 7 that setVariable accepts for this model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setAuthViewModel(@Nullable AuthViewModel AuthViewModel) {
        // Only stored: no flag, notification or rebind, since no expression in this layout reads
        // it.
        this.mAuthViewModel = AuthViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so the
        // order 0 name, 1 start time, 2 end time, 3 email must stay the same in both places.
        // Unknown slots return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCallsTimelineViewModelCallName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCallsTimelineViewModelCallStartTime((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeCallsTimelineViewModelCallEndTime((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeCallsTimelineViewModelSendEmailOnSubmission((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallsTimelineViewModelCallName(MutableLiveData<String> CallsTimelineViewModelCallName, int fieldId) {
        // fieldId 0 is a change of the LiveData's value; the bit is only recorded here and the
        // views are updated in the next executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallsTimelineViewModelCallStartTime(LiveData<String> CallsTimelineViewModelCallStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same pattern with bit 0x2 for the start time; 0x4 and 0x8 follow for the end
                    // time and the email flag.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallsTimelineViewModelCallEndTime(LiveData<String> CallsTimelineViewModelCallEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallsTimelineViewModelSendEmailOnSubmission(LiveData<Boolean> CallsTimelineViewModelSendEmailOnSubmission, int fieldId) {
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
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallsTimelineViewModel callsTimelineViewModel = mCallsTimelineViewModel;
        MutableLiveData<String> callsTimelineViewModelCallName = null;
        LiveData<String> callsTimelineViewModelCallStartTime = null;
        LiveData<String> callsTimelineViewModelCallEndTime = null;
        LiveData<Boolean> callsTimelineViewModelSendEmailOnSubmission = null;
        // 0x3f covers every flag, so any change re-reads all four LiveData and rewrites all four
        // views. Example: a start time change sets only 0x2, yet the name, end time and check box
        // are also rewritten with their current values.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (callsTimelineViewModel != null) {
                    // read callsTimelineViewModel.getCallName()
                    callsTimelineViewModelCallName = callsTimelineViewModel.getCallName();
                }
                // Registering a null LiveData releases slot 0, so an old model's callName stops
                // triggering rebinds once the model is replaced or cleared.
                updateLiveDataRegistration(0, callsTimelineViewModelCallName);
                if (callsTimelineViewModel != null) {
                    // read callsTimelineViewModel.getCallStartTime()
                    callsTimelineViewModelCallStartTime = callsTimelineViewModel.getCallStartTime();
                }
                updateLiveDataRegistration(1, callsTimelineViewModelCallStartTime);
                if (callsTimelineViewModel != null) {
                    // read callsTimelineViewModel.getCallEndTime()
                    callsTimelineViewModelCallEndTime = callsTimelineViewModel.getCallEndTime();
                }
                updateLiveDataRegistration(2, callsTimelineViewModelCallEndTime);
                if (callsTimelineViewModel != null) {
                    // read callsTimelineViewModel.getSendEmailOnSubmission()
                    callsTimelineViewModelSendEmailOnSubmission = callsTimelineViewModel.getSendEmailOnSubmission();
                }
                updateLiveDataRegistration(3, callsTimelineViewModelSendEmailOnSubmission);
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etCallName, ((callsTimelineViewModelCallName != null) ? callsTimelineViewModelCallName.getValue() : null));
            // A null model or LiveData yields null text here, which empties the time text.
            TextViewBindingAdapter.setText(this.tvCallStartTime, ((callsTimelineViewModelCallStartTime != null) ? callsTimelineViewModelCallStartTime.getValue() : null));
            TextViewBindingAdapter.setText(this.tvCallEndTime, ((callsTimelineViewModelCallEndTime != null) ? callsTimelineViewModelCallEndTime.getValue() : null));
            // safeUnbox turns a null Boolean, from a missing model, LiveData or value, into false,
            // so the box is then unchecked.
            CompoundButtonBindingAdapter.setChecked(this.cbSendEmail, ViewDataBinding.safeUnbox(((callsTimelineViewModelSendEmailOnSubmission != null) ? callsTimelineViewModelSendEmailOnSubmission.getValue() : null)));
        }
        // Only invalidateAll sets 0x20, so the text watcher and check listener are attached on the
        // first pass and not again after each change.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etCallName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCallNameandroidTextAttrChanged);
            // The null OnCheckedChangeListener means the inverse listener is the only one wired to
            // the check box.
            CompoundButtonBindingAdapter.setListeners(this.cbSendEmail, (CompoundButton.OnCheckedChangeListener)null, cbSendEmailandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callsTimelineViewModelCallName
        flag 1 (0x2L): callsTimelineViewModelCallStartTime
        flag 2 (0x4L): callsTimelineViewModelCallEndTime
        flag 3 (0x8L): callsTimelineViewModelSendEmailOnSubmission
        flag 4 (0x10L): callsTimelineViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
