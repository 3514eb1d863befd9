/*
 * Declares the binding type for one waiting guest row. It holds public references to the admit and
 * reject buttons and the name text, plus the guest entity and call view model the layout can read.
 * Subclasses implement the two setters and decide which one causes a rebind. The static inflate
 * and bind methods create or attach the binding for the guest_list_item layout, using the default
 * component unless one is passed.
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
import com.google.android.material.button.MaterialButton;

import de.gartania.share.base.data.room.entity.GuestEntity;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for one waiting guest with admit and reject buttons.
 */
public abstract class GuestListItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnGuestItemAdmit;
    @NonNull
    public final MaterialButton btnGuestItemReject;
    @NonNull
    public final TextView tvGuestName;
    @Bindable
    protected GuestEntity mGuest;
    @Bindable
    protected CallViewModel mCallViewModel;

    /**
     * The buttons are public fields, so callers can reach them directly; the implementation in
     * this package sets no listeners on them.
     */
    protected GuestListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton btnGuestItemAdmit,
        MaterialButton btnGuestItemReject,
        TextView tvGuestName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGuestItemAdmit = btnGuestItemAdmit;
        this.btnGuestItemReject = btnGuestItemReject;
        this.tvGuestName = tvGuestName;
    }

    public abstract void setGuest(@Nullable GuestEntity guest);

    @Nullable
    public GuestEntity getGuest() {
        return mGuest;
    }

    public abstract void setCallViewModel(@Nullable CallViewModel callViewModel);

    @Nullable
    public CallViewModel getCallViewModel() {
        return mCallViewModel;
    }

    @NonNull
    public static GuestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the row is only sized against root and is not added to it.
        return ViewDataBinding.<GuestListItemBinding>inflateInternal(inflater, R.layout.guest_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static GuestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent at all, so no parent-dependent layout params are applied.
        return ViewDataBinding.<GuestListItemBinding>inflateInternal(inflater, R.layout.guest_list_item, null, false, component);
    }

    public static GuestListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for the root view of a guest_list_item layout.
        return (GuestListItemBinding)bind(component, view, R.layout.guest_list_item);
    }
}
