/*
 * Binds the chats screen and wires its three floating buttons to the chat view model. The
 * constructor creates three OnClickListener objects with source ids 1 to 3 that call back into
 * _internalCallbackOnClick, and the switch there picks the view-model method by source id.
 * executeBindings attaches the listeners only when the invalidate-all flag 0x2 is set, which the
 * constructor's invalidateAll sets. Because each click reads mChatsViewModel at that moment,
 * replacing the view model needs no new listeners, and a click before any view model is set does
 * nothing.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

/**
 * The create-chat button calls chatsViewModel.onClickExpendingCreateChatFloatingButtons(), the direct-chat and
 * group-chat buttons showCreateDirectChatDialog() and showCreateGroupChatDialog().
 */
public class FragmentChatsBindingImpl extends FragmentChatsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is looked up by id; the buttons in slots 1 to 3 are found through their
        // layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.rv_group_chats, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public FragmentChatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, three buttons and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[1]
            , (FloatingActionButton) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (ShareRecyclerView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The buttons carry click bindings, so their layout tags are cleared like the root's.
        this.fabCreateChat.setTag(null);
        this.fabCreateDirectChat.setTag(null);
        this.fabCreateGroupChat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // All three listeners exist before invalidateAll requests the first pass that attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets 0x2, so listeners are attached on the first pass and on
                // later full rebinds.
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
        // Only variable id 16 is accepted; other ids return false.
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
        // Flag 0x1 triggers a pass that attaches nothing new, since the listeners read the current
        // view model on each click.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        // Example: after setChatsViewModel alone the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.fabCreateChat.setOnClickListener(mCallback1);
            this.fabCreateDirectChat.setOnClickListener(mCallback2);
            this.fabCreateGroupChat.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; an id other
        // than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // The field is read at click time and checked for null, so a click with no view
                // model set is ignored.
                ChatsViewModel chatsViewModel = mChatsViewModel;
                if ((chatsViewModel) != (null)) {
                    chatsViewModel.onClickExpendingCreateChatFloatingButtons();
                }
                break;
            }
            case 2: {
                ChatsViewModel chatsViewModel = mChatsViewModel;
                if ((chatsViewModel) != (null)) {
                    chatsViewModel.showCreateDirectChatDialog();
                }
                break;
            }
            case 3: {
                ChatsViewModel chatsViewModel = mChatsViewModel;
                if ((chatsViewModel) != (null)) {
                    chatsViewModel.showCreateGroupChatDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
