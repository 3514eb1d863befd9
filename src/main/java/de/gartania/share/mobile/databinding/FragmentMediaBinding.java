/*
 * Typed binding for fragment_media with four views and no data variables: a loading ProgressBar
 * and custom views of the types ShareImageView, SharePDFView and ShareVideoView. Callers obtain it
 * through inflate or bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and each ends in inflateInternal or bind with the
 * fragment_media id and casts the result.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ShareImageView;
import de.gartania.share.mobile.utils.SharePDFView;
import de.gartania.share.mobile.utils.ShareVideoView;

public abstract class FragmentMediaBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final ShareImageView shareImageView;
    @NonNull
    public final SharePDFView sharePdfView;
    @NonNull
    public final ShareVideoView shareVideoView;

    /**
     * With no variables there are no setters, so a subclass only has to pass the four views in
     * parameter order.
     */
    protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar pbLoading, ShareImageView shareImageView, SharePDFView sharePdfView,
            ShareVideoView shareVideoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
        this.shareImageView = shareImageView;
        this.sharePdfView = sharePdfView;
        this.shareVideoView = shareVideoView;
    }

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true the result is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (FragmentMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media, null, false, component);
    }

    @NonNull
    public static FragmentMediaBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_media.
        return (FragmentMediaBinding)bind(component, view, R.layout.fragment_media);
    }
}
