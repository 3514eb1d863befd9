/*
 * Declares the three views and two variables of the compact case row and the static ways to create
 * a binding for the case_item_small layout. The library supplies a subclass that receives the
 * located views through the protected constructor and implements both setters. The getters return
 * the last stored values, or null before any call. Callers inflate or bind a view, then set the
 * case and the view model.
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

public abstract class CaseItemSmallBinding extends ViewDataBinding {
  public final ImageView ivProductImg;

  public final TextView tvCaseId;

  public final TextView tvCaseName;

  /**
   * Holds the last case passed to setCases; the subclass reads it when it fills the row.
   */
  protected CaseEntity mCases;

  protected CasesViewModel mCasesViewModel;

  protected CaseItemSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductImg, TextView tvCaseId, TextView tvCaseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImg = ivProductImg;
    this.tvCaseId = tvCaseId;
    this.tvCaseName = tvCaseName;
  }

  public abstract void setCases(CaseEntity cases);

  public CaseEntity getCases() {
    return mCases;
  }

  public abstract void setCasesViewModel(CasesViewModel casesViewModel);

  public CasesViewModel getCasesViewModel() {
    return mCasesViewModel;
  }

  public static CaseItemSmallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes along the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseItemSmallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The layout id tells the library which binding class to create for case_item_small.
    return ViewDataBinding.<CaseItemSmallBinding>inflateInternal(inflater, R.layout.case_item_small, root, attachToRoot, bindingComponent);
  }

  public static CaseItemSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseItemSmallBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // The row is inflated with no parent and is not attached; the caller must add the returned
    // root to a hierarchy.
    return ViewDataBinding.<CaseItemSmallBinding>inflateInternal(inflater, R.layout.case_item_small, null, false, bindingComponent);
  }

  public static CaseItemSmallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseItemSmallBinding bind(View view, Object bindingComponent) {
    // Wraps an already inflated view; the cast assumes the library produced this type for
    // case_item_small.
    return (CaseItemSmallBinding)bind(bindingComponent, view, R.layout.case_item_small);
  }
}
