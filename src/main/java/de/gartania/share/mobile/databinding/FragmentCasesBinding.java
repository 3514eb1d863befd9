/*
 * Holds the case list, the search card with its text field and clear icon, and the add button of
 * the cases layout, plus a case view model reference. Every static inflate and bind overload ends
 * in the library's inflateInternal or bind with fragment_cases, passing the default binding
 * component when none is given. A subclass supplies the view model setter and the located views;
 * the view fields are assigned once in the constructor and never change.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the case list with its search field.
 */
public abstract class FragmentCasesBinding extends ViewDataBinding {

    /**
     * Set once from the layout and never null after inflate or bind returns.
     */
    @NonNull
    public final ShareRecyclerView caseList;
    /**
     * The card wrapping the search field and clear icon below.
     */
    @NonNull
    public final CardView cvSearchCases;
    /**
     * Callers read the search text from here; this class attaches no text watcher.
     */
    @NonNull
    public final EditText etSearchCases;
    @NonNull
    public final FloatingActionButton floatingActionButton;
    /**
     * This class attaches no click handler to the icon, so any clearing of the text is up to the
     * caller.
     */
    @NonNull
    public final ImageView ivClearText;
    /**
     * Stays null until the subclass setter runs; the getter returns the last stored value,
     * including null.
     */
    @Bindable
    protected CasesViewModel mCasesViewModel;

    /**
     * Views must be passed in this order; swapping two of the same type would compile but fill the
     * wrong fields.
     */
    protected FragmentCasesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShareRecyclerView caseList,
        CardView cvSearchCases, EditText etSearchCases,
        FloatingActionButton floatingActionButton,
        ImageView ivClearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caseList = caseList;
        this.cvSearchCases = cvSearchCases;
        this.etSearchCases = etSearchCases;
        this.floatingActionButton = floatingActionButton;
        this.ivClearText = ivClearText;
    }

    public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

    @Nullable
    public CasesViewModel getCasesViewModel() {
        return mCasesViewModel;
    }

    @NonNull
    public static FragmentCasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the inflater uses the parent for layout params
        // without adding the view to it.
        return ViewDataBinding.<FragmentCasesBinding>inflateInternal(inflater, R.layout.fragment_cases, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout params from a container until it is added
        // to one.
        return ViewDataBinding.<FragmentCasesBinding>inflateInternal(inflater, R.layout.fragment_cases, null, false, component);
    }

    public static FragmentCasesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCasesBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_cases; the cast assumes the library returns a
        // binding for that layout.
        return (FragmentCasesBinding)bind(component, view, R.layout.fragment_cases);
    }
}
