/*
 * Typed handle for the fragment_process layout, exposing its case process list and a bindable
 * CasesViewModel. The static inflate and bind methods without a component use DataBindingUtil's
 * default one. They return the subclass the library maps to this layout id, and that subclass
 * implements the setter.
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

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the process page of a case.
 */
public abstract class FragmentProcessBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor.
     */
    @NonNull
    public final ShareRecyclerView caseProcessList;
    @Bindable
    protected CasesViewModel mCasesViewModel;

    protected FragmentProcessBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ShareRecyclerView caseProcessList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caseProcessList = caseProcessList;
    }

    public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

    @Nullable
    public CasesViewModel getCasesViewModel() {
        return mCasesViewModel;
    }

    @NonNull
    public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and with attachToRoot true the tree is also added to root.
        return ViewDataBinding.<FragmentProcessBinding>inflateInternal(inflater, R.layout.fragment_process, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no layout params until it is added to a
        // container.
        return ViewDataBinding.<FragmentProcessBinding>inflateInternal(inflater, R.layout.fragment_process, null, false, component);
    }

    public static FragmentProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProcessBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_process layout.
        return (FragmentProcessBinding)bind(component, view, R.layout.fragment_process);
    }
}
