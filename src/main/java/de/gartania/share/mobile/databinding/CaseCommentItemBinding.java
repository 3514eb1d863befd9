/*
 * Typed view holder for the case_comment_item layout. It exposes the submit-date, user-name and
 * parenthesised user-name text views and stores a comment entity and a cases view model as
 * bindable values. The inflate and bind overloads without a component use DataBindingUtil's
 * default component and pass it to the overloads that take one, which inflate or bind
 * R.layout.case_comment_item and cast the result to this type. The setters are abstract, so the
 * concrete binding decides whether a change needs a rebind.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.CommentEntity;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;

public abstract class CaseCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubmitDate;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameParenthesis;

  /**
   * Kept for the layout's use; the concrete binding's setter only stores this reference and never
   * schedules a rebind.
   */
  @Bindable
  protected CasesViewModel mCasesViewModel;

  @Bindable
  protected CommentEntity mComment;

  protected CaseCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubmitDate, TextView tvUsername, TextView tvUsernameParenthesis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmitDate = tvSubmitDate;
    this.tvUsername = tvUsername;
    this.tvUsernameParenthesis = tvUsernameParenthesis;
  }

  public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

  @Nullable
  public CasesViewModel getCasesViewModel() {
    return mCasesViewModel;
  }

  public abstract void setComment(@Nullable CommentEntity comment);

  @Nullable
  public CommentEntity getComment() {
    return mComment;
  }

  @NonNull
  public static CaseCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaseCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaseCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return (CaseCommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.case_comment_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaseCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and has no layout parameters from a
    // container.
    return (CaseCommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.case_comment_item, null, false, component);
  }

  public static CaseCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was already inflated from case_comment_item.
    return (CaseCommentItemBinding)bind(component, view, R.layout.case_comment_item);
  }
}
