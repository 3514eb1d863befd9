/*
 * Keeps the external search field and a query LiveData in step through dirty bits.
 * setContactViewModel, change callbacks from the observed LiveData and invalidateAll each set a
 * bit and ask for a rebind. executeBindings later takes and clears those bits under the object
 * lock, moves its observer to the current view model's LiveData and pushes the value into the
 * EditText. Typed text travels back through the inverse listener, which only a full rebind
 * attaches to the field as a text watcher.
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
 * Two-way binds etExternalSearchContacts to contactViewModel.searchQueryExternal: the text follows the LiveData and each edit is written back.
 */
public class FragmentExternalContactsBindingImpl extends FragmentExternalContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root and slot
        // 1 is the search field, which is found through its binding tag instead of an id, so these
        // entries start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_search_contacts, 2);
        sViewsWithIds.put(R.id.iv_clear_text, 3);
        sViewsWithIds.put(R.id.lv_external_contacts, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etExternalSearchContactsandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit reported by the text watcher: it reads the field's text and stores
        // it into searchQueryExternal. If the view model or its LiveData is null at that moment,
        // the edit is dropped. Setting the value makes the observer set flag 0x1, and the next
        // bind writes the same text back, which the setText adapter treats as no change, so the
        // cycle stops there.
        @Override
        public void onChange() {
            // Inverse of contactViewModel.searchQueryExternal.getValue()
            //         is contactViewModel.searchQueryExternal.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etExternalSearchContacts);
            // localize variables for thread safety
            // contactViewModel.searchQueryExternal
            MutableLiveData<String> contactViewModelSearchQueryExternal = null;
            // contactViewModel
            ContactViewModel contactViewModel = mContactViewModel;

            if ((contactViewModel) != (null)) {
                contactViewModelSearchQueryExternal = contactViewModel.getSearchQueryExternal();

                if ((contactViewModelSearchQueryExternal) != (null)) {
                    contactViewModelSearchQueryExternal.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentExternalContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, the search field and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentExternalContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields; field 0 is the searchQueryExternal LiveData. The
        // casts depend on the slot numbers put in sViewsWithIds.
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (EditText) bindings[1]
            , (ImageView) bindings[3]
            , (ShareRecyclerView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The search field was located by its tag during mapping; the tag is cleared once the view
        // is held in a field.
        this.etExternalSearchContacts.setTag(null);
        setRootTag(root);
        // Called last so the first bind sees every view field assigned; it replaces the all-ones
        // start value of the flags with 0x4 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every branch in executeBindings tests 0x4, so
                // 0x4 alone already forces a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a rebind request until executeBindings has cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is handled, as the ContactViewModel; for any other id the method
        // returns false to report that it was not used.
        if (20 == variableId) {
            setContactViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2 so that the next bind reads the new model's LiveData and moves the observer to it.
     * The inverse listener uses the new model at once, because it reads mContactViewModel on each
     * edit.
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
        // Only local field 0, the query LiveData, is observed; returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContactViewModelSearchQueryExternal((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactViewModelSearchQueryExternal(MutableLiveData<String> ContactViewModelSearchQueryExternal, int fieldId) {
        // fieldId 0 marks a change of the whole value; any other id is ignored.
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
        // Reads and clears the flags in one locked step, so bits set by changes during this pass
        // stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactViewModel contactViewModel = mContactViewModel;
        MutableLiveData<String> contactViewModelSearchQueryExternal = null;
        String contactViewModelSearchQueryExternalGetValue = null;

        // Any of the three bits rereads the query. For example, setContactViewModel(null) sets
        // 0x2: the LiveData stays null, updateLiveDataRegistration(0, null) removes the old
        // observer, and setText with null empties the field.
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {

                if (contactViewModel != null) {
                    // read contactViewModel.searchQueryExternal
                    contactViewModelSearchQueryExternal = contactViewModel.getSearchQueryExternal();
                }
                updateLiveDataRegistration(0, contactViewModelSearchQueryExternal);

                if (contactViewModelSearchQueryExternal != null) {
                    // read contactViewModel.searchQueryExternal.getValue()
                    contactViewModelSearchQueryExternalGetValue = contactViewModelSearchQueryExternal.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etExternalSearchContacts, contactViewModelSearchQueryExternalGetValue);
        }
        // Only a full rebind attaches the watcher, so a query change does not reinstall it; the
        // adapter replaces any watcher it attached before.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etExternalSearchContacts, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etExternalSearchContactsandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactViewModelSearchQueryExternal
        flag 1 (0x2L): contactViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
