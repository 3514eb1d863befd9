/*
 * Gives typed access to the chat_message_sender_view layout: a public field for the sender name
 * TextView and a protected message slot that a concrete subclass fills through setMessage. Every
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.chat_message_sender_view and casts the result, so callers get a ready binding without
 * looking views up themselves.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.mobile.R;

public abstract class ChatMessageSenderViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; rebinding changes its text, never which view it points to.
   */
  public final TextView tvSenderUsername;

  /**
   * Written by the subclass's setMessage; getMessage returns it directly, null until something
   * assigns it.
   */
  protected MessageEntity mMessage;

  protected ChatMessageSenderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSenderUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSenderUsername = tvSenderUsername;
  }

  public abstract void setMessage(MessageEntity message);

  public MessageEntity getMessage() {
    return mMessage;
  }

  public static ChatMessageSenderViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so all paths meet
    // in the component-taking variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageSenderViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ChatMessageSenderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_message_sender_view, root, attachToRoot, component);
  }

  public static ChatMessageSenderViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageSenderViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // parent itself.
    return (ChatMessageSenderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_message_sender_view, null, false, component);
  }

  public static ChatMessageSenderViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageSenderViewBinding bind(View view, Object component) {
    return (ChatMessageSenderViewBinding)bind(component, view, R.layout.chat_message_sender_view);
  }
}
