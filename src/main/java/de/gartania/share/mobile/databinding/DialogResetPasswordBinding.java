package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.gartania.share.base.viewmodel.ResetPasswordViewModel;
import de.gartania.share.mobile.R;

/**
 * Base type for dialog_reset_password. It exposes the dialog's views, the nested binding of the
 * URL field and the reset-password view model.
 */
public abstract class DialogResetPasswordBinding extends ViewDataBinding {

    /**
     * urlTextInput is a binding of its own for an included layout, not a view. Its views are
     * reached through it.
     */
    protected DialogResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView btnCancel
        , @NonNull TextView btnResetPassword
        , @NonNull TextInputEditText etEditEmail
        , @NonNull TextInputLayout tilEditEmail
        , @NonNull TextView tvDescription
        , @NonNull TextView tvTitle
        , @NonNull ViewEditPlatformFieldBinding urlTextInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnResetPassword = btnResetPassword;
        this.etEditEmail = etEditEmail;
        this.tilEditEmail = tilEditEmail;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.urlTextInput = urlTextInput;
    }

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnResetPassword;

    @NonNull
    public final TextInputEditText etEditEmail;

    @NonNull
    public final TextInputLayout tilEditEmail;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reach the included field's views through this binding, not through this class's own view
     * fields.
     */
    @NonNull
    public final ViewEditPlatformFieldBinding urlTextInput;

    /**
     * Null until setResetPasswordViewModel is called. The getter then returns null.
     */
    protected ResetPasswordViewModel mResetPasswordViewModel;


    @Nullable
    public ResetPasswordViewModel getResetPasswordViewModel() {
        return mResetPasswordViewModel;
    }

    /**
     * Implementations must store the model and request a rebind, or the layout keeps showing the
     * previous model's state.
     */
    public abstract void setResetPasswordViewModel(@Nullable ResetPasswordViewModel resetPasswordViewModel);

    /**
     * Binds an already inflated view using the default binding component
     * @param _root The root view
     * @return The binding for the given view
     */
    public static DialogResetPasswordBinding bind(@NonNull View _root) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the component, like the single-argument inflate.
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view
     * @param _root The root view
     * @param _bindingComponent The binding Component
     * @return The binding for the given view
     */
    @Deprecated
    public static DialogResetPasswordBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // The cast holds only for a root inflated from dialog_reset_password.
        return (DialogResetPasswordBinding)ViewDataBinding.bind(_bindingComponent, _root, R.layout.dialog_reset_password);
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @return The binding for the inflated layout
     */
    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @param _root The layout root of the binding
     * @param _attachToRoot Whether the whole inflated layout should be attached to the root
     * @return The binding for the inflated layout
     */
    @NonNull
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        // A null _root is allowed. The layout then comes back detached whatever _attachToRoot
        // says.
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @param _root The layout root of the binding
     * @param _attachToRoot Whether the whole inflated layout should be attached to the root
     * @param _bindingComponent The binding Component
     * @return The binding for the inflated layout
     */
    @NonNull
    @Deprecated
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
        // When _attachToRoot is true, the inflated dialog layout is added to _root before the
        // binding is returned.
        return (DialogResetPasswordBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.dialog_reset_password, _root, _attachToRoot, _bindingComponent);
    }

    /**
     * Inflates the views which are used for binding
     * @param _inflater The layout inflater
     * @param _bindingComponent The binding Component
     * @return The binding for the inflated layout
     */
    @NonNull
    @Deprecated
    public static DialogResetPasswordBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // No parent and false, so the dialog layout is inflated detached.
        return (DialogResetPasswordBinding)ViewDataBinding.inflateInternal(_inflater, R.layout.dialog_reset_password, null, false, _bindingComponent);
    }
}
