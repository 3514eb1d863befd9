/*
 * Concrete binding for a document list row. It shows a DocumentEntity's icon and name plus a
 * formatted "updated" line, and hides that line when the last-modified value is null or empty.
 * Only setDocument marks the row dirty; the file view model and menu view model are stored for the
 * getters but never read in executeBindings. setDocument or a full invalidation sets a bit, and
 * executeBindings takes and clears the bits, derives the text and visibility, and applies them to
 * the four bound views.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.DocumentEntity;
import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.DataBindingAdapters;

public class DocumentItemBindingImpl extends DocumentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids get slots 4 and 5. The root, the icon and the two texts (slots 0 to 3)
        // are located by tags, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_information, 4);
        sViewsWithIds.put(R.id.uploading_progress, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Pending invalidation bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    public DocumentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DocumentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is watched, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (de.gartania.share.mobile.utils.FileUploadingProgressView) bindings[5]
        );

        // The tags used for lookup are cleared once the views are held.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvUpdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of mask 0xc, so a full rebind refreshes every bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30: fileViewModel, 49: menuViewModelLeft, 25: document
        if (30 == variableId) {
            setFileViewModel((de.gartania.share.base.fileManagement.FileViewModel) variable);
        } else if (49 == variableId) {
            setMenuViewModelLeft((de.gartania.share.base.viewmodel.MenuViewModelLeft) variable);
        } else if (25 == variableId) {
            setDocument((de.gartania.share.base.data.room.entity.DocumentEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFileViewModel(@Nullable de.gartania.share.base.fileManagement.FileViewModel FileViewModel) {
        // Stored without a dirty bit or a rebind request, so on its own this never updates the
        // row.
        this.mFileViewModel = FileViewModel;
    }

    public void setDocument(@Nullable de.gartania.share.base.data.room.entity.DocumentEntity Document) {
        this.mDocument = Document;
        synchronized (this) {
            // 0x4 makes the next pass refresh the icon, name and update line. A null document
            // leaves the name and update value null and hides the update line.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setMenuViewModelLeft(@Nullable de.gartania.share.base.viewmodel.MenuViewModelLeft MenuViewModelLeft) {
        this.mMenuViewModelLeft = MenuViewModelLeft;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a setDocument that arrives during this
            // pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // document.lastModifiedOn
        String documentUpdated = null;
        // document.name
        String documentName = null;
        // document
        DocumentEntity document = mDocument;
        // tvUpdate.getResources().getString(R.string.updated, datetime)
        String tvUpdateResourcesGetStringUpdatedDatetime = null;
        // document.lastModifiedOn == null
        boolean documentUpdatedNull = false;
        // document.lastModifiedOn is null or empty
        boolean documentUpdatedHidden = false;
        // The default is VISIBLE, so a row that was hidden shows its update line again when
        // rebound with a non-empty value.
        int tvUpdateVisibility = View.VISIBLE;
        // formatted document.lastModifiedOn
        String datetime = null;

        // Load
        if ((dirtyFlags & 0xcL) != 0) {

            if (document != null) {
                // read document.lastModifiedOn
                documentUpdated = document.getLastModifiedOn();
                // read document.name
                documentName = document.getName();
            }

            // The formatted date and the "updated" string are built even when the value is null;
            // only visibility depends on whether it is null or empty.
            documentUpdatedNull = documentUpdated == null;

            datetime = UtilityKt.getFormattedDate(documentUpdated);

            if ((dirtyFlags & 0xcL) != 0) {
                if (documentUpdatedNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            tvUpdateResourcesGetStringUpdatedDatetime = tvUpdate.getResources().getString(R.string.updated, datetime);
        }
        // If lastModifiedOn is null, bit 0x80 is set and 0x40 stays clear, so this is false and
        // documentUpdatedNull hides the line. If it is "", 0x40 is set and the equals matches, so
        // the line is hidden. Any non-empty string sets 0x40 but fails the equals, so the line
        // stays VISIBLE.
        boolean documentUpdatedEmpty = (dirtyFlags & 0x40L) != 0 && "".equals(documentUpdated);
        if ((dirtyFlags & 0xcL) != 0) {
            documentUpdatedHidden = documentUpdatedNull ? true : documentUpdatedEmpty;
            if ((dirtyFlags & 0xcL) != 0) {
                if (documentUpdatedHidden) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (documentUpdatedHidden) {
                tvUpdateVisibility = View.GONE;
            }
        }
        // All four views update together on a document change or full rebind; the update text is
        // set even when the line is hidden.
        if ((dirtyFlags & 0xcL) != 0) {

            // The icon is chosen in DataBindingAdapters.setDocumentIcon, which receives the
            // document even when it is null.
            DataBindingAdapters.setDocumentIcon(this.ivIcon, document);
            TextViewBindingAdapter.setText(this.tvName, documentName);
            TextViewBindingAdapter.setText(this.tvUpdate, tvUpdateResourcesGetStringUpdatedDatetime);
            this.tvUpdate.setVisibility(tvUpdateVisibility);
        }
    }
    /* flag mapping
        flag 2 (0x4L): document
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): update text shown
        flag 5 (0x20L): update text hidden
        flag 6 (0x40L): document.lastModifiedOn != null
        flag 7 (0x80L): document.lastModifiedOn == null
    flag mapping end*/
}
