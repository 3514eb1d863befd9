/*
 * Declares the abstract binding for the share_image_view layout, exposing its PhotoView and a
 * ShareImageViewModel slot. Callers either inflate the layout or bind an existing view through the
 * static factories. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. The subclass decides how
 * setting the view model affects rebinding.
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

import de.gartania.share.base.utility.photoview.PhotoView;
import de.gartania.share.base.viewmodel.ShareImageViewModel;
import de.gartania.share.mobile.R;

/**
 * Binding for the zoomable image view.
 */
public abstract class ShareImageViewBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView imageView;
    /**
     * Only subclasses write this field; getShareImageViewModel returns it unchanged.
     */
    @Bindable
    protected ShareImageViewModel mShareImageViewModel;

    protected ShareImageViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PhotoView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * The getter reads mShareImageViewModel, so an implementation must store the value there.
     */
    public abstract void setShareImageViewModel(@Nullable ShareImageViewModel shareImageViewModel);

    @Nullable
    public ShareImageViewModel getShareImageViewModel() {
        return mShareImageViewModel;
    }

    @NonNull
    public static ShareImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; the view is added to root only when attachToRoot is true.
        return ViewDataBinding.<ShareImageViewBinding>inflateInternal(inflater, R.layout.share_image_view, root, attachToRoot, component);
    }

    @NonNull
    public static ShareImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result comes back unattached.
        return ViewDataBinding.<ShareImageViewBinding>inflateInternal(inflater, R.layout.share_image_view, null, false, component);
    }

    public static ShareImageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareImageViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root view of a share_image_view layout.
        return (ShareImageViewBinding)bind(component, view, R.layout.share_image_view);
    }
}
