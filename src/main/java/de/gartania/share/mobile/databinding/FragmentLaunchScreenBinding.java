/*
 * Typed handle for the fragment_launch_screen layout. It exposes the logo view, holds the auth and
 * permissions view models as bindable properties, and offers static inflate and bind entry points.
 * Each inflate or bind overload without a component argument forwards to the deprecated overload,
 * passing DataBindingUtil's default component. That overload inflates the layout resource and
 * returns the concrete subclass the data binding library maps to it, which implements the abstract
 * setters.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.PermissionsViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the launch screen.
 */
public abstract class FragmentLaunchScreenBinding extends ViewDataBinding {

    /**
     * Found once at construction and final, so it refers to the same view for the life of this
     * binding.
     */
    @NonNull
    public final ImageView ivLogo;
    /**
     * The subclass setter writes this field; assigning it directly skips whatever flagging and
     * rebinding that setter does.
     */
    @Bindable
    protected AuthViewModel mAuthViewModel;
    @Bindable
    protected PermissionsViewModel mPermissionsViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, passed unchanged
     * to ViewDataBinding.
     */
    protected FragmentLaunchScreenBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
    }

    public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

    @Nullable
    public AuthViewModel getAuthViewModel() {
        return mAuthViewModel;
    }

    public abstract void setPermissionsViewModel(@Nullable PermissionsViewModel permissionsViewModel);

    @Nullable
    public PermissionsViewModel getPermissionsViewModel() {
        return mPermissionsViewModel;
    }

    @NonNull
    public static FragmentLaunchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated root, and with attachToRoot true the new
        // tree is also added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLaunchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLaunchScreenBinding>inflateInternal(inflater, R.layout.fragment_launch_screen, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLaunchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLaunchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout params until it is added to a
        // container.
        return ViewDataBinding.<FragmentLaunchScreenBinding>inflateInternal(inflater, R.layout.fragment_launch_screen, null, false, component);
    }

    public static FragmentLaunchScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLaunchScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_launch_screen layout, since the binding is
        // chosen by that layout id.
        return (FragmentLaunchScreenBinding)bind(component, view, R.layout.fragment_launch_screen);
    }
}
