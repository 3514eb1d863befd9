/*
 * Binds the group-chat creation dialog to a ChatsViewModel. Four LiveData values drive the Next
 * button's label, colour and clickability, the Back button's visibility and the two page-indicator
 * dots. Three click listeners forward exit, back and next to the view model. Setters and LiveData
 * notices OR bits into mDirtyFlags and request a rebind; executeBindings takes and clears the bits
 * and recomputes only the groups whose mask they hit. Each LiveData has its own slot, 0 to 3, so
 * onFieldChange can map a notice to its bit.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;
import de.gartania.share.mobile.utils.DataBindingAdapters;

public class DialogCreateGroupChatBindingImpl extends DialogCreateGroupChatBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids of views without bound expressions, mapped to bindings indexes 6 to 9 so the header,
     * title, pager and nav bar still become fields.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.vp_create_chat, 8);
        sViewsWithIds.put(R.id.rl_nav, 9);
    }

    /**
     * Click listener with id 2, set on tvBack and handled by case 2 of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Root RelativeLayout from index 0, kept so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes to the last-page, first-page, participants-valid and
     * page-position LiveData. Bit 0x10 marks a new view model, and 0x20 a full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 0x20. Bits 0x40 to 0x8000 only
     * appear in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    /**
     * Click listener with id 1, set on ibExitDialog and handled by case 1.
     */
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Click listener with id 3 for tvNext, attached through setOnClick so its clickability follows
     * the participants-valid flag.
     */
    private final android.view.View.OnClickListener mCallback9;

    public DialogCreateGroupChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten views are collected: the bound ones at indexes 0 to 5 and the id-only views at 6 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogCreateGroupChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData slot 0 to 3. Each cast index must match the
        // view the layout placed there, for example tvBack at 4 and tvNext at 5.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[6]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (EditText) bindings[7]
                , (ViewPager2) bindings[8]
        );
        // Clearing the tags removes the markers used to find the bound views.
        this.ibExitDialog.setTag(null);
        this.ivP0.setTag(null);
        this.ivP1.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback7 = new OnClickListener(this, 1);
        this.mCallback8 = new OnClickListener(this, 2);
        this.mCallback9 = new OnClickListener(this, 3);
        // Marks everything dirty, so the first pass computes every view value and attaches all
        // three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 passes every mask in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20 itself),
            // so this single bit recomputes everything.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is recognised, and it is routed to setChatsViewModel; any other id
        // returns false with no change.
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
            // Bit 0x10 is in all four group masks, so a new view model re-registers every LiveData
            // slot and refreshes every view. Only the exit and Back listeners, which need 0x20,
            // are skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument to updateLiveDataRegistration in
        // executeBindings: 0 is last page, 1 is first page, 2 is participants valid, and 3 is page
        // position.
        switch (localFieldId) {
            case 0 :
                return onChangeChatsViewModelIsCreateGroupChatLastPage((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChatsViewModelIsCreateGroupChatFirstPage((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeChatsViewModelIsCreateGroupChatParticipantsValid((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeChatsViewModelCurrentCreateGroupChatPagePos((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatsViewModelIsCreateGroupChatLastPage(LiveData<java.lang.Boolean> ChatsViewModelIsCreateGroupChatLastPage, int fieldId) {
        // Field id 0 signals a new LiveData value. Each slot handler sets only its own bit, so
        // only the views depending on that value rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatsViewModelIsCreateGroupChatFirstPage(LiveData<java.lang.Boolean> ChatsViewModelIsCreateGroupChatFirstPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatsViewModelIsCreateGroupChatParticipantsValid(LiveData<java.lang.Boolean> ChatsViewModelIsCreateGroupChatParticipantsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatsViewModelCurrentCreateGroupChatPagePos(LiveData<java.lang.Integer> ChatsViewModelCurrentCreateGroupChatPagePos, int fieldId) {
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
            // Copying and clearing under the lock means a notice arriving mid-pass sets fresh bits
            // and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatsViewModel chatsViewModel = mChatsViewModel;
        java.lang.Boolean chatsViewModelIsCreateGroupChatLastPageGetValue = null;
        java.lang.String chatsViewModelIsCreateGroupChatLastPageTrueTvNextAndroidStringStartChatTvNextAndroidStringNext = null;
        java.lang.Boolean chatsViewModelIsCreateGroupChatFirstPageGetValue = null;
        boolean chatsViewModelIsCreateGroupChatLastPageGetValueUnboxChatsViewModelIsCreateGroupChatLastPageGetValue = false;
        boolean chatsViewModelIsCreateGroupChatFirstPageGetValueUnboxChatsViewModelIsCreateGroupChatFirstPageGetValue = false;
        java.lang.Boolean chatsViewModelIsCreateGroupChatParticipantsValidGetValue = null;
        boolean chatsViewModelIsCreateGroupChatParticipantsValidUnboxChatsViewModelIsCreateGroupChatParticipantsValid = false;
        int tvBackVisibility = 0;
        int currentCreateGroupChatPagePosGetValue = 0;
        boolean currentCreateGroupChatPagePosGetValueInt0 = false;
        boolean currentCreateGroupChatPagePosGetValueGtInt1 = false;
        android.graphics.drawable.Drawable currentCreateGroupChatPagePosGetValueInt0TrueIvP0AndroidDrawableSelectedDotIvP0AndroidDrawableDefaultDot = null;
        android.graphics.drawable.Drawable currentCreateGroupChatPagePosGetValueInt1TrueIvP1AndroidDrawableSelectedDotIvP1AndroidDrawableDefaultDot = null;
        LiveData<java.lang.Boolean> chatsViewModelIsCreateGroupChatParticipantsValid = null;
        LiveData<java.lang.Integer> chatsViewModelCurrentCreateGroupChatPagePos = null;
        LiveData<java.lang.Boolean> chatsViewModelIsCreateGroupChatLastPage = null;
        java.lang.Integer chatsViewModelCurrentCreateGroupChatPagePosGetValue = null;
        LiveData<java.lang.Boolean> chatsViewModelIsCreateGroupChatFirstPage = null;
        int isCreateGroupChatParticipantsValidTvNextAndroidColorShareDisabledGreyTvNextAndroidColorShareColorAccent = 0;

        // 0x3f covers every input bit; if none is set, nothing is read, registered or computed.
        if ((dirtyFlags & 0x3fL) != 0) {


         // This group computes the tvNext label. Its mask 0x31 is this LiveData's bit plus the
         // view-model and full-rebind bits.
         if ((dirtyFlags & 0x31L) != 0) {


                if (chatsViewModel != null) {
                    // read chatsViewModel.isCreateGroupChatLastPage
                    chatsViewModelIsCreateGroupChatLastPage = chatsViewModel.isCreateGroupChatLastPage();
                }
                // Moves slot 0 onto the current view model's LiveData; null stops observing.
                updateLiveDataRegistration(0, chatsViewModelIsCreateGroupChatLastPage);


                if (chatsViewModelIsCreateGroupChatLastPage != null) {
                    // read chatsViewModel.isCreateGroupChatLastPage.getValue()
                    chatsViewModelIsCreateGroupChatLastPageGetValue = chatsViewModelIsCreateGroupChatLastPage.getValue();
                }


                // read chatsViewModel.isCreateGroupChatLastPage.getValue().booleanValue()
                chatsViewModelIsCreateGroupChatLastPageGetValueUnboxChatsViewModelIsCreateGroupChatLastPageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModelIsCreateGroupChatLastPageGetValue);
            // Bits 0x200 and 0x100 only record the branch taken. Example: true yields the
            // start_chat string, while false or null yields the next string, because safeUnbox
            // turns null into false.
            if((dirtyFlags & 0x31L) != 0) {
                if(chatsViewModelIsCreateGroupChatLastPageGetValueUnboxChatsViewModelIsCreateGroupChatLastPageGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read chatsViewModel.isCreateGroupChatLastPage.getValue().booleanValue() ? @string/start_chat : @string/next
                chatsViewModelIsCreateGroupChatLastPageTrueTvNextAndroidStringStartChatTvNextAndroidStringNext = ((chatsViewModelIsCreateGroupChatLastPageGetValueUnboxChatsViewModelIsCreateGroupChatLastPageGetValue) ? (tvNext.getResources().getString(R.string.start_chat)) : (tvNext.getResources().getString(R.string.next)));
        }
         // Back is hidden (GONE) on the first page and visible otherwise. A null value unboxes to
         // false, so Back stays visible.
         if ((dirtyFlags & 0x32L) != 0) {


                if (chatsViewModel != null) {
                    // read chatsViewModel.isCreateGroupChatFirstPage
                    chatsViewModelIsCreateGroupChatFirstPage = chatsViewModel.isCreateGroupChatFirstPage();
                }
                // Moves slot 1 onto the current first-page LiveData.
                updateLiveDataRegistration(1, chatsViewModelIsCreateGroupChatFirstPage);


                if (chatsViewModelIsCreateGroupChatFirstPage != null) {
                    // read chatsViewModel.isCreateGroupChatFirstPage.getValue()
                    chatsViewModelIsCreateGroupChatFirstPageGetValue = chatsViewModelIsCreateGroupChatFirstPage.getValue();
                }


                // read chatsViewModel.isCreateGroupChatFirstPage.getValue().booleanValue()
                chatsViewModelIsCreateGroupChatFirstPageGetValueUnboxChatsViewModelIsCreateGroupChatFirstPageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModelIsCreateGroupChatFirstPageGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(chatsViewModelIsCreateGroupChatFirstPageGetValueUnboxChatsViewModelIsCreateGroupChatFirstPageGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read chatsViewModel.isCreateGroupChatFirstPage.getValue().booleanValue() ? View.GONE : View.VISIBLE
                tvBackVisibility = ((chatsViewModelIsCreateGroupChatFirstPageGetValueUnboxChatsViewModelIsCreateGroupChatFirstPageGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
         // The participants-valid flag drives both tvNext's colour and its clickability. True
         // gives shareColorAccent and a clickable button; false or null gives share_disabled_grey
         // and no click.
         if ((dirtyFlags & 0x34L) != 0) {


                if (chatsViewModel != null) {
                    // read chatsViewModel.isCreateGroupChatParticipantsValid
                    chatsViewModelIsCreateGroupChatParticipantsValid = chatsViewModel.isCreateGroupChatParticipantsValid();
                }
                // Moves slot 2 onto the current participants-valid LiveData.
                updateLiveDataRegistration(2, chatsViewModelIsCreateGroupChatParticipantsValid);


                if (chatsViewModelIsCreateGroupChatParticipantsValid != null) {
                    // read chatsViewModel.isCreateGroupChatParticipantsValid.getValue()
                    chatsViewModelIsCreateGroupChatParticipantsValidGetValue = chatsViewModelIsCreateGroupChatParticipantsValid.getValue();
                }


                // read chatsViewModel.isCreateGroupChatParticipantsValid.getValue().booleanValue()
                chatsViewModelIsCreateGroupChatParticipantsValidUnboxChatsViewModelIsCreateGroupChatParticipantsValid = androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModelIsCreateGroupChatParticipantsValidGetValue);
            // Bits 0x2000 and 0x1000 only record the branch taken.
            if((dirtyFlags & 0x34L) != 0) {
                if(chatsViewModelIsCreateGroupChatParticipantsValidUnboxChatsViewModelIsCreateGroupChatParticipantsValid) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read chatsViewModel.isCreateGroupChatParticipantsValid.getValue().booleanValue() ? @color/shareColorAccent : @color/share_disabled_grey
                isCreateGroupChatParticipantsValidTvNextAndroidColorShareDisabledGreyTvNextAndroidColorShareColorAccent = getColorFromResource(tvNext, ((chatsViewModelIsCreateGroupChatParticipantsValidUnboxChatsViewModelIsCreateGroupChatParticipantsValid) ? (R.color.shareColorAccent) : (R.color.share_disabled_grey)));
        }
         // safeUnbox maps a null position to 0. Dot P0 is selected for position 0, and P1
         // for any position >= 1.
         if ((dirtyFlags & 0x38L) != 0) {


                if (chatsViewModel != null) {
                    // read chatsViewModel.currentCreateGroupChatPagePos
                    chatsViewModelCurrentCreateGroupChatPagePos = chatsViewModel.getCurrentCreateGroupChatPagePos();
                }
                // Moves slot 3 onto the current page-position LiveData.
                updateLiveDataRegistration(3, chatsViewModelCurrentCreateGroupChatPagePos);


                if (chatsViewModelCurrentCreateGroupChatPagePos != null) {
                    // read chatsViewModel.currentCreateGroupChatPagePos.getValue()
                    chatsViewModelCurrentCreateGroupChatPagePosGetValue = chatsViewModelCurrentCreateGroupChatPagePos.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModel.currentCreateGroupChatPagePos.getValue())
                currentCreateGroupChatPagePosGetValue = androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModelCurrentCreateGroupChatPagePosGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModel.currentCreateGroupChatPagePos.getValue()) == 0
                currentCreateGroupChatPagePosGetValueInt0 = currentCreateGroupChatPagePosGetValue == 0;


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModel.currentCreateGroupChatPagePos.getValue()) >= 1
                currentCreateGroupChatPagePosGetValueGtInt1 = currentCreateGroupChatPagePosGetValue >= 1;
            // Example: position 0 selects P0 only, position 1 or higher selects P1 only, and -1
            // selects neither.
            if((dirtyFlags & 0x38L) != 0) {
                // Bits 0x8000, 0x4000, 0x800 and 0x400 only record branches and are not read
                // later.
                if(currentCreateGroupChatPagePosGetValueInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(currentCreateGroupChatPagePosGetValueGtInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModel.currentCreateGroupChatPagePos.getValue()) == 0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivP0.getContext(), R.drawable.selected_dot) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivP0.getContext(), R.drawable.default_dot)
                currentCreateGroupChatPagePosGetValueInt0TrueIvP0AndroidDrawableSelectedDotIvP0AndroidDrawableDefaultDot = ((currentCreateGroupChatPagePosGetValueInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivP0.getContext(), R.drawable.selected_dot)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivP0.getContext(), R.drawable.default_dot)));


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatsViewModel.currentCreateGroupChatPagePos.getValue()) >= 1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivP1.getContext(), R.drawable.selected_dot) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivP1.getContext(), R.drawable.default_dot)
                currentCreateGroupChatPagePosGetValueInt1TrueIvP1AndroidDrawableSelectedDotIvP1AndroidDrawableDefaultDot = ((currentCreateGroupChatPagePosGetValueGtInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivP1.getContext(), R.drawable.selected_dot)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivP1.getContext(), R.drawable.default_dot)));
        }
        }
        // Each view is written only when its own group mask was hit. For example, a page-position
        // change alone (bit 0x8) touches just the two dots.
        if ((dirtyFlags & 0x32L) != 0) {

            this.tvBack.setVisibility(tvBackVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvNext, chatsViewModelIsCreateGroupChatLastPageTrueTvNextAndroidStringStartChatTvNextAndroidStringNext);
        }
        // The exit and Back listeners depend on no data, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ibExitDialog.setOnClickListener(mCallback7);
            this.tvBack.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvNext.setTextColor(isCreateGroupChatParticipantsValidTvNextAndroidColorShareDisabledGreyTvNextAndroidColorShareColorAccent);
            // The third argument sets tvNext clickable only while participants are valid,
            // alongside attaching the listener.
            ViewBindingAdapter.setOnClick(this.tvNext, mCallback9, chatsViewModelIsCreateGroupChatParticipantsValidUnboxChatsViewModelIsCreateGroupChatParticipantsValid);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both dots are always set together, from the same unboxed position.
            DataBindingAdapters.setImageDrawable(this.ivP0, currentCreateGroupChatPagePosGetValueInt0TrueIvP0AndroidDrawableSelectedDotIvP0AndroidDrawableDefaultDot);
            DataBindingAdapters.setImageDrawable(this.ivP1, currentCreateGroupChatPagePosGetValueInt1TrueIvP1AndroidDrawableSelectedDotIvP1AndroidDrawableDefaultDot);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to each OnClickListener in the constructor: 3 for Next, 2 for
        // Back, 1 for exit.
        switch(sourceId) {
            case 3: {
                // ChatsViewModel != null
                boolean ChatsViewModelJavaLangObjectNull = false;
                // ChatsViewModel
                ChatsViewModel chatsViewModel = mChatsViewModel;


                // A click before a view model is set does nothing.
                ChatsViewModelJavaLangObjectNull = (chatsViewModel) != (null);
                if (ChatsViewModelJavaLangObjectNull) {
                // ChatsViewModel.isCreateGroupChatLastPage != null
                boolean chatsViewModelIsCreateGroupChatLastPageJavaLangObjectNull = false;
                // ChatsViewModel.isCreateGroupChatLastPage
                LiveData<java.lang.Boolean> chatsViewModelIsCreateGroupChatLastPage = null;
                // ChatsViewModel.isCreateGroupChatLastPage.getValue()
                java.lang.Boolean chatsViewModelIsCreateGroupChatLastPageGetValue = null;
                // ChatsViewModel.isCreateGroupChatLastPage.getValue().booleanValue()
                boolean chatsViewModelIsCreateGroupChatLastPageGetValueUnboxChatsViewModelIsCreateGroupChatLastPageGetValue = false;


                // read ChatsViewModel.isCreateGroupChatLastPage
                chatsViewModelIsCreateGroupChatLastPage = chatsViewModel.isCreateGroupChatLastPage();

                // The last-page flag is read at click time rather than taken from the last
                // binding, so the choice follows the LiveData's current value even if no rebind
                // has run since.
                chatsViewModelIsCreateGroupChatLastPageJavaLangObjectNull = (chatsViewModelIsCreateGroupChatLastPage) != (null);
                if (chatsViewModelIsCreateGroupChatLastPageJavaLangObjectNull) {


                    // read ChatsViewModel.isCreateGroupChatLastPage.getValue()
                    chatsViewModelIsCreateGroupChatLastPageGetValue = chatsViewModelIsCreateGroupChatLastPage.getValue();


                    // read ChatsViewModel.isCreateGroupChatLastPage.getValue().booleanValue()
                    chatsViewModelIsCreateGroupChatLastPageGetValueUnboxChatsViewModelIsCreateGroupChatLastPageGetValue = chatsViewModelIsCreateGroupChatLastPageGetValue.booleanValue();
                    // On the last page, Next creates the chat; otherwise it advances. This mirrors
                    // the start_chat or next label chosen in executeBindings.
                    if(chatsViewModelIsCreateGroupChatLastPageGetValueUnboxChatsViewModelIsCreateGroupChatLastPageGetValue) {





                        chatsViewModel.createGroupChat();
                    }
                    else {





                        chatsViewModel.moveToNextCreateGroupChatPage();
                    }
                }
                }
                break;
            }
            case 2: {
                // ChatsViewModel != null
                boolean ChatsViewModelJavaLangObjectNull = false;
                // ChatsViewModel
                ChatsViewModel chatsViewModel = mChatsViewModel;


                ChatsViewModelJavaLangObjectNull = (chatsViewModel) != (null);
                // A Back click before a view model is set does nothing; otherwise it asks the view
                // model to go to the previous page.
                if (ChatsViewModelJavaLangObjectNull) {




                    chatsViewModel.moveToPreviousCreateGroupChatPageEvent();
                }
                break;
            }
            case 1: {
                // ChatsViewModel != null
                boolean ChatsViewModelJavaLangObjectNull = false;
                // ChatsViewModel
                ChatsViewModel chatsViewModel = mChatsViewModel;


                ChatsViewModelJavaLangObjectNull = (chatsViewModel) != (null);
                // An exit click before a view model is set does nothing; otherwise the view model
                // is asked to dismiss the dialog.
                if (ChatsViewModelJavaLangObjectNull) {




                    chatsViewModel.dismissCreateGroupChatDialog();
                }
                break;
            }
        }
    }
}
