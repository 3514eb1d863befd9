/*
 * Abstract binding for the popup_active_calls layout. It exposes the list view and holds one
 * bindable variable, casesViewModel of type CallViewModel, with the setter supplied by the
 * implementation. Static inflate and bind methods create it through the data binding library.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the popup that lists the active calls.
 */
public abstract class PopupActiveCallsBinding extends ViewDataBinding {

    /**
     * The implementation passes in this list from its bindings array, and callers use it directly.
     */
    @NonNull
    public final RecyclerView activeCallList;
    /**
     * Stored by the implementation's setter and returned by the getter as is.
     */
    @Bindable
    protected CallViewModel mCasesViewModel;

    protected PopupActiveCallsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView activeCallList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeCallList = activeCallList;
    }

    public abstract void setCasesViewModel(@Nullable CallViewModel casesViewModel);

    @Nullable
    public CallViewModel getCasesViewModel() {
        return mCasesViewModel;
    }

    @NonNull
    public static PopupActiveCallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot controls whether root receives the
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupActiveCallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.popup_active_calls and returns its binding.
        return ViewDataBinding.<PopupActiveCallsBinding>inflateInternal(inflater, R.layout.popup_active_calls, root, attachToRoot, component);
    }

    @NonNull
    public static PopupActiveCallsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupActiveCallsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is not attached to any parent, and no parent layout parameters apply.
        return ViewDataBinding.<PopupActiveCallsBinding>inflateInternal(inflater, R.layout.popup_active_calls, null, false, component);
    }

    public static PopupActiveCallsBinding bind(@NonNull View view) {
        // The view must be the root of a popup_active_calls layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupActiveCallsBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopupActiveCallsBinding)bind(component, view, R.layout.popup_active_calls);
    }
}
