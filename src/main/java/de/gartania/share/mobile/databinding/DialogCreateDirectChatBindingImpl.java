/*
 * Binds the direct-chat creation dialog to a ChatsViewModel. The participant search text is kept
 * in two-way sync with the view model's search-query LiveData, and the exit and clear buttons call
 * back into the view model. Setters and LiveData change notices OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Typing flows the other way, through the inverse listener into the
 * LiveData, which marks the query dirty again. Clicks arrive at _internalCallbackOnClick, keyed by
 * the ids given to the two click listeners.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;
import de.gartania.share.mobile.listviews.ShareRecyclerView;
import de.gartania.share.mobile.utils.DataBindingAdapters;

public class DialogCreateDirectChatBindingImpl extends DialogCreateDirectChatBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have an id but no bound expression to their slot in the bindings
     * array, so mapBindings puts the title, search card and participant list at indexes 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.sv_add_participants, 5);
        sViewsWithIds.put(R.id.rv_add_participants, 6);
    }

    /**
     * Root LinearLayout from index 0, kept so its tag can be cleared in the constructor.
     */
    private final LinearLayout mboundView0;

    /**
     * Click listener with id 2, attached to the clear-text button; its clicks reach case 2 of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback11;

    /**
     * Pending-change bits: 0x1 means the search-query LiveData changed, 0x2 means a new view model
     * was set, and 0x4 means everything must be rebound. The constructor's invalidateAll replaces
     * the initial -1 with 0x4. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * Click listener with id 1, attached to the exit button and handled by case 1 of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback10;

    public DialogCreateDirectChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views are collected: the bound views sit at indexes 0 to 3, and the id-only views
        // from sViewsWithIds at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogCreateDirectChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData slot 0 used
        // by onFieldChange. Each cast index must match the view the layout placed at that
        // position.
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[1]
                , (ShareRecyclerView) bindings[6]
                , (CardView) bindings[5]
                , (TextView) bindings[4]
        );
        // Clearing the tags removes the markers used to find bound views, leaving the tags free
        // for other use.
        this.etAddParticipants.setTag(null);
        this.ibClearText.setTag(null);
        this.ibExitDialog.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback10 = new OnClickListener(this, 1);
        this.mCallback11 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first pass sets the text, icon and clickability and
        // attaches the text watcher and the exit listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x4 alone passes both masks in executeBindings
            // (0x7 and 0x4), so any partial bits are superseded.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is recognised, and it is routed to setChatsViewModel. Any other id
        // leaves the binding untouched and returns false.
        if (16 == variableId) {
            setChatsViewModel((ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatsViewModel(ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            // Bit 0x2 sends executeBindings through the full query path, which also moves the
            // LiveData observation from the old view model to the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search-query LiveData registered in executeBindings. No other slot exists,
        // because the base constructor was given one local field.
        switch (localFieldId) {
            case 0 :
                return onChangeChatsViewModelSearchQueryForCreateChatParticipants((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatsViewModelSearchQueryForCreateChatParticipants(MutableLiveData<java.lang.String> ChatsViewModelSearchQueryForCreateChatParticipants, int fieldId) {
        // Field id 0 signals a new LiveData value. Other ids are ignored and return false, so no
        // rebind follows.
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
            // The bits are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatsViewModel chatsViewModel = mChatsViewModel;
        boolean chatsViewModelSearchQueryForCreateChatParticipantsIsEmpty = false;
        MutableLiveData<java.lang.String> chatsViewModelSearchQueryForCreateChatParticipants = null;
        java.lang.String chatsViewModelSearchQueryForCreateChatParticipantsGetValue = null;
        android.graphics.drawable.Drawable chatsViewModelSearchQueryForCreateChatParticipantsIsEmptyIbClearTextAndroidDrawableCancelIbClearTextAndroidDrawableSearch = null;

        // Any of the three bits recomputes the query text, the icon and the clear button's
        // clickability together.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the LiveData stays null, so the text ends up null and
                // isEmpty stays false.
                if (chatsViewModel != null) {
                    // read chatsViewModel.searchQueryForCreateChatParticipants
                    chatsViewModelSearchQueryForCreateChatParticipants = chatsViewModel.getSearchQueryForCreateChatParticipants();
                }
                // Re-registers slot 0 on the current LiveData, dropping observation of one from an
                // earlier view model. Passing null just stops observing.
                updateLiveDataRegistration(0, chatsViewModelSearchQueryForCreateChatParticipants);


                if (chatsViewModelSearchQueryForCreateChatParticipants != null) {
                    // read chatsViewModel.searchQueryForCreateChatParticipants.getValue()
                    chatsViewModelSearchQueryForCreateChatParticipantsGetValue = chatsViewModelSearchQueryForCreateChatParticipants.getValue();
                }


                // A null value leaves isEmpty false. Examples: "" gives true, "bob" gives false,
                // and null gives false.
                if (chatsViewModelSearchQueryForCreateChatParticipantsGetValue != null) {
                    // read chatsViewModel.searchQueryForCreateChatParticipants.getValue().isEmpty()
                    chatsViewModelSearchQueryForCreateChatParticipantsIsEmpty = chatsViewModelSearchQueryForCreateChatParticipantsGetValue.isEmpty();
                }
            // Bits 0x10 and 0x8 only record which branch was taken and are not read afterwards.
            if((dirtyFlags & 0x7L) != 0) {
                if(chatsViewModelSearchQueryForCreateChatParticipantsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read chatsViewModel.searchQueryForCreateChatParticipants.getValue().isEmpty() ? @drawable/ic_search : @drawable/ic_cancel
                chatsViewModelSearchQueryForCreateChatParticipantsIsEmptyIbClearTextAndroidDrawableCancelIbClearTextAndroidDrawableSearch = ((chatsViewModelSearchQueryForCreateChatParticipantsIsEmpty) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ibClearText.getContext(), R.drawable.ic_search)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ibClearText.getContext(), R.drawable.ic_cancel)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // writing back the value the inverse listener just stored does not loop.
            TextViewBindingAdapter.setText(this.etAddParticipants, chatsViewModelSearchQueryForCreateChatParticipantsGetValue);
            // The search icon shows for an empty query, and the cancel icon shows for any other
            // value, including null.
            DataBindingAdapters.setImageDrawable(this.ibClearText, chatsViewModelSearchQueryForCreateChatParticipantsIsEmptyIbClearTextAndroidDrawableCancelIbClearTextAndroidDrawableSearch);
            // the clear button is only clickable while there is text to clear
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ibClearText, mCallback11, !chatsViewModelSearchQueryForCreateChatParticipantsIsEmpty);
        }
        // The text watcher and the exit listener depend on no data, so only a full invalidation
        // attaches them; a view-model or query change leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-changed slot is used; the before-changed and on-changed watchers are
            // passed as null.
            TextViewBindingAdapter.setTextWatcher(this.etAddParticipants, null, null, null, etAddParticipantsandroidTextAttrChanged);
            this.ibExitDialog.setOnClickListener(mCallback10);
        }
    }

        /**
         * Runs on each text change in etAddParticipants and copies the current text into the view
         * model's search-query LiveData.
         */
        private InverseBindingListener etAddParticipantsandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of ChatsViewModel.searchQueryForCreateChatParticipants.getValue()
                java.lang.String etAddParticipantsandroidTextGetValue = TextViewBindingAdapter.getTextString(etAddParticipants);
                // ChatsViewModel != null
                boolean chatsViewModelJavaLangObjectNull = false;
                // ChatsViewModel.searchQueryForCreateChatParticipants
                MutableLiveData<java.lang.String> chatsViewModelSearchQueryForCreateChatParticipants = null;
                // ChatsViewModel.searchQueryForCreateChatParticipants != null
                boolean chatsViewModelSearchQueryForCreateChatParticipantsJavaLangObjectNull = false;
                // ChatsViewModel
                ChatsViewModel chatsViewModel = mChatsViewModel;


                // If the view model or its LiveData is missing, the typed text is not stored
                // anywhere.
                chatsViewModelJavaLangObjectNull = (chatsViewModel) != (null);
                if (chatsViewModelJavaLangObjectNull) {


                    chatsViewModelSearchQueryForCreateChatParticipants = chatsViewModel.getSearchQueryForCreateChatParticipants();

                    chatsViewModelSearchQueryForCreateChatParticipantsJavaLangObjectNull = (chatsViewModelSearchQueryForCreateChatParticipants) != (null);
                    if (chatsViewModelSearchQueryForCreateChatParticipantsJavaLangObjectNull) {




                        // setValue notifies slot 0, which sets bit 0x1 and schedules a rebind that
                        // writes the same text back. LiveData.setValue must be called on the main
                        // thread.
                        chatsViewModelSearchQueryForCreateChatParticipants.setValue(((java.lang.String) (etAddParticipantsandroidTextGetValue)));
                    }
                }
            }
        };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the exit
        // button, 2 for the clear button.
        switch(sourceId) {
            case 1: {
                // ChatsViewModel != null
                boolean ChatsViewModelJavaLangObjectNull = false;
                // ChatsViewModel
                ChatsViewModel chatsViewModel = mChatsViewModel;


                // A click that arrives before a view model is set does nothing.
                ChatsViewModelJavaLangObjectNull = (chatsViewModel) != (null);
                if (ChatsViewModelJavaLangObjectNull) {




                    chatsViewModel.dismissCreateDirectChatDialog();
                }
                break;
            }
            case 2: {
                // ChatsViewModel != null
                boolean ChatsViewModelJavaLangObjectNull = false;
                // ChatsViewModel
                ChatsViewModel chatsViewModel = mChatsViewModel;


                ChatsViewModelJavaLangObjectNull = (chatsViewModel) != (null);
                if (ChatsViewModelJavaLangObjectNull) {




                    // The views are not touched here; they change only if the view model updates
                    // the observed search-query LiveData, which reaches them through slot 0.
                    chatsViewModel.resetSearchQueryForCreateChatParticipants();
                }
                break;
            }
        }
    }
}
