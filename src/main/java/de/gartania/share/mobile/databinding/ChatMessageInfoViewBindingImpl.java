/*
 * Binds a message's time and sending progress into the info layout. setMessage and setSelf store
 * their values and set bits 0x1 and 0x2 in mDirtyFlags; invalidateAll sets 0x4, and each request
 * schedules executeBindings. That method takes the bits and derives which of the progress bar and
 * time text to show, the formatted time and the time colour. The colour depends on whether the
 * message is deleted and on who sent it. Nothing is observed, so only the setters and
 * invalidateAll trigger a rebind.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.chat.ChatMessageUtilKt;

public class ChatMessageInfoViewBindingImpl extends ChatMessageInfoViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables mean every view is located by its binding tag, with no includes.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatMessageInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 relative layout, 1 time text, 2 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatMessageInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings read, after the views are captured.
        this.pbLoading.setTag(null);
        this.rlInfo.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks used in executeBindings (0x7 and 0x5).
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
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
     * Sets bit 0x1, which is part of both masks, so a new message recomputes visibility, text and
     * colour.
     */
    public void setMessage(MessageEntity Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which is only in mask 0x7, so a new self recomputes just the time colour.
     */
    public void setSelf(SelfEntity Self) {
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
        // Takes and clears the bits under the lock so changes made during binding are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageEntity message = mMessage;
        SelfEntity self = mSelf;
        boolean messageDeleted = false;
        String messageCreatedOn = null;
        String formattedDateTime = null;
        MessageEntity.SendingState messageSendingState = null;
        boolean messageSendingStateIsNull = false;
        boolean messageSendingStateSENDING = false;
        boolean showLoading = false;
        boolean showTime = false;
        int tvTimeTextColor = 0;
        int pbLoadingVisibility = 0;
        int tvTimeVisibility = 0;

        // Any bit (0x7) rereads the deleted flag; a null message counts as not deleted. Bit 0x40
        // records deleted and 0x20 records not deleted.
        if ((dirtyFlags & 0x7L) != 0) {

                // read message.deleted
                messageDeleted = (message != null) ? message.isDeleted() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(messageDeleted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Bits 0x5 (message or invalidate-all) read the creation time and sending state; with
            // a null message both stay null and the null time is still passed to the formatter.
            if((dirtyFlags & 0x5L) != 0) {

                    // read message.createdOn and message.sendingState
                    if (message != null) {
                        messageCreatedOn = message.getCreatedOn();
                        messageSendingState = message.getSendingState();
                    }

                    // read UtilityKt.getFormattedDateTime(message.createdOn)
                    formattedDateTime = UtilityKt.getFormattedDateTime(messageCreatedOn);

                    // read message.sendingState == null
                    messageSendingStateIsNull = ((messageSendingState) == (null));

                    // read message.sendingState == MessageEntity.SendingState.SENDING
                    messageSendingStateSENDING = (messageSendingState) == (MessageEntity.SendingState.SENDING);
                // Branch bits: 0x1000 no sending state, 0x800 has one; 0x100 SENDING, 0x80 not
                // SENDING.
                if((dirtyFlags & 0x5L) != 0) {
                    if(messageSendingStateIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(messageSendingStateSENDING) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // When not SENDING, the progress bar is still shown for FAIL_TO_SEND.
        if ((dirtyFlags & 0x80L) != 0) {

                // read message.sendingState == MessageEntity.SendingState.FAIL_TO_SEND
                showLoading = (messageSendingState) == (MessageEntity.SendingState.FAIL_TO_SEND);
        }
        // For a message that is not deleted, the time is white when the login user sent it and
        // black otherwise.
        if ((dirtyFlags & 0x20L) != 0) {

                // read ChatMessageUtilKt.isLoginUserSendingMessage(message, self)
                boolean loginUserSendingMessage = ChatMessageUtilKt.isLoginUserSendingMessage(message, self);
            if((dirtyFlags & 0x20L) != 0) {
                if(loginUserSendingMessage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read loginUserSendingMessage ? @color/share_white : @color/share_black
                tvTimeTextColor = getColorFromResource(this.tvTime, loginUserSendingMessage ? R.color.share_white : R.color.share_black);
        }
        // With a sending state present, the time is shown only for SENT_TO_SERVER.
        if ((dirtyFlags & 0x800L) != 0) {

                // read message.sendingState == MessageEntity.SendingState.SENT_TO_SERVER
                showTime = (messageSendingState) == (MessageEntity.SendingState.SENT_TO_SERVER);
        }
        // A deleted message overrides the sender colour with gray, since bit 0x20 was not set and
        // the sender branch was skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                // deleted messages are shown in gray
                if (messageDeleted) {
                    tvTimeTextColor = getColorFromResource(this.tvTime, R.color.medium_gray);
                }
        }
        else {
            // This value is never written to the view, because the setTextColor call below needs
            // the same 0x7 mask.
            tvTimeTextColor = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // sending or failed to send
                showLoading = messageSendingStateSENDING ? true : showLoading;

                // no sending state or sent to server
                showTime = messageSendingStateIsNull ? true : showTime;
            if((dirtyFlags & 0x5L) != 0) {
                if(showLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showTime) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                pbLoadingVisibility = showLoading ? View.VISIBLE : View.GONE;
                tvTimeVisibility = showTime ? View.VISIBLE : View.GONE;
        }
        // Visibility and text change only with the message or invalidate-all, not when only self
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {

            this.pbLoading.setVisibility(pbLoadingVisibility);
            TextViewBindingAdapter.setText(this.tvTime, formattedDateTime);
            this.tvTime.setVisibility(tvTimeVisibility);
        }
        // The colour is written on any bit, so a new self recolours the existing time without
        // touching its text.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvTime.setTextColor(tvTimeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: message
        0x2L: self
        0x4L: invalidate all
    flag mapping end*/
}
