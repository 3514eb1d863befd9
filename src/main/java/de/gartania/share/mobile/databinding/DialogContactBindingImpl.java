/*
 * Binds the contact dialog layout to five view models. It fills a title and a description from
 * ContactViewModel, shows or hides two buttons by comparing user types with INTERNAL, and sends
 * four button clicks to actions on the view models. Setters and the observed LiveData set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose masks match. The contact comes from the current
 * value of showContactDialogEvent, read through peekContent when binding and again at click time,
 * so a click acts on the latest value rather than on what was last drawn.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.core.Event;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.mobile.R;

/**
 * Implements the click listener interface so that the single _internalCallbackOnClick serves all
 * four buttons, told apart by the integer id each callback was built with.
 */
public class DialogContactBindingImpl extends DialogContactBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null: nothing is included from another layout, and every view is
     * found through its binding tag rather than through a plain view id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout at binding index 0; it is kept only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and returns an array of 7 views indexed by their binding
     * tags; the private constructor then casts each slot to its widget type.
     */
    public DialogContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 is the only one and holds
        // showContactDialogEvent through updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were needed only so mapBindings could locate these views; they are cleared once
        // the references are held.
        this.btnCancel.setTag(null);
        this.btnPlanCall.setTag(null);
        this.btnSendChatMessage.setTag(null);
        this.btnStartDirectCall.setTag(null);
        this.dialogContactDescription.setTag(null);
        this.dialogContactTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the base class find this binding again from the root view.
        setRootTag(root);
        // listeners
        mCallback49 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 2);
        // The ids 1 to 4 are the sourceId values that _internalCallbackOnClick switches on: 1
        // direct call, 2 plan call, 3 chat message, 4 cancel.
        mCallback50 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 3);
        mCallback48 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        mCallback51 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 4);
        // The listeners must be built before this call, because the first full pass attaches them
        // to the buttons and would otherwise attach null.
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x40 alone; every mask tested in executeBindings (0x69, 0x61, 0x60,
     * 0x48, 0x40) contains 0x40, so the next pass re-evaluates every expression.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * The check runs under the same lock as the writers. It stays true from the all-ones initial
     * value until the first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids are the same ones each setter passes to notifyPropertyChanged. An unknown id returns
     * false and changes nothing. An object of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCallsTimelineViewModel((de.gartania.share.base.viewmodel.CallsTimelineViewModel) variable);
        }
        else if (16 == variableId) {
            setChatsViewModel((de.gartania.share.base.viewmodel.ChatsViewModel) variable);
        }
        else if (1 == variableId) {
            setAuthViewModel((de.gartania.share.base.viewmodel.AuthViewModel) variable);
        }
        else if (5 == variableId) {
            setCallViewModel((de.gartania.share.base.viewmodel.CallViewModel) variable);
        }
        else if (20 == variableId) {
            setContactViewModel((de.gartania.share.base.viewmodel.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the property, then request a rebind. Bit 0x2 is in no mask tested by
     * executeBindings, so this view model changes no view and is read only when the plan-call
     * button is clicked.
     */
    @Override
    public void setCallsTimelineViewModel(@Nullable de.gartania.share.base.viewmodel.CallsTimelineViewModel CallsTimelineViewModel) {
        this.mCallsTimelineViewModel = CallsTimelineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Like 0x2, bit 0x4 drives no view update; chatsViewModel is read only in the send-chat click.
     */
    @Override
    public void setChatsViewModel(@Nullable de.gartania.share.base.viewmodel.ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in masks 0x48 and 0x69, so a new auth view model re-evaluates both the
     * plan-call and the send-chat visibility.
     */
    @Override
    public void setAuthViewModel(@Nullable de.gartania.share.base.viewmodel.AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives no view update; callViewModel is read only in the direct-call click.
     */
    @Override
    public void setCallViewModel(@Nullable de.gartania.share.base.viewmodel.CallViewModel CallViewModel) {
        this.mCallViewModel = CallViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls in 0x69, 0x61 and 0x60, so the title, description and send-chat visibility
     * are all recomputed, and the LiveData registration moves to the new view model's event.
     */
    @Override
    public void setContactViewModel(@Nullable de.gartania.share.base.viewmodel.ContactViewModel ContactViewModel) {
        this.mContactViewModel = ContactViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; only slot 0 exists, and any
     * other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactViewModelShowContactDialogEvent((androidx.lifecycle.LiveData<de.gartania.share.base.core.Event<de.gartania.share.base.data.room.entity.UserEntity>>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies in 0x61 and 0x69 but not in 0x60 or 0x48. A new event value therefore refreshes
     * the title and send-chat visibility, but not the description or plan-call visibility.
     * Returning true tells the base class the bindings must run again.
     */
    private boolean onChangeContactViewModelShowContactDialogEvent(androidx.lifecycle.LiveData<de.gartania.share.base.core.Event<de.gartania.share.base.data.room.entity.UserEntity>> ContactViewModelShowContactDialogEvent, int fieldId) {
        // field id 0 stands for any change of the observed value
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
        // Taking the bits and zeroing them in one locked step means a setter running during this
        // pass sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view model field is read once into a local, so the whole pass works from the same
        // two references.
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;
        de.gartania.share.base.viewmodel.ContactViewModel contactViewModel = mContactViewModel;
        // Every local starts at 0, false or null, so a null anywhere in a chain falls through to
        // the defaults; for example, a null authViewModel leaves the self user type null, the
        // INTERNAL test false and the button GONE.
        int authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALContactViewModelShowContactDialogEventGetValueContentGetUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALViewGONEViewVISIBLE = 0;
        int authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALViewGONEViewVISIBLE = 0;
        boolean authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL = false;
        de.gartania.share.base.core.SessionManager authViewModelSessionManager = null;
        de.gartania.share.base.data.room.entity.SelfEntity authViewModelSessionManagerSelf = null;
        de.gartania.share.base.data.room.entity.UserEntity.UserType authViewModelSessionManagerSelfUserType = null;
        de.gartania.share.base.data.room.entity.UserEntity.UserType contactViewModelShowContactDialogEventGetValueContentGetUserType = null;
        boolean contactViewModelShowContactDialogEventGetValueContentGetUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL = false;
        LiveData<Event<UserEntity>> contactViewModelShowContactDialogEvent = null;
        java.lang.String contactViewModelContactDialogDescription = null;
        java.lang.String dialogContactTitleAndroidStringContactDialogTitleContactViewModelShowContactDialogEventGetValueContentGetFormattedName = null;
        Event<UserEntity> contactViewModelShowContactDialogEventGetValue = null;
        de.gartania.share.base.data.room.entity.UserEntity contactViewModelShowContactDialogEventGetValueContent = null;

        // The self user type is needed under 0x69 and not only under 0x48 because it is also the
        // left side of the send-chat condition, which must be rebuilt whenever the contact
        // changes.
        if ((dirtyFlags & 0x69L) != 0) {

                if (authViewModel != null) {
                    // read authViewModel.sessionManager
                    authViewModelSessionManager = authViewModel.getSessionManager();
                }

                if (authViewModelSessionManager != null) {
                    // read authViewModel.sessionManager.self
                    authViewModelSessionManagerSelf = authViewModelSessionManager.getSelf();
                }

                if (authViewModelSessionManagerSelf != null) {
                    // read authViewModel.sessionManager.self.userType
                    authViewModelSessionManagerSelfUserType = authViewModelSessionManagerSelf.getUserType();
                }

                // read authViewModel.sessionManager.self.userType == de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL
                authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL = (authViewModelSessionManagerSelfUserType) == (de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL);
            if((dirtyFlags & 0x48L) != 0) {
                if(authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x400 is set only when the self user is INTERNAL, and it gates the read of the
            // contact's user type below. The && of the two tests therefore never reads the
            // contact's type when the first side is false.
            if ((dirtyFlags & 0x69L) != 0) {
                if(authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read authViewModel.sessionManager.self.userType == de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL ? View.VISIBLE : View.GONE
                authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALViewGONEViewVISIBLE = ((authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The title depends on both the view model reference and its LiveData value, hence mask
        // 0x61.
        if ((dirtyFlags & 0x61L) != 0) {

                if (contactViewModel != null) {
                    // read contactViewModel.showContactDialogEvent
                    contactViewModelShowContactDialogEvent = contactViewModel.getShowContactDialogEvent();
                }
                // This is called even with null: a null contactViewModel drops the observer on the
                // previous LiveData, and a non-null one makes later value changes come back
                // through onFieldChange slot 0.
                updateLiveDataRegistration(0, contactViewModelShowContactDialogEvent);

                if (contactViewModelShowContactDialogEvent != null) {
                    // read contactViewModel.showContactDialogEvent.getValue()
                    contactViewModelShowContactDialogEventGetValue = contactViewModelShowContactDialogEvent.getValue();
                }

                if (contactViewModelShowContactDialogEventGetValue != null) {
                    // read contactViewModel.showContactDialogEvent.getValue().peekContent()
                    contactViewModelShowContactDialogEventGetValueContent = contactViewModelShowContactDialogEventGetValue.peekContent();
                }

                // If any link is null the name stays null, and null is still passed as the format
                // argument, so the title text is always produced from
                // R.string.contact_dialog_title whenever this block runs.
                if (contactViewModelShowContactDialogEventGetValueContent != null) {
                    // read contactViewModel.showContactDialogEvent.getValue().peekContent().getFormattedName()
                    dialogContactTitleAndroidStringContactDialogTitleContactViewModelShowContactDialogEventGetValueContentGetFormattedName = contactViewModelShowContactDialogEventGetValueContent.getFormattedName();
                }

                // read dialogContactTitle.getResources().getString(R.string.contact_dialog_title, contactViewModel.showContactDialogEvent.getValue().peekContent().getFormattedName())
                dialogContactTitleAndroidStringContactDialogTitleContactViewModelShowContactDialogEventGetValueContentGetFormattedName = this.dialogContactTitle.getResources().getString(R.string.contact_dialog_title, dialogContactTitleAndroidStringContactDialogTitleContactViewModelShowContactDialogEventGetValueContentGetFormattedName);
            // The description is read only when the view model itself changes or on a full rebind;
            // it is not observed, so a new event value alone does not refresh it.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (contactViewModel != null) {
                        // read contactViewModel.contactDialogDescription
                        contactViewModelContactDialogDescription = contactViewModel.getContactDialogDescription();
                    }
            }
        }
        // This repeats the LiveData read and registration because it can run when the block at 225
        // did not. If only authViewModel changed (bits 0x8), the 0x61 block is skipped, but an
        // INTERNAL self user sets 0x400 and the contact must still be read here.
        if ((dirtyFlags & 0x400L) != 0) {

                if (contactViewModel != null) {
                    // read contactViewModel.showContactDialogEvent
                    contactViewModelShowContactDialogEvent = contactViewModel.getShowContactDialogEvent();
                }
                updateLiveDataRegistration(0, contactViewModelShowContactDialogEvent);

                if (contactViewModelShowContactDialogEvent != null) {
                    // read contactViewModel.showContactDialogEvent.getValue()
                    contactViewModelShowContactDialogEventGetValue = contactViewModelShowContactDialogEvent.getValue();
                }

                if (contactViewModelShowContactDialogEventGetValue != null) {
                    // read contactViewModel.showContactDialogEvent.getValue().peekContent()
                    contactViewModelShowContactDialogEventGetValueContent = contactViewModelShowContactDialogEventGetValue.peekContent();
                }

                if (contactViewModelShowContactDialogEventGetValueContent != null) {
                    // read contactViewModel.showContactDialogEvent.getValue().peekContent().getUserType()
                    contactViewModelShowContactDialogEventGetValueContentGetUserType = contactViewModelShowContactDialogEventGetValueContent.getUserType();
                }

                // read contactViewModel.showContactDialogEvent.getValue().peekContent().getUserType() == de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL
                contactViewModelShowContactDialogEventGetValueContentGetUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL = (contactViewModelShowContactDialogEventGetValueContentGetUserType) == (de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL);
        }
        // Combines both INTERNAL tests into the reused self-type flag; if the contact's user type
        // is null or not INTERNAL, the result is false and the button becomes GONE.
        if ((dirtyFlags & 0x69L) != 0) {

                // read authViewModel.sessionManager.self.userType == de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL && contactViewModel.showContactDialogEvent.getValue().peekContent().getUserType() == de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL
                authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL = ((authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL)) && ((contactViewModelShowContactDialogEventGetValueContentGetUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL));
            if((dirtyFlags & 0x69L) != 0) {
                if(authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        if ((dirtyFlags & 0x69L) != 0) {

                // read authViewModel.sessionManager.self.userType == de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL && contactViewModel.showContactDialogEvent.getValue().peekContent().getUserType() == de.gartania.share.base.data.room.entity.UserEntity.UserType.INTERNAL ? View.VISIBLE : View.GONE
                authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALContactViewModelShowContactDialogEventGetValueContentGetUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALViewGONEViewVISIBLE = ((authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNAL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind; no setter sets 0x40, so later partial
        // passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCancel.setOnClickListener(mCallback51);
            this.btnPlanCall.setOnClickListener(mCallback49);
            this.btnSendChatMessage.setOnClickListener(mCallback50);
            this.btnStartDirectCall.setOnClickListener(mCallback48);
        }
        // Plan call is visible exactly when the signed-in user is INTERNAL, regardless of the
        // contact.
        if ((dirtyFlags & 0x48L) != 0) {

            this.btnPlanCall.setVisibility(authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALViewGONEViewVISIBLE);
        }
        // Send chat message needs both the signed-in user and the shown contact to be INTERNAL.
        if ((dirtyFlags & 0x69L) != 0) {

            this.btnSendChatMessage.setVisibility(authViewModelSessionManagerSelfUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALContactViewModelShowContactDialogEventGetValueContentGetUserTypeBaseDataRoomEntityUserEntityUserTypeINTERNALViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogContactDescription, contactViewModelContactDialogDescription);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogContactTitle, dialogContactTitleAndroidStringContactDialogTitleContactViewModelShowContactDialogEventGetValueContentGetFormattedName);
        }
    }
    /**
     * Each listener wraps this binding with its own id and forwards clicks to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;

    /**
     * The view models are read at click time, not taken from the last binding pass. Every case
     * first checks its view models and then checks the event and its value for null; if any is
     * missing, the click does nothing and no error is raised.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // contactViewModel.showContactDialogEvent != null
        boolean contactViewModelShowContactDialogEventJavaLangObjectNull = false;
        // contactViewModel.showContactDialogEvent.getValue().peekContent()
        de.gartania.share.base.data.room.entity.UserEntity contactViewModelShowContactDialogEventGetValueContent;
        // contactViewModel.showContactDialogEvent
        LiveData<Event<UserEntity>> contactViewModelShowContactDialogEvent;
        // contactViewModel.showContactDialogEvent.getValue()
        Event<UserEntity> contactViewModelShowContactDialogEventGetValue;
        // contactViewModel.showContactDialogEvent.getValue() != null
        boolean contactViewModelShowContactDialogEventGetValueJavaLangObjectNull = false;
        // callsTimelineViewModel != null
        boolean callsTimelineViewModelJavaLangObjectNull = false;
        // contactViewModel
        de.gartania.share.base.viewmodel.ContactViewModel contactViewModel = mContactViewModel;
        // contactViewModel != null
        boolean contactViewModelJavaLangObjectNull = false;
        // callsTimelineViewModel
        de.gartania.share.base.viewmodel.CallsTimelineViewModel callsTimelineViewModel = mCallsTimelineViewModel;
        // callViewModel != null
        boolean callViewModelJavaLangObjectNull = false;
        // callViewModel
        de.gartania.share.base.viewmodel.CallViewModel callViewModel = mCallViewModel;
        // chatsViewModel
        de.gartania.share.base.viewmodel.ChatsViewModel chatsViewModel = mChatsViewModel;
        // chatsViewModel != null
        boolean chatsViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Plan call: needs callsTimelineViewModel and contactViewModel, then opens call
            // creation with the shown contact preselected.
            case 2: {
                // callsTimelineViewModel != null
                callsTimelineViewModelJavaLangObjectNull = (callsTimelineViewModel) != (null);
                // contactViewModel != null
                contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
                // callsTimelineViewModel != null && contactViewModel != null
                boolean callsTimelineViewModelJavaLangObjectNullContactViewModelJavaLangObjectNull = (callsTimelineViewModelJavaLangObjectNull) && (contactViewModelJavaLangObjectNull);
                // contactViewModel is checked for null once here; the getter's result is checked
                // again before getValue is used.
                if (callsTimelineViewModelJavaLangObjectNullContactViewModelJavaLangObjectNull) {

                    contactViewModelShowContactDialogEvent = contactViewModel.getShowContactDialogEvent();
                    // contactViewModel.showContactDialogEvent != null
                    contactViewModelShowContactDialogEventJavaLangObjectNull = (contactViewModelShowContactDialogEvent) != (null);
                    if (contactViewModelShowContactDialogEventJavaLangObjectNull) {

                        contactViewModelShowContactDialogEventGetValue = contactViewModelShowContactDialogEvent.getValue();
                        // contactViewModel.showContactDialogEvent.getValue() != null
                        contactViewModelShowContactDialogEventGetValueJavaLangObjectNull = (contactViewModelShowContactDialogEventGetValue) != (null);
                        if (contactViewModelShowContactDialogEventGetValueJavaLangObjectNull) {

                            contactViewModelShowContactDialogEventGetValueContent = contactViewModelShowContactDialogEventGetValue.peekContent();
                            callsTimelineViewModel.navigateToCreateCallWithPreselectedParticipant(contactViewModelShowContactDialogEventGetValueContent);
                        }
                    }
                }
                break;
            }
            // Cancel needs only contactViewModel and does not touch the event.
            case 4: {
                // contactViewModel != null
                contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
                if (contactViewModelJavaLangObjectNull) {

                    contactViewModel.hideContactDialog();
                }
                break;
            }
            // Send chat message: needs chatsViewModel and contactViewModel, then starts a direct
            // chat with the shown contact.
            case 3: {
                // chatsViewModel != null
                chatsViewModelJavaLangObjectNull = (chatsViewModel) != (null);
                // contactViewModel != null
                contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
                // chatsViewModel != null && contactViewModel != null
                boolean chatsViewModelJavaLangObjectNullContactViewModelJavaLangObjectNull = (chatsViewModelJavaLangObjectNull) && (contactViewModelJavaLangObjectNull);
                if (chatsViewModelJavaLangObjectNullContactViewModelJavaLangObjectNull) {

                    contactViewModelShowContactDialogEvent = contactViewModel.getShowContactDialogEvent();
                    // contactViewModel.showContactDialogEvent != null
                    contactViewModelShowContactDialogEventJavaLangObjectNull = (contactViewModelShowContactDialogEvent) != (null);
                    if (contactViewModelShowContactDialogEventJavaLangObjectNull) {

                        contactViewModelShowContactDialogEventGetValue = contactViewModelShowContactDialogEvent.getValue();
                        // contactViewModel.showContactDialogEvent.getValue() != null
                        contactViewModelShowContactDialogEventGetValueJavaLangObjectNull = (contactViewModelShowContactDialogEventGetValue) != (null);
                        if (contactViewModelShowContactDialogEventGetValueJavaLangObjectNull) {

                            contactViewModelShowContactDialogEventGetValueContent = contactViewModelShowContactDialogEventGetValue.peekContent();
                            chatsViewModel.createDirectChat(contactViewModelShowContactDialogEventGetValueContent);
                        }
                    }
                }
                break;
            }
            // Start direct call: needs callViewModel and contactViewModel, then calls the shown
            // contact.
            case 1: {
                // callViewModel != null
                callViewModelJavaLangObjectNull = (callViewModel) != (null);
                // contactViewModel != null
                contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
                // callViewModel != null && contactViewModel != null
                boolean callViewModelJavaLangObjectNullContactViewModelJavaLangObjectNull = (callViewModelJavaLangObjectNull) && (contactViewModelJavaLangObjectNull);
                if (callViewModelJavaLangObjectNullContactViewModelJavaLangObjectNull) {

                    contactViewModelShowContactDialogEvent = contactViewModel.getShowContactDialogEvent();
                    // contactViewModel.showContactDialogEvent != null
                    contactViewModelShowContactDialogEventJavaLangObjectNull = (contactViewModelShowContactDialogEvent) != (null);
                    if (contactViewModelShowContactDialogEventJavaLangObjectNull) {

                        contactViewModelShowContactDialogEventGetValue = contactViewModelShowContactDialogEvent.getValue();
                        // contactViewModel.showContactDialogEvent.getValue() != null
                        contactViewModelShowContactDialogEventGetValueJavaLangObjectNull = (contactViewModelShowContactDialogEventGetValue) != (null);
                        if (contactViewModelShowContactDialogEventGetValueJavaLangObjectNull) {

                            contactViewModelShowContactDialogEventGetValueContent = contactViewModelShowContactDialogEventGetValue.peekContent();
                            callViewModel.startCallWithUser(contactViewModelShowContactDialogEventGetValueContent);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 contactViewModel.showContactDialogEvent, 0x2 callsTimelineViewModel,
    // 0x4 chatsViewModel, 0x8 authViewModel, 0x10 callViewModel, 0x20 contactViewModel, 0x40 full rebind;
    // 0x80 to 0x1000 mark the branches taken by the visibility expressions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
