/*
 * Typed handle for the fragment_legal_notice layout. It exposes the linear layout and the scroll
 * view and holds two bindable variables: a SettingsViewModel and a plain ViewModel. Callers get an
 * instance from the static inflate or bind methods. The overloads without a component use
 * DataBindingUtil's default one and reach ViewDataBinding.inflateInternal with this layout's
 * resource id. The setters are abstract and supplied by the concrete subclass the data binding
 * library creates for the layout.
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

/**
 * Binding for the legal notice screen.
 */
public abstract class FragmentLegalNoticeBinding extends ViewDataBinding {

    /**
     * Both view fields are final and set once by the constructor.
     */
    @NonNull
    public final LinearLayout llLegalNotice;
    @NonNull
    public final ScrollView scLegalNotice;
    @Bindable
    protected SettingsViewModel mSettingsViewModel;
    /**
     * Typed as the base ViewModel class, so any subclass can be stored here.
     */
    @Bindable
    protected ViewModel mViewmodel;

    /**
     * The subclass passes the two views in this parameter order: the linear layout, then the
     * scroll view.
     */
    protected FragmentLegalNoticeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llLegalNotice,
        ScrollView scLegalNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLegalNotice = llLegalNotice;
        this.scLegalNotice = scLegalNotice;
    }

    public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

    @Nullable
    public SettingsViewModel getSettingsViewModel() {
        return mSettingsViewModel;
    }

    public abstract void setViewmodel(@Nullable ViewModel viewmodel);

    @Nullable
    public ViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentLegalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLegalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and with attachToRoot true the inflated tree is also added
        // to root.
        return ViewDataBinding.<FragmentLegalNoticeBinding>inflateInternal(inflater, R.layout.fragment_legal_notice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLegalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLegalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the root view receives no layout params until it is added to a container.
        return ViewDataBinding.<FragmentLegalNoticeBinding>inflateInternal(inflater, R.layout.fragment_legal_notice, null, false, component);
    }

    public static FragmentLegalNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLegalNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_legal_notice layout, since the binding is
        // found by that layout id.
        return (FragmentLegalNoticeBinding)bind(component, view, R.layout.fragment_legal_notice);
    }
}
