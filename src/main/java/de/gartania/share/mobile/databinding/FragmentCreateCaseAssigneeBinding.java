/*
 * Abstract view holder for the create-case assignee layout. It exposes final references to ten of
 * the layout's views plus one create-case view model variable, and offers static factories that
 * inflate or bind the fragment_create_case_assignee layout. A subclass supplies the views through
 * the constructor and implements setCreateCaseViewModel, whose stored value the getter returns.
 * The overloads without a component forward the library's default component to the deprecated
 * overloads that do the work.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.CreateCaseViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the assignee page of the create-case dialog.
 */
public abstract class FragmentCreateCaseAssigneeBinding extends ViewDataBinding {

    /**
     * Each view reference is final and assigned once in the constructor, so callers can hold them
     * for the binding's lifetime.
     */
    @NonNull
    public final CardView cvAddAssignee;
    @NonNull
    public final EditText etAddParticipants;
    @NonNull
    public final ImageView ivClearText;
    @NonNull
    public final LinearLayout llAddAssignee;
    @NonNull
    public final LinearLayout llAssignee;
    @NonNull
    public final ScrollView svAddAssignee;
    @NonNull
    public final TextView tvAssignee;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so only View methods are available on it and on vRemoveParticipant
     * without a cast.
     */
    @NonNull
    public final View vNavigationBarSeparator;
    @NonNull
    public final View vRemoveParticipant;
    /**
     * Written only through the subclass's setter; null until a model is set.
     */
    @Bindable
    protected CreateCaseViewModel mCreateCaseViewModel;

    /**
     * _localFieldCount is passed through to the base class, which sizes its observer slots from
     * it.
     */
    protected FragmentCreateCaseAssigneeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cvAddAssignee,
        EditText etAddParticipants, ImageView ivClearText,
        LinearLayout llAddAssignee, LinearLayout llAssignee,
        ScrollView svAddAssignee, TextView tvAssignee,
        TextView tvTitle, View vNavigationBarSeparator,
        View vRemoveParticipant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvAddAssignee = cvAddAssignee;
        this.etAddParticipants = etAddParticipants;
        this.ivClearText = ivClearText;
        this.llAddAssignee = llAddAssignee;
        this.llAssignee = llAssignee;
        this.svAddAssignee = svAddAssignee;
        this.tvAssignee = tvAssignee;
        this.tvTitle = tvTitle;
        this.vNavigationBarSeparator = vNavigationBarSeparator;
        this.vRemoveParticipant = vRemoveParticipant;
    }

    /**
     * The subclass decides whether setting the model also triggers a rebind.
     */
    public abstract void setCreateCaseViewModel(@Nullable CreateCaseViewModel createCaseViewModel);

    @Nullable
    public CreateCaseViewModel getCreateCaseViewModel() {
        return mCreateCaseViewModel;
    }

    @NonNull
    public static FragmentCreateCaseAssigneeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateCaseAssigneeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Does the inflation for the other overloads through inflateInternal with this layout id.
        return ViewDataBinding.<FragmentCreateCaseAssigneeBinding>inflateInternal(inflater, R.layout.fragment_create_case_assignee, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreateCaseAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateCaseAssigneeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateCaseAssigneeBinding>inflateInternal(inflater, R.layout.fragment_create_case_assignee, null, false, component);
    }

    public static FragmentCreateCaseAssigneeBinding bind(@NonNull View view) {
        // Wraps a view that already holds this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateCaseAssigneeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class's bind returns a general binding, so the result is cast to this type.
        return (FragmentCreateCaseAssigneeBinding)bind(component, view, R.layout.fragment_create_case_assignee);
    }
}
