/*
 * Abstract binding for a document list row. It exposes the row's icon, information container, name
 * and update texts, and upload progress view, and it keeps three bound variables (file view model,
 * document, menu view model) readable through getters. Its static methods inflate document_item or
 * bind an existing view. Subclasses implement the setters and so decide which variables trigger a
 * rebind.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.DocumentEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.MenuViewModelLeft;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.FileUploadingProgressView;

public abstract class DocumentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final FileUploadingProgressView uploadingProgress;

  /**
   * These three fields are written by the subclass setters; the getters just return the last value
   * set, which may be null.
   */
  protected FileViewModel mFileViewModel;

  protected DocumentEntity mDocument;

  protected MenuViewModelLeft mMenuViewModelLeft;

  /**
   * The views arrive already cast from the binding slots and stay fixed for the binding's life.
   */
  protected DocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llInformation, TextView tvName, TextView tvUpdate,
      FileUploadingProgressView uploadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llInformation = llInformation;
    this.tvName = tvName;
    this.tvUpdate = tvUpdate;
    this.uploadingProgress = uploadingProgress;
  }

  /**
   * Callers feed a row through these setters or through setVariable; the getters never trigger
   * work.
   */
  public abstract void setFileViewModel(@Nullable FileViewModel fileViewModel);

  @Nullable
  public FileViewModel getFileViewModel() {
    return mFileViewModel;
  }

  public abstract void setDocument(@Nullable DocumentEntity document);

  @Nullable
  public DocumentEntity getDocument() {
    return mDocument;
  }

  public abstract void setMenuViewModelLeft(@Nullable MenuViewModelLeft menuViewModelLeft);

  @Nullable
  public MenuViewModelLeft getMenuViewModelLeft() {
    return mMenuViewModelLeft;
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, adding the row to its parent is left to
    // the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DocumentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.document_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DocumentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.document_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from document_item, using the default component.
   */
  public static DocumentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DocumentItemBinding)bind(component, view, R.layout.document_item);
  }
}
