/*
 * Typed binding for fragment_login_manually that holds its views as public fields. These are
 * Material buttons for the guest, QR-code and two login actions, several TextInputLayout and
 * TextInputEditText fields, a password field and a top LinearLayout. urlTextInput is itself a
 * nested ViewEditPlatformFieldBinding rather than a view. The binding carries three variables (an
 * AuthViewModel, a LifecycleCoroutineScope and a ResetPasswordViewModel) whose setters the
 * implementing class supplies and whose getters return the stored reference. The inflate and bind
 * overloads resolve to inflateInternal or bind with this layout id and cast the result to this
 * type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ResetPasswordViewModel;
import de.gartania.share.mobile.R;

public abstract class FragmentLoginManuallyBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnLoginGuest;
    @NonNull
    public final MaterialButton btnLoginQrCode;
    @NonNull
    public final TextInputEditText companyTextInput;
    /**
     * Fields ending in AccountLogin are separate view instances from the same-named fields without
     * the suffix, so code must use the one belonging to the form it handles.
     */
    @NonNull
    public final TextInputEditText companyTextInputAccountLogin;
    @NonNull
    public final TextInputLayout idCompanyInput;
    @NonNull
    public final TextInputLayout idCompanyInputAccountLogin;
    @NonNull
    public final TextInputLayout idNameInput;
    @NonNull
    public final TextInputLayout idNameInputAccountLogin;
    @NonNull
    public final TextInputLayout idTextInput;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final MaterialButton loginButtonAccountLogin;
    @NonNull
    public final LinearLayout loginTopViewLl;
    @NonNull
    public final TextInputEditText nameTextInput;
    @NonNull
    public final TextInputEditText nameTextInputAccountLogin;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextInputLayout passwordTextInput;
    /**
     * This is a binding object, so its views are reached through its own fields or getRoot(), not
     * used as a view directly.
     */
    @NonNull
    public final ViewEditPlatformFieldBinding urlTextInput;
    @NonNull
    public final TextInputEditText usernameTextInput;
    /**
     * These three fields are filled only by the implementing setters and stay null until those
     * run.
     */
    protected AuthViewModel mAuthViewModel;
    protected androidx.lifecycle.LifecycleCoroutineScope mLifecycleCoroutineScope;
    protected ResetPasswordViewModel mResetPasswordViewModel;

    protected FragmentLoginManuallyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btnLoginGuest, MaterialButton btnLoginQrCode,
            TextInputEditText companyTextInput, TextInputEditText companyTextInputAccountLogin,
            TextInputLayout idCompanyInput, TextInputLayout idCompanyInputAccountLogin,
            TextInputLayout idNameInput, TextInputLayout idNameInputAccountLogin,
            TextInputLayout idTextInput, MaterialButton loginButton,
            MaterialButton loginButtonAccountLogin, LinearLayout loginTopViewLl,
            TextInputEditText nameTextInput, TextInputEditText nameTextInputAccountLogin,
            TextInputEditText passwordEditText, TextInputLayout passwordTextInput,
            ViewEditPlatformFieldBinding urlTextInput, TextInputEditText usernameTextInput) {
        // The local field count decides how many observable slots the base class reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Several parameters share a type, so a subclass that passes two of them in swapped order
        // still compiles and binds the wrong view to a field.
        this.btnLoginGuest = btnLoginGuest;
        this.btnLoginQrCode = btnLoginQrCode;
        this.companyTextInput = companyTextInput;
        this.companyTextInputAccountLogin = companyTextInputAccountLogin;
        this.idCompanyInput = idCompanyInput;
        this.idCompanyInputAccountLogin = idCompanyInputAccountLogin;
        this.idNameInput = idNameInput;
        this.idNameInputAccountLogin = idNameInputAccountLogin;
        this.idTextInput = idTextInput;
        this.loginButton = loginButton;
        this.loginButtonAccountLogin = loginButtonAccountLogin;
        this.loginTopViewLl = loginTopViewLl;
        this.nameTextInput = nameTextInput;
        this.nameTextInputAccountLogin = nameTextInputAccountLogin;
        this.passwordEditText = passwordEditText;
        this.passwordTextInput = passwordTextInput;
        this.urlTextInput = urlTextInput;
        this.usernameTextInput = usernameTextInput;
    }

    public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

    @Nullable
    public AuthViewModel getAuthViewModel() {
        return mAuthViewModel;
    }

    /**
     * Nullable like the other variables; the getter returns null until a subclass setter stores a
     * scope.
     */
    public abstract void setLifecycleCoroutineScope(@Nullable androidx.lifecycle.LifecycleCoroutineScope lifecycleCoroutineScope);

    @Nullable
    public androidx.lifecycle.LifecycleCoroutineScope getLifecycleCoroutineScope() {
        return mLifecycleCoroutineScope;
    }

    /**
     * Abstract like the other setters; whether setting it refreshes any view depends on the
     * implementing class.
     */
    public abstract void setResetPasswordViewModel(
        @Nullable ResetPasswordViewModel resetPasswordViewModel);

    @Nullable
    public ResetPasswordViewModel getResetPasswordViewModel() {
        return mResetPasswordViewModel;
    }

    @NonNull
    public static FragmentLoginManuallyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginManuallyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; a null root leaves it
        // detached.
        return (FragmentLoginManuallyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_manually, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginManuallyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller attaches the root view itself.
        return (FragmentLoginManuallyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_manually, null, false, component);
    }

    @NonNull
    public static FragmentLoginManuallyBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginManuallyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_login_manually.
        return (FragmentLoginManuallyBinding)bind(component, view, R.layout.fragment_login_manually);
    }
}
