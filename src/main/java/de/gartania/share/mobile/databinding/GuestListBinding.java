/*
 * Declares the binding type for a call's waiting-room guest list. It holds public references to
 * the recycler view and the admit-all and cancel texts, plus the call view model the layout reads.
 * The subclass implements setCallViewModel. The static inflate and bind methods create or attach
 * the binding for the guest_list layout, using the default component unless one is given.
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

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * Binding for the waiting-room guest list of a call.
 */
public abstract class GuestListBinding extends ViewDataBinding {

    @NonNull
    public final ShareRecyclerView rvGuestList;
    @NonNull
    public final TextView tvAdmitAll;
    @NonNull
    public final TextView tvCancelButton;
    @Bindable
    protected CallViewModel mCallViewModel;

    /**
     * Only the three views with ids are passed here; the view holding the guest count stays
     * private to the subclass.
     */
    protected GuestListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShareRecyclerView rvGuestList,
        TextView tvAdmitAll, TextView tvCancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGuestList = rvGuestList;
        this.tvAdmitAll = tvAdmitAll;
        this.tvCancelButton = tvCancelButton;
    }

    public abstract void setCallViewModel(@Nullable CallViewModel callViewModel);

    @Nullable
    public CallViewModel getCallViewModel() {
        return mCallViewModel;
    }

    @NonNull
    public static GuestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates guest_list into root when attachToRoot is true; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<GuestListBinding>inflateInternal(inflater, R.layout.guest_list, root, attachToRoot, component);
    }

    @NonNull
    public static GuestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<GuestListBinding>inflateInternal(inflater, R.layout.guest_list, null, false, component);
    }

    public static GuestListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a guest_list layout.
        return (GuestListBinding)bind(component, view, R.layout.guest_list);
    }
}
