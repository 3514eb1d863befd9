/*
 * Binds the add-call-participants dialog to a ContactViewModel through three dirty bits: 0x1 for a
 * new value in the query LiveData, 0x2 for a new view model, and 0x4 for a full invalidation.
 * setContactsViewModel and LiveData changes set bits and request a rebind. executeBindings then
 * re-reads the query, moves the observer and sets the field's text, and it installs the text
 * watcher only after a full invalidation. Edits come back through the inverse listener.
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

import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Two-way binds etSearchContacts to contactsViewModel.searchQueryPossibleCallParticipants: the text follows the LiveData and each edit is written back.
 */
public class AddCallParticipantsDialogBindingImpl extends AddCallParticipantsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 2 to 5. Slots 0 and 1, the root and the
        // search field, are found by their tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.sv_add_participants, 3);
        sViewsWithIds.put(R.id.iv_clear_text, 4);
        sViewsWithIds.put(R.id.rv_participant_selection, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchContactsandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each edit of the search field once executeBindings has installed the watcher.
        // An edit made before a view model with a query LiveData is set is dropped.
        @Override
        public void onChange() {
            // Inverse of contactsViewModel.searchQueryPossibleCallParticipants.getValue()
            //         is contactsViewModel.searchQueryPossibleCallParticipants.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearchContacts);
            // localize variables for thread safety
            // contactsViewModel.searchQueryPossibleCallParticipants
            MutableLiveData<String> contactsViewModelSearchQueryPossibleCallParticipants = null;
            // contactsViewModel
            ContactViewModel contactsViewModel = mContactsViewModel;

            if ((contactsViewModel) != (null)) {
                contactsViewModelSearchQueryPossibleCallParticipants = contactsViewModel.getSearchQueryPossibleCallParticipants();

                if ((contactsViewModelSearchQueryPossibleCallParticipants) != (null)) {
                    // The write comes back through onFieldChange as bit 0x1. The rebind that
                    // follows does not loop, because TextViewBindingAdapter.setText leaves the
                    // field alone when its text is already equal.
                    contactsViewModelSearchQueryPossibleCallParticipants.setValue(callbackArg_0);
                }
            }
        }
    };

    public AddCallParticipantsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddCallParticipantsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. It matches the single slot 0 that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (ImageView) bindings[4]
            , (ShareRecyclerView) bindings[5]
            , (CardView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearchContacts.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x4 alone. Since 0x4 is in every mask, the
        // first pass sets the text and installs the watcher.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other returns false to report that the variable was not
        // set.
        if (23 == variableId) {
            setContactsViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactsViewModel(@Nullable ContactViewModel ContactsViewModel) {
        this.mContactsViewModel = ContactsViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the query LiveData from the new model, so
            // observation moves to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactsViewModelSearchQueryPossibleCallParticipants((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactsViewModelSearchQueryPossibleCallParticipants(MutableLiveData<String> ContactsViewModelSearchQueryPossibleCallParticipants, int fieldId) {
        // A change reported with field id 0 marks bit 0x1. Returning true makes the binding
        // schedule a rebind.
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
            // Copying and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactViewModel contactsViewModel = mContactsViewModel;
        MutableLiveData<String> contactsViewModelSearchQueryPossibleCallParticipants = null;
        String contactsViewModelSearchQueryPossibleCallParticipantsGetValue = null;

        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {

                if (contactsViewModel != null) {
                    // read contactsViewModel.searchQueryPossibleCallParticipants
                    contactsViewModelSearchQueryPossibleCallParticipants = contactsViewModel.getSearchQueryPossibleCallParticipants();
                }
                // Moves the observer to the current LiveData, or drops it when the model or the
                // LiveData is null. In that case null text is bound.
                updateLiveDataRegistration(0, contactsViewModelSearchQueryPossibleCallParticipants);

                if (contactsViewModelSearchQueryPossibleCallParticipants != null) {
                    // read contactsViewModel.searchQueryPossibleCallParticipants.getValue()
                    contactsViewModelSearchQueryPossibleCallParticipantsGetValue = contactsViewModelSearchQueryPossibleCallParticipants.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etSearchContacts, contactsViewModelSearchQueryPossibleCallParticipantsGetValue);
        }
        // Later rebinds for a new model or value reuse the watcher, because its listener reads
        // mContactsViewModel anew on each edit.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etSearchContacts, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchContactsandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactsViewModelSearchQueryPossibleCallParticipants
        flag 1 (0x2L): contactsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
