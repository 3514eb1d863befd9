/*
 * Concrete binding for the comment row: it copies the comment's user name, parenthesised user
 * name, text and submit date into four text views. setComment sets bit 0x2 and requests a rebind,
 * while setCasesViewModel only stores its reference because no binding here reads it.
 * executeBindings takes and clears the flags and rewrites all four texts whenever bit 0x2 or the
 * full-refresh bit 0x4 is set.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CaseCommentItemBindingImpl extends CaseCommentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is listed by id, so all five slots are found from binding tags: 0 is the root, 1
        // the user name, 2 the parenthesised name, 3 the submit date and 4 the comment text.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;

    public CaseCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaseCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSubmitDate.setTag(null);
        this.tvUsername.setTag(null);
        this.tvUsernameParenthesis.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x4, so the first pass fills every text
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 13: casesViewModel
        if (13 == variableId) {
            setCasesViewModel((de.gartania.share.base.viewmodel.CasesViewModel) variable);
        }
        // 18: comment
        else if (18 == variableId) {
            setComment((de.gartania.share.base.data.room.entity.CommentEntity) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCasesViewModel(@Nullable de.gartania.share.base.viewmodel.CasesViewModel CasesViewModel) {
        // No dirty bit, notification or rebind follows, so changing only the view model never
        // refreshes the row.
        this.mCasesViewModel = CasesViewModel;
    }
    @Override
    public void setComment(@Nullable de.gartania.share.base.data.room.entity.CommentEntity Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 18 are told of the change before requestRebind asks for
        // executeBindings to run later.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setComment that runs during this pass set
            // bit 0x2 again for a later pass.
            mDirtyFlags = 0;
        }
        de.gartania.share.base.data.room.entity.CommentEntity comment = mComment;
        java.lang.String commentUsername = null;
        java.lang.String commentSubmitDateStr = null;
        java.lang.String commentComment = null;
        java.lang.String commentUsernameParenthesis = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null comment leaves all four strings null, so the texts are cleared instead of
                // keeping those of an earlier comment.
                if (comment != null) {
                    // read comment.username
                    commentUsername = comment.getUsername();
                    // read comment.usernameParenthesis
                    commentUsernameParenthesis = comment.getUsernameParenthesis();
                    // read comment.comment
                    commentComment = comment.getComment();
                    // read comment.submitDateStr
                    commentSubmitDateStr = comment.getSubmitDateStr();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, commentComment);
            TextViewBindingAdapter.setText(this.tvSubmitDate, commentSubmitDateStr);
            TextViewBindingAdapter.setText(this.tvUsername, commentUsername);
            TextViewBindingAdapter.setText(this.tvUsernameParenthesis, commentUsernameParenthesis);
        }
    }
    /**
     * Only bits 0x2 and 0x4 are set by the methods here, and either one makes executeBindings
     * rewrite all four texts.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
