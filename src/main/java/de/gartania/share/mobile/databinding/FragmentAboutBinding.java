/*
 * Declares the views of the fragment_about layout, three LinearLayout groups and ten TextViews,
 * plus one bindable value typed as the library's base ViewModel. All view fields are final and set
 * once by the constructor from the views the implementing class maps. The abstract setViewmodel
 * leaves storing and rebinding to that class. The static inflate and bind overloads load or attach
 * the fragment_about layout and cast the result to this type.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import de.gartania.share.mobile.R;

/**
 * Binding for the about screen: legal links, contact details, version and licenses.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llAbout;
    @NonNull
    public final LinearLayout llAboutContactUs;
    @NonNull
    public final LinearLayout llApplication;
    @NonNull
    public final TextView tvContactCompany;
    @NonNull
    public final TextView tvContactEmail;
    @NonNull
    public final TextView tvContactEmailValue;
    @NonNull
    public final TextView tvContactPhone;
    @NonNull
    public final TextView tvContactPhoneValue;
    @NonNull
    public final TextView tvDataProtection;
    @NonNull
    public final TextView tvLegalNotice;
    @NonNull
    public final TextView tvLicenses;
    @NonNull
    public final TextView tvTermsOfUse;
    @NonNull
    public final TextView tvVersionNumber;
    /**
     * Typed as the base ViewModel, so any ViewModel subclass can be passed to setViewmodel;
     * getViewmodel hands it back with that base type.
     */
    @Bindable
    protected ViewModel mViewmodel;

    /**
     * The order of view parameters must match the order in which the implementing class passes its
     * mapped views; two TextViews in swapped positions would still compile but fill the wrong
     * fields.
     */
    protected FragmentAboutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llAbout,
        LinearLayout llAboutContactUs, LinearLayout llApplication,
        TextView tvContactCompany, TextView tvContactEmail,
        TextView tvContactEmailValue, TextView tvContactPhone,
        TextView tvContactPhoneValue, TextView tvDataProtection,
        TextView tvLegalNotice, TextView tvLicenses,
        TextView tvTermsOfUse, TextView tvVersionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAbout = llAbout;
        this.llAboutContactUs = llAboutContactUs;
        this.llApplication = llApplication;
        this.tvContactCompany = tvContactCompany;
        this.tvContactEmail = tvContactEmail;
        this.tvContactEmailValue = tvContactEmailValue;
        this.tvContactPhone = tvContactPhone;
        this.tvContactPhoneValue = tvContactPhoneValue;
        this.tvDataProtection = tvDataProtection;
        this.tvLegalNotice = tvLegalNotice;
        this.tvLicenses = tvLicenses;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvVersionNumber = tvVersionNumber;
    }

    /**
     * Abstract: the implementing class decides whether storing the view model raises dirty bits
     * and requests a rebind.
     */
    public abstract void setViewmodel(@Nullable ViewModel viewmodel);

    @Nullable
    public ViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true, the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so layout params from a parent are not applied.
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
    }
}
