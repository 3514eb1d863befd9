/*
 * Binds the chat layout and passes the chat view model down to the message edit field and the
 * attached file preview, two included layouts with their own bindings. Setting the view model
 * raises flag 0x1 and requests a rebind; executeBindings then hands the model to both includes and
 * runs their pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach into both includes as well, so the parent and its children are
 * refreshed, queried and owned as one unit.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;
import de.gartania.share.mobile.utils.TouchView;

/**
 * Hands chatsViewModel on to the two includes.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the includes sit inside slot 0, the root, and take slots 1 and 2, matching
        // the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_chat_message_edit_field", "view_chat_attached_file_preview"}, new int[] {1, 2}, new int[] {R.layout.view_chat_message_edit_field, R.layout.view_chat_attached_file_preview});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 hold the views found by id.
        sViewsWithIds.put(R.id.chat_message_list, 3);
        sViewsWithIds.put(R.id.touch_view, 4);
    }
    // views

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewChatAttachedFilePreviewBinding) bindings[2]
            , (ViewChatMessageEditFieldBinding) bindings[1]
            , (ShareRecyclerView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TouchView) bindings[4]
            );
        // The root is also rlChat (bindings[0]), so its tag is cleared through that field.
        this.rlChat.setTag(null);
        // Registering the includes as contained bindings makes a rebind they request go through
        // this binding.
        setContainedBinding(this.chatMessageEditField);
        setContainedBinding(this.chatAttachedFilePreview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag; a later setChatsViewModel ors in 0x1, so both
                // flags can be pending at once.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated too, so a full rebind refreshes them even when the view
        // model has not changed.
        chatMessageEditField.invalidateAll();
        chatAttachedFilePreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because executeBindings runs their bindings as
        // part of this pass.
        if (chatMessageEditField.hasPendingBindings()) {
            return true;
        }
        if (chatAttachedFilePreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setChatsViewModel((ChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatsViewModel(@Nullable ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
        // The flag is set before notifying id 16 and requesting the rebind; executeBindings reads
        // the field, not the argument.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes receive the same owner, so their lifecycle-aware work follows this screen.
        chatMessageEditField.setLifecycleOwner(lifecycleOwner);
        chatAttachedFilePreview.setLifecycleOwner(lifecycleOwner);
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
        ChatsViewModel chatsViewModel = mChatsViewModel;
        // 0x3 covers both flags. After setChatsViewModel the flags are 0x1, and 0x1 & 0x3 is
        // nonzero. After invalidateAll they are 0x2, and the view model is pushed again, even when
        // it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.chatAttachedFilePreview.setChatsViewModel(chatsViewModel);
            this.chatMessageEditField.setChatsViewModel(chatsViewModel);
        }
        // Runs the includes' pending bindings now, so the view model just handed to them reaches
        // their views in this pass.
        executeBindingsOn(chatMessageEditField);
        executeBindingsOn(chatAttachedFilePreview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
