/*
 * Declares the binding for the scanner layout. It holds the scanner view and three bindable
 * values: an AuthViewModel, a ShareScannerViewModel and a LifecycleOwner. It provides static
 * inflate and bind entry points for R.layout.fragment_scanner, where each overload without a
 * component argument passes DataBindingUtil's default component to the four-argument inflate or
 * the two-argument bind. A subclass supplies the setters and the binding logic.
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
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.ShareScannerViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ShareScannerView;

public abstract class FragmentScannerBinding extends ViewDataBinding {

    @NonNull
    public final ShareScannerView scannerView;
    /**
     * Written by the subclass setter; it may stay null if it was never set.
     */
    @Bindable
    protected AuthViewModel mAuthViewModel;
    /**
     * Written by the subclass setter and read back unchanged by the getter.
     */
    @Bindable
    protected ShareScannerViewModel mShareScannerViewModel;
    /**
     * This field backs the overridden getter below. getLifecycleOwner returns it
     * instead of the base class's owner.
     */
    @Bindable
    protected LifecycleOwner mLifecycleOwner;

    protected FragmentScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShareScannerView scannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scannerView = scannerView;
    }

    public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

    @Nullable
    public AuthViewModel getAuthViewModel() {
        return mAuthViewModel;
    }

    public abstract void setShareScannerViewModel(@Nullable ShareScannerViewModel shareScannerViewModel);

    @Nullable
    public ShareScannerViewModel getShareScannerViewModel() {
        return mShareScannerViewModel;
    }

    /**
     * Returns this class's own field, not the owner held by the base class. It is therefore null
     * until the subclass's setLifecycleOwner stores a value.
     */
    @Override
    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Null parent and attachToRoot false: the view is inflated but not attached.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout; the cast expects fragment_scanner's binding to be
        // of this type.
        return (FragmentScannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scanner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentScannerBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds to a view that was already inflated from fragment_scanner.
        return (FragmentScannerBinding)bind(bindingComponent, view, R.layout.fragment_scanner);
    }
}
