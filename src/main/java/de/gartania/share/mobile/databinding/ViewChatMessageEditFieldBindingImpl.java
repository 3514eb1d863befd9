/*
 * Wires the chat input's two buttons to the chats view model. Two click listeners are created once
 * in the constructor with source ids 1 and 2. They are attached to the send and attach buttons in
 * the first executeBindings pass, which runs after invalidateAll sets flag 0x1. Each click lands
 * in _internalCallbackOnClick, which reads the view model at click time. Because of that,
 * setChatsViewModel only needs to store the field and no rebind is required.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.ContentType;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;

/**
 * Send calls chatsViewModel.sendChatMessage(text) and clears the field; attach calls chatsViewModel.showFilePickerDialog().
 */
public class ViewChatMessageEditFieldBindingImpl extends ViewChatMessageEditFieldBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ViewChatMessageEditFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views by position: the root at 0, the text field at 1, the
        // attach button at 2 and the send button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewChatMessageEditFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etChatContent.setTag(null);
        this.ibAttachFile.setTag(null);
        this.ibSendMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // As with mCallback1 just above, the second argument is the source id that
        // _internalCallbackOnClick switches on. 1 serves the send button and 2 serves the attach
        // button.
        mCallback2 = new OnClickListener(this, 2);
        // Runs after both callbacks exist, because the pass it schedules attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any other id returns false, telling the caller that this layout has no such variable.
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
        // Only the full-invalidation flag sets the listeners, so they are attached once per
        // invalidateAll rather than on each view model change.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            this.ibAttachFile.setOnClickListener(mCallback2);
            // The send button gets mCallback1, source id 1, and the attach button above gets
            // mCallback2, source id 2. Swapping the callbacks would swap the buttons' actions.
            this.ibSendMessage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read once into a local, so the whole click works with one object. With
        // no view model set, the click does nothing.
        ChatsViewModel chatsViewModel = mChatsViewModel;
        if ((chatsViewModel) == (null)) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // The text is read before the field is cleared on the next line; swapping the two
                // lines would lose what was typed.
                chatsViewModel.sendChatMessage(etChatContent.getText().toString(), ContentType.TEXT, null, null);
                etChatContent.setText("");
                break;
            }
            case 2: {
                chatsViewModel.showFilePickerDialog();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
