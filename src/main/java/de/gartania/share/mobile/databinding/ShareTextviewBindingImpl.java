/*
 * Binds two nullable Boolean variables onto the EditText etText: editMode picks its padding and
 * isEditable its focusability. Each setter stores the value, sets its own dirty bit (0x1 for
 * isEditable, 0x2 for editMode) and requests a rebind. executeBindings then takes and clears the
 * bits under the object lock and writes only the properties whose masks match. The constructor
 * ends with invalidateAll, which sets bit 0x4; both masks 0x5 and 0x6 contain that bit, so the
 * first pass writes padding and focusability even before any variable is set.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.gartania.share.mobile.R;

public class ShareTextviewBindingImpl extends ShareTextviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression are mapped by id to the slots the constructor
        // casts: 2 to 6 for the two layouts, the edit view and the two text buttons, while slot 0
        // is the root and slot 1 the EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_edittext, 2);
        sViewsWithIds.put(R.id.v_edit, 3);
        sViewsWithIds.put(R.id.ll_buttons, 4);
        sViewsWithIds.put(R.id.tv_cancel_button, 5);
        sViewsWithIds.put(R.id.tv_save_Button, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ShareTextviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareTextviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[3]
            );
        this.etText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x4 alone falls inside both 0x5 and 0x6, so
                // the next executeBindings refreshes padding and focusability together.
                mDirtyFlags = 0x4L;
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
        // Any id other than these two leaves the binding untouched and returns false, so the
        // caller can tell that the variable does not belong to this layout.
        if (38 == variableId) {
            setIsEditable((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setEditMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditable(@Nullable java.lang.Boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setEditMode(@Nullable java.lang.Boolean EditMode) {
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked block means a setter that runs during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // A null isEditable or editMode keeps the false default, so etText ends up unfocusable
        // with zero padding.
        java.lang.Boolean isEditableSafeUnbox = false;
        // isEditable
        java.lang.Boolean isEditable = mIsEditable;
        java.lang.Boolean editModeSafeUnbox = false;
        // editMode
        java.lang.Boolean editMode = mEditMode;
        int editModeValue = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if(isEditable != null) {
                isEditableSafeUnbox = isEditable.booleanValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if(editMode != null) {
                editModeSafeUnbox = editMode.booleanValue();
            }
            boolean editModeFlag = editModeSafeUnbox;
            if((dirtyFlags & 0x6L) != 0) {
                if(editModeFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // 10 in edit mode, 0 otherwise
                editModeValue = editModeSafeUnbox ? 10 : 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: editMode TRUE gives padding 10 on all four sides, and FALSE or null gives
            // 0. This write happens only when bit 0x2 or 0x4 was dirty.
            ViewBindingAdapter.setPadding(this.etText, editModeValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only for bit 0x1 or 0x4, so changing only editMode leaves focusability as it
            // was.
            this.etText.setFocusable(isEditableSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
