/*
 * Declares the case documents binding: public handles to the document list (a ShareRecyclerView),
 * the add button, the folder back row and the folder path text. It also holds the bindable
 * CasesViewModel that the concrete subclass observes. The static inflate and bind methods create
 * instances for the fragment_case_documents layout. The shorter overloads pass the default binding
 * component.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the documents page of a case.
 */
public abstract class FragmentCaseDocumentsBinding extends ViewDataBinding {

    @NonNull
    public final ShareRecyclerView caseDocumentList;
    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final LinearLayout llFolderBack;
    @NonNull
    public final TextView tvFolderPath;
    /**
     * Written by the subclass setter, which also marks it dirty, notifies property observers and
     * requests a rebind.
     */
    @Bindable
    protected CasesViewModel mCasesViewModel;

    /**
     * The parameter order differs from the slot order the subclass unpacks: list is slot 4, button
     * 3, back row 1 and path 2.
     */
    protected FragmentCaseDocumentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ShareRecyclerView caseDocumentList,
        FloatingActionButton floatingActionButton,
        LinearLayout llFolderBack, TextView tvFolderPath) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caseDocumentList = caseDocumentList;
        this.floatingActionButton = floatingActionButton;
        this.llFolderBack = llFolderBack;
        this.tvFolderPath = tvFolderPath;
    }

    public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

    @Nullable
    public CasesViewModel getCasesViewModel() {
        return mCasesViewModel;
    }

    @NonNull
    public static FragmentCaseDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCaseDocumentsBinding>inflateInternal(inflater, R.layout.fragment_case_documents, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCaseDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<FragmentCaseDocumentsBinding>inflateInternal(inflater, R.layout.fragment_case_documents, null, false, component);
    }

    public static FragmentCaseDocumentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCaseDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by the fragment_case_documents layout id and casts the result.
        return (FragmentCaseDocumentsBinding)bind(component, view, R.layout.fragment_case_documents);
    }
}
