/*
 * Typed handle for the fragment_past_calls_timeline layout, exposing its ShareRecyclerView and no
 * variables. The static inflate and bind methods without a component forward to the deprecated
 * overloads with DataBindingUtil's default component. Those overloads resolve to the concrete
 * subclass for this layout id.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the past calls list.
 */
public abstract class FragmentPastCallsTimelineBinding extends ViewDataBinding {

    /**
     * Set once by the constructor and never replaced.
     */
    @NonNull
    public final ShareRecyclerView rvPastCallsTimeline;

    protected FragmentPastCallsTimelineBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ShareRecyclerView rvPastCallsTimeline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPastCallsTimeline = rvPastCallsTimeline;
    }

    @NonNull
    public static FragmentPastCallsTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPastCallsTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params, and with attachToRoot true the tree is also added to root.
        return ViewDataBinding.<FragmentPastCallsTimelineBinding>inflateInternal(inflater, R.layout.fragment_past_calls_timeline, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPastCallsTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPastCallsTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root has no layout params until it is added to a
        // container.
        return ViewDataBinding.<FragmentPastCallsTimelineBinding>inflateInternal(inflater, R.layout.fragment_past_calls_timeline, null, false, component);
    }

    public static FragmentPastCallsTimelineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPastCallsTimelineBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_past_calls_timeline layout.
        return (FragmentPastCallsTimelineBinding)bind(component, view, R.layout.fragment_past_calls_timeline);
    }
}
