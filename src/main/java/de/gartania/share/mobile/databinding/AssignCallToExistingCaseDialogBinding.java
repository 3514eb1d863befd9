/*
 * Holds typed references to the five views of the dialog that assigns a call to an existing case:
 * the search bar card and field, clear icon, case list and title. It also holds the CasesViewModel
 * variable. Static inflate and bind overloads build or attach a binding for
 * R.layout.assign_call_to_existing_case_dialog, and each overload without a component passes the
 * default component to its sibling. The subclass wires the search field to the view model and
 * implements the setter.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the dialog that assigns a call to an existing case.
 */
public abstract class AssignCallToExistingCaseDialogBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvSearchbar;
    @NonNull
    public final EditText etSearchCases;
    @NonNull
    public final ImageView ivClearText;
    @NonNull
    public final ShareRecyclerView rvCases;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected CasesViewModel mCasesViewModel;

    protected AssignCallToExistingCaseDialogBinding(Object _bindingComponent,
        View _root, int _localFieldCount,
        CardView cvSearchbar, EditText etSearchCases,
        ImageView ivClearText,
        ShareRecyclerView rvCases,
        TextView tvTitle) {
        // The subclass passes one local field, the observer slot for the search query LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSearchbar = cvSearchbar;
        this.etSearchCases = etSearchCases;
        this.ivClearText = ivClearText;
        this.rvCases = rvCases;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the model, sets its dirty bit and requests a rebind, so the search field
     * refreshes from the new model's query.
     */
    public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

    @Nullable
    public CasesViewModel getCasesViewModel() {
        return mCasesViewModel;
    }

    @NonNull
    public static AssignCallToExistingCaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssignCallToExistingCaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AssignCallToExistingCaseDialogBinding>inflateInternal(inflater, R.layout.assign_call_to_existing_case_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AssignCallToExistingCaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssignCallToExistingCaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the root is returned detached.
        return ViewDataBinding.<AssignCallToExistingCaseDialogBinding>inflateInternal(inflater, R.layout.assign_call_to_existing_case_dialog, null, false, component);
    }

    public static AssignCallToExistingCaseDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AssignCallToExistingCaseDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (AssignCallToExistingCaseDialogBinding)bind(component, view, R.layout.assign_call_to_existing_case_dialog);
    }
}
