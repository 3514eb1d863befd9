/*
 * Typed view holder for the case_document_item layout. It exposes an info container, the
 * modified-on date and team-name texts, a type icon and a FileUploadingProgressView, and stores a
 * case document, a cases view model and a file view model as bindable values. The inflate and bind
 * overloads without a component use DataBindingUtil's default component and pass it to the
 * overloads that take one, which inflate or bind R.layout.case_document_item and cast the result
 * to this type. The getters only return the protected fields; setting them is left to a subclass's
 * abstract setters.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.CaseDocumentEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.CasesViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.FileUploadingProgressView;

public abstract class CaseDocumentItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvDocumentModifiedOnDate;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final FileUploadingProgressView uploadingProgress;

  @Bindable
  protected CaseDocumentEntity mCaseDocument;

  @Bindable
  protected CasesViewModel mCasesViewModel;

  /**
   * The three bindable values are independent, and any of them may be null, as the setter and
   * getter annotations allow.
   */
  @Bindable
  protected FileViewModel mFileViewModel;

  protected CaseDocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlInfo, TextView tvDocumentModifiedOnDate, TextView tvTeamName,
      ImageView typeIcon, FileUploadingProgressView uploadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlInfo = rlInfo;
    this.tvDocumentModifiedOnDate = tvDocumentModifiedOnDate;
    this.tvTeamName = tvTeamName;
    this.typeIcon = typeIcon;
    this.uploadingProgress = uploadingProgress;
  }

  public abstract void setCaseDocument(@Nullable CaseDocumentEntity caseDocument);

  @Nullable
  public CaseDocumentEntity getCaseDocument() {
    return mCaseDocument;
  }

  public abstract void setCasesViewModel(@Nullable CasesViewModel casesViewModel);

  @Nullable
  public CasesViewModel getCasesViewModel() {
    return mCasesViewModel;
  }

  public abstract void setFileViewModel(@Nullable FileViewModel fileViewModel);

  @Nullable
  public FileViewModel getFileViewModel() {
    return mFileViewModel;
  }

  @NonNull
  public static CaseDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaseDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaseDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters and the caller attaches the view later.
    return (CaseDocumentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.case_document_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaseDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and has no layout parameters from a
    // container.
    return (CaseDocumentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.case_document_item, null, false, component);
  }

  public static CaseDocumentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseDocumentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from case_document_item, because the lookup uses that
    // layout id to produce this binding type.
    return (CaseDocumentItemBinding)bind(component, view, R.layout.case_document_item);
  }
}
