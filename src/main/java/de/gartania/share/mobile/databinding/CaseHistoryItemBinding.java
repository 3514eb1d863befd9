/*
 * Declares the views and variables of the case-history row and the static ways to get a binding
 * for the case_history_item layout. The inflate overloads either inflate that layout into a parent
 * or inflate it detached, and bind wraps a view that is already inflated. The library picks the
 * concrete subclass, which fills these final view fields through the protected constructor and
 * implements the two setters. Callers then pass in the history entry and the view model.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.CaseHistoryEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;

public abstract class CaseHistoryItemBinding extends ViewDataBinding {
  public final EditText evCaseHistoryDate;

  public final LinearLayout llCaseHistory;

  public final TextView tvCaseId;

  public final View vNavigationBarSeparator;

  /**
   * Holds the last entry passed to setCasesHistory, or null before any call; the subclass reads it
   * when it binds.
   */
  protected CaseHistoryEntity mCasesHistory;

  protected CasesViewModel mCaseViewModel;

  protected CaseHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText evCaseHistoryDate, LinearLayout llCaseHistory, TextView tvCaseId,
      View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evCaseHistoryDate = evCaseHistoryDate;
    this.llCaseHistory = llCaseHistory;
    this.tvCaseId = tvCaseId;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setCasesHistory(CaseHistoryEntity casesHistory);

  public CaseHistoryEntity getCasesHistory() {
    return mCasesHistory;
  }

  public abstract void setCaseViewModel(CasesViewModel caseViewModel);

  public CasesViewModel getCaseViewModel() {
    return mCaseViewModel;
  }

  public static CaseHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes along the default binding component that DataBindingUtil holds for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The layout id tells the library which binding class to create; the result is returned as
    // this type.
    return ViewDataBinding.<CaseHistoryItemBinding>inflateInternal(inflater, R.layout.case_history_item, root, attachToRoot, bindingComponent);
  }

  public static CaseHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseHistoryItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<CaseHistoryItemBinding>inflateInternal(inflater, R.layout.case_history_item, null, false, bindingComponent);
  }

  public static CaseHistoryItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseHistoryItemBinding bind(View view, Object bindingComponent) {
    // Wraps a view that is already inflated; the cast assumes the library produced this type for
    // case_history_item.
    return (CaseHistoryItemBinding)bind(bindingComponent, view, R.layout.case_history_item);
  }
}
