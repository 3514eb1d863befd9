/*
 * Declares the typed handle for the active calls timeline layout: a card and a ShareRecyclerView
 * fixed at construction, plus a timeline view model the subclass stores through
 * setTimelineViewModel. Callers get one from the inflate overloads, which all end in
 * inflateInternal with this layout's id, or attach it to an already inflated tree through bind.
 * Overloads without a component argument supply the default component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.CallsTimelineViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class FragmentActiveCallsTimelineBinding extends ViewDataBinding {
  public final CardView cvActiveCallsTimeline;

  public final ShareRecyclerView rvActiveCallsTimeline;

  protected CallsTimelineViewModel mTimelineViewModel;

  /**
   * The view references are final and set once here. The subclass passes them from its bindings
   * array in this parameter order.
   */
  protected FragmentActiveCallsTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvActiveCallsTimeline, ShareRecyclerView rvActiveCallsTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvActiveCallsTimeline = cvActiveCallsTimeline;
    this.rvActiveCallsTimeline = rvActiveCallsTimeline;
  }

  public abstract void setTimelineViewModel(CallsTimelineViewModel timelineViewModel);

  public CallsTimelineViewModel getTimelineViewModel() {
    // Returns null until setTimelineViewModel has stored a model.
    return mTimelineViewModel;
  }

  public static FragmentActiveCallsTimelineBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentActiveCallsTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveCallsTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the layout's root is added to root. With false, root only supplies
    // layout parameters and the view comes back detached.
    return ViewDataBinding.<FragmentActiveCallsTimelineBinding>inflateInternal(inflater, R.layout.fragment_active_calls_timeline, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentActiveCallsTimelineBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root belongs to no view
    // group until the caller adds it.
    return ViewDataBinding.<FragmentActiveCallsTimelineBinding>inflateInternal(inflater, R.layout.fragment_active_calls_timeline, null, false, bindingComponent);
  }

  public static FragmentActiveCallsTimelineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActiveCallsTimelineBinding bind(View view,
      Object bindingComponent) {
    // Looks up the binding for this layout id on a view that is already inflated. The cast assumes
    // the view came from fragment_active_calls_timeline.
    return (FragmentActiveCallsTimelineBinding)bind(bindingComponent, view, R.layout.fragment_active_calls_timeline);
  }
}
