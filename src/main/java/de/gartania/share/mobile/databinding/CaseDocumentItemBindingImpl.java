/*
 * Binds one case-document row. It shows the document's name, its formatted last-modified date and
 * its type icon, and it shows either that date or an upload progress view. Each setter stores its
 * variable, sets a bit in mDirtyFlags while holding the object lock, and asks for a rebind. The
 * library later calls executeBindings, which copies and clears those bits and recomputes only the
 * views they touch. The file view model's file-entity LiveData is watched in local slot 0, so each
 * emission comes back through onFieldChange and sets its own bit. The progress view is shown only
 * when that entity's id equals the document's file id and its status is UPLOADING.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class CaseDocumentItemBindingImpl extends CaseDocumentItemBinding {

    /**
     * No layouts are included here; sViewsWithIds gives the bindings-array index for views that
     * are found by their id rather than by a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The info container is located only by id and is passed to the base constructor; no
        // expression in this file writes to it.
        sViewsWithIds.put(R.id.rl_info, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a six-slot array, indexes 0 to 5, which the
     * private constructor then casts to the concrete view types.
     */
    public CaseDocumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CaseDocumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; slot 0 is the one used below for the
        // file-entity LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (de.gartania.share.mobile.utils.FileUploadingProgressView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its tag reset once it has been located, so no layout tag is left on
        // it.
        this.mboundView0.setTag(null);
        this.tvDocumentModifiedOnDate.setTag(null);
        this.tvTeamName.setTag(null);
        this.typeIcon.setTag(null);
        this.uploadingProgress.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 is in both masks that executeBindings
                // tests (0x1b and 0x12), so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit set by a setter, a LiveData change or invalidateAll is
            // still waiting for executeBindings to consume it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the variable id and returns false for an id this layout does not declare,
        // so the caller can see that the value was ignored.
        boolean variableSet = true;
        if (8 == variableId) {
            setCaseDocument((de.gartania.share.base.data.room.entity.CaseDocumentEntity) variable);
        }
        else if (30 == variableId) {
            setFileViewModel((de.gartania.share.base.fileManagement.FileViewModel) variable);
        }
        else if (13 == variableId) {
            setCasesViewModel((de.gartania.share.base.viewmodel.CasesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaseDocument(de.gartania.share.base.data.room.entity.CaseDocumentEntity CaseDocument) {
        // Bit 0x2 is in both mask 0x1b and mask 0x12, so a new document refreshes the name, date
        // and icon as well as the visibility pair.
        this.mCaseDocument = CaseDocument;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setFileViewModel(de.gartania.share.base.fileManagement.FileViewModel FileViewModel) {
        // Bit 0x8 is only in mask 0x1b: a new view model has its LiveData registered again and the
        // visibility recomputed, but the text views are left as they are.
        this.mFileViewModel = FileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setCasesViewModel(de.gartania.share.base.viewmodel.CasesViewModel CasesViewModel) {
        // Only stores the value: it sets no dirty bit and sends no notification or rebind, so
        // setting it alone changes nothing on screen.
        this.mCasesViewModel = CasesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists, the file-entity LiveData, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFileViewModelFileEntity((androidx.lifecycle.LiveData<de.gartania.share.base.fileManagement.FileEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileViewModelFileEntity(androidx.lifecycle.LiveData<de.gartania.share.base.fileManagement.FileEntity> FileViewModelFileEntity, int fieldId) {
        // fieldId 0 means the whole observed object changed. Bit 0x1 lies outside mask 0x12, so it
        // triggers only the visibility recompute and not the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock so that a setter running during binding
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.CaseDocumentEntity caseDocument = mCaseDocument;
        de.gartania.share.base.data.room.entity.DocumentEntity caseDocumentContent = null;
        java.lang.String caseDocumentContentLastModifiedOn = null;
        de.gartania.share.base.fileManagement.FileViewModel fileViewModel = mFileViewModel;
        java.lang.String utilityKtGetFormattedDateCaseDocumentContentLastModifiedOn = null;
        java.lang.String caseDocumentContentName = null;
        java.lang.Integer caseDocumentContentFileId = null;
        androidx.lifecycle.LiveData<de.gartania.share.base.fileManagement.FileEntity> fileViewModelFileEntity = null;
        de.gartania.share.base.fileManagement.FileEntity fileViewModelFileEntityValue = null;
        boolean fileEntityUploadingStatusUploading = false;
        de.gartania.share.base.fileManagement.FileEntity.Status fileViewModelFileEntityStatus = null;
        int fileEntityUploadingViewVISIBLEViewGONE = 0;
        java.lang.Integer fileViewModelFileEntityId = null;
        boolean fileEntityUploading = false;
        int fileEntityUploadingViewGONEViewVISIBLE = 0;

        // Mask 0x1b combines 0x1 (LiveData), 0x2 (document), 0x8 (view model) and 0x10 (invalidate
        // all); any one of them means the content and the file entity must be read again.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (caseDocument != null) {
                    // read caseDocument.content
                    caseDocumentContent = caseDocument.getContent();
                }
                if (fileViewModel != null) {
                    // read fileViewModel.getFileEntity()
                    fileViewModelFileEntity = fileViewModel.getFileEntity();
                }
                // Registered again on every pass through this branch, so the LiveData of a
                // replaced view model takes the place of the old one in slot 0; a null view model
                // passes null here.
                updateLiveDataRegistration(0, fileViewModelFileEntity);


                // Mask 0x12 means the document changed or everything was invalidated. For example,
                // dirtyFlags 0x1 gives 0x1 & 0x12 = 0, so the name and the date text are not
                // recomputed.
                if ((dirtyFlags & 0x12L) != 0) {
                        if (caseDocumentContent != null) {
                            // read caseDocument.content.name
                            caseDocumentContentName = caseDocumentContent.getName();
                            // read caseDocument.content.lastModifiedOn
                            caseDocumentContentLastModifiedOn = caseDocumentContent.getLastModifiedOn();
                        }
                    // read UtilityKt.getFormattedDate(caseDocument.content.lastModifiedOn)
                    utilityKtGetFormattedDateCaseDocumentContentLastModifiedOn = de.gartania.share.base.utility.UtilityKt.getFormattedDate(caseDocumentContentLastModifiedOn);
                }
                // The file id is read outside the 0x12 block because the id comparison below runs
                // for every bit in 0x1b.
                if (caseDocumentContent != null) {
                    // read caseDocument.content.fileId
                    caseDocumentContentFileId = caseDocumentContent.getFileId();
                }
            if (fileViewModelFileEntity != null) {
                // read fileViewModel.getFileEntity().getValue()
                fileViewModelFileEntityValue = fileViewModelFileEntity.getValue();
            }


            // A LiveData that holds no value yet leaves the id null.
            if (fileViewModelFileEntityValue != null) {
                // read fileViewModel.getFileEntity().getValue().getId()
                fileViewModelFileEntityId = fileViewModelFileEntityValue.getId();
            }


            // read (fileViewModel.getFileEntity().getValue().getId()) == (caseDocument.content.fileId)
            fileEntityUploading = java.util.Objects.equals(fileViewModelFileEntityId, caseDocumentContentFileId);
            // Objects.equals counts two nulls as equal, so with no content and no file entity the
            // flag is true. The status read below then stays null, which is not UPLOADING, so the
            // date stays visible.
            if((dirtyFlags & 0x1bL) != 0) {
                if(fileEntityUploading) {
                        // Bits 0x40 and 0x20 only mark, inside this pass, which branch was taken;
                        // 0x40 lets the status be read only when the ids match.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // A missing entity value leaves the status null, so the comparison below gives
                // false.
                if (fileViewModelFileEntityValue != null) {
                    // read fileViewModel.getFileEntity().getValue().getStatus()
                    fileViewModelFileEntityStatus = fileViewModelFileEntityValue.getStatus();
                }


                // read fileViewModel.getFileEntity().getValue().getStatus() == de.gartania.share.base.fileManagement.FileEntity.Status.UPLOADING
                fileEntityUploadingStatusUploading = (fileViewModelFileEntityStatus) == (de.gartania.share.base.fileManagement.FileEntity.Status.UPLOADING);
        }
        // UPLOADING counts only for the matching file. For example, entity id 7, document file id
        // 7 and status UPLOADING give true, so the date is GONE and the progress is VISIBLE; a
        // file id of 8 gives false and the reverse.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read fileEntityUploading ? (fileViewModel.getFileEntity().getValue().getStatus() == de.gartania.share.base.fileManagement.FileEntity.Status.UPLOADING) : false
                fileEntityUploadingStatusUploading = ((fileEntityUploading) ? (fileEntityUploadingStatusUploading) : (false));
                if((dirtyFlags & 0x1bL) != 0) {
                    if(fileEntityUploadingStatusUploading) {
                            // Like 0x40 and 0x20, these bits only record the chosen branch within
                            // this local copy and are never written back to mDirtyFlags.
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // the date is hidden while this document's file is uploading, the progress is shown instead
                fileEntityUploadingViewGONEViewVISIBLE = ((fileEntityUploadingStatusUploading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Always the opposite of the date's visibility, so exactly one of the two views is
                // visible.
                fileEntityUploadingViewVISIBLEViewGONE = ((fileEntityUploadingStatusUploading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Visibility is rewritten for every bit in 0x1b, including LiveData emissions that
            // leave the text alone.
            this.tvDocumentModifiedOnDate.setVisibility(fileEntityUploadingViewGONEViewVISIBLE);
            this.uploadingProgress.setVisibility(fileEntityUploadingViewVISIBLEViewGONE);
        }
        // The text and the icon depend only on the document, so they refresh only for bit 0x2 or
        // bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

            this.tvDocumentModifiedOnDate.setText(utilityKtGetFormattedDateCaseDocumentContentLastModifiedOn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, caseDocumentContentName);
            // The icon adapter receives the whole content object, which is null when no document
            // or no content is set.
            de.gartania.share.mobile.utils.DataBindingAdapters.setDocumentIcon(this.typeIcon, caseDocumentContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
