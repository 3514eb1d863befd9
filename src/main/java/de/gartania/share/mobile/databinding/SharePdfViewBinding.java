/*
 * Declares the typed holder for the share_pdf_view layout, exposing its PDFView and the
 * SharePDFViewModel variable. The static inflate and bind overloads pass the layout id to the data
 * binding library and cast the result. Overloads without a component argument supply the default
 * component before delegating.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.github.barteksc.pdfviewer.PDFView;

import de.gartania.share.base.viewmodel.SharePDFViewModel;
import de.gartania.share.mobile.R;

public abstract class SharePdfViewBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  /**
   * Returned by getSharePDFViewModel and written only through the abstract setter, so the subclass
   * controls what else happens on assignment.
   */
  @Bindable
  protected SharePDFViewModel mSharePDFViewModel;

  /**
   * The PDFView is located in the inflated layout by the subclass before it reaches this
   * constructor.
   */
  protected SharePdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }

  public abstract void setSharePDFViewModel(@Nullable SharePDFViewModel sharePDFViewModel);

  @Nullable
  public SharePDFViewModel getSharePDFViewModel() {
    return mSharePDFViewModel;
  }

  @NonNull
  public static SharePdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Non-deprecated entry point that supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharePdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached view tree for the caller to
    // place.
    return (SharePdfViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_pdf_view, null, false, component);
  }

  @NonNull
  public static SharePdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharePdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SharePdfViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_pdf_view, root, attachToRoot, component);
  }

  @NonNull
  public static SharePdfViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharePdfViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy of this layout that already exists, instead of inflating one.
    return (SharePdfViewBinding)bind(component, view, R.layout.share_pdf_view);
  }
}
