package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import de.gartania.share.mobile.R;

/**
 * Binding for a layout with no expressions: views are only looked up by id and nothing is ever
 * written to them.
 */
public class DialogTextAnnotationBindingImpl extends DialogTextAnnotationBinding {

    @Nullable
    private static final ViewDataBinding.j_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two views go into slots 1 and 2 by id and the root into slot 0, which is why
        // mapBindings is given 3 slots.
        sViewsWithIds.put(R.id.textInputLayout_text_annotation, 1);
        sViewsWithIds.put(R.id.text_input_edit_text_text_annotation, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Pending invalidation bits
    private long mDirtyFlags = -1L;

    public DialogTextAnnotationBindingImpl(@Nullable d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogTextAnnotationBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the full-rebind bit set by
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
