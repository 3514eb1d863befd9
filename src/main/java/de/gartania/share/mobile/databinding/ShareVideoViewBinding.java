/*
 * Declares the view fields and the ShareVideoViewModel variable for the share_video_view layout,
 * and leaves setShareVideoViewModel to a subclass. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.share_video_view. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.ShareVideoViewModel;
import de.gartania.share.mobile.R;

public abstract class ShareVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbShareVideoView;

  @NonNull
  public final RelativeLayout rlVideoProgress;

  @NonNull
  public final ImageView sbVideoPlayPause;

  @NonNull
  public final SeekBar shareVideoViewSeekBar;

  @NonNull
  public final TextView shareVideoViewTime;

  @NonNull
  public final VideoView videoView;

  /**
   * getShareVideoViewModel reads this field back; only a subclass writes it, through
   * setShareVideoViewModel.
   */
  protected ShareVideoViewModel mShareVideoViewModel;

  /**
   * The subclass passes views it has already located in the inflated hierarchy, so every public
   * view field is fixed once construction ends.
   */
  protected ShareVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbShareVideoView, RelativeLayout rlVideoProgress, ImageView sbVideoPlayPause,
      SeekBar shareVideoViewSeekBar, TextView shareVideoViewTime, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbShareVideoView = pbShareVideoView;
    this.rlVideoProgress = rlVideoProgress;
    this.sbVideoPlayPause = sbVideoPlayPause;
    this.shareVideoViewSeekBar = shareVideoViewSeekBar;
    this.shareVideoViewTime = shareVideoViewTime;
    this.videoView = videoView;
  }

  public abstract void setShareVideoViewModel(@Nullable ShareVideoViewModel shareVideoViewModel);

  @Nullable
  public ShareVideoViewModel getShareVideoViewModel() {
    return mShareVideoViewModel;
  }

  @NonNull
  public static ShareVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and returns
    // the binding for the layout's root view.
    return ViewDataBinding.<ShareVideoViewBinding>inflateInternal(inflater, R.layout.share_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShareVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent and without attaching, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<ShareVideoViewBinding>inflateInternal(inflater, R.layout.share_video_view, null, false, component);
  }

  public static ShareVideoViewBinding bind(@NonNull View view) {
    // Binds an existing share_video_view hierarchy rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from share_video_view, because the layout id selects
    // which binding class is created.
    return (ShareVideoViewBinding)bind(component, view, R.layout.share_video_view);
  }
}
