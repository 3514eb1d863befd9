/*
 * Connects the manual-login screen's views to an AuthViewModel, a ResetPasswordViewModel and a
 * LifecycleCoroutineScope through AndroidX data binding. Setters and LiveData change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of
 * those bits, re-reads only the affected LiveData values, and pushes text, hints, errors,
 * visibility and enabled state into the views. Typed text flows the other way through inverse
 * listeners that write into the view model's MutableLiveData. Clicks reach
 * _internalCallbackOnClick with a numeric source id and are forwarded to view model methods. An
 * included platform-field binding receives the platform LiveData and is rebound at the end of each
 * pass.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.gartania.share.mobile.R;

/**
 * Implementing the OnClickListener.Listener interface lets every click listener built in the
 * constructor call back into this one object, passing the small integer id it was created with, so
 * all twelve click actions share one dispatch switch.
 */
public class FragmentLoginManuallyBindingImpl extends FragmentLoginManuallyBinding implements de.gartania.share.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 1 of the bindings array, the LinearLayout held as
     * mboundView1, contains a view_edit_platform_field layout. Its child binding is placed in slot
     * 27 and later cast to ViewEditPlatformFieldBinding and exposed as urlTextInput.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots, so mapBindings can still hand
     * those views to the superclass constructor: slot 28 is cast to a LinearLayout, and slots 29
     * and 30 are cast to TextInputLayouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 31 must match the count passed to mapBindings in the public constructor.
        // Every index used below, from 0 up to 30, has to fit inside that array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"view_edit_platform_field"},
            new int[] {27},
            new int[] {de.gartania.share.mobile.R.layout.view_edit_platform_field});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_top_view_ll, 28);
        sViewsWithIds.put(R.id.id_name_input_account_login, 29);
        sViewsWithIds.put(R.id.id_company_input_account_login, 30);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Container at slot 1. It also hosts the included platform field, and executeBindings makes it
     * VISIBLE only when loginType equals NORMAL_LOGIN, and GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Its click goes through callback id 1 to stagingClicked. No expression changes its visibility
     * or enabled state.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shown only while isStagingMode holds true. It uses the opposite visibility of mboundView10
     * and of the included platform field.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shown only while staging mode is off. A click on it sends id 4, which opens the
     * reset-password dialog with the current username and platform.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * VISIBLE only for loginType GUEST_USER_NO_ACCOUNT.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * VISIBLE only for loginType GUEST_USER_WITH_ACCOUNT.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * A click on it sends callback id 7, which does the same reset-password action as id 4.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * VISIBLE only for GUEST_USER_NO_ACCOUNT. Its click, id 10, sets loginType to
     * GUEST_USER_WITH_ACCOUNT, so it acts as the switch out of that mode.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * VISIBLE only when guest login is enabled and loginType is GUEST_USER_WITH_ACCOUNT. Its
     * click, id 11, sets loginType to GUEST_USER_NO_ACCOUNT.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback field carries the source id equal to its name suffix minus 11. For example,
     * mCallback16 is built with id 5, is attached to btnLoginGuest, and reaches case 5 in
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Remembers the inverse listener last attached to the included binding. It is null before the
     * first pass and is handed to setBindingInverseListener so that the old listener can be
     * detached before the new one is attached.
     */
    private androidx.databinding.InverseBindingListener mOldEventPlatform;

    /**
     * mapBindings walks the inflated view tree under root and fills a 31-slot array, using view
     * tags, the include table and the id table, before the private constructor casts each slot.
     */
    public FragmentLoginManuallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 tells the superclass how many observable slots exist: 0 to 15, the same numbers used
     * in updateLiveDataRegistration and onFieldChange. The order of the cast arguments must match
     * the superclass parameter order, or the views land in the wrong fields.
     */
    private FragmentLoginManuallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (de.gartania.share.mobile.databinding.ViewEditPlatformFieldBinding) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        // mapBindings has already used the tags to place each view in its slot. Clearing them here
        // leaves every view's tag free for other uses.
        this.btnLoginGuest.setTag(null);
        this.btnLoginQrCode.setTag(null);
        this.companyTextInput.setTag(null);
        this.companyTextInputAccountLogin.setTag(null);
        this.idCompanyInput.setTag(null);
        this.idNameInput.setTag(null);
        this.idTextInput.setTag(null);
        this.loginButton.setTag(null);
        this.loginButtonAccountLogin.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameTextInput.setTag(null);
        this.nameTextInputAccountLogin.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInput.setTag(null);
        // The included layout is not retagged. Instead it is registered as a contained binding, so
        // changes inside it are reported to this binding through onFieldChange slot 1.
        setContainedBinding(this.urlTextInput);
        this.usernameTextInput.setTag(null);
        // Tagging the root with this binding lets callers recover the binding object from the root
        // view alone.
        setRootTag(root);
        // listeners
        mCallback15 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 4);
        // All click listeners are created before invalidateAll, so the first pass, which attaches
        // them under flag 0x80000, never sees a null callback.
        mCallback16 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 5);
        mCallback13 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 2);
        mCallback14 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 3);
        mCallback23 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 12);
        mCallback19 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 8);
        mCallback12 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 1);
        mCallback17 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 6);
        mCallback21 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 10);
        mCallback20 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 9);
        mCallback22 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 11);
        mCallback18 = new de.gartania.share.mobile.generated.callback.OnClickListener(this, 7);
        // This runs last, after every field has been assigned, so the initial full rebind reads a
        // fully built object.
        invalidateAll();
    }

    /**
     * Sets the dirty mask to exactly 0x80000, flag 19, and replaces whatever was there, including
     * the initial all-ones value. Every mask that executeBindings tests against view model data,
     * for example 0xa0100, contains 0x80000, so one invalidateAll forces every value to be
     * recomputed and also runs the one-time listener setup block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately
        // for the refresh to reach the platform field.
        urlTextInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the flags under the same lock that executeBindings uses avoids racing a pass
        // that is clearing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change only in the included layout still counts as pending for this binding.
        if (urlTextInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (68 == variableId) {
            setResetPasswordViewModel((de.gartania.share.base.viewmodel.ResetPasswordViewModel) variable);
        }
        else if (1 == variableId) {
            setAuthViewModel((de.gartania.share.base.viewmodel.AuthViewModel) variable);
        }
        else if (42 == variableId) {
            setLifecycleCoroutineScope((androidx.lifecycle.LifecycleCoroutineScope) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthViewModel(@Nullable de.gartania.share.base.viewmodel.AuthViewModel AuthViewModel) {
        this.mAuthViewModel = AuthViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setResetPasswordViewModel(@Nullable de.gartania.share.base.viewmodel.ResetPasswordViewModel ResetPasswordViewModel) {
        this.mResetPasswordViewModel = ResetPasswordViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setLifecycleCoroutineScope(@Nullable androidx.lifecycle.LifecycleCoroutineScope LifecycleCoroutineScope) {
        this.mLifecycleCoroutineScope = LifecycleCoroutineScope;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        urlTextInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAuthViewModelLoginType((androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.AuthViewModel.LoginType>) object, fieldId);
            case 1 :
                return onChangeUrlTextInput((de.gartania.share.mobile.databinding.ViewEditPlatformFieldBinding) object, fieldId);
            case 2 :
                return onChangeAuthViewModelIsPasswordValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAuthViewModelGuestName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAuthViewModelIsGuestNameValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAuthViewModelIsUsernameValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAuthViewModelIsGuestEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAuthViewModelGuestCompany((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAuthViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAuthViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeAuthViewModelCompanyMandatory((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeAuthViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeAuthViewModelPlatform((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAuthViewModelIsPlatformValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeAuthViewModelIsCompanyValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeAuthViewModelIsStagingMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler follows this shape. fieldId 0 means the observed object as a whole
     * changed, which is how a LiveData emission is reported. Setting the slot's bit and returning
     * true makes the superclass schedule executeBindings, while other field ids are ignored.
     */
    private boolean onChangeAuthViewModelLoginType(androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.AuthViewModel.LoginType> AuthViewModelLoginType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. The outer mask 0xafffd in executeBindings leaves that bit out, so no
     * expression here is recomputed. The pass still ends with executeBindingsOn(urlTextInput).
     */
    private boolean onChangeUrlTextInput(de.gartania.share.mobile.databinding.ViewEditPlatformFieldBinding UrlTextInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. The next pass reruns the 0xa0004 block and refreshes the error on
     * passwordTextInput.
     */
    private boolean onChangeAuthViewModelIsPasswordValid(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelIsPasswordValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. The next pass copies the guest name string into nameTextInput.
     */
    private boolean onChangeAuthViewModelGuestName(androidx.lifecycle.MutableLiveData<java.lang.String> AuthViewModelGuestName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthViewModelIsGuestNameValid(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelIsGuestNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthViewModelIsUsernameValid(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelIsUsernameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthViewModelIsGuestEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelIsGuestEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthViewModelGuestCompany(androidx.lifecycle.MutableLiveData<java.lang.String> AuthViewModelGuestCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. For example, isLoading changing to false leads the 0xa0100 block to
     * compute true, which re-enables both login buttons and mboundView22.
     */
    private boolean onChangeAuthViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> AuthViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400. It only drives the hint of idCompanyInput, choosing between the
     * mandatory and optional company strings.
     */
    private boolean onChangeAuthViewModelCompanyMandatory(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelCompanyMandatory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> AuthViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000. The pass re-hands the platform LiveData object to the included binding
     * and does not read its value here.
     */
    private boolean onChangeAuthViewModelPlatform(androidx.lifecycle.MutableLiveData<java.lang.String> AuthViewModelPlatform, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthViewModelIsPlatformValid(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelIsPlatformValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthViewModelIsCompanyValid(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelIsCompanyValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000. It flips three views at once: mboundView3 one way, and mboundView10 and
     * the platform field the other way.
     */
    private boolean onChangeAuthViewModelIsStagingMode(androidx.lifecycle.LiveData<java.lang.Boolean> AuthViewModelIsStagingMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets mDirtyFlags again and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so one pass uses a single model throughout even if
        // the setter runs concurrently.
        de.gartania.share.base.viewmodel.AuthViewModel authViewModel = mAuthViewModel;
        // Each value below is computed and later applied under the same mask. The null, false and
        // 0 defaults therefore never reach a view without being computed first; a value stays null
        // only when the model or its LiveData is null.
        androidx.lifecycle.LiveData<de.gartania.share.base.viewmodel.AuthViewModel.LoginType> authViewModelLoginType = null;
        de.gartania.share.base.viewmodel.AuthViewModel.LoginType authViewModelLoginTypeGetValue = null;
        boolean loginTypeGuestUserWithAccount = false;
        boolean loginTypeGuestUserNoAccount = false;
        boolean loginTypeNormalLogin = false;
        int loginTypeGuestUserWithAccountViewVISIBLEViewGONE = 0;
        int loginTypeGuestUserNoAccountViewVISIBLEViewGONE = 0;
        int loginTypeNormalLoginViewVISIBLEViewGONE = 0;
        java.lang.String passwordTextInputError = null;
        java.lang.String authViewModelGuestNameGetValue = null;
        java.lang.String idNameInputError = null;
        java.lang.String idTextInputError = null;
        boolean authViewModelIsGuestEnabledValue = false;
        java.lang.String authViewModelGuestCompanyGetValue = null;
        boolean authViewModelIsLoadingNegation = false;
        java.lang.String authViewModelPasswordGetValue = null;
        java.lang.String idCompanyInputHint = null;
        java.lang.String authViewModelUsernameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> authViewModelPlatform = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelIsPlatformValid = null;
        java.lang.String idCompanyInputError = null;
        int isStagingModeViewVISIBLEViewGONE = 0;
        int isStagingModeViewGONEViewVISIBLE = 0;
        int guestLoginViewVISIBLEViewGONE = 0;

        // 0xafffd covers bits 0, 2 to 15, 17 and 19. It leaves out bit 1 (the included layout),
        // bit 16 (the reset model) and bit 18 (the scope), because none of them feeds a value
        // computed here.
        if ((dirtyFlags & 0xafffdL) != 0) {

            // Each block's mask is 0xa0000 plus one slot bit, so it runs on a full refresh (flag
            // 19), a model swap (flag 17) or a change of that single LiveData. Here 0xa0001
            // selects loginType.
            if ((dirtyFlags & 0xa0001L) != 0) {
                    if (authViewModel != null) {
                        // read authViewModel.loginType
                        authViewModelLoginType = authViewModel.getLoginType();
                    }
                // Registration comes before the value is read. It moves observation to the current
                // LiveData, or stops it when given null, so that later emissions arrive as slot 0
                // and bit 0x1.
                updateLiveDataRegistration(0, authViewModelLoginType);

                if (authViewModelLoginType != null) {
                    // read authViewModel.loginType.getValue()
                    authViewModelLoginTypeGetValue = authViewModelLoginType.getValue();
                }

                    // read authViewModel.loginType == LoginType.GUEST_USER_WITH_ACCOUNT
                    loginTypeGuestUserWithAccount = authViewModelLoginTypeGetValue == de.gartania.share.base.viewmodel.AuthViewModel.LoginType.GUEST_USER_WITH_ACCOUNT;
                    // read authViewModel.loginType == LoginType.GUEST_USER_NO_ACCOUNT
                    loginTypeGuestUserNoAccount = authViewModelLoginTypeGetValue == de.gartania.share.base.viewmodel.AuthViewModel.LoginType.GUEST_USER_NO_ACCOUNT;
                    // read authViewModel.loginType == LoginType.NORMAL_LOGIN
                    loginTypeNormalLogin = authViewModelLoginTypeGetValue == de.gartania.share.base.viewmodel.AuthViewModel.LoginType.NORMAL_LOGIN;
                // These branch bits, flags 28 to 37, only mark in the local copy which side of
                // each comparison was taken. They are never written back to mDirtyFlags. Of all
                // such branch bits in this method, only 0x200000000 is tested later, at the
                // guest-login step.
                if((dirtyFlags & 0xa0001L) != 0) {
                    if(loginTypeGuestUserWithAccount) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // A null loginType value makes all three comparisons false, so the normal,
                // no-account and with-account sections are all set to GONE.
                if((dirtyFlags & 0xa0001L) != 0) {
                    if(loginTypeGuestUserNoAccount) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xa0001L) != 0) {
                    if(loginTypeNormalLogin) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    // read authViewModel.loginType == LoginType.GUEST_USER_WITH_ACCOUNT ? View.VISIBLE : View.GONE
                    loginTypeGuestUserWithAccountViewVISIBLEViewGONE = ((loginTypeGuestUserWithAccount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read authViewModel.loginType == LoginType.GUEST_USER_NO_ACCOUNT ? View.VISIBLE : View.GONE
                    loginTypeGuestUserNoAccountViewVISIBLEViewGONE = ((loginTypeGuestUserNoAccount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read authViewModel.loginType == LoginType.NORMAL_LOGIN ? View.VISIBLE : View.GONE
                    loginTypeNormalLoginViewVISIBLEViewGONE = ((loginTypeNormalLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null Boolean into false. A password validity LiveData with no
            // value yet therefore shows the may_not_be_blank error, and the error becomes null
            // once the value is true.
            if ((dirtyFlags & 0xa0004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelIsPasswordValid = null;
                java.lang.Boolean authViewModelIsPasswordValidValue = null;

                    if (authViewModel != null) {
                        // read authViewModel.isPasswordValid
                        authViewModelIsPasswordValid = authViewModel.isPasswordValid();
                    }
                updateLiveDataRegistration(2, authViewModelIsPasswordValid);

                if (authViewModelIsPasswordValid != null) {
                    // read authViewModel.isPasswordValid.getValue()
                    authViewModelIsPasswordValidValue = authViewModelIsPasswordValid.getValue();
                }

                // read safeUnbox(authViewModel.isPasswordValid.getValue())
                boolean passwordValid = androidx.databinding.ViewDataBinding.safeUnbox(authViewModelIsPasswordValidValue);
            // Flags 22 and 23 record the branch only. The error string itself is computed just
            // after this block.
            if((dirtyFlags & 0xa0004L) != 0) {
                if(passwordValid) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read !safeUnbox(authViewModel.isPasswordValid.getValue()) ? @string/may_not_be_blank : null
                passwordTextInputError = ((passwordValid) ? null : passwordTextInput.getResources().getString(R.string.may_not_be_blank));
            }
            // The guest name is passed through unchanged. An empty or null string simply clears
            // the field's text.
            if ((dirtyFlags & 0xa0008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> authViewModelGuestName = null;

                    if (authViewModel != null) {
                        // read authViewModel.guestName
                        authViewModelGuestName = authViewModel.getGuestName();
                    }
                updateLiveDataRegistration(3, authViewModelGuestName);

                if (authViewModelGuestName != null) {
                    // read authViewModel.guestName.getValue()
                    authViewModelGuestNameGetValue = authViewModelGuestName.getValue();
                }
            }
            // Same pattern as the password check. A false or missing value gives
            // provide_name_error on idNameInput, and true clears the error with null.
            if ((dirtyFlags & 0xa0010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelIsGuestNameValid = null;
                java.lang.Boolean authViewModelIsGuestNameValidValue = null;

                    if (authViewModel != null) {
                        // read authViewModel.isGuestNameValid
                        authViewModelIsGuestNameValid = authViewModel.isGuestNameValid();
                    }
                updateLiveDataRegistration(4, authViewModelIsGuestNameValid);

                if (authViewModelIsGuestNameValid != null) {
                    // read authViewModel.isGuestNameValid.getValue()
                    authViewModelIsGuestNameValidValue = authViewModelIsGuestNameValid.getValue();
                }

                // read safeUnbox(authViewModel.isGuestNameValid.getValue())
                boolean guestNameValid = androidx.databinding.ViewDataBinding.safeUnbox(authViewModelIsGuestNameValidValue);
            if((dirtyFlags & 0xa0010L) != 0) {
                if(guestNameValid) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read !safeUnbox(authViewModel.isGuestNameValid.getValue()) ? @string/provide_name_error : null
                idNameInputError = ((guestNameValid) ? null : idNameInput.getResources().getString(R.string.provide_name_error));
            }
            // The username check drives the error on idTextInput and reuses the may_not_be_blank
            // string that the password field uses.
            if ((dirtyFlags & 0xa0020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelIsUsernameValid = null;
                java.lang.Boolean authViewModelIsUsernameValidValue = null;

                    if (authViewModel != null) {
                        // read authViewModel.isUsernameValid
                        authViewModelIsUsernameValid = authViewModel.isUsernameValid();
                    }
                updateLiveDataRegistration(5, authViewModelIsUsernameValid);

                if (authViewModelIsUsernameValid != null) {
                    // read authViewModel.isUsernameValid.getValue()
                    authViewModelIsUsernameValidValue = authViewModelIsUsernameValid.getValue();
                }

                // read safeUnbox(authViewModel.isUsernameValid.getValue())
                boolean usernameValid = androidx.databinding.ViewDataBinding.safeUnbox(authViewModelIsUsernameValidValue);
            if((dirtyFlags & 0xa0020L) != 0) {
                if(usernameValid) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

                // read !safeUnbox(authViewModel.isUsernameValid.getValue()) ? @string/may_not_be_blank : null
                idTextInputError = ((usernameValid) ? null : idTextInput.getResources().getString(R.string.may_not_be_blank));
            }
            // The unboxed guest-enabled value is kept in a method-level variable, not a
            // block-local one, because the later guest-login step combines it with the loginType
            // comparison.
            if ((dirtyFlags & 0xa0041L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelIsGuestEnabled = null;
                java.lang.Boolean authViewModelIsGuestEnabledGetValue = null;

                    if (authViewModel != null) {
                        // read authViewModel.isGuestEnabled
                        authViewModelIsGuestEnabled = authViewModel.isGuestEnabled();
                    }
                updateLiveDataRegistration(6, authViewModelIsGuestEnabled);

                if (authViewModelIsGuestEnabled != null) {
                    // read authViewModel.isGuestEnabled.getValue()
                    authViewModelIsGuestEnabledGetValue = authViewModelIsGuestEnabled.getValue();
                }

                // read safeUnbox(authViewModel.isGuestEnabled.getValue())
                authViewModelIsGuestEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(authViewModelIsGuestEnabledGetValue);
            // When guest login is enabled, bit 0x200000000 is set in the local copy. That is the
            // bit the guest-login step tests to decide whether to re-read loginType.
            if((dirtyFlags & 0xa0041L) != 0) {
                if(authViewModelIsGuestEnabledValue) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            }
            // The company string for the guest form is passed to companyTextInput unchanged.
            if ((dirtyFlags & 0xa0080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> authViewModelGuestCompany = null;

                    if (authViewModel != null) {
                        // read authViewModel.guestCompany
                        authViewModelGuestCompany = authViewModel.getGuestCompany();
                    }
                updateLiveDataRegistration(7, authViewModelGuestCompany);

                if (authViewModelGuestCompany != null) {
                    // read authViewModel.guestCompany.getValue()
                    authViewModelGuestCompanyGetValue = authViewModelGuestCompany.getValue();
                }
            }
            // The enabled state is the negation of isLoading. A null value unboxes to false, so
            // the buttons stay enabled until loading is reported as true.
            if ((dirtyFlags & 0xa0100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelIsLoading = null;
                java.lang.Boolean authViewModelIsLoadingGetValue = null;

                    if (authViewModel != null) {
                        // read authViewModel.isLoading
                        authViewModelIsLoading = authViewModel.isLoading();
                    }
                updateLiveDataRegistration(8, authViewModelIsLoading);

                if (authViewModelIsLoading != null) {
                    // read authViewModel.isLoading.getValue()
                    authViewModelIsLoadingGetValue = authViewModelIsLoading.getValue();
                }

                // read !safeUnbox(authViewModel.isLoading.getValue())
                authViewModelIsLoadingNegation = !androidx.databinding.ViewDataBinding.safeUnbox(authViewModelIsLoadingGetValue);
            }
            // The password value read here is applied to passwordEditText under the same 0xa0200
            // mask.
            if ((dirtyFlags & 0xa0200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> authViewModelPassword = null;

                    if (authViewModel != null) {
                        // read authViewModel.password
                        authViewModelPassword = authViewModel.getPassword();
                    }
                updateLiveDataRegistration(9, authViewModelPassword);

                if (authViewModelPassword != null) {
                    // read authViewModel.password.getValue()
                    authViewModelPasswordGetValue = authViewModelPassword.getValue();
                }
            }
            // This chooses the hint. For example, companyMandatory true selects R.string.company,
            // while false or a missing value selects R.string.optional_company.
            if ((dirtyFlags & 0xa0400L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelCompanyMandatory = null;
                java.lang.Boolean authViewModelCompanyMandatoryGetValue = null;

                    if (authViewModel != null) {
                        // read authViewModel.companyMandatory
                        authViewModelCompanyMandatory = authViewModel.getCompanyMandatory();
                    }
                updateLiveDataRegistration(10, authViewModelCompanyMandatory);

                if (authViewModelCompanyMandatory != null) {
                    // read authViewModel.companyMandatory.getValue()
                    authViewModelCompanyMandatoryGetValue = authViewModelCompanyMandatory.getValue();
                }

                // read safeUnbox(authViewModel.companyMandatory.getValue())
                boolean companyMandatory = androidx.databinding.ViewDataBinding.safeUnbox(authViewModelCompanyMandatoryGetValue);
            if((dirtyFlags & 0xa0400L) != 0) {
                if(companyMandatory) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                // read safeUnbox(authViewModel.companyMandatory.getValue()) ? @string/company : @string/optional_company
                idCompanyInputHint = ((companyMandatory) ? idCompanyInput.getResources().getString(R.string.company) : idCompanyInput.getResources().getString(R.string.optional_company));
            }
            // The username read here fills both username inputs, nameTextInputAccountLogin and
            // usernameTextInput.
            if ((dirtyFlags & 0xa0800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> authViewModelUsername = null;

                    if (authViewModel != null) {
                        // read authViewModel.username
                        authViewModelUsername = authViewModel.getUsername();
                    }
                updateLiveDataRegistration(11, authViewModelUsername);

                if (authViewModelUsername != null) {
                    // read authViewModel.username.getValue()
                    authViewModelUsernameGetValue = authViewModelUsername.getValue();
                }
            }
            // The LiveData object itself is registered in slot 12 and passed on, and its value is
            // never read here. The included binding is given the object so it can bind to it
            // directly.
            if ((dirtyFlags & 0xa1000L) != 0) {

                    if (authViewModel != null) {
                        // read authViewModel.platform
                        authViewModelPlatform = authViewModel.getPlatform();
                    }
                updateLiveDataRegistration(12, authViewModelPlatform);
            }
            // As with platform, the validity LiveData is handed over whole. No error string is
            // derived from it in this binding.
            if ((dirtyFlags & 0xa2000L) != 0) {

                    if (authViewModel != null) {
                        // read authViewModel.isPlatformValid
                        authViewModelIsPlatformValid = authViewModel.isPlatformValid();
                    }
                updateLiveDataRegistration(13, authViewModelIsPlatformValid);
            }
            // This drives the error on idCompanyInput. A false or missing validity gives
            // provide_company_error, and true gives null.
            if ((dirtyFlags & 0xa4000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelIsCompanyValid = null;
                java.lang.Boolean authViewModelIsCompanyValidValue = null;

                    if (authViewModel != null) {
                        // read authViewModel.isCompanyValid
                        authViewModelIsCompanyValid = authViewModel.isCompanyValid();
                    }
                updateLiveDataRegistration(14, authViewModelIsCompanyValid);

                if (authViewModelIsCompanyValid != null) {
                    // read authViewModel.isCompanyValid.getValue()
                    authViewModelIsCompanyValidValue = authViewModelIsCompanyValid.getValue();
                }

                // read safeUnbox(authViewModel.isCompanyValid.getValue())
                boolean companyValid = androidx.databinding.ViewDataBinding.safeUnbox(authViewModelIsCompanyValidValue);
            if((dirtyFlags & 0xa4000L) != 0) {
                if(companyValid) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }

                // read !safeUnbox(authViewModel.isCompanyValid.getValue()) ? @string/provide_company_error : null
                idCompanyInputError = ((companyValid) ? null : idCompanyInput.getResources().getString(R.string.provide_company_error));
            }
            // One staging value produces two complementary visibilities. For example, true gives
            // VISIBLE for mboundView3 and GONE for mboundView10 and the platform field.
            if ((dirtyFlags & 0xa8000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> authViewModelIsStagingMode = null;
                java.lang.Boolean authViewModelIsStagingModeValue = null;

                    if (authViewModel != null) {
                        // read authViewModel.isStagingMode
                        authViewModelIsStagingMode = authViewModel.isStagingMode();
                    }
                updateLiveDataRegistration(15, authViewModelIsStagingMode);

                if (authViewModelIsStagingMode != null) {
                    // read authViewModel.isStagingMode.getValue()
                    authViewModelIsStagingModeValue = authViewModelIsStagingMode.getValue();
                }

                // read safeUnbox(authViewModel.isStagingMode.getValue())
                boolean stagingMode = androidx.databinding.ViewDataBinding.safeUnbox(authViewModelIsStagingModeValue);
            // Two separate branch-bit pairs are recorded, flags 26/27 and 38/39, one for each
            // visibility expression. They decide the same condition.
            if((dirtyFlags & 0xa8000L) != 0) {
                if(stagingMode) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xa8000L) != 0) {
                if(stagingMode) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }

                // read safeUnbox(authViewModel.isStagingMode.getValue()) ? View.VISIBLE : View.GONE
                isStagingModeViewVISIBLEViewGONE = ((stagingMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(authViewModel.isStagingMode.getValue()) ? View.GONE : View.VISIBLE
                isStagingModeViewGONEViewVISIBLE = ((stagingMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // guest login entry is only shown for GUEST_USER_WITH_ACCOUNT while guest login is enabled
        boolean guestLoginVisible = loginTypeGuestUserWithAccount;
        // Guest-login visibility needs loginType even when only isGuestEnabled changed. In that
        // case the loginType block above was skipped and the with-account comparison still holds
        // its default false. So when bit 0x200000000 marks guest login as enabled, loginType is
        // re-read here. For example, only bit 0x40 is dirty, guest login is enabled and loginType
        // is GUEST_USER_WITH_ACCOUNT: the block re-reads the type, the comparison gives true, and
        // mboundView25 becomes VISIBLE.
        if ((dirtyFlags & 0x200000000L) != 0) {
                if (authViewModel != null) {
                    // read authViewModel.loginType
                    authViewModelLoginType = authViewModel.getLoginType();
                }
            // Re-registering slot 0 with the same LiveData keeps the existing observation, so
            // reading loginType twice in one pass does not duplicate observers.
            updateLiveDataRegistration(0, authViewModelLoginType);

            if (authViewModelLoginType != null) {
                // read authViewModel.loginType.getValue()
                authViewModelLoginTypeGetValue = authViewModelLoginType.getValue();
            }

            // read authViewModel.loginType == LoginType.GUEST_USER_WITH_ACCOUNT
            guestLoginVisible = authViewModelLoginTypeGetValue == de.gartania.share.base.viewmodel.AuthViewModel.LoginType.GUEST_USER_WITH_ACCOUNT;
            // Only a branch bit is recorded here. guestLoginVisible has already been set by the
            // comparison above.
            if((dirtyFlags & 0xa0001L) != 0) {
                if(guestLoginVisible) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // When guest login is disabled, the re-read is skipped and false && anything gives false,
        // so mboundView25 becomes GONE whatever the login type.
        if ((dirtyFlags & 0xa0041L) != 0) {
            // read safeUnbox(authViewModel.isGuestEnabled.getValue()) && authViewModel.loginType == LoginType.GUEST_USER_WITH_ACCOUNT
            guestLoginVisible = authViewModelIsGuestEnabledValue && guestLoginVisible;
            if((dirtyFlags & 0xa0041L) != 0) {
                if(guestLoginVisible) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            guestLoginViewVISIBLEViewGONE = ((guestLoginVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Flag 19 is set only by invalidateAll, so this block runs once after construction and
        // again on any later invalidateAll. It attaches the click listeners, the text watchers
        // that carry edits back to the model, the platform error text and the inverse listener on
        // the included binding.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.btnLoginGuest.setOnClickListener(mCallback16);
            this.btnLoginQrCode.setOnClickListener(mCallback14);
            // Only the final argument is non-null: after every edit the watcher calls the given
            // InverseBindingListener, whose onChange writes the new text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyTextInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyTextInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyTextInputAccountLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyTextInputAccountLoginandroidTextAttrChanged);
            // loginButton sends id 2 (loginManually), and loginButtonAccountLogin sends id 6
            // (loginWithAccount). Both pass the current coroutine scope.
            this.loginButton.setOnClickListener(mCallback13);
            this.loginButtonAccountLogin.setOnClickListener(mCallback17);
            this.mboundView10.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback12);
            this.mboundView21.setOnClickListener(mCallback18);
            this.mboundView22.setOnClickListener(mCallback19);
            this.mboundView23.setOnClickListener(mCallback20);
            this.mboundView24.setOnClickListener(mCallback21);
            this.mboundView25.setOnClickListener(mCallback22);
            this.mboundView26.setOnClickListener(mCallback23);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameTextInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameTextInputAccountLogin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextInputAccountLoginandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            // The included field always receives the may_not_be_blank text as its error string.
            // Whether that text is shown is decided inside the included binding from the
            // isPlatformValid LiveData.
            this.urlTextInput.setInputPlatformErrorText(getRoot().getResources().getString(R.string.may_not_be_blank));
            // The listener previously attached, which is null on the first run, is replaced by
            // urlTextInputplatform. That way, platform edits made inside the included layout are
            // copied back into the view model.
            setBindingInverseListener(this.urlTextInput, mOldEventPlatform, urlTextInputplatform);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameTextInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameTextInputandroidTextAttrChanged);
        }
        // Both login buttons and mboundView22 are disabled while isLoading holds true, which
        // blocks repeated submissions.
        if ((dirtyFlags & 0xa0100L) != 0) {
            this.btnLoginQrCode.setEnabled(authViewModelIsLoadingNegation);
            this.loginButton.setEnabled(authViewModelIsLoadingNegation);
            this.mboundView22.setEnabled(authViewModelIsLoadingNegation);
        }
        if ((dirtyFlags & 0xa0080L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the content is unchanged. This
            // stops the round trip of edit, inverse listener, LiveData and setText from looping or
            // moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyTextInput, authViewModelGuestCompanyGetValue);
        }
        if ((dirtyFlags & 0xa0200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyTextInputAccountLogin, authViewModelPasswordGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, authViewModelPasswordGetValue);
        }
        // Only the hint of idCompanyInput depends on companyMandatory. Validity and error text
        // come from isCompanyValid under a separate mask.
        if ((dirtyFlags & 0xa0400L) != 0) {
            this.idCompanyInput.setHint(idCompanyInputHint);
        }
        if ((dirtyFlags & 0xa4000L) != 0) {
            // The error argument is null when the field is valid. DataBindingAdapters.setError
            // receives the string or null and applies it to the TextInputLayout.
            de.gartania.share.mobile.utils.DataBindingAdapters.setError(this.idCompanyInput, idCompanyInputError);
        }
        if ((dirtyFlags & 0xa0010L) != 0) {
            de.gartania.share.mobile.utils.DataBindingAdapters.setError(this.idNameInput, idNameInputError);
        }
        if ((dirtyFlags & 0xa0020L) != 0) {
            de.gartania.share.mobile.utils.DataBindingAdapters.setError(this.idTextInput, idTextInputError);
        }
        // Exactly one of the three mode sections is VISIBLE for any non-null loginType.
        // mboundView23 follows the normal-login section, and mboundView24 follows the no-account
        // section.
        if ((dirtyFlags & 0xa0001L) != 0) {
            this.mboundView1.setVisibility(loginTypeNormalLoginViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(loginTypeGuestUserNoAccountViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(loginTypeGuestUserWithAccountViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(loginTypeNormalLoginViewVISIBLEViewGONE);
            this.mboundView24.setVisibility(loginTypeGuestUserNoAccountViewVISIBLEViewGONE);
        }
        // mboundView10 and the included field's root use the not-staging visibility, while
        // mboundView3 uses the staging visibility.
        if ((dirtyFlags & 0xa8000L) != 0) {
            this.mboundView10.setVisibility(isStagingModeViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isStagingModeViewVISIBLEViewGONE);
            this.urlTextInput.getRoot().setVisibility(isStagingModeViewGONEViewVISIBLE);
        }
        // This applies the combined guest-enabled and with-account visibility computed just above,
        // under the same mask.
        if ((dirtyFlags & 0xa0041L) != 0) {
            this.mboundView25.setVisibility(guestLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa0008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextInput, authViewModelGuestNameGetValue);
        }
        // One username value feeds two inputs, so both show the same text, and an edit in either
        // one writes back to the same LiveData.
        if ((dirtyFlags & 0xa0800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextInputAccountLogin, authViewModelUsernameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextInput, authViewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0xa0004L) != 0) {
            de.gartania.share.mobile.utils.DataBindingAdapters.setError(this.passwordTextInput, passwordTextInputError);
        }
        // The included binding is given the LiveData objects rather than their values, so it
        // observes them itself, without this binding re-reading them.
        if ((dirtyFlags & 0xa2000L) != 0) {
            this.urlTextInput.setIsPlatformValid(authViewModelIsPlatformValid);
        }
        if ((dirtyFlags & 0xa1000L) != 0) {
            this.urlTextInput.setPlatform(authViewModelPlatform);
        }
        // The listener actually attached is stored, so the next setBindingInverseListener call
        // detaches the correct one.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.mOldEventPlatform = urlTextInputplatform;
        }
        // The included binding is run last, after it has received its error text, LiveData objects
        // and inverse listener in this pass, so it binds with the current inputs in the same
        // frame.
        executeBindingsOn(urlTextInput);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the ImageView mboundView2.
            case 1: {
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.stagingClicked()
                    viewModel.stagingClicked();
                }
                break;
            }
            // Id 2 comes from loginButton. The scope is passed as stored and may be null if
            // setLifecycleCoroutineScope was never called.
            case 2: {
                // lifecycleCoroutineScope
                androidx.lifecycle.LifecycleCoroutineScope lifecycleCoroutineScope = mLifecycleCoroutineScope;
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.loginManually(lifecycleCoroutineScope)
                    viewModel.loginManually(lifecycleCoroutineScope);
                }
                break;
            }
            // Id 3 comes from btnLoginQrCode. Id 8 performs the same navigation from mboundView22.
            case 3: {
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.navigateToLoginScanner()
                    viewModel.navigateToLoginScanner();
                }
                break;
            }
            // Id 4 comes from mboundView10. Both models must be set. If the username or platform
            // LiveData object is null, nothing happens, but null values inside them are still
            // passed to showResetPasswordDialog.
            case 4: {
                // resetPasswordViewModel
                de.gartania.share.base.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel.username
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
                // viewModel.username.getValue()
                java.lang.String viewModelUsernameGetValue = null;
                // resetPasswordViewModel != null
                boolean resetPasswordViewModelJavaLangObjectNull = false;
                // (resetPasswordViewModel != null) && (viewModel != null)
                boolean resetPasswordViewModelViewModelJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.platform
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlatform = null;
                // viewModel.platform.getValue()
                java.lang.String viewModelPlatformGetValue = null;

                resetPasswordViewModelJavaLangObjectNull = (resetPasswordViewModel) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                resetPasswordViewModelViewModelJavaLangObjectNull = resetPasswordViewModelJavaLangObjectNull && viewModelJavaLangObjectNull;
                if (resetPasswordViewModelViewModelJavaLangObjectNull) {

                    // viewModel.username
                    viewModelUsername = viewModel.getUsername();
                    if (viewModelUsername != null) {
                        // viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                        // viewModel.platform
                        viewModelPlatform = viewModel.getPlatform();
                        if (viewModelPlatform != null) {
                            // viewModel.platform.getValue()
                            viewModelPlatformGetValue = viewModelPlatform.getValue();
                            // resetPasswordViewModel.showResetPasswordDialog(viewModelUsernameGetValue, viewModelPlatformGetValue)
                            resetPasswordViewModel.showResetPasswordDialog(viewModelUsernameGetValue, viewModelPlatformGetValue);
                        }
                    }
                }
                break;
            }
            // Id 5 comes from btnLoginGuest and starts guest login with the stored scope.
            case 5: {
                // lifecycleCoroutineScope
                androidx.lifecycle.LifecycleCoroutineScope lifecycleCoroutineScope = mLifecycleCoroutineScope;
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.loginAsGuest(lifecycleCoroutineScope)
                    viewModel.loginAsGuest(lifecycleCoroutineScope);
                }
                break;
            }
            // Id 6 comes from loginButtonAccountLogin.
            case 6: {
                // lifecycleCoroutineScope
                androidx.lifecycle.LifecycleCoroutineScope lifecycleCoroutineScope = mLifecycleCoroutineScope;
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.loginWithAccount(lifecycleCoroutineScope)
                    viewModel.loginWithAccount(lifecycleCoroutineScope);
                }
                break;
            }
            // Id 7 comes from mboundView21 and repeats the same steps and null checks as id 4.
            case 7: {
                // resetPasswordViewModel
                de.gartania.share.base.viewmodel.ResetPasswordViewModel resetPasswordViewModel = mResetPasswordViewModel;
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel.username
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
                // viewModel.username.getValue()
                java.lang.String viewModelUsernameGetValue = null;
                // resetPasswordViewModel != null
                boolean resetPasswordViewModelJavaLangObjectNull = false;
                // (resetPasswordViewModel != null) && (viewModel != null)
                boolean resetPasswordViewModelViewModelJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.platform
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlatform = null;
                // viewModel.platform.getValue()
                java.lang.String viewModelPlatformGetValue = null;

                resetPasswordViewModelJavaLangObjectNull = (resetPasswordViewModel) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                resetPasswordViewModelViewModelJavaLangObjectNull = resetPasswordViewModelJavaLangObjectNull && viewModelJavaLangObjectNull;
                if (resetPasswordViewModelViewModelJavaLangObjectNull) {

                    // viewModel.username
                    viewModelUsername = viewModel.getUsername();
                    if (viewModelUsername != null) {
                        // viewModel.username.getValue()
                        viewModelUsernameGetValue = viewModelUsername.getValue();
                        // viewModel.platform
                        viewModelPlatform = viewModel.getPlatform();
                        if (viewModelPlatform != null) {
                            // viewModel.platform.getValue()
                            viewModelPlatformGetValue = viewModelPlatform.getValue();
                            // resetPasswordViewModel.showResetPasswordDialog(viewModelUsernameGetValue, viewModelPlatformGetValue)
                            resetPasswordViewModel.showResetPasswordDialog(viewModelUsernameGetValue, viewModelPlatformGetValue);
                        }
                    }
                }
                break;
            }
            // Id 8 comes from mboundView22. That view is disabled while loading, like the other
            // login buttons.
            case 8: {
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.navigateToLoginScanner()
                    viewModel.navigateToLoginScanner();
                }
                break;
            }
            // Id 9 comes from mboundView23, which is VISIBLE only in NORMAL_LOGIN.
            case 9: {
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.openContactUsBrowser()
                    viewModel.openContactUsBrowser();
                }
                break;
            }
            // Id 10 comes from mboundView24, which is VISIBLE only in GUEST_USER_NO_ACCOUNT, so
            // this click switches from that mode to the with-account mode.
            case 10: {
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // LoginType.GUEST_USER_WITH_ACCOUNT
                    de.gartania.share.base.viewmodel.AuthViewModel.LoginType guestUserWithAccount = de.gartania.share.base.viewmodel.AuthViewModel.LoginType.GUEST_USER_WITH_ACCOUNT;

                    // viewModel.loginType = LoginType.GUEST_USER_WITH_ACCOUNT
                    viewModel.setLoginType(guestUserWithAccount);
                }
                break;
            }
            // Id 11 comes from mboundView25, which is VISIBLE only when guest login is enabled and
            // the type is GUEST_USER_WITH_ACCOUNT.
            case 11: {
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // LoginType.GUEST_USER_NO_ACCOUNT
                    de.gartania.share.base.viewmodel.AuthViewModel.LoginType guestUserNoAccount = de.gartania.share.base.viewmodel.AuthViewModel.LoginType.GUEST_USER_NO_ACCOUNT;

                    // viewModel.loginType = LoginType.GUEST_USER_NO_ACCOUNT
                    viewModel.setLoginType(guestUserNoAccount);
                }
                break;
            }
            // Id 12 comes from mboundView26. No expression in this binding changes that view's
            // visibility.
            case 12: {
                // viewModel
                de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.navigateToLegalNotice()
                    viewModel.navigateToLegalNotice();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener companyTextInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher on companyTextInput after each edit. It copies the text into
        // guestCompany. If the model or the LiveData is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.guestCompany.getValue()
            // viewModel
            de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
            // companyTextInput.getAndroidText()
            java.lang.String companyTextInputAndroidText = null;
            // viewModel.guestCompany
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGuestCompany = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.guestCompany != null
            boolean viewModelGuestCompanyJavaLangObjectNull = false;

            // The text is read before any null checks, so it is fetched even when it will be
            // discarded.
            companyTextInputAndroidText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyTextInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGuestCompany = viewModel.getGuestCompany();
                viewModelGuestCompanyJavaLangObjectNull = (viewModelGuestCompany) != (null);
                if (viewModelGuestCompanyJavaLangObjectNull) {

                    // setValue must run on the main thread. Edit callbacks arrive there, and the
                    // new value re-enters this binding through slot 7.
                    viewModelGuestCompany.setValue(((java.lang.String) (companyTextInputAndroidText)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener companyTextInputAccountLoginandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            // viewModel
            de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
            // companyTextInputAccountLogin.getAndroidText()
            java.lang.String companyTextInputAccountLoginAndroidText = null;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            companyTextInputAccountLoginAndroidText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyTextInputAccountLogin);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(((java.lang.String) (companyTextInputAccountLoginAndroidText)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameTextInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after each edit of nameTextInput. It writes the guest name into the model's
        // guestName LiveData, and the value comes back through slot 3 to the setText call that
        // skips unchanged content.
        @Override
        public void onChange() {
            // Inverse of viewModel.guestName.getValue()
            // viewModel
            de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
            // viewModel.guestName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGuestName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.guestName != null
            boolean viewModelGuestNameJavaLangObjectNull = false;
            // nameTextInput.getAndroidText()
            java.lang.String nameTextInputAndroidText = null;

            nameTextInputAndroidText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameTextInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelGuestName = viewModel.getGuestName();
                viewModelGuestNameJavaLangObjectNull = (viewModelGuestName) != (null);
                if (viewModelGuestNameJavaLangObjectNull) {

                    viewModelGuestName.setValue(((java.lang.String) (nameTextInputAndroidText)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameTextInputAccountLoginandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after each edit of nameTextInputAccountLogin. It writes into the same username
        // LiveData that usernameTextInput also feeds.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            // viewModel
            de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
            // viewModel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // nameTextInputAccountLogin.getAndroidText()
            java.lang.String nameTextInputAccountLoginAndroidText = null;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;

            nameTextInputAccountLoginAndroidText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameTextInputAccountLogin);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsername = viewModel.getUsername();
                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    viewModelUsername.setValue(((java.lang.String) (nameTextInputAccountLoginAndroidText)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after each edit of passwordEditText. It copies the text into the password
        // LiveData, which comes back through slot 9.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            // viewModel
            de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // passwordEditText.getAndroidText()
            java.lang.String passwordEditTextAndroidText = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            passwordEditTextAndroidText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(((java.lang.String) (passwordEditTextAndroidText)));
                }
            }
        }
    };
    /**
     * Fires when the included binding reports property 63 as changed. It then copies the value of
     * the included binding's platform LiveData into the view model's platform LiveData, skipping
     * the copy when the model or its platform LiveData is null.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener urlTextInputplatform = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(63) {
        @Override
        public void onChange() {
            // Inverse of viewModel.platform.getValue()
            // urlTextInput.platform
            androidx.lifecycle.LiveData urlTextInputPlatform = urlTextInput.getPlatform();
            // viewModel
            de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
            // viewModel.platform
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlatform = null;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.platform != null
            boolean viewModelPlatformJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {

                viewModelPlatform = viewModel.getPlatform();

                viewModelPlatformJavaLangObjectNull = (viewModelPlatform) != (null);
                if (viewModelPlatformJavaLangObjectNull) {

                    viewModelPlatform.setValue(((java.lang.String) (urlTextInputPlatform.getValue())));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener usernameTextInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called after each edit of usernameTextInput. It writes into the same username LiveData
        // that nameTextInputAccountLogin also feeds, so the next pass copies that text into both
        // fields.
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            // viewModel
            de.gartania.share.base.viewmodel.AuthViewModel viewModel = mAuthViewModel;
            // viewModel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // usernameTextInput.getAndroidText()
            java.lang.String usernameTextInputAndroidText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            usernameTextInputAndroidText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameTextInput);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUsername = viewModel.getUsername();
                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    viewModelUsername.setValue(((java.lang.String) (usernameTextInputAndroidText)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModel.loginType
        flag 1 (0x2L): urlTextInput
        flag 2 (0x4L): authViewModel.isPasswordValid
        flag 3 (0x8L): authViewModel.guestName
        flag 4 (0x10L): authViewModel.isGuestNameValid
        flag 5 (0x20L): authViewModel.isUsernameValid
        flag 6 (0x40L): authViewModel.isGuestEnabled
        flag 7 (0x80L): authViewModel.guestCompany
        flag 8 (0x100L): authViewModel.isLoading
        flag 9 (0x200L): authViewModel.password
        flag 10 (0x400L): authViewModel.companyMandatory
        flag 11 (0x800L): authViewModel.username
        flag 12 (0x1000L): authViewModel.platform
        flag 13 (0x2000L): authViewModel.isPlatformValid
        flag 14 (0x4000L): authViewModel.isCompanyValid
        flag 15 (0x8000L): authViewModel.isStagingMode
        flag 16 (0x10000L): resetPasswordViewModel
        flag 17 (0x20000L): authViewModel
        flag 18 (0x40000L): lifecycleCoroutineScope
        flag 19 (0x80000L): null
        flag 20 (0x100000L): authViewModel.isGuestNameValid ? null : @string/provide_name_error
        flag 21 (0x200000L): authViewModel.isGuestNameValid ? null : @string/provide_name_error
        flag 22 (0x400000L): authViewModel.isPasswordValid ? null : @string/may_not_be_blank
        flag 23 (0x800000L): authViewModel.isPasswordValid ? null : @string/may_not_be_blank
        flag 24 (0x1000000L): authViewModel.isGuestEnabled && authViewModel.loginType == LoginType.GUEST_USER_WITH_ACCOUNT ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): authViewModel.isGuestEnabled && authViewModel.loginType == LoginType.GUEST_USER_WITH_ACCOUNT ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): authViewModel.isStagingMode ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): authViewModel.isStagingMode ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): authViewModel.loginType == LoginType.GUEST_USER_WITH_ACCOUNT ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): authViewModel.loginType == LoginType.GUEST_USER_WITH_ACCOUNT ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): authViewModel.companyMandatory ? @string/company : @string/optional_company
        flag 31 (0x80000000L): authViewModel.companyMandatory ? @string/company : @string/optional_company
        flag 32 (0x100000000L): authViewModel.isGuestEnabled
        flag 33 (0x200000000L): authViewModel.isGuestEnabled
        flag 34 (0x400000000L): authViewModel.loginType == LoginType.GUEST_USER_NO_ACCOUNT ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): authViewModel.loginType == LoginType.GUEST_USER_NO_ACCOUNT ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): authViewModel.loginType == LoginType.NORMAL_LOGIN ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): authViewModel.loginType == LoginType.NORMAL_LOGIN ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): authViewModel.isStagingMode ? View.GONE : View.VISIBLE
        flag 39 (0x8000000000L): authViewModel.isStagingMode ? View.GONE : View.VISIBLE
        flag 40 (0x10000000000L): authViewModel.isUsernameValid ? null : @string/may_not_be_blank
        flag 41 (0x20000000000L): authViewModel.isUsernameValid ? null : @string/may_not_be_blank
        flag 42 (0x40000000000L): authViewModel.isCompanyValid ? null : @string/provide_company_error
        flag 43 (0x80000000000L): authViewModel.isCompanyValid ? null : @string/provide_company_error
    flag mapping end*/
}
