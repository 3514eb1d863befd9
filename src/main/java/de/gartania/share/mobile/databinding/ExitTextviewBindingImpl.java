/*
 * Concrete binding for exit_textview: setText stores the string, marks dirty bit 0x1 and schedules
 * a rebind, and executeBindings later copies it into the text view at slot 1. invalidateAll marks
 * bit 0x2 instead, which executeBindings handles the same way, so a full refresh also re-applies
 * the current text. The cancel view is found by id and is never written here.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class ExitTextviewBindingImpl extends ExitTextviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cancel view has an id; the root (slot 0) and the text view (slot 1) are found
        // through their binding tags, giving three slots in total.
        sViewsWithIds.put(R.id.ib_cancel_button, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

        public ExitTextviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private ExitTextviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.TextView) bindings[1];
            this.mboundView1.setTag(null);
            setRootTag(root);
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
        // Matches the same id setText passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (78 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one synchronized block means a setText that lands during this
            // pass keeps its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // 0x3 covers both the text bit and the full-refresh bit; after setText("Bye") the copy is
        // 0x1, 0x1 & 0x3 is nonzero and the view shows Bye, while a null text is passed to the
        // adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
