/*
 * Declares the tab strip, page pager and floating add button of the contacts layout as public
 * fields and offers static ways to obtain a binding for R.layout.fragment_contacts. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the overloads that
 * take one, which use inflateInternal or bind. The subclass fills the fields from its mapped views
 * and implements setContactViewModel, whose stored value getContactViewModel returns.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the contacts screen: tabs, pager and add button.
 */
public abstract class FragmentContactsBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * The pager and tabLayout come from the same layout; how tabs and pages are linked is left to
     * the caller.
     */
    @NonNull
    public final ViewPager2 vpContacts;
    @Bindable
    protected ContactViewModel mContactViewModel;

    /**
     * Only assigns the fields; the subclass passes them already cast from its slots.
     */
    protected FragmentContactsBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        FloatingActionButton floatingActionButton,
        TabLayout tabLayout,
        ViewPager2 vpContacts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingActionButton = floatingActionButton;
        this.tabLayout = tabLayout;
        this.vpContacts = vpContacts;
    }

    public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

    @Nullable
    public ContactViewModel getContactViewModel() {
        return mContactViewModel;
    }

    /**
     * attachToRoot decides whether the layout is added to root or root only provides its layout
     * parameters.
     */
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, R.layout.fragment_contacts, null, false, component);
    }

    /**
     * Wraps a view inflated from fragment_contacts; the cast assumes it came from that layout.
     */
    public static FragmentContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentContactsBinding)bind(component, view, R.layout.fragment_contacts);
    }
}
