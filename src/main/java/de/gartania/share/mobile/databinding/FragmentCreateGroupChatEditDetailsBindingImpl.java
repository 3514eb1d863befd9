/*
 * Binds the chat-name step of group-chat creation to a ChatsViewModel. It fills a numbered label,
 * keeps the name input in two-way sync with the createGroupChatName LiveData, and shows an input
 * error driven by the isCreateGroupChatNameValid LiveData. Setting the view model or a LiveData
 * emission sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and touches only the views whose inputs changed. Typed text flows back through
 * nameChangedListener into the LiveData, whose emission then marks the name bit dirty again.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class FragmentCreateGroupChatEditDetailsBindingImpl extends FragmentCreateGroupChatEditDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the recycler view, which has an id, at slot 4 of the bindings array built by
        // mapBindings; slots 0 to 3 are the tagged views the constructor picks up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_add_participants, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView textViewLabel;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout textInputLayoutName;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText textInputEditName;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameChangedListener = new InverseBindingListener() {
        // Inverse half of the two-way name binding, run by the text watcher installed in
        // executeBindings. It copies the field's current text into the view model's
        // MutableLiveData.
        @Override
        public void onChange() {
            // Inverse of chatsViewModel.createGroupChatName.getValue()
            //         is chatsViewModel.createGroupChatName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInputEditName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.createGroupChatName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreateGroupChatName = null;
            // viewModel.createGroupChatName != null
            boolean viewModelCreateGroupChatNameJavaLangObjectNull = false;
            // viewModel
            de.gartania.share.base.viewmodel.ChatsViewModel viewModel = mChatsViewModel;



            // If the view model or its LiveData is still null, the typed text is dropped rather
            // than stored; it does not throw.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCreateGroupChatName = viewModel.getCreateGroupChatName();

                viewModelCreateGroupChatNameJavaLangObjectNull = (viewModelCreateGroupChatName) != (null);
                if (viewModelCreateGroupChatNameJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because text watchers fire there; the emission comes back through
                    // onFieldChange as dirty bit 0x1.
                    viewModelCreateGroupChatName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Dirty flag
    private long mDirtyFlags = -1L;
    /**
     * mapBindings gets 5 slots: indices 0 to 3 for the root, label, input layout and edit text,
     * and 4 for the recycler view; mDirtyFlags starts at -1L so a binding reports pending work
     * even before invalidateAll runs.
     */
    public FragmentCreateGroupChatEditDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCreateGroupChatEditDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: index 0 for the name and index 1 for
        // the validity flag, matching onFieldChange.
        super(bindingComponent, root, 2
            , (de.gartania.share.mobile.listviews.ShareRecyclerView) bindings[4]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textViewLabel = (android.widget.TextView) bindings[1];
        this.textViewLabel.setTag(null);
        this.textInputLayoutName = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.textInputLayoutName.setTag(null);
        this.textInputEditName = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.textInputEditName.setTag(null);
        // The tags are cleared first, then invalidateAll schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit legend: 0x1 name changed, 0x2 validity changed, 0x4 view model replaced, 0x8
                // full refresh; 0x8 alone is enough because every mask in executeBindings includes
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setters and onFieldChange use, so a bit set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller this layout has no such variable.
        if (16 == variableId) {
            setChatsViewModel((de.gartania.share.base.viewmodel.ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatsViewModel(@Nullable de.gartania.share.base.viewmodel.ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model makes executeBindings
            // re-read and re-register both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration; returning true asks for
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreateGroupChatName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCreateGroupChatNameValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreateGroupChatName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreateGroupChatName, int fieldId) {
        // Only fieldId 0 marks the name dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCreateGroupChatNameValid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCreateGroupChatNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and zeroed under the lock, so a change that arrives during
            // binding sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCreateGroupChatNameGetValue = null;
        java.lang.Boolean viewModelIsCreateGroupChatNameValidBoolean = null;
        de.gartania.share.base.viewmodel.ChatsViewModel viewModel = mChatsViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreateGroupChatName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCreateGroupChatNameValid = null;
        java.lang.String javaLangStringStep2 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateGroupChatNameValid = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. For example, after only a typed edit, the flags are 0x1,
            // which passes this test but fails 0xe, so the error is not recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createGroupChatName
                        viewModelCreateGroupChatName = viewModel.getCreateGroupChatName();
                    }
                    // Called even with null, so the observer at index 0 always follows the current
                    // view model's LiveData.
                    updateLiveDataRegistration(0, viewModelCreateGroupChatName);


                    if (viewModelCreateGroupChatName != null) {
                        // read viewModel.createGroupChatName.getValue()
                        viewModelCreateGroupChatNameGetValue = viewModelCreateGroupChatName.getValue();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8, covering validity changes, a new view model and a full
            // refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCreateGroupChatNameValid
                        viewModelIsCreateGroupChatNameValid = viewModel.isCreateGroupChatNameValid();
                    }
                    updateLiveDataRegistration(1, viewModelIsCreateGroupChatNameValid);


                    if (viewModelIsCreateGroupChatNameValid != null) {
                        // read viewModel.isCreateGroupChatNameValid.getValue()
                        viewModelIsCreateGroupChatNameValidBoolean = viewModelIsCreateGroupChatNameValid.getValue();
                    }


                    // read safeUnbox(viewModel.isCreateGroupChatNameValid.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateGroupChatNameValid = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCreateGroupChatNameValidBoolean);
                if((dirtyFlags & 0xeL) != 0) {
                    // safeUnbox maps a null Boolean to false, so before the validity LiveData
                    // holds a value the field shows the no-name error; true gives a null error.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateGroupChatNameValid) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(viewModel.isCreateGroupChatNameValid.getValue()) ? null : @string/no_chat_name_provided
                    javaLangStringStep2 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCreateGroupChatNameValid) ? (null) : (textInputLayoutName.getResources().getString(R.string.no_chat_name_provided)));
            }
        }
        // Runs only on a full refresh, so the label text is set and the text watcher is attached
        // once per invalidateAll, not on every name change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLabel, "2. " + textViewLabel.getResources().getString(R.string.add_chat_name));
            // Only the after-change hook is passed: nameChangedListener, which pushes edits back
            // into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInputEditName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangedListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null message comes from a valid name; a non-null one comes from invalid or unknown
            // validity.
            de.gartania.share.mobile.utils.DataBindingAdapters.setError(this.textInputLayoutName, javaLangStringStep2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This feeds the LiveData value back into the same field the listener reads from;
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so no loop arises.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputEditName, viewModelCreateGroupChatNameGetValue);
        }
    }
}
