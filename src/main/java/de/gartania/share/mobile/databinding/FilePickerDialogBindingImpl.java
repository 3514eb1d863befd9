/*
 * Binds the file picker dialog, whose root holds three copies of the file_picker_dialog_item
 * layout as the image, video and file items. The dialog has no variables and observes nothing. Its
 * single dirty bit, 0x1, is therefore set only by invalidateAll. Each executeBindings that finds
 * the bit hands every item a fixed icon drawable and title string, then runs the items' own
 * pending bindings, so one pass on the dialog brings the whole tree up to date.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.mobile.R;

/**
 * The three included items get their icon and title once, on the first full bind; the
 * invalidation, pending state and lifecycle owner are forwarded to them.
 */
public class FilePickerDialogBindingImpl extends FilePickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The three includes sit under the root (index 0) and take binding slots 1, 2 and 3, all
        // inflated from the same item layout.
        sIncludes.setIncludes(0, new String[] {"file_picker_dialog_item", "file_picker_dialog_item", "file_picker_dialog_item"}, new int[] {1, 2, 3}, new int[] {R.layout.file_picker_dialog_item, R.layout.file_picker_dialog_item, R.layout.file_picker_dialog_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FilePickerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, the included item bindings 1 to 3, the title text 4 and the cancel
        // button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilePickerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing here watches a LiveData or observable.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (FilePickerDialogItemBinding) bindings[3]
            , (FilePickerDialogItemBinding) bindings[1]
            , (TextView) bindings[4]
            , (FilePickerDialogItemBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each item as a contained binding ties it to this binding, so an item's own
        // rebind requests go through the dialog and executeBindingsOn can run it in the same pass.
        setContainedBinding(this.image);
        setContainedBinding(this.video);
        setContainedBinding(this.file);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        image.invalidateAll();
        video.invalidateAll();
        file.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending while any item still has unbound changes, even when its own
        // bits are clear.
        if (image.hasPendingBindings()) {
            return true;
        }
        if (video.hasPendingBindings()) {
            return true;
        }
        if (file.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        video.setLifecycleOwner(lifecycleOwner);
        file.setLifecycleOwner(lifecycleOwner);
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
        // Icons and titles are fixed resources, so they are written only on the 0x1 pass that
        // follows invalidateAll and stay as they are afterwards.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            this.file.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_document_default));
            this.file.setTitle(getRoot().getResources().getString(R.string.select_file));
            this.image.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_image));
            this.image.setTitle(getRoot().getResources().getString(R.string.take_photo));
            this.video.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_video));
            this.video.setTitle(getRoot().getResources().getString(R.string.record_video));
        }
        // Runs after the setters above, so each item binds the icon and title it was just given
        // within this same pass; it also flushes items whose own bits were raised independently.
        executeBindingsOn(image);
        executeBindingsOn(video);
        executeBindingsOn(file);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
