/*
 * Keeps the participant search field and ChatsViewModel's search-query LiveData in step in both
 * directions, and derives the button's icon and clickability from that query. Setting the view
 * model, or a change of the LiveData value, sets a dirty bit and requests a rebind.
 * executeBindings then reads the current query and writes it into the field. It also picks the
 * button's drawable and decides whether taps reach it. Typing flows back through the inverse
 * listener into the LiveData, and a tap on the button goes through _internalCallbackOnClick to the
 * view model's reset method.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;
import de.gartania.share.mobile.listviews.ShareRecyclerView;
import de.gartania.share.mobile.utils.DataBindingAdapters;

/**
 * Search field two-way bound to chatsViewModel.searchQueryForCreateChatParticipants; the clear
 * button shows a search icon while the query is empty and otherwise resets it.
 */
public class FragmentCreateGroupChatAddParticipantsBindingImpl extends FragmentCreateGroupChatAddParticipantsBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only has to place plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four views that have ids get fixed slots 3 to 6 in the bindings array. The root, the
        // field and the button are not listed here and fill slots 0 to 2 through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_add_participants, 3);
        sViewsWithIds.put(R.id.hsv_add_participants, 4);
        sViewsWithIds.put(R.id.ll_add_participants, 5);
        sViewsWithIds.put(R.id.rv_add_participants, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAddParticipantsandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once executeBindings has installed the watcher. It reads the
        // field's text and stores it in the query LiveData. If the view model or its LiveData is
        // null, nothing is stored and the text lives only in the view.
        @Override
        public void onChange() {
            // Inverse of chatsViewModel.searchQueryForCreateChatParticipants.getValue()
            //         is chatsViewModel.searchQueryForCreateChatParticipants.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddParticipants);
            // localize variables for thread safety
            // chatsViewModel.searchQueryForCreateChatParticipants
            MutableLiveData<String> chatsViewModelSearchQueryForCreateChatParticipants = null;
            // chatsViewModel
            ChatsViewModel chatsViewModel = mChatsViewModel;

            if ((chatsViewModel) != (null)) {
                chatsViewModelSearchQueryForCreateChatParticipants = chatsViewModel.getSearchQueryForCreateChatParticipants();

                if ((chatsViewModelSearchQueryForCreateChatParticipants) != (null)) {
                    // This setValue comes back through onFieldChange slot 0 as flag 0x1, and the
                    // rebind writes the same string into the field. TextViewBindingAdapter.setText
                    // skips text equal to what is shown, so the round trip stops there.
                    chatsViewModelSearchQueryForCreateChatParticipants.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentCreateGroupChatAddParticipantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, EditText 1, ImageButton 2, CardView 3, HorizontalScrollView 4,
        // LinearLayout 5, ShareRecyclerView 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCreateGroupChatAddParticipantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the search-query LiveData once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (HorizontalScrollView) bindings[4]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[5]
            , (ShareRecyclerView) bindings[6]
            , (CardView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags only marked these views for mapBindings and are cleared once the fields hold
        // the views.
        this.mboundView0.setTag(null);
        this.etAddParticipants.setTag(null);
        this.ibClearText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The first pass runs with flag 0x4. It sets the text, installs the text watcher and sets
        // the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because every section of
                // executeBindings tests a mask that contains it, and the assignment also replaces
                // the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the start value before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 routes to setChatsViewModel. Every other id changes nothing and returns false,
        // which tells the caller this binding has no such variable.
        if (16 == variableId) {
            setChatsViewModel((ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatsViewModel(@Nullable ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass fetch the LiveData from the new view model and move the
            // slot-0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChatsViewModelSearchQueryForCreateChatParticipants((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatsViewModelSearchQueryForCreateChatParticipants(MutableLiveData<String> ChatsViewModelSearchQueryForCreateChatParticipants, int fieldId) {
        // fieldId 0 means the LiveData's value changed; other ids return false and mark nothing.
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
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatsViewModel chatsViewModel = mChatsViewModel;
        MutableLiveData<String> chatsViewModelSearchQueryForCreateChatParticipants = null;
        String chatsViewModelSearchQueryForCreateChatParticipantsGetValue = null;

        // Any of the three bits rereads the LiveData; with a null view model it stays null and the
        // text becomes null.
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {

                if (chatsViewModel != null) {
                    // read chatsViewModel.searchQueryForCreateChatParticipants
                    chatsViewModelSearchQueryForCreateChatParticipants = chatsViewModel.getSearchQueryForCreateChatParticipants();
                }
                // Points the slot-0 observer at the current LiveData. Passing null drops the old
                // registration, so a replaced view model's query no longer triggers rebinds.
                updateLiveDataRegistration(0, chatsViewModelSearchQueryForCreateChatParticipants);

                if (chatsViewModelSearchQueryForCreateChatParticipants != null) {
                    // read chatsViewModel.searchQueryForCreateChatParticipants.getValue()
                    chatsViewModelSearchQueryForCreateChatParticipantsGetValue = chatsViewModelSearchQueryForCreateChatParticipants.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & (0x1L | 0x2L | 0x4L)) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etAddParticipants, chatsViewModelSearchQueryForCreateChatParticipantsGetValue);
        }
        // Only full invalidation installs the watcher; later query or view-model changes leave the
        // existing one in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etAddParticipants, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAddParticipantsandroidTextAttrChanged);
        }
        // Null or empty both count as empty. Example: null or "" gives true, "Ann" gives false.
        boolean searchEmpty = (chatsViewModelSearchQueryForCreateChatParticipantsGetValue == null) || chatsViewModelSearchQueryForCreateChatParticipantsGetValue.isEmpty();
        // 0x7 covers all three bits, so every pass refreshes the button: ic_search while empty,
        // ic_cancel otherwise.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            DataBindingAdapters.setImageDrawable(this.ibClearText, AppCompatResources.getDrawable(ibClearText.getContext(), (searchEmpty) ? (R.drawable.ic_search) : (R.drawable.ic_cancel)));
            // The listener is always attached, but the button is clickable only while the query
            // has text. With "" the search icon ignores taps. With "Ann" a tap reaches
            // _internalCallbackOnClick with source id 1.
            ViewBindingAdapter.setOnClick(this.ibClearText, mCallback1, !searchEmpty);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 is the only one, the id given to mCallback1 in the constructor.
        switch(sourceId) {
            case 1: {
                ChatsViewModel chatsViewModel = mChatsViewModel;
                // With no view model set, a tap does nothing.
                if ((chatsViewModel) != (null)) {
                    chatsViewModel.resetSearchQueryForCreateChatParticipants();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatsViewModelSearchQueryForCreateChatParticipants
        flag 1 (0x2L): chatsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
