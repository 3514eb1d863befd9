/*
 * Declares the comment-page binding: public handles to the comment input, the send button and the
 * comment list, plus the bindable CasesViewModel that the concrete subclass observes. The static
 * inflate and bind methods create an instance for the fragment_case_comments layout. Each shorter
 * overload delegates with the default binding component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the comments page of a case.
 */
public abstract class FragmentCaseCommentsBinding extends ViewDataBinding {

    @NonNull
    public final EditText etComment;
    @NonNull
    public final ImageButton ibSendComment;
    @NonNull
    public final RecyclerView recyclerViewCaseComment;
    /**
     * Holds the view model. The subclass's setter writes it and triggers a rebind, and
     * getCasesViewModel reads it back.
     */
    @Bindable
    protected CasesViewModel mCasesViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers; the
     * subclass shown passes 4.
     */
    protected FragmentCaseCommentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etComment,
        ImageButton ibSendComment,
        RecyclerView recyclerViewCaseComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etComment = etComment;
        this.ibSendComment = ibSendComment;
        this.recyclerViewCaseComment = recyclerViewCaseComment;
    }

    public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

    @Nullable
    public CasesViewModel getCasesViewModel() {
        return mCasesViewModel;
    }

    @NonNull
    public static FragmentCaseCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. attachToRoot decides whether the
        // inflated view is added to root or root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCaseCommentsBinding>inflateInternal(inflater, R.layout.fragment_case_comments, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCaseCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root view.
        return ViewDataBinding.<FragmentCaseCommentsBinding>inflateInternal(inflater, R.layout.fragment_case_comments, null, false, component);
    }

    public static FragmentCaseCommentsBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCaseCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds view against the fragment_case_comments layout id and casts the result to this
        // binding type.
        return (FragmentCaseCommentsBinding)bind(component, view, R.layout.fragment_case_comments);
    }
}
