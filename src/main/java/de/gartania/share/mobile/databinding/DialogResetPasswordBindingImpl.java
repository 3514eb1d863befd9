/*
 * Binds the reset-password dialog to a ResetPasswordViewModel. It shows the model's email and
 * platform LiveData, shows an email error when email validation fails, sets fixed title and
 * description texts, and sends edits and button clicks back to the model. Setters and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits, refreshes only the views whose bits are set, and re-registers observers on
 * the LiveData the model currently returns. The included platform field has its own binding, which
 * this one forwards invalidation, lifecycle owner and pending checks to, and executes last. Clicks
 * and edits do nothing while no view model is set.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.viewmodel.ResetPasswordViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;
import de.gartania.share.mobile.utils.DataBindingAdapters;

public class DialogResetPasswordBindingImpl extends DialogResetPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots are used. The platform field layout included inside the LinearLayout
        // at slot 1 gets its binding in slot 8. With no id map, every bound view is found through
        // its layout tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"view_edit_platform_field"},
                new int[]{8},
                new int[]{R.layout.view_edit_platform_field});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * mCallback29 (id 1) and this listener (id 2) are created in the constructor, and both route
     * to _internalCallbackOnClick, which picks the view model call by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // listeners
    private InverseBindingListener mOldEventPlatform;
    // Inverse Binding Event Handlers
    private InverseBindingListener etEditEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.email
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEditEmail);
            // localize variables for thread safety
            // viewModel.email
            MutableLiveData<String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            ResetPasswordViewModel viewModel = mResetPasswordViewModel;

            // If the view model or its email LiveData is null, the edit is dropped and only the
            // view keeps the text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    // setValue must run on the main thread, where text watchers fire. The
                    // resulting change sets bit 0x8 and rebinds the text, and
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged.
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Attached to the included binding in executeBindings and fired for its property id 63. It
     * copies the field's platform value into viewModel.platform.
     */
    private ViewDataBinding.PropertyChangedInverseListener urlTextInputplatform = new ViewDataBinding.PropertyChangedInverseListener(63) {
        @Override
        public void onChange() {
            // Writes the platform of the included field back into viewModel.platform
            LiveData<String> callbackArg_0 = urlTextInput.getPlatform();
            // localize variables for thread safety
            // viewModel.platform
            MutableLiveData<String> viewModelPlatform = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.platform != null
            boolean viewModelPlatformJavaLangObjectNull = false;
            // viewModel
            ResetPasswordViewModel viewModel = mResetPasswordViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPlatform = viewModel.getPlatform();

                viewModelPlatformJavaLangObjectNull = (viewModelPlatform) != (null);
                if (viewModelPlatformJavaLangObjectNull) {

                    // A null view model or platform LiveData drops the value; otherwise the
                    // current value of the field's LiveData is stored.
                    viewModelPlatform.setValue(((java.lang.String) (callbackArg_0.getValue())));
                }
            }
        }
    };
    // Pending invalidation bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills the nine slots that the private constructor reads.
     */
    public DialogResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 5 covers ids 0 to 4 handled in onFieldChange. The casts pass each
     * view from its slot in the order the parent constructor takes them.
     */
    private DialogResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (de.gartania.share.mobile.databinding.ViewEditPlatformFieldBinding) bindings[8]
        );

        // The tags used to locate views during mapBindings are cleared once the views are held.
        this.btnCancel.setTag(null);
        this.btnResetPassword.setTag(null);
        this.etEditEmail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tilEditEmail.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // Links the included binding to this one as its container, so that its rebind requests are
        // routed here.
        setContainedBinding(this.urlTextInput);
        setRootTag(root);
        // listeners
        mCallback29 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        mCallback30 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 2);
        // Until this call mDirtyFlags is -1, with all bits set. Afterwards only the full-rebind
        // bit is set, so the first pass attaches listeners and sets the fixed texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x40 is part of every mask
            // tested in executeBindings, so every view refreshes. The included binding is
            // invalidated as well, since executeBindingsOn runs it at the end of each pass.
            mDirtyFlags = 0x40L;
        }
        urlTextInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported for this binding's own bits or for the included field's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (urlTextInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 68 returns false, telling the caller that this binding has no such
        // variable.
        boolean variableSet = true;
        // 68: resetPasswordViewModel
        if (68 == variableId) {
            setResetPasswordViewModel((de.gartania.share.base.viewmodel.ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResetPasswordViewModel(@Nullable de.gartania.share.base.viewmodel.ResetPasswordViewModel ResetPasswordViewModel) {
        // Bit 0x20 is in all four view-model masks, so a new model, or null, rereads every
        // LiveData and moves the observers onto it.
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding also needs the owner, or the LiveData it observes would not be
        // watched.
        super.setLifecycleOwner(lifecycleOwner);
        this.urlTextInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateLiveDataRegistration: 0 is the
        // included binding, 1 isPlatformValid, 2 platform, 3 email and 4 isEmailValid. Returning
        // true asks for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeUrlTextInput((de.gartania.share.mobile.databinding.ViewEditPlatformFieldBinding) object, fieldId);
            case 1:
                return onChangeResetPasswordViewModelIsPlatformValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeResetPasswordViewModelPlatform((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeResetPasswordViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeResetPasswordViewModelIsEmailValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * In each of these handlers only fieldId 0 sets the bit; any other property id is ignored and
     * returns false.
     */
    private boolean onChangeUrlTextInput(de.gartania.share.mobile.databinding.ViewEditPlatformFieldBinding UrlTextInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResetPasswordViewModelIsPlatformValid(androidx.lifecycle.LiveData<java.lang.Boolean> ResetPasswordViewModelIsPlatformValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResetPasswordViewModelPlatform(androidx.lifecycle.MutableLiveData<java.lang.String> ResetPasswordViewModelPlatform, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResetPasswordViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ResetPasswordViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResetPasswordViewModelIsEmailValid(androidx.lifecycle.LiveData<java.lang.Boolean> ResetPasswordViewModelIsEmailValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isPlatformValid()
        LiveData<Boolean> viewModelIsPlatformValid = null;
        // viewModel.isPlatformValid().getValue()
        Boolean viewModelIsPlatformValidGetValue = null;
        // viewModel.platform
        MutableLiveData<String> viewModelPlatform = null;
        // viewModel.email
        MutableLiveData<String> viewModelEmail = null;
        // viewModel.platform.getValue()
        String viewModelPlatformGetValue = null;
        // viewModel.email.getValue()
        String viewModelEmailGetValue = null;
        // viewModel.isEmailValid()
        LiveData<Boolean> viewModelIsEmailValid = null;
        // viewModel
        ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        // tilEditEmail.getResources().getString(R.string.request_new_password_dialog_email_error_msg)
        String tilEditEmailAndroidStringRequestNewPasswordDialogEmailErrorMsg = null;
        // viewModelIsEmailValidGetValue
        boolean viewModelIsEmailValidGetValue = false;
        // viewModel.isEmailValid() != null ? viewModel.isEmailValid().getValue() : null
        Boolean viewModelIsEmailValidGetValueJavaLangObjectNull = null;
        // tvDescription.getResources().getBoolean(R.bool.show_platform_url_input)
        boolean tvDescriptionResourcesGetBooleanShowPlatformUrlInput = false;

        // Load
        if ((dirtyFlags & 0x40L) != 0) {
            tvDescriptionResourcesGetBooleanShowPlatformUrlInput = this.tvDescription.getResources().getBoolean(R.bool.show_platform_url_input);
            if ((dirtyFlags & 0x40L) != 0) {
                if (tvDescriptionResourcesGetBooleanShowPlatformUrlInput) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // The mask 0x7e covers bits 1 to 6. A change to the included binding alone (0x1) therefore
        // skips this block and needs only executeBindingsOn.
        if ((dirtyFlags & 0x7eL) != 0) {

            // Each sub-block fires for its own LiveData bit, the view-model bit 0x20 or the full
            // rebind 0x40. For example, an email change sets 0x8, matches only 0x68
            // (0x8|0x20|0x40), and rereads just the email.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPlatformValid()
                    viewModelIsPlatformValid = viewModel.isPlatformValid();
                }
                // This is called even with null, so that an observer on a previous LiveData is
                // removed.
                updateLiveDataRegistration(1, viewModelIsPlatformValid);

                if (viewModelIsPlatformValid != null) {
                    // read viewModel.isPlatformValid().getValue()
                    viewModelIsPlatformValidGetValue = viewModelIsPlatformValid.getValue();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.platform
                    viewModelPlatform = viewModel.getPlatform();
                }
                updateLiveDataRegistration(2, viewModelPlatform);

                if (viewModelPlatform != null) {
                    // read viewModel.platform.getValue()
                    viewModelPlatformGetValue = viewModelPlatform.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(3, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmailValid()
                    viewModelIsEmailValid = viewModel.isEmailValid();
                }
                updateLiveDataRegistration(4, viewModelIsEmailValid);

                // read viewModel.isEmailValid() != null ? viewModel.isEmailValid().getValue() : null
                viewModelIsEmailValidGetValueJavaLangObjectNull = (viewModelIsEmailValid != null) ? viewModelIsEmailValid.getValue() : null;

                // safeUnbox turns a null Boolean into false, so a missing isEmailValid LiveData or
                // value counts as invalid and shows the error.
                viewModelIsEmailValidGetValue = ViewDataBinding.safeUnbox(viewModelIsEmailValidGetValueJavaLangObjectNull);
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelIsEmailValidGetValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // The message is loaded only when the email is invalid; otherwise null is passed
                // on to DataBindingAdapters.setError.
                if (!viewModelIsEmailValidGetValue) {
                    // read tilEditEmail.getResources().getString(R.string.request_new_password_dialog_email_error_msg)
                    tilEditEmailAndroidStringRequestNewPasswordDialogEmailErrorMsg = tilEditEmail.getResources().getString(R.string.request_new_password_dialog_email_error_msg);
                }
            }
        }
        // Work done once per full rebind: click listeners, the text watcher that feeds
        // etEditEmailandroidTextAttrChanged, the fixed texts, and the platform inverse listener.
        // The description depends on the show_platform_url_input boolean resource.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCancel.setOnClickListener(mCallback29);
            this.btnResetPassword.setOnClickListener(mCallback30);
            TextViewBindingAdapter.setTextWatcher(this.etEditEmail, null, null, null, etEditEmailandroidTextAttrChanged);
            if (this.tvDescription.getResources().getBoolean(R.bool.show_platform_url_input))
                TextViewBindingAdapter.setText(this.tvDescription, this.tvDescription.getResources().getString(R.string.reset_password_description));
            else
                TextViewBindingAdapter.setText(this.tvDescription, this.tvDescription.getResources().getString(R.string.reset_password_description_for_no_edit_platform_field));
            TextViewBindingAdapter.setText(this.tvTitle, this.tvTitle.getResources().getString(R.string.reset_password_title));
            this.urlTextInput.setInputPlatformErrorText(getRoot().getResources().getString(R.string.request_new_password_dialog_companykey_error_msg));

            // Replaces the previously attached listener with urlTextInputplatform. That previous
            // listener is null on the first pass, and mOldEventPlatform is updated at the end of
            // the pass.
            setBindingInverseListener(this.urlTextInput, mOldEventPlatform, urlTextInputplatform);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The text is null when there is no view model or no email LiveData.
            TextViewBindingAdapter.setText(this.etEditEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            DataBindingAdapters.setError(this.tilEditEmail, tilEditEmailAndroidStringRequestNewPasswordDialogEmailErrorMsg);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The LiveData objects, not their values, go to the included binding so that it can
            // observe them itself.
            this.urlTextInput.setIsPlatformValid(viewModelIsPlatformValid);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.urlTextInput.setPlatform(viewModelPlatform);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mOldEventPlatform = urlTextInputplatform;
        }
        // Runs the included binding's pending bindings now, so both layouts are updated in this
        // same pass.
        executeBindingsOn(urlTextInput);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.gartania.share.base.viewmodel.ResetPasswordViewModel viewModel = mResetPasswordViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId 1 is the cancel button and 2 the reset button. With no view model set, the
        // click is ignored.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.dismissResetPasswordDialog();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.resetPassword();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): urlTextInput
        flag 1 (0x2L): viewModel.isPlatformValid()
        flag 2 (0x4L): viewModel.platform
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.isEmailValid()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): viewModel.isEmailValid() is false
        flag 8 (0x100L): viewModel.isEmailValid() is true
        flag 9 (0x200L): show_platform_url_input is false
        flag 10 (0x400L): show_platform_url_input is true
    flag mapping end*/
}
