/*
 * Declares the abstract binding for the select_from_case_participants_dialog layout: it holds the
 * title text view and the participant RecyclerView, and offers static factories that either
 * inflate that layout or bind an already inflated view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, and only those reach
 * ViewDataBinding. A subclass supplies the resolved views through the protected constructor.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.mobile.R;

/**
 * Binding for the dialog that picks one of a case's participants.
 */
public abstract class SelectFromCaseParticipantsDialogBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvParticipants;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views arrive already resolved from the subclass, and the fields are final, so they stay
     * fixed for the life of the binding.
     */
    protected SelectFromCaseParticipantsDialogBinding(Object _bindingComponent,
        View _root, int _localFieldCount,
        RecyclerView rvParticipants, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvParticipants = rvParticipants;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SelectFromCaseParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectFromCaseParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; the inflated view is added to root only when attachToRoot is true.
        return ViewDataBinding.<SelectFromCaseParticipantsDialogBinding>inflateInternal(inflater, R.layout.select_from_case_participants_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static SelectFromCaseParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectFromCaseParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root comes back unattached to any
        // parent.
        return ViewDataBinding.<SelectFromCaseParticipantsDialogBinding>inflateInternal(inflater, R.layout.select_from_case_participants_dialog, null, false, component);
    }

    public static SelectFromCaseParticipantsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectFromCaseParticipantsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a select_from_case_participants_dialog
        // layout.
        return (SelectFromCaseParticipantsDialogBinding)bind(component, view, R.layout.select_from_case_participants_dialog);
    }
}
