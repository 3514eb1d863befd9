/*
 * Concrete binding for the PDF layout, where no view reads the view model. The constructor fills
 * slot 0 with the root layout and slot 1 with the PDFView. The dirty-flag cycle still runs, but
 * executeBindings only clears the flags.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.github.barteksc.pdfviewer.PDFView;

import de.gartania.share.base.viewmodel.SharePDFViewModel;
import de.gartania.share.mobile.R;

public class SharePdfViewBindingImpl extends SharePdfViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the PDFView needs an id lookup; slot 0 is the root layout.
    sViewsWithIds.put(R.id.pdf_view, 1);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  public SharePdfViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SharePdfViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no LiveData or observable is tracked, so onFieldChange has
    // nothing to dispatch.
    super(bindingComponent, root, 0
      , (PDFView) bindings[1]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The first pass only clears the 0x2 bit set here; after it, hasPendingBindings returns false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 73 maps to this layout's view model; any other id returns false.
      if (73 == variableId) {
          setSharePDFViewModel((SharePDFViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setSharePDFViewModel(@Nullable SharePDFViewModel SharePDFViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind, because executeBindings
    // reads nothing from it.
    this.mSharePDFViewModel = SharePDFViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass; without it, hasPendingBindings would keep reporting
    // work.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sharePDFViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
