/*
 * Declares the typed binding for the fragment_licenses layout, with public fields for the title
 * text view and the ShareRecyclerView list and a LicensesViewModel variable whose setter the
 * concrete subclass supplies. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result, so callers get
 * this type back. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.LicensesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class FragmentLicensesBinding extends ViewDataBinding {
    @NonNull
    public final ShareRecyclerView licenceList;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the reference stored by the subclass setter; it is null until that setter runs.
     */
    protected LicensesViewModel mLicensesViewModel;

    protected FragmentLicensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShareRecyclerView licenceList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.licenceList = licenceList;
        this.tvTitle = tvTitle;
    }

    public abstract void setLicensesViewModel(@Nullable LicensesViewModel licensesViewModel);

    @Nullable
    public LicensesViewModel getLicensesViewModel() {
        return mLicensesViewModel;
    }

    @NonNull
    public static FragmentLicensesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the result matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLicensesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; root may be null, in which
        // case the view stays detached.
        return (FragmentLicensesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_licenses, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLicensesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLicensesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return (FragmentLicensesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_licenses, null, false, component);
    }

    @NonNull
    public static FragmentLicensesBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLicensesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_licenses.
        return (FragmentLicensesBinding)bind(component, view, R.layout.fragment_licenses);
    }
}
