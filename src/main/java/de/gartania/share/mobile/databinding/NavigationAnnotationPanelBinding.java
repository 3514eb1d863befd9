/*
 * Typed holder for the navigation_annotation_panel layout. It holds eleven ImageView references,
 * set once in the constructor: five arrows, the outer rectangle and its shadow, the slow and stop
 * buttons, and their two text images. Static inflate overloads load the layout, and bind overloads
 * wrap an existing view; the overloads without a component argument use DataBindingUtil's default.
 * No bindable variable exists, so all changes to these images go through the public fields.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public abstract class NavigationAnnotationPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navigationPanelArrowTurnLeft;

  @NonNull
  public final ImageView navigationPanelArrowTurnRight;

  @NonNull
  public final ImageView navigationPanelArrowUp;

  @NonNull
  public final ImageView navigationPanelArrowUpLeft;

  @NonNull
  public final ImageView navigationPanelArrowUpRight;

  @NonNull
  public final ImageView navigationPanelOuterRect;

  @NonNull
  public final ImageView navigationPanelOuterRectShadow;

  @NonNull
  public final ImageView navigationPanelSlowButton;

  @NonNull
  public final ImageView navigationPanelStopButton;

  @NonNull
  public final ImageView navigationPanelTextSlow;

  @NonNull
  public final ImageView navigationPanelTextStop;

  /**
   * The eleven views must be passed in exactly this parameter order. All share the type ImageView,
   * so swapping two arguments causes no cast error but leaves a field naming the wrong image.
   */
  protected NavigationAnnotationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView navigationPanelArrowTurnLeft,
      ImageView navigationPanelArrowTurnRight, ImageView navigationPanelArrowUp,
      ImageView navigationPanelArrowUpLeft, ImageView navigationPanelArrowUpRight,
      ImageView navigationPanelOuterRect, ImageView navigationPanelOuterRectShadow,
      ImageView navigationPanelSlowButton, ImageView navigationPanelStopButton,
      ImageView navigationPanelTextSlow, ImageView navigationPanelTextStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationPanelArrowTurnLeft = navigationPanelArrowTurnLeft;
    this.navigationPanelArrowTurnRight = navigationPanelArrowTurnRight;
    this.navigationPanelArrowUp = navigationPanelArrowUp;
    this.navigationPanelArrowUpLeft = navigationPanelArrowUpLeft;
    this.navigationPanelArrowUpRight = navigationPanelArrowUpRight;
    this.navigationPanelOuterRect = navigationPanelOuterRect;
    this.navigationPanelOuterRectShadow = navigationPanelOuterRectShadow;
    this.navigationPanelSlowButton = navigationPanelSlowButton;
    this.navigationPanelStopButton = navigationPanelStopButton;
    this.navigationPanelTextSlow = navigationPanelTextSlow;
    this.navigationPanelTextStop = navigationPanelTextStop;
  }

  @NonNull
  public static NavigationAnnotationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload, so every inflate
    // path ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationAnnotationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component with no parent; see the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationAnnotationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated panel is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NavigationAnnotationPanelBinding>inflateInternal(inflater, R.layout.navigation_annotation_panel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NavigationAnnotationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the panel is inflated detached and without parent layout parameters.
    return ViewDataBinding.<NavigationAnnotationPanelBinding>inflateInternal(inflater, R.layout.navigation_annotation_panel, null, false, component);
  }

  public static NavigationAnnotationPanelBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationAnnotationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of a navigation_annotation_panel layout, because the result is cast
    // to this type.
    return (NavigationAnnotationPanelBinding)bind(component, view, R.layout.navigation_annotation_panel);
  }
}
