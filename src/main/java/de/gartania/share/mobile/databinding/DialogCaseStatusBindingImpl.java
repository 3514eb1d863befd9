/*
 * Concrete case status dialog binding: mapBindings fills seven slots, the root LinearLayout in 0
 * and the six id views in 1 to 6, which the constructor hands to the base class. The participant
 * view model is stored by its setter but read by no expression, so executeBindings only clears the
 * flags. Bit 0x2 marks a full invalidation.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.gartania.share.mobile.R;

public class DialogCaseStatusBindingImpl extends DialogCaseStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order, with each state's icon before its label.
        sViewsWithIds.put(R.id.iv_open, 1);
        sViewsWithIds.put(R.id.tv_open, 2);
        sViewsWithIds.put(R.id.iv_in_progress, 3);
        sViewsWithIds.put(R.id.tv_in_progress, 4);
        sViewsWithIds.put(R.id.iv_closed, 5);
        sViewsWithIds.put(R.id.tv_closed, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DialogCaseStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCaseStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (closed, in progress, open), the reverse
        // of the slot order, so slot 5 becomes ivClosed and slot 1 becomes ivOpen.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit in use: set here, cleared by executeBindings.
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
        // Id 58 routes to setParticipantViewModel; any other id returns false.
        if (58 == variableId) {
            setParticipantViewModel((de.gartania.share.base.viewmodel.ParticipantViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParticipantViewModel(@Nullable de.gartania.share.base.viewmodel.ParticipantViewModel ParticipantViewModel) {
        // Stores only; no dirty bit is set and no rebind follows.
        this.mParticipantViewModel = ParticipantViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the variable, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
