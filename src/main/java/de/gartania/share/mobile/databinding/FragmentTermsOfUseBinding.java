/*
 * Declares the binding for the terms-of-use layout. It holds a LinearLayout and a ScrollView plus
 * two bindable values: a plain ViewModel and a SettingsViewModel. A subclass writes both values
 * through its setters, and each getter returns the stored value. Static inflate and bind entry
 * points for R.layout.fragment_terms_of_use pass DataBindingUtil's default component on when none
 * is given.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.viewmodel.SettingsViewModel;
import de.gartania.share.mobile.R;

public abstract class FragmentTermsOfUseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTermsOfUse;
    @NonNull
    public final ScrollView scTermsOfUse;
    /**
     * Typed as the base ViewModel, so code that reads it through getViewmodel must cast it to use
     * anything more specific.
     */
    @Bindable
    protected ViewModel mViewmodel;
    /**
     * Kept separately from mViewmodel; each one has its own setter and getter.
     */
    @Bindable
    protected SettingsViewModel mSettingsViewModel;

    protected FragmentTermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llTermsOfUse, ScrollView scTermsOfUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTermsOfUse = llTermsOfUse;
        this.scTermsOfUse = scTermsOfUse;
    }

    public abstract void setViewmodel(@Nullable ViewModel viewmodel);

    @Nullable
    public ViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

    @Nullable
    public SettingsViewModel getSettingsViewModel() {
        return mSettingsViewModel;
    }

    @NonNull
    public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes that fragment_terms_of_use's binding is of this type.
        return (FragmentTermsOfUseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_terms_of_use, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTermsOfUseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsOfUseBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds to a view that was already inflated from fragment_terms_of_use.
        return (FragmentTermsOfUseBinding)bind(bindingComponent, view, R.layout.fragment_terms_of_use);
    }
}
