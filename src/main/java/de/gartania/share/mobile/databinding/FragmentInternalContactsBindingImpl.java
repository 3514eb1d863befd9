/*
 * Keeps the internal search field and a query LiveData aligned through dirty bits. Setting the
 * view model, a change in the observed LiveData and invalidateAll each set a bit and request a
 * rebind. executeBindings then swaps the bits for zero under the lock, re-registers its observer
 * on the current model's LiveData and writes the value into the EditText. User edits flow back
 * through an inverse listener that only a full rebind attaches as the field's text watcher.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Two-way binds etInternalSearchContacts to contactViewModel.searchQueryInternal: the text follows the LiveData and each edit is written back.
 */
public class FragmentInternalContactsBindingImpl extends FragmentInternalContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 4 of the mapped array; slot 0 is the root and slot 1 is the
        // search field, which mapping finds by its binding tag.
        sViewsWithIds.put(R.id.cv_search_contacts, 2);
        sViewsWithIds.put(R.id.iv_clear_text, 3);
        sViewsWithIds.put(R.id.lv_internal_contacts, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInternalSearchContactsandroidTextAttrChanged = new InverseBindingListener() {
        // Called after each edit: the field's current text is stored into searchQueryInternal, and
        // the edit is dropped when the view model or its LiveData is null. The resulting LiveData
        // change sets 0x1, and the next bind writes identical text back, which the setText adapter
        // skips, so no loop occurs.
        @Override
        public void onChange() {
            // Inverse of contactViewModel.searchQueryInternal.getValue()
            //         is contactViewModel.searchQueryInternal.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInternalSearchContacts);
            // localize variables for thread safety
            // contactViewModel.searchQueryInternal
            MutableLiveData<String> contactViewModelSearchQueryInternal = null;
            // contactViewModel
            ContactViewModel contactViewModel = mContactViewModel;

            if ((contactViewModel) != (null)) {
                contactViewModelSearchQueryInternal = contactViewModel.getSearchQueryInternal();

                if ((contactViewModelSearchQueryInternal) != (null)) {
                    contactViewModelSearchQueryInternal.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentInternalContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the search field and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInternalContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: field 0 holds the searchQueryInternal LiveData. Each cast relies on
        // the slot numbers given in sViewsWithIds.
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            , (ShareRecyclerView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag used to locate the search field during mapping is cleared now that the view is
        // held in a field.
        this.etInternalSearchContacts.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, and narrows the all-ones starting flags to 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: each branch in executeBindings tests 0x4, so 0x4
                // alone causes a complete rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a rebind request until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 is the only one accepted, and it is routed to setContactViewModel; any
        // other id gets false back.
        if (20 == variableId) {
            setContactViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2 so the next bind fetches the new model's LiveData and moves the observer there.
     * Edits reach the new model immediately, because the inverse listener reads mContactViewModel
     * each time it runs.
     */
    public void setContactViewModel(@Nullable ContactViewModel ContactViewModel) {
        this.mContactViewModel = ContactViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the query LiveData, is the only observed field; true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContactViewModelSearchQueryInternal((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactViewModelSearchQueryInternal(MutableLiveData<String> ContactViewModelSearchQueryInternal, int fieldId) {
        // Only fieldId 0, meaning a change of the whole value, marks the binding dirty.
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
        // The flags are copied and reset under the lock, so changes that arrive mid-pass set bits
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactViewModel contactViewModel = mContactViewModel;
        MutableLiveData<String> contactViewModelSearchQueryInternal = null;
        String contactViewModelSearchQueryInternalGetValue = null;

        // Any dirty bit rereads the query. With a null view model, for instance, the LiveData
        // stays null, the old observer is unregistered and setText with null leaves the field
        // empty.
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {

                if (contactViewModel != null) {
                    // read contactViewModel.searchQueryInternal
                    contactViewModelSearchQueryInternal = contactViewModel.getSearchQueryInternal();
                }
                updateLiveDataRegistration(0, contactViewModelSearchQueryInternal);

                if (contactViewModelSearchQueryInternal != null) {
                    // read contactViewModel.searchQueryInternal.getValue()
                    contactViewModelSearchQueryInternalGetValue = contactViewModelSearchQueryInternal.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etInternalSearchContacts, contactViewModelSearchQueryInternalGetValue);
        }
        // The watcher is attached only on a full rebind, not on each query change; the adapter
        // replaces whatever watcher it had attached earlier.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etInternalSearchContacts, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInternalSearchContactsandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactViewModelSearchQueryInternal
        flag 1 (0x2L): contactViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
