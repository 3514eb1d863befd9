/*
 * Binds the upload progress row to a FileViewModel, observing two of its LiveData values,
 * isFileUploading and getFileStatusMessage, in local field slots 0 and 1. Setting the view model
 * raises bit 0x4 and requests a rebind. A change in either LiveData raises 0x1 or 0x2 through
 * onFieldChange. Because executeBindings tests every bit with the 0xf mask, any change
 * re-registers both observers and rewrites both the bar visibility and the status text.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import de.gartania.share.base.data.room.entity.DocumentEntity;
import de.gartania.share.mobile.R;

/**
 * The progress bar is visible while fileViewModel.isFileUploading; the text shows
 * fileViewModel.fileStatusMessage. The document is only stored.
 */
public class FileUploadingProgressViewBindingImpl extends FileUploadingProgressViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FileUploadingProgressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, progress bar and status text, none of them with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FileUploadingProgressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per LiveData registered in executeBindings.
        super(bindingComponent, root, 2
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbUploading.setTag(null);
        this.tvUploadingStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and lies inside 0xf, so the first pass hides or shows
                // the bar before any view model is set.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 selects the view model and 25 selects the document; other ids return false. Only the
        // view model's setter also notifies its id.
        if (30 == variableId) {
            setFileViewModel((de.gartania.share.base.fileManagement.FileViewModel) variable);
        }
        else if (25 == variableId) {
            setDocument((DocumentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFileViewModel(@Nullable de.gartania.share.base.fileManagement.FileViewModel FileViewModel) {
        this.mFileViewModel = FileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setDocument(@Nullable DocumentEntity Document) {
        this.mDocument = Document;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the uploading flag and 1
        // is the status message.
        switch (localFieldId) {
            case 0 :
                return onChangeFileViewModelIsFileUploading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFileViewModelFileStatusMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileViewModelIsFileUploading(LiveData<Boolean> FileViewModelIsFileUploading, int fieldId) {
        // Only fieldId 0 counts; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileViewModelFileStatusMessage(LiveData<String> FileViewModelFileStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.gartania.share.base.fileManagement.FileViewModel fileViewModel = mFileViewModel;
        LiveData<Boolean> fileViewModelIsFileUploading = null;
        LiveData<String> fileViewModelFileStatusMessage = null;
        if ((dirtyFlags & 0xfL) != 0) {
                if (fileViewModel != null) {
                    // read fileViewModel.isFileUploading()
                    fileViewModelIsFileUploading = fileViewModel.isFileUploading();
                }
                // With a null view model, both registrations receive null, which drops earlier
                // observers so an old view model stops driving this view.
                updateLiveDataRegistration(0, fileViewModelIsFileUploading);
                if (fileViewModel != null) {
                    // read fileViewModel.getFileStatusMessage()
                    fileViewModelFileStatusMessage = fileViewModel.getFileStatusMessage();
                }
                updateLiveDataRegistration(1, fileViewModelFileStatusMessage);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            this.pbUploading.setVisibility(((ViewDataBinding.safeUnbox(((fileViewModelIsFileUploading != null) ? fileViewModelIsFileUploading.getValue() : null))) ? (View.VISIBLE) : (View.GONE)));
            // The current LiveData value is read at bind time; with no view model or no LiveData,
            // the text is set to null.
            TextViewBindingAdapter.setText(this.tvUploadingStatus, ((fileViewModelFileStatusMessage != null) ? fileViewModelFileStatusMessage.getValue() : null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileViewModelIsFileUploading
        flag 1 (0x2L): fileViewModelFileStatusMessage
        flag 2 (0x4L): fileViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
