/*
 * Holds the expandable team list and the add button of the participants layout and builds the
 * binding from that layout. Every static inflate and bind overload ends in the library's
 * inflateInternal or bind with fragment_case_participant, using the default binding component when
 * none is given. No variable is declared, so callers work only with the two view fields.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.mobile.R;

/**
 * Binding for the participants page of a case: team list and add button.
 */
public abstract class FragmentCaseParticipantBinding extends ViewDataBinding {

    /**
     * Located once in the constructor and never null after inflate or bind returns.
     */
    @NonNull
    public final ExpandableListView expandableListView;
    /**
     * Also set once; listeners are attached by callers, since this class attaches none.
     */
    @NonNull
    public final FloatingActionButton floatingActionButton;

    /**
     * The subclass passes the views in this order; the local field count says how many observable
     * fields the base class tracks.
     */
    protected FragmentCaseParticipantBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ExpandableListView expandableListView,
        FloatingActionButton floatingActionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableListView = expandableListView;
        this.floatingActionButton = floatingActionButton;
    }

    @NonNull
    public static FragmentCaseParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the inflater uses the parent for layout params
        // without adding the view to it.
        return ViewDataBinding.<FragmentCaseParticipantBinding>inflateInternal(inflater, R.layout.fragment_case_participant, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCaseParticipantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCaseParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCaseParticipantBinding>inflateInternal(inflater, R.layout.fragment_case_participant, null, false, component);
    }

    public static FragmentCaseParticipantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCaseParticipantBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_case_participant; the cast assumes the library
        // returns a binding for that layout.
        return (FragmentCaseParticipantBinding)bind(component, view, R.layout.fragment_case_participant);
    }
}
