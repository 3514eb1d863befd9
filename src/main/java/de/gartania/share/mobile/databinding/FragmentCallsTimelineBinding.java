/*
 * Declares the typed handle for the calls timeline layout: a floating action button, a TabLayout
 * and a ViewPager2, all fixed at construction, plus a timeline view model stored by the subclass.
 * Every static inflate and bind overload resolves to R.layout.fragment_calls_timeline. The ones
 * without a component argument pass the default component.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.gartania.share.base.viewmodel.CallsTimelineViewModel;
import de.gartania.share.mobile.R;

public abstract class FragmentCallsTimelineBinding extends ViewDataBinding {
  public final FloatingActionButton floatingActionButton;

  public final TabLayout tabLayout;

  public final ViewPager2 vpTimeline;

  protected CallsTimelineViewModel mTimelineViewModel;

  /**
   * Arguments arrive in field-name order, which is why the subclass passes the button it keeps in
   * slot 3 first.
   */
  protected FragmentCallsTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton floatingActionButton, TabLayout tabLayout,
      ViewPager2 vpTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.tabLayout = tabLayout;
    this.vpTimeline = vpTimeline;
  }

  /**
   * Storage is left to the subclass. Until it stores a model, getTimelineViewModel returns null.
   */
  public abstract void setTimelineViewModel(CallsTimelineViewModel timelineViewModel);

  public CallsTimelineViewModel getTimelineViewModel() {
    return mTimelineViewModel;
  }

  public static FragmentCallsTimelineBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCallsTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The entry point to use when there is a parent. It forwards to the deprecated four-argument
    // form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallsTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentCallsTimelineBinding>inflateInternal(inflater, R.layout.fragment_calls_timeline, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentCallsTimelineBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentCallsTimelineBinding>inflateInternal(inflater, R.layout.fragment_calls_timeline, null, false, bindingComponent);
  }

  public static FragmentCallsTimelineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallsTimelineBinding bind(View view,
      Object bindingComponent) {
    // The cast relies on the binding found for fragment_calls_timeline on this view being of this
    // type.
    return (FragmentCallsTimelineBinding)bind(bindingComponent, view, R.layout.fragment_calls_timeline);
  }
}
