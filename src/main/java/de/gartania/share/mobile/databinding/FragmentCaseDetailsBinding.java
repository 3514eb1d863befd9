/*
 * Declares the case details binding: it exposes the tab layout and the ViewPager2 pager and holds
 * a bindable CasesViewModel. The static inflate and bind methods create instances for the
 * fragment_case_details layout. The shorter overloads delegate with the default binding component.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the case details screen: tabs and pager.
 */
public abstract class FragmentCaseDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout caseDetailsTabLayout;
    @NonNull
    public final ViewPager2 vpCasedetails;
    /**
     * Read through getCaseViewModel. The subclass setter only stores it and does not start a
     * rebind.
     */
    @Bindable
    protected CasesViewModel mCaseViewModel;

    /**
     * The concrete subclass passes 0 local fields, since no view property here depends on the view
     * model.
     */
    protected FragmentCaseDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TabLayout caseDetailsTabLayout,
        ViewPager2 vpCasedetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caseDetailsTabLayout = caseDetailsTabLayout;
        this.vpCasedetails = vpCasedetails;
    }

    /**
     * Unlike the other case bindings, this property is named caseViewModel and registered under
     * variable id 10.
     */
    public abstract void setCaseViewModel(@Nullable CasesViewModel caseViewModel);

    @Nullable
    public CasesViewModel getCaseViewModel() {
        return mCaseViewModel;
    }

    @NonNull
    public static FragmentCaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot decides whether the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCaseDetailsBinding>inflateInternal(inflater, R.layout.fragment_case_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<FragmentCaseDetailsBinding>inflateInternal(inflater, R.layout.fragment_case_details, null, false, component);
    }

    public static FragmentCaseDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCaseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by the fragment_case_details layout id and casts the result.
        return (FragmentCaseDetailsBinding)bind(component, view, R.layout.fragment_case_details);
    }
}
