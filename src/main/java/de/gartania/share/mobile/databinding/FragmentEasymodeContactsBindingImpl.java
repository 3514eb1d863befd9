/*
 * Connects the easy-mode contacts layout to its variables in two ways. The search EditText is
 * two-way bound to contactViewModel.searchQueryAllUsers, and one
 * DataBindingAdapters.setContactListView call sets up the contact list from the other six
 * variables. Each setter stores its value, ORs its bit into mDirtyFlags and requests a rebind, and
 * a change of the observed search LiveData sets bit 0 through onFieldChange. executeBindings swaps
 * the flags for zero under the lock, reads values only for dirty inputs and updates only the views
 * those bits feed. Typed text flows back through etSearchContactsandroidTextAttrChanged, which
 * writes it into the same LiveData.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.gartania.share.mobile.R;

/**
 * In mDirtyFlags, bits 0–7 each mark one changed input and bit 8 (0x100) forces a full pass; after
 * construction every read and write of it happens inside synchronized(this).
 */
public class FragmentEasymodeContactsBindingImpl extends FragmentEasymodeContactsBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand inside this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots after the bound ones:
        // the search card at 3 and the clear-text icon at 4, which the constructor reads from the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_search_contacts, 3);
        sViewsWithIds.put(R.id.iv_clear_text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener etSearchContactsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change of etSearchContacts once executeBindings has installed it as
        // the watcher, and copies the current text into searchQueryAllUsers so the view model sees
        // what the user types.
        @Override
        public void onChange() {
            // Inverse of contactViewModel.searchQueryAllUsers.value
            //         is contactViewModel.searchQueryAllUsers.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearchContacts);
            // localize variables for thread safety
            // contactViewModel
            de.gartania.share.base.viewmodel.ContactViewModel contactViewModel = mContactViewModel;
            // contactViewModel.searchQueryAllUsers
            androidx.lifecycle.MutableLiveData<java.lang.String> contactViewModelSearchQueryAllUsers = null;
            // contactViewModel != null
            boolean contactViewModelJavaLangObjectNull = false;
            // contactViewModel.searchQueryAllUsers != null
            boolean contactViewModelSearchQueryAllUsersJavaLangObjectNull = false;

            // The view model and its LiveData are read fresh on each call; if either is null the
            // typed text is dropped and nothing is stored.
            contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
            if (contactViewModelJavaLangObjectNull) {


                contactViewModelSearchQueryAllUsers = contactViewModel.getSearchQueryAllUsers();

                contactViewModelSearchQueryAllUsersJavaLangObjectNull = (contactViewModelSearchQueryAllUsers) != (null);
                if (contactViewModelSearchQueryAllUsersJavaLangObjectNull) {




                    // setValue notifies the LiveData's active observers; when this binding
                    // observes it, bit 0 gets set and a rebind follows. setValue must run on the
                    // main thread, where text watcher callbacks are delivered.
                    contactViewModelSearchQueryAllUsers.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 5-slot array: slots 0–2 come from the
     * layout's binding tags and slots 3–4 from sViewsWithIds.
     */
    public FragmentEasymodeContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEasymodeContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, the search-query LiveData
        // in slot 0. Array order differs from parameter order: the EditText is slot 1 and the
        // contact list slot 2.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (de.gartania.share.mobile.listviews.ContactListView) bindings[2]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.etSearchContacts.setTag(null);
        this.lvContact.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later bind calls on the same root can find it.
        setRootTag(root);
        // Schedules the first full binding pass before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x100 alone is enough because every mask
                // executeBindings tests (0x1ff, 0x103, 0x1fe, 0x100) contains it, so all branches
                // run, and it is the only bit that installs the text watcher.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for ids this layout does not
     * use; a non-null value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setContactViewModel((de.gartania.share.base.viewmodel.ContactViewModel) variable);
        }
        else if (55 == variableId) {
            setNotificationViewModel((de.gartania.share.base.viewmodel.NotificationViewModel) variable);
        }
        else if (21 == variableId) {
            setContactListConfig((de.gartania.share.mobile.listviews.ContactListView.ContactListConfiguration) variable);
        }
        else if (3 == variableId) {
            setAuthViewModel((de.gartania.share.base.viewmodel.AuthViewModel) variable);
        }
        else if (31 == variableId) {
            setFilterMySelf((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setListViewModel((de.gartania.share.base.viewmodel.ListViewModel) variable);
        }
        else if (44 == variableId) {
            setLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls in both 0x103 and 0x1fe, so a new contact view model refreshes the EditText
     * from the search query and also sets up the contact list again.
     */
    public void setContactViewModel(@Nullable de.gartania.share.base.viewmodel.ContactViewModel ContactViewModel) {
        this.mContactViewModel = ContactViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bits 0x4 through 0x40 are covered only by mask 0x1fe, so this setter and the next three
     * affect just the setContactListView call.
     */
    public void setNotificationViewModel(@Nullable de.gartania.share.base.viewmodel.NotificationViewModel NotificationViewModel) {
        this.mNotificationViewModel = NotificationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setContactListConfig(@Nullable de.gartania.share.mobile.listviews.ContactListView.ContactListConfiguration ContactListConfig) {
        this.mContactListConfig = ContactListConfig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setAuthViewModel(@Nullable de.gartania.share.base.viewmodel.AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setFilterMySelf(@Nullable java.lang.Boolean FilterMySelf) {
        this.mFilterMySelf = FilterMySelf;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setListViewModel(@Nullable de.gartania.share.base.viewmodel.ListViewModel ListViewModel) {
        this.mListViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * The base setLifecycleOwner runs first so LiveData observation uses the new owner; the owner
     * is also kept in mLifecycleOwner and passed to the list adapter under bit 0x80.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        this.mLifecycleOwner = LifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the search-query LiveData registered in executeBindings, is
        // observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContactViewModelSearchQueryAllUsers((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactViewModelSearchQueryAllUsers(androidx.lifecycle.MutableLiveData<java.lang.String> ContactViewModelSearchQueryAllUsers, int fieldId) {
        // Field id 0 marks the whole value as changed; any other id returns false and schedules
        // nothing.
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
        // Reading and zeroing the flags together under the lock means a change that arrives while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // contactViewModel.searchQueryAllUsers.value
        java.lang.String contactViewModelSearchQueryAllUsersValue = null;
        // contactViewModel
        de.gartania.share.base.viewmodel.ContactViewModel contactViewModel = mContactViewModel;
        // contactViewModel.searchQueryAllUsers
        androidx.lifecycle.LiveData<java.lang.String> contactViewModelSearchQueryAllUsers = null;
        // boolean
        boolean filterMySelf = false;
        // listViewModel
        de.gartania.share.base.viewmodel.ListViewModel listViewModel = mListViewModel;
        // notificationViewModel
        de.gartania.share.base.viewmodel.NotificationViewModel notificationViewModel = mNotificationViewModel;
        // androidx.lifecycle.LifecycleOwner
        androidx.lifecycle.LifecycleOwner androidxLifecycleLifecycleOwner = mLifecycleOwner;
        // contactListConfig
        de.gartania.share.mobile.listviews.ContactListView.ContactListConfiguration contactListConfig = mContactListConfig;
        // authViewModel
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;
        // filterMySelf
        java.lang.Boolean filterMySelfInt = mFilterMySelf;

        // 0x1ff is bits 0–8, so this is true whenever anything is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x103 is bits 0, 1 and 8: the query value changed, the contact view model was
            // replaced, or a full pass is due. Example: after typing, dirtyFlags is 0x1, so 0x1 &
            // 0x103 is nonzero and the value is re-read, while 0x1 & 0x1fe is 0 and the list is
            // left alone.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (contactViewModel != null) {
                        // read contactViewModel.searchQueryAllUsers
                        contactViewModelSearchQueryAllUsers = contactViewModel.getSearchQueryAllUsers();
                    }
                    // Moves the slot-0 observer onto the current LiveData, or removes it when the
                    // view model or its LiveData is null. This happens before the value is read so
                    // that later changes reach onFieldChange.
                    updateLiveDataRegistration(0, contactViewModelSearchQueryAllUsers);


                    if (contactViewModelSearchQueryAllUsers != null) {
                        // read contactViewModel.searchQueryAllUsers.value
                        contactViewModelSearchQueryAllUsersValue = contactViewModelSearchQueryAllUsers.getValue();
                    }
            }
        }
        // 0x1fe is every bit except 0, so a search-text change never sets up the list again;
        // safeUnbox turns a null filterMySelf into false.
        if ((dirtyFlags & 0x1feL) != 0) {

                // read safeUnbox(filterMySelf)
                filterMySelf = androidx.databinding.ViewDataBinding.safeUnbox(filterMySelfInt);
        }
        // When the view model or its LiveData is null, the value passed to the EditText stays
        // null.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearchContacts, contactViewModelSearchQueryAllUsersValue);
        }
        // Only a full pass carries 0x100, so the watcher is attached after invalidateAll and
        // variable setters never reattach it.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearchContacts, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchContactsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1feL) != 0) {

            // All seven inputs are passed on every call, so a change to any one of them re-runs
            // the adapter with the unchanged others as well.
            de.gartania.share.mobile.utils.DataBindingAdapters.setContactListView(this.lvContact, androidxLifecycleLifecycleOwner, contactListConfig, listViewModel, contactViewModel, notificationViewModel, authViewModel, filterMySelf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactViewModel.searchQueryAllUsers
        flag 1 (0x2L): contactViewModel
        flag 2 (0x4L): notificationViewModel
        flag 3 (0x8L): contactListConfig
        flag 4 (0x10L): authViewModel
        flag 5 (0x20L): filterMySelf
        flag 6 (0x40L): listViewModel
        flag 7 (0x80L): lifecycleOwner
        flag 8 (0x100L): null
    flag mapping end*/
}
