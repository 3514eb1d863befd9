/*
 * Binds a list row in which a label shows a String text and an open icon shows a nullable Boolean
 * selected flag. The label's color also follows the selected flag. Each setter stores its value,
 * ORs its dirty bit, notifies the property id and requests a rebind. executeBindings later takes
 * and clears the flags under the lock and updates only the views whose inputs changed. The
 * constructor maps three views, clears their tags and calls invalidateAll, so the first pass
 * writes every view.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.mobile.R;

public class DialogListItemBindingImpl extends DialogListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0x1: selected, bit 0x2: text, bit 0x4: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public DialogListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root RelativeLayout, slot 1 the text
        // view and slot 2 the open icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.ivOpen.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both the 0x5 and 0x6 masks in executeBindings, so one full
                // invalidation refreshes the visibility, the color and the text together.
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
        // 69: selected, 78: text
        if (69 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (78 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        java.lang.String text = this.mText;
        int openVisibility = 0;
        int textColor = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false. An unset selected flag therefore renders
            // as unselected, with the icon invisible and the text in share_black.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // the open icon is only shown for the selected entry
            if(!isSelected) {
                    // openVisibility starts at 0, which equals View.VISIBLE, so only the
                    // unselected case needs an assignment.
                    openVisibility = View.INVISIBLE;
            }
            if(isSelected) {
                    // The color is resolved from resources through tvText each time selection or
                    // invalidation bits are set. For example, selected true gives
                    // shareColorAccent.
                    textColor = ViewDataBinding.getColorFromResource(tvText, R.color.shareColorAccent);
            } else {
                    textColor = ViewDataBinding.getColorFromResource(tvText, R.color.share_black);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility and color are written under the same 0x5 mask as their computation above,
            // so both always reflect the same selected value.
            this.ivOpen.setVisibility(openVisibility);
            this.tvText.setTextColor(textColor);
        }
        // 0x6 matches a text change (0x2) or a full invalidation (0x4). A selection change alone
        // (0x1) leaves the text as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvText, text);
        }
    }
}
