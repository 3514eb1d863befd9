/*
 * Declares the view handles and the title variable for the dialog_list layout. Static inflate and
 * bind methods hand off to ViewDataBinding and return an instance typed to this layout. A subclass
 * fills the two view fields in its constructor and implements setTitle.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.mobile.R;

public abstract class DialogListBinding extends ViewDataBinding {
  public final LinearLayout llContainter;

  public final TextView tvTitle;

  /**
   * Last title passed to setTitle; it is null until set and is returned by getTitle.
   */
  protected String mTitle;

  protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainter, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainter = llContainter;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() as the component.
   */
  public static DialogListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates dialog_list and adds it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_list, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_list, null, false, component);
  }

  public static DialogListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogListBinding bind(View view, Object component) {
    // The cast assumes view is the root of a dialog_list layout.
    return (DialogListBinding)bind(component, view, R.layout.dialog_list);
  }
}
