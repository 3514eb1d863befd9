/*
 * Fills the content text view from the bound message and self entities. Each setter records a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and writes only the views whose inputs changed. The text and its visibility follow the message
 * alone, while the text colour depends on both the message and self.
 */
package de.gartania.share.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.mobile.utils.chat.ChatMessageUtilKt;

public class ChatMessageContentViewBindingImpl extends ChatMessageContentViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flags: 0x1 message, 0x2 self, 0x4 invalidate all
  private long mDirtyFlags = -1L;

  public ChatMessageContentViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the layout's two views into an array: index 0 is the root RelativeLayout
    // and index 1 is the text view, matching the casts in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ChatMessageContentViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the tags the layout uses to mark bound views, now that these views have been found.
    this.rlContent.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    // Starting fully dirty makes the first executeBindings write every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x4, which both masks in executeBindings (0x7 and 0x5)
        // include, so the next pass recomputes every output.
        mDirtyFlags = 4L;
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
    // Dispatches by variable id: 51 goes to setMessage and 70 to setSelf. Any other id returns
    // false, telling the caller the variable does not belong to this layout.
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

  @Override
  public void setMessage(@Nullable MessageEntity Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the change at once, but the views change only when executeBindings runs.
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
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
    // The constructor registers no observable fields (it passes 0), so a field change never
    // triggers a rebind here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits in one synchronized block means a setter that runs during this
      // pass sets fresh bits for another pass, and those bits are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessageEntity message = mMessage;
    int messageTextColor = 0;
    String messageContentCharSequence = null;
    SelfEntity self = mSelf;
    String messageContent = null;
    int tvContentVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        // Text and visibility depend only on the message, so they are recomputed for bit 0x1 or a
        // full invalidate (mask 0x5), but not when only self changed.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (message != null) ? (message.getContent()) : (null)
            messageContent = ((message != null) ? (message.getContent()) : (null));
            // TextUtils.isEmpty treats null and "" alike, so a null message or null content also
            // hides the view.
            boolean TextUtilsIsEmptyMessageMessageContent = TextUtils.isEmpty(messageContent);
            if(TextUtilsIsEmptyMessageMessageContent) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

            // hide the text view when there is no content
            tvContentVisibility = ((TextUtilsIsEmptyMessageMessageContent) ? (View.GONE) : (View.VISIBLE));

            messageContentCharSequence = messageContent;
        }

        // The colour uses both message and self, so any dirty bit recomputes it; a null message is
        // passed on as null.
        messageTextColor = ChatMessageUtilKt.getChatMessageTextColor(message, self);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // If only self changed (bit 0x2), this block is skipped: the text keeps its value and only
      // the colour below is rewritten.
      TextViewBindingAdapter.setText(this.tvContent, messageContentCharSequence);
      this.tvContent.setVisibility(tvContentVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.tvContent.setTextColor(messageTextColor);
    }
  }
}
