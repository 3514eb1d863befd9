/*
 * Holds the nine views of the case overview layout plus a case view model reference, and builds
 * the binding from that layout. Every static inflate and bind overload ends in the library's
 * inflateInternal or bind with fragment_case_overview, passing the default binding component when
 * none is given. The view fields are set once in the constructor, in the order the subclass passes
 * them, and are never reassigned afterwards.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ShareTextView;

/**
 * Binding for the overview page of a case; the fragment sets the texts.
 */
public abstract class FragmentCaseOverviewBinding extends ViewDataBinding {

    /**
     * The description text; the edit view below sits next to it in the layout's id mapping.
     */
    @NonNull
    public final ShareTextView stvCaseDescription;
    @NonNull
    public final ShareTextView stvOverviewTitle;
    @NonNull
    public final TextView tvAssignee;
    @NonNull
    public final TextView tvCaseStatus;
    @NonNull
    public final TextView tvCaseType;
    @NonNull
    public final TextView tvCreatedOn;
    @NonNull
    public final TextView tvLastModified;
    @NonNull
    public final TextView tvReferenceNumber;
    /**
     * Typed as a plain View, so without a cast only View methods, such as setting a click
     * listener, can be used on it.
     */
    @NonNull
    public final View vEditDescription;
    /**
     * Its accessors are spelled Viewmodel with a lower-case m, unlike the history and cases
     * bindings, so callers must use setCasesViewmodel here.
     */
    @Bindable
    protected CasesViewModel mCasesViewmodel;

    /**
     * The argument order must match the subclass's array slots; swapping two TextView arguments
     * would still compile but put each value in the wrong field.
     */
    protected FragmentCaseOverviewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShareTextView stvCaseDescription,
        ShareTextView stvOverviewTitle,
        TextView tvAssignee, TextView tvCaseStatus,
        TextView tvCaseType, TextView tvCreatedOn,
        TextView tvLastModified, TextView tvReferenceNumber,
        View vEditDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvCaseDescription = stvCaseDescription;
        this.stvOverviewTitle = stvOverviewTitle;
        this.tvAssignee = tvAssignee;
        this.tvCaseStatus = tvCaseStatus;
        this.tvCaseType = tvCaseType;
        this.tvCreatedOn = tvCreatedOn;
        this.tvLastModified = tvLastModified;
        this.tvReferenceNumber = tvReferenceNumber;
        this.vEditDescription = vEditDescription;
    }

    public abstract void setCasesViewmodel(@Nullable CasesViewModel casesViewmodel);

    @Nullable
    public CasesViewModel getCasesViewmodel() {
        return mCasesViewmodel;
    }

    @NonNull
    public static FragmentCaseOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the inflater uses the parent for layout params
        // without adding the view to it.
        return ViewDataBinding.<FragmentCaseOverviewBinding>inflateInternal(inflater, R.layout.fragment_case_overview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCaseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout params from a container until it is added
        // to one.
        return ViewDataBinding.<FragmentCaseOverviewBinding>inflateInternal(inflater, R.layout.fragment_case_overview, null, false, component);
    }

    public static FragmentCaseOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCaseOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_case_overview; the cast assumes the library
        // returns a binding for that layout.
        return (FragmentCaseOverviewBinding)bind(component, view, R.layout.fragment_case_overview);
    }
}
