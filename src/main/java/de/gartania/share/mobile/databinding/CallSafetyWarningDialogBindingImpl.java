/*
 * Concrete binding for the safety warning dialog: it maps the inflated views into six slots, keeps
 * one dirty-flag word, and on each binding pass turns enableDontShowAgainButton into the
 * checkbox's visibility. The setter stores the value, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags, then applies the visibility
 * if either bit is set.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

/**
 * The "don't show again" box is visible only while enableDontShowAgainButton is true.
 */
public class CallSafetyWarningDialogBindingImpl extends CallSafetyWarningDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have an id but no binding expression, so they are found by id and
        // stored in slots 2 to 5. Slots 0 and 1, the root and the checkbox, are filled from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CallSafetyWarningDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CallSafetyWarningDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (CheckBox) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tag-mapped views get their tags cleared, since the views found by id carry no
        // mapping tag.
        this.cbDontShowAgain.setTag(null);
        setRootTag(root);
        // Needed so the first pass sets the checkbox visibility even if the setter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single full-invalidation bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id of enableDontShowAgainButton. Any other id returns false so the caller can
        // tell the value was not applied.
        if (29 == variableId) {
            setEnableDontShowAgainButton((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnableDontShowAgainButton(@Nullable Boolean EnableDontShowAgainButton) {
        this.mEnableDontShowAgainButton = EnableDontShowAgainButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enableDontShowAgainButton = mEnableDontShowAgainButton;
        int enableDontShowAgainButtonVisibility = 0;
        // 0x3 covers a new value (0x1) or a full invalidation (0x2). safeUnbox turns null into
        // false, so a null value gives GONE, which also frees the box's space. Only a true value
        // gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ViewDataBinding.safeUnbox(enableDontShowAgainButton) ? View.VISIBLE : View.GONE
                enableDontShowAgainButtonVisibility = ((ViewDataBinding.safeUnbox(enableDontShowAgainButton)) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.cbDontShowAgain.setVisibility(enableDontShowAgainButtonVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enableDontShowAgainButton
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
