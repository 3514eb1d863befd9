/*
 * Abstract binding for the peerview_big layout. It exposes the video renderer view and holds three
 * bindable variables: call, peer and menu view models. Getters return the stored fields, and the
 * implementation supplies the setters. Static inflate and bind methods build the concrete binding
 * through the data binding library for this one layout.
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
public abstract class PeerviewBigBinding extends ViewDataBinding {

    /**
     * The renderer has an id but no binding expression, so the implementation passes it in from
     * its bindings array and it is exposed for direct use.
     */
    @NonNull
    public final SurfaceViewRenderer peerviewBigSvrPeer;
    @Bindable
    protected CallViewModel mCallViewModel;
    @Bindable
    protected PeerViewModel mPeerViewModel;
    @Bindable
    protected MenuViewModelRight mMenuViewModelRight;

    /**
     * _localFieldCount is the number of observable fields the implementation registers, and the
     * base class sizes its listener slots from it.
     */
    protected PeerviewBigBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SurfaceViewRenderer peerviewBigSvrPeer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.peerviewBigSvrPeer = peerviewBigSvrPeer;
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
    public static PeerviewBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PeerviewBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.peerview_big and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<PeerviewBigBinding>inflateInternal(inflater, R.layout.peerview_big, root, attachToRoot, component);
    }

    @NonNull
    public static PeerviewBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PeerviewBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means no parent layout parameters are applied to the
        // inflated root.
        return ViewDataBinding.<PeerviewBigBinding>inflateInternal(inflater, R.layout.peerview_big, null, false, component);
    }

    public static PeerviewBigBinding bind(@NonNull View view) {
        // The view must be the root of a peerview_big layout that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PeerviewBigBinding bind(@NonNull View view, @Nullable Object component) {
        // bind resolves the binding for this layout id, and the cast relies on that layout mapping
        // to this class.
        return (PeerviewBigBinding)bind(component, view, R.layout.peerview_big);
    }
}
