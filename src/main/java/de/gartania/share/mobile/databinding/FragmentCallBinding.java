/*
 * Declares the typed handle for the call screen layout. It holds nineteen final view references
 * covering the peer video renderer, annotation and gaze panels, chat, guest list and
 * notifications, zoom controls and reconnection messages, plus a call view model for the subclass.
 * Each reference is set once in the constructor, from the subclass's bindings array, so adding a
 * view means changing this parameter list and that call together. Instances come from the inflate
 * overloads, which funnel into inflateInternal with the call layout id, or from bind on an
 * existing tree.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;

import de.gartania.share.base.utility.ZoomPreview;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.webrtc.AnnotationLayout;
import de.gartania.share.base.webrtc.MainPeerSurfaceViewRenderer;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.GuestListView;
import de.gartania.share.mobile.listviews.GuestNotificationsView;
import de.gartania.share.mobile.utils.AnnotatablePhotoView;
import de.gartania.share.mobile.utils.AnnotationSelection;
import de.gartania.share.mobile.utils.ChatView;
import de.gartania.share.mobile.utils.NavigationAnnotationPanel;
import de.gartania.share.mobile.utils.NavigationGazeView;

public abstract class FragmentCallBinding extends ViewDataBinding {
  public final AnnotationLayout animationContainer;

  public final AnnotationSelection annotationSelectionLayout;

  public final ChatView callChatView;

  public final TextView callRecNotification;

  public final FrameLayout flCallRootLayout;

  public final AnnotatablePhotoView frozenPictureContainer;

  public final GuestListView guestListView;

  public final GuestNotificationsView guestNotificationView;

  public final MainPeerSurfaceViewRenderer mainPeerSurfaceView;

  public final NavigationAnnotationPanel navigationAnnotationPanel;

  public final NavigationGazeView navigationGazeView;

  public final TextView noMainPeerMessage;

  public final TextView reconnectionMessageTextview;

  public final RelativeLayout rlCallContentLayout;

  public final TextView selfReconnectionMessageTextview;

  /**
   * Held as a MaterialButton, which is also a TextView, so the same text calls used on the other
   * message views work here, along with button methods.
   */
  public final MaterialButton userIsZoomingMessageTextview;

  public final ZoomPreview zoomPreview;

  /**
   * The slider and its container are separate fields, so callers can show or hide the whole row
   * through zoomSliderLayout and read or set progress on zoomSlider.
   */
  public final SeekBar zoomSlider;

  public final LinearLayout zoomSliderLayout;

  protected CallViewModel mCallViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must cast its
   * slots in that same order. Swapping two TextView arguments, such as noMainPeerMessage and
   * reconnectionMessageTextview, would still compile but wire the wrong views.
   */
  protected FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnnotationLayout animationContainer, AnnotationSelection annotationSelectionLayout,
      ChatView callChatView, TextView callRecNotification, FrameLayout flCallRootLayout,
      AnnotatablePhotoView frozenPictureContainer, GuestListView guestListView,
      GuestNotificationsView guestNotificationView, MainPeerSurfaceViewRenderer mainPeerSurfaceView,
      NavigationAnnotationPanel navigationAnnotationPanel, NavigationGazeView navigationGazeView,
      TextView noMainPeerMessage, TextView reconnectionMessageTextview,
      RelativeLayout rlCallContentLayout, TextView selfReconnectionMessageTextview,
      MaterialButton userIsZoomingMessageTextview, ZoomPreview zoomPreview, SeekBar zoomSlider,
      LinearLayout zoomSliderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationContainer = animationContainer;
    this.annotationSelectionLayout = annotationSelectionLayout;
    this.callChatView = callChatView;
    this.callRecNotification = callRecNotification;
    this.flCallRootLayout = flCallRootLayout;
    this.frozenPictureContainer = frozenPictureContainer;
    this.guestListView = guestListView;
    this.guestNotificationView = guestNotificationView;
    this.mainPeerSurfaceView = mainPeerSurfaceView;
    this.navigationAnnotationPanel = navigationAnnotationPanel;
    this.navigationGazeView = navigationGazeView;
    this.noMainPeerMessage = noMainPeerMessage;
    this.reconnectionMessageTextview = reconnectionMessageTextview;
    this.rlCallContentLayout = rlCallContentLayout;
    this.selfReconnectionMessageTextview = selfReconnectionMessageTextview;
    this.userIsZoomingMessageTextview = userIsZoomingMessageTextview;
    this.zoomPreview = zoomPreview;
    this.zoomSlider = zoomSlider;
    this.zoomSliderLayout = zoomSliderLayout;
  }

  /**
   * The subclass decides how the model is stored and bound. getCallViewModel returns whatever is
   * in mCallViewModel, which is null before any set.
   */
  public abstract void setCallViewModel(CallViewModel callViewModel);

  public CallViewModel getCallViewModel() {
    return mCallViewModel;
  }

  public static FragmentCallBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component, as the other non-deprecated overloads do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Every other inflate overload ends here or in the two-argument variant below. Both pass
    // R.layout.fragment_call, which is why the result can be typed as this class.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentCallBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, null, false, bindingComponent);
  }

  public static FragmentCallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallBinding bind(View view, Object bindingComponent) {
    // Used on a view tree that is already inflated. The cast relies on the binding found for
    // fragment_call being of this type.
    return (FragmentCallBinding)bind(bindingComponent, view, R.layout.fragment_call);
  }
}
