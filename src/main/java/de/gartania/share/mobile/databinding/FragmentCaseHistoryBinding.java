/*
 * Holds the views of the case history layout together with a case view model reference, and builds
 * the binding object from that layout. Every static inflate and bind overload ends in the
 * library's inflateInternal or bind with fragment_case_history, passing the default binding
 * component when the caller gives none. The subclass supplies the setter, so the view model field
 * is only written there and read back through the getter.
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
 * Binding for the history page of a case.
 */
public abstract class FragmentCaseHistoryBinding extends ViewDataBinding {

    /**
     * Found in the layout and assigned once in the constructor, so it is non-null and ready as
     * soon as inflate or bind returns.
     */
    @NonNull
    public final ShareRecyclerView caseList;
    /**
     * Stays null until a caller uses the subclass setter; getCasesViewModel returns whatever was
     * stored last, including null.
     */
    @Bindable
    protected CasesViewModel mCasesViewModel;

    /**
     * The subclass passes the list it already located in the layout; the local field count tells
     * the base class how many observable fields it tracks.
     */
    protected FragmentCaseHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShareRecyclerView caseList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caseList = caseList;
    }

    public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

    @Nullable
    public CasesViewModel getCasesViewModel() {
        return mCasesViewModel;
    }

    @NonNull
    public static FragmentCaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the inflater uses the parent for layout params
        // without adding the view to it.
        return ViewDataBinding.<FragmentCaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_case_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_case_history, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_case_history; the cast assumes the library returns a
     * binding for that layout.
     */
    public static FragmentCaseHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCaseHistoryBinding)bind(component, view, R.layout.fragment_case_history);
    }
}
