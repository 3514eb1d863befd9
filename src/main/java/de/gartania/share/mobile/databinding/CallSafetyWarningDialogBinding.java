/*
 * Declares the data-binding contract for the call_safety_warning_dialog layout. Final fields hold
 * the dialog's two buttons, checkbox and two text views, and one nullable Boolean variable
 * controls the checkbox. Callers get an instance through an inflate overload or bind, and each of
 * these hands off to ViewDataBinding with a binding component, the default one unless given. The
 * setter is abstract, so the concrete subclass decides how a new value reaches the views, while
 * the getter here reads the stored field.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

/**
 * Binding for the safety warning shown before a call.
 */
public abstract class CallSafetyWarningDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CheckBox cbDontShowAgain;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;
    /**
     * Boxed so it can be null. The getter returns whatever the setter last stored, null included.
     */
    @Bindable
    protected Boolean mEnableDontShowAgainButton;

    /**
     * The view arguments are views already found in the inflated layout and are stored as given.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected CallSafetyWarningDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnCancel, Button btnConfirm,
        CheckBox cbDontShowAgain, TextView tvMessage,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cbDontShowAgain = cbDontShowAgain;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    public abstract void setEnableDontShowAgainButton(@Nullable Boolean enableDontShowAgainButton);

    @Nullable
    public Boolean getEnableDontShowAgainButton() {
        return mEnableDontShowAgainButton;
    }

    @NonNull
    public static CallSafetyWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the view is created against root but not added to it.
     */
    @NonNull
    @Deprecated
    public static CallSafetyWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CallSafetyWarningDialogBinding>inflateInternal(inflater, R.layout.call_safety_warning_dialog, root, attachToRoot, component);
    }

    /**
     * Delegates to the two-argument overload, which passes a null parent, so the view comes back
     * detached and is not added to any container.
     */
    @NonNull
    public static CallSafetyWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CallSafetyWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CallSafetyWarningDialogBinding>inflateInternal(inflater, R.layout.call_safety_warning_dialog, null, false, component);
    }

    /**
     * view must be the root view of an inflated call_safety_warning_dialog layout.
     */
    public static CallSafetyWarningDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CallSafetyWarningDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CallSafetyWarningDialogBinding)bind(component, view, R.layout.call_safety_warning_dialog);
    }
}
