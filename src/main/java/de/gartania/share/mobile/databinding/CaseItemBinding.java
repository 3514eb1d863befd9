/*
 * Declares the views and variables of the case list row and the static ways to create a binding
 * for the case_item layout. The library chooses a concrete subclass from the layout id; it
 * receives the located views through the protected constructor and implements the setters. The
 * getters just return the last stored values. Callers inflate or bind first, then set the case and
 * the view model.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;

public abstract class CaseItemBinding extends ViewDataBinding {
  public final ImageView ivProductIcon;

  public final TextView tvProductName;

  public final TextView tvProductSerialNum;

  public final TextView tvProductType;

  public final TextView tvRelatedCases;

  public final View vNavigationBarSeparator;

  /**
   * Holds the last case passed to setCases, or null until it is set; the subclass reads it when it
   * binds.
   */
  protected CaseEntity mCases;

  /**
   * Holds the last view model passed to setCasesViewModel, or null until it is set.
   */
  protected CasesViewModel mCasesViewModel;

  protected CaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductIcon, TextView tvProductName, TextView tvProductSerialNum,
      TextView tvProductType, TextView tvRelatedCases, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductIcon = ivProductIcon;
    this.tvProductName = tvProductName;
    this.tvProductSerialNum = tvProductSerialNum;
    this.tvProductType = tvProductType;
    this.tvRelatedCases = tvRelatedCases;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setCases(CaseEntity cases);

  public CaseEntity getCases() {
    return mCases;
  }

  public abstract void setCasesViewModel(CasesViewModel casesViewModel);

  public CasesViewModel getCasesViewModel() {
    return mCasesViewModel;
  }

  public static CaseItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes along the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot decides whether the inflated row is added to the given parent or only uses it
    // for layout parameters.
    return ViewDataBinding.<CaseItemBinding>inflateInternal(inflater, R.layout.case_item, root, attachToRoot, bindingComponent);
  }

  public static CaseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // The row is inflated with no parent and is not attached; the caller places the returned root
    // itself.
    return ViewDataBinding.<CaseItemBinding>inflateInternal(inflater, R.layout.case_item, null, false, bindingComponent);
  }

  public static CaseItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseItemBinding bind(View view, Object bindingComponent) {
    // Wraps an already inflated view; the cast assumes the library made this type for case_item.
    return (CaseItemBinding)bind(bindingComponent, view, R.layout.case_item);
  }
}
