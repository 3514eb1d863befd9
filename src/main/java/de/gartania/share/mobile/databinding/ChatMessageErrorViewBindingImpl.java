/*
 * Binds an error row for a chat message: the root RelativeLayout is visible only when the bound
 * message's sending state is FAIL_TO_SEND and isLoginUserSendingMessage(message, self) returns
 * true. Taps on the OK button go to the chats view model. The message and self setters each set a
 * dirty bit and request a rebind, while the view model is only stored, because it is read at click
 * time and not during binding. executeBindings recomputes the root visibility when message, self
 * or a full invalidation is pending, and attaches the OK listener only on a full invalidation.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.generated.callback.OnClickListener;
import de.gartania.share.mobile.utils.chat.ChatMessageUtilKt;

/**
 * Shown under the user's own message when it failed to send; OK removes the message through the chats view model.
 */
public class ChatMessageErrorViewBindingImpl extends ChatMessageErrorViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all six views in slots 0 to 5 are found through their binding tags,
        // which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback1;

    public ChatMessageErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatMessageErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivErrorIcon.setTag(null);
        this.tvErrorTitle.setTag(null);
        this.tvErrorMessage.setTag(null);
        this.btnErrorRetryToSend.setTag(null);
        this.btnErrorOk.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The listener must exist before this call, because the first full pass attaches it to
        // btnErrorOk. Its source id 1 is what _internalCallbackOnClick switches on.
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
        // 16, 51 and 70 are the ids of chatsViewModel, message and self. An unknown id returns
        // false.
        if (16 == variableId) {
            setChatsViewModel((ChatsViewModel) variable);
        }
        else if (51 == variableId) {
            setMessage((MessageEntity) variable);
        }
        else if (70 == variableId) {
            setSelf((SelfEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, because no view reads the view model during
     * binding.
     */
    public void setChatsViewModel(@Nullable ChatsViewModel ChatsViewModel) {
        this.mChatsViewModel = ChatsViewModel;
    }

    public void setMessage(@Nullable MessageEntity Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setSelf(@Nullable SelfEntity Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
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
        MessageEntity message = mMessage;
        SelfEntity self = mSelf;
        MessageEntity.SendingState messageSendingState = null;
        int failedVisibility = 0;
        // 0x7 covers message (0x1), self (0x2) or a full invalidation (0x4). With a null message
        // the state stays null, the equality fails and && short-circuits, so
        // isLoginUserSendingMessage is not called and the row is GONE. A FAIL_TO_SEND message
        // gives VISIBLE only if that check also returns true.
        if ((dirtyFlags & 0x7L) != 0) {
                if (message != null) {
                    // read message.sendingState
                    messageSendingState = message.getSendingState();
                }
                // read message.sendingState == MessageEntity.SendingState.FAIL_TO_SEND && ChatMessageUtilKt.isLoginUserSendingMessage(message, self) ? View.VISIBLE : View.GONE
                failedVisibility = (((messageSendingState) == (MessageEntity.SendingState.FAIL_TO_SEND) && ChatMessageUtilKt.isLoginUserSendingMessage(message, self)) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(failedVisibility);
        }
        // The listener object never changes, so it is attached on a full invalidation and not
        // again on each message or self change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.btnErrorOk.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // The message is read at tap time, so OK passes whichever message is bound then, null
            // included. With no view model set, the tap does nothing.
            case 1: {
                // chatsViewModel != null
                ChatsViewModel chatsViewModel = mChatsViewModel;
                MessageEntity message = mMessage;
                if ((chatsViewModel) != (null)) {
                    chatsViewModel.deleteChatMessage(message);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): self
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
