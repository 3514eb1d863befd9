/*
 * Abstract binding for the landing page layout that exposes two id-mapped text views and holds one
 * bindable AuthViewModel. The subclass implements setAuthViewModel and reads mAuthViewModel both
 * while binding and when views are clicked. getAuthViewModel returns whatever was last set,
 * possibly null. Every factory resolves to R.layout.fragment_landing_page, and the overloads
 * without a component pass the default component on.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the guest landing page.
 */
public abstract class FragmentLandingPageBinding extends ViewDataBinding {

    @NonNull
    public final TextView loginInformationText;
    @NonNull
    public final TextView scheduledTimeText;
    @Bindable
    protected AuthViewModel mAuthViewModel;

    protected FragmentLandingPageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView loginInformationText,
        TextView scheduledTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginInformationText = loginInformationText;
        this.scheduledTimeText = scheduledTimeText;
    }

    /**
     * Implementations must store the model and schedule a rebind, so that texts, visibility and
     * click targets all use it.
     */
    public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

    @Nullable
    public AuthViewModel getAuthViewModel() {
        return mAuthViewModel;
    }

    @NonNull
    public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLandingPageBinding>inflateInternal(inflater, R.layout.fragment_landing_page, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<FragmentLandingPageBinding>inflateInternal(inflater, R.layout.fragment_landing_page, null, false, component);
    }

    public static FragmentLandingPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLandingPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the binding found for it is cast to this type.
        return (FragmentLandingPageBinding)bind(component, view, R.layout.fragment_landing_page);
    }
}
