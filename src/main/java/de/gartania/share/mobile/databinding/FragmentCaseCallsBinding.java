/*
 * Declares the typed handle for the case calls layout: a floating action button, a LinearLayout of
 * calls and a ScrollView, fixed at construction, plus a boxed emptyList flag the subclass sets.
 * All inflate and bind overloads resolve to R.layout.fragment_case_calls, with the default
 * component supplied when none is given.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.mobile.R;

public abstract class FragmentCaseCallsBinding extends ViewDataBinding {
  public final FloatingActionButton floatingActionButton;

  public final LinearLayout llCalls;

  public final ScrollView scrollView2;

  /**
   * A boxed Boolean, so it is null before setEmptyList runs. Unboxing it straight into a boolean
   * would then throw NullPointerException.
   */
  protected Boolean mEmptyList;

  protected FragmentCaseCallsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingActionButton, LinearLayout llCalls, ScrollView scrollView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.llCalls = llCalls;
    this.scrollView2 = scrollView2;
  }

  public abstract void setEmptyList(Boolean emptyList);

  public Boolean getEmptyList() {
    // Returns null, not false, until a value has been set.
    return mEmptyList;
  }

  public static FragmentCaseCallsBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCaseCallsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaseCallsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With a parent and attachToRoot false, root only supplies layout parameters. With true, the
    // inflated root is added to it.
    return ViewDataBinding.<FragmentCaseCallsBinding>inflateInternal(inflater, R.layout.fragment_case_calls, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentCaseCallsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentCaseCallsBinding>inflateInternal(inflater, R.layout.fragment_case_calls, null, false, bindingComponent);
  }

  public static FragmentCaseCallsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaseCallsBinding bind(View view,
      Object bindingComponent) {
    // The cast relies on the binding found for fragment_case_calls on this view being of this
    // type.
    return (FragmentCaseCallsBinding)bind(bindingComponent, view, R.layout.fragment_case_calls);
  }
}
