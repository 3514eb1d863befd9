/*
 * Abstract binding for the peerview_small layout. It exposes the svrPeer renderer and stores the
 * call, peer and menu view models behind getters whose setters the implementation provides. The
 * static inflate and bind methods route to the data binding library with this layout's id.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.webrtc.SurfaceViewRenderer;

import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelRight;
import de.gartania.share.base.viewmodel.PeerViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for one peer's video tile in the call side menu.
 */
public abstract class PeerviewSmallBinding extends ViewDataBinding {

    /**
     * svrPeer carries an id but no expression, so it arrives from the bindings array and code can
     * use it directly.
     */
    @NonNull
    public final SurfaceViewRenderer svrPeer;
    @Bindable
    protected CallViewModel mCallViewModel;
    @Bindable
    protected PeerViewModel mPeerViewModel;
    @Bindable
    protected MenuViewModelRight mMenuViewModelRight;

    /**
     * _localFieldCount tells the base class how many observable fields the implementation will
     * register.
     */
    protected PeerviewSmallBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SurfaceViewRenderer svrPeer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svrPeer = svrPeer;
    }

    public abstract void setCallViewModel(@Nullable CallViewModel callViewModel);

    @Nullable
    public CallViewModel getCallViewModel() {
        return mCallViewModel;
    }

    public abstract void setPeerViewModel(@Nullable PeerViewModel peerViewModel);

    @Nullable
    public PeerViewModel getPeerViewModel() {
        return mPeerViewModel;
    }

    public abstract void setMenuViewModelRight(@Nullable MenuViewModelRight menuViewModelRight);

    @Nullable
    public MenuViewModelRight getMenuViewModelRight() {
        return mMenuViewModelRight;
    }

    @NonNull
    public static PeerviewSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PeerviewSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument types the binding that inflateInternal returns for
        // R.layout.peerview_small.
        return ViewDataBinding.<PeerviewSmallBinding>inflateInternal(inflater, R.layout.peerview_small, root, attachToRoot, component);
    }

    @NonNull
    public static PeerviewSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PeerviewSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, parent layout parameters are not applied.
        return ViewDataBinding.<PeerviewSmallBinding>inflateInternal(inflater, R.layout.peerview_small, null, false, component);
    }

    public static PeerviewSmallBinding bind(@NonNull View view) {
        // Expects the root view of an inflated peerview_small layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PeerviewSmallBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id mapping to this binding class.
        return (PeerviewSmallBinding)bind(component, view, R.layout.peerview_small);
    }
}
