/*
 * Abstract view holder for the call-planning layout. It keeps typed references to the layout's
 * views and the two view model variables, and offers static factories that inflate the
 * fragment_create_call layout or bind an already inflated view. A subclass supplies the view
 * references through the constructor and implements both setters, so the getters only return what
 * those setters stored. The inflate and bind overloads without a component argument pass the
 * library's default component to the deprecated overloads, which do the actual work.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.CallsTimelineViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the screen that plans a call.
 */
public abstract class FragmentCreateCallBinding extends ViewDataBinding {

    /**
     * Every view reference is final and assigned once in the constructor, so callers can keep them
     * for the binding's whole lifetime without looking views up again.
     */
    @NonNull
    public final CheckBox cbSendEmail;
    @NonNull
    public final TextInputEditText etCallName;
    @NonNull
    public final MaterialButton ibAddContact;
    @NonNull
    public final MaterialButton ibAddGuest;
    @NonNull
    public final ImageButton ibCallEndTime;
    @NonNull
    public final ImageButton ibCallStartTime;
    @NonNull
    public final ImageButton ibInformation;
    @NonNull
    public final MaterialButton ibSubmit;
    @NonNull
    public final LinearLayout llCreateCall;
    @NonNull
    public final RecyclerView rvParticipants;
    @NonNull
    public final TextInputLayout tilCallName;
    @NonNull
    public final TextView tvCallEndTime;
    @NonNull
    public final TextView tvCallStartTime;
    @NonNull
    public final TextView tvTooManyParticipants;
    @NonNull
    public final CheckBox cbImmediateCall;
    /**
     * Written by the subclass's setter and read during binding, which is why it is protected
     * rather than private; null until a model is set.
     */
    @Bindable
    protected CallsTimelineViewModel mCallsTimelineViewModel;
    /**
     * Set only through setAuthViewModel; the subclass stores it but binds no view to it.
     */
    @Bindable
    protected AuthViewModel mAuthViewModel;

    /**
     * _localFieldCount goes straight to the base class, which sizes its observer slots from it;
     * the subclass passes 4, one per tracked LiveData.
     */
    protected FragmentCreateCallBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox cbSendEmail,
        TextInputEditText etCallName,
        MaterialButton ibAddContact,
        MaterialButton ibAddGuest,
        ImageButton ibCallEndTime, ImageButton ibCallStartTime,
        ImageButton ibInformation,
        MaterialButton ibSubmit,
        LinearLayout llCreateCall,
        RecyclerView rvParticipants,
        TextInputLayout tilCallName,
        TextView tvCallEndTime, TextView tvCallStartTime,
        TextView tvTooManyParticipants, CheckBox cbImmediateCall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSendEmail = cbSendEmail;
        this.etCallName = etCallName;
        this.ibAddContact = ibAddContact;
        this.ibAddGuest = ibAddGuest;
        this.ibCallEndTime = ibCallEndTime;
        this.ibCallStartTime = ibCallStartTime;
        this.ibInformation = ibInformation;
        this.ibSubmit = ibSubmit;
        this.llCreateCall = llCreateCall;
        this.rvParticipants = rvParticipants;
        this.tilCallName = tilCallName;
        this.tvCallEndTime = tvCallEndTime;
        this.tvCallStartTime = tvCallStartTime;
        this.tvTooManyParticipants = tvTooManyParticipants;
        this.cbImmediateCall = cbImmediateCall;
    }

    /**
     * The subclass implementation also marks the binding dirty and requests a rebind, so the views
     * pick up the new model's values.
     */
    public abstract void setCallsTimelineViewModel(@Nullable CallsTimelineViewModel callsTimelineViewModel);

    @Nullable
    public CallsTimelineViewModel getCallsTimelineViewModel() {
        return mCallsTimelineViewModel;
    }

    /**
     * Unlike setCallsTimelineViewModel, the subclass implementation only stores the value and
     * triggers no rebind.
     */
    public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

    @Nullable
    public AuthViewModel getAuthViewModel() {
        return mAuthViewModel;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; either way root's layout
     * params apply to the new view.
     */
    @NonNull
    public static FragmentCreateCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the inflation work for the overloads above through the base class's inflateInternal
     * with this layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentCreateCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreateCallBinding>inflateInternal(inflater, R.layout.fragment_create_call, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout params are applied and the caller must
     * attach the root view itself.
     */
    @NonNull
    public static FragmentCreateCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCreateCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentCreateCallBinding>inflateInternal(inflater, R.layout.fragment_create_call, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout, using the default component.
     */
    public static FragmentCreateCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCreateCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class's bind returns a general binding for the layout id, so the result is cast
        // to this type.
        return (FragmentCreateCallBinding)bind(component, view, R.layout.fragment_create_call);
    }
}
