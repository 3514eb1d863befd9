/*
 * Typed handle for the fragment_easymode_waiting_room layout. It exposes the join button, the
 * call-name text and the timer text, plus a bindable WaitingRoomViewModel that the concrete
 * subclass assigns through setWaitingRoomViewModel. The inflate overloads build a new view tree,
 * and bind wraps one that already exists. In both cases the overloads without a component fall
 * through to the deprecated ones with DataBindingUtil's default component.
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

import de.gartania.share.base.viewmodel.WaitingRoomViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the easy-mode waiting room.
 */
public abstract class FragmentEasymodeWaitingRoomBinding extends ViewDataBinding {

    /**
     * The three view fields are final and set once in the constructor, in the order button, call
     * name, timer.
     */
    @NonNull
    public final MaterialButton btnJoinCall;
    @NonNull
    public final TextView tvCallName;
    @NonNull
    public final TextView tvTimer;
    /**
     * Stays null until the subclass setter stores a view model; the getter returns it as is.
     */
    @Bindable
    protected WaitingRoomViewModel mWaitingRoomViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentEasymodeWaitingRoomBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialButton btnJoinCall,
        TextView tvCallName, TextView tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoinCall = btnJoinCall;
        this.tvCallName = tvCallName;
        this.tvTimer = tvTimer;
    }

    /**
     * Left to the concrete subclass, which decides how the view model reaches the three views.
     */
    public abstract void setWaitingRoomViewModel(@Nullable WaitingRoomViewModel waitingRoomViewModel);

    @Nullable
    public WaitingRoomViewModel getWaitingRoomViewModel() {
        return mWaitingRoomViewModel;
    }

    @NonNull
    public static FragmentEasymodeWaitingRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, or attachToRoot false, the returned root is not added to any parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEasymodeWaitingRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEasymodeWaitingRoomBinding>inflateInternal(inflater, R.layout.fragment_easymode_waiting_room, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEasymodeWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEasymodeWaitingRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller adds the root to a container itself.
        return ViewDataBinding.<FragmentEasymodeWaitingRoomBinding>inflateInternal(inflater, R.layout.fragment_easymode_waiting_room, null, false, component);
    }

    public static FragmentEasymodeWaitingRoomBinding bind(@NonNull View view) {
        // Wraps an already inflated waiting-room view instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEasymodeWaitingRoomBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEasymodeWaitingRoomBinding)bind(component, view, R.layout.fragment_easymode_waiting_room);
    }
}
