/*
 * Pushes four values into the product_component_view views. Name, parent path and no-item text go
 * straight into their TextViews, and a nullable hasItems flag hides or shows the no-items text.
 * Each setter stores its value, ORs a bit into mDirtyFlags (0x1 parent path, 0x2 name, 0x4 no-item
 * text, 0x8 hasItems, 0x10 full refresh) and requests a rebind. executeBindings snapshots and
 * clears the mask under the lock and tests it per view, so a single change only rewrites the views
 * that depend on it.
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
import androidx.recyclerview.widget.RecyclerView;

import de.gartania.share.mobile.R;

public class ProductComponentViewBindingImpl extends ProductComponentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, in slot 4; the three text views fill slots 1 to 3 and the
        // root takes slot 0.
        sViewsWithIds.put(R.id.list, 4);
    }
    @NonNull
    private final LinearLayout boundView0;

    public ProductComponentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root, three bound text views and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductComponentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNoItems.setTag(null);
        this.tvParentPath.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings, so all four views are
                // rewritten.
                mDirtyFlags = 0x10L;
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
        // 56, 53, 54 and 34 pick parent path, name, no-item text and hasItems; any other id
        // returns false.
        if (56 == variableId) {
            setParentPath((String) variable);
        }
        else if (53 == variableId) {
            setName((String) variable);
        }
        else if (54 == variableId) {
            setNoItemText((String) variable);
        }
        else if (34 == variableId) {
            setHasItems((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setNoItemText(@Nullable String NoItemText) {
        this.mNoItemText = NoItemText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setHasItems(@Nullable Boolean HasItems) {
        this.mHasItems = HasItems;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setParentPath(@Nullable String ParentPath) {
        this.mParentPath = ParentPath;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String parentPath = null;
        Boolean hasItems = null;
        String name = null;
        String noItemText = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called mid-binding set a new bit and schedule
            // its own rebind.
            mDirtyFlags = 0;
        }
        int noItemsVisibility = 0;

        parentPath = mParentPath;
        name = mName;
        noItemText = mNoItemText;
        hasItems = mHasItems;

        // Example: hasItems true gives GONE, while false or null both give VISIBLE, because
        // safeUnbox turns null into false.
        if ((dirtyFlags & 0x18L) != 0) {

                // read hasItems, null counts as false
                boolean hasItemsUnboxed = ViewDataBinding.safeUnbox(hasItems);
            if((dirtyFlags & 0x18L) != 0) {
                if(hasItemsUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read hasItems ? View.GONE : View.VISIBLE
            noItemsVisibility = ((hasItemsUnboxed) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: after only setName the mask is 0x2, so this is the only view written;
        // visibility and the other texts stay as they were.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, name);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.tvNoItems, noItemText);
        }
        // Visibility is written whenever hasItems changed or a full refresh is pending,
        // independent of the no-item text itself.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvNoItems.setVisibility(noItemsVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.tvParentPath, parentPath);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x10 before the
     * first binding.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
