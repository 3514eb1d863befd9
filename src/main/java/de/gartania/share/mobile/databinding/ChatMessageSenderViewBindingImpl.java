/*
 * Binds a MessageEntity to the sender name: setMessage stores the entity, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later reads message.sender.usernameForList into
 * tvSenderUsername. mDirtyFlags is shared between setters and the binding pass and is only touched
 * under the instance lock.
 */
package de.gartania.share.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.UserEntity;

public class ChatMessageSenderViewBindingImpl extends ChatMessageSenderViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set; the constructor then narrows it to 2L through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ChatMessageSenderViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills two slots: 0 the root RelativeLayout, 1 the sender TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ChatMessageSenderViewBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSenderUsername.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * No observable fields are registered (local field count 0), so no field change ever triggers a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks everything stale; since executeBindings tests mask 0x3, this alone makes the
      // next pass rewrite the name.
      mDirtyFlags = 2L;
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
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(MessageEntity Message) {
    this.mMessage = Message;
    synchronized(this) {
      // Example: after construction the flags are 2; setMessage makes them 2 | 1 = 3, and repeated
      // calls before the pass keep 3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a setter running during the pass
      // sets a fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageSenderUsernameForList = null;
    MessageEntity message = mMessage;
    UserEntity messageSender = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null message or null sender leaves the name null, so the TextView is cleared rather
        // than a NullPointerException being thrown.
        if (message != null) {
          // read message.sender
          messageSender = message.getSender();
        }


        if (messageSender != null) {
          // read message.sender.usernameForList
          messageSenderUsernameForList = messageSender.getUsernameForList();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvSenderUsername, messageSenderUsernameForList);
    }
  }
}
