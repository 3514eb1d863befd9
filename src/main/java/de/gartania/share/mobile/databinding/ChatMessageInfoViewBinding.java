/*
 * Holds the views of the message info layout (a progress bar, a relative layout and a time text)
 * and two bound variables, message and self. The static inflate and bind methods resolve the
 * concrete subclass for the chat_message_info_view layout through ViewDataBinding. The subclass
 * setters store the variables and recompute the views, and the getters here return the stored
 * values.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.mobile.R;

public abstract class ChatMessageInfoViewBinding extends ViewDataBinding {
  public final ProgressBar pbLoading;

  public final RelativeLayout rlInfo;

  public final TextView tvTime;

  protected MessageEntity mMessage;

  protected SelfEntity mSelf;

  /**
   * The subclass passes 0 as _localFieldCount because this layout observes no LiveData or
   * observable fields.
   */
  protected ChatMessageInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, RelativeLayout rlInfo, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.rlInfo = rlInfo;
    this.tvTime = tvTime;
  }

  /**
   * The subclass implementation stores the message and schedules a rebind; the getter returns that
   * stored value.
   */
  public abstract void setMessage(MessageEntity message);

  public MessageEntity getMessage() {
    return mMessage;
  }

  public abstract void setSelf(SelfEntity self);

  public SelfEntity getSelf() {
    return mSelf;
  }

  public static ChatMessageInfoViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ChatMessageInfoViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view to a container.
    return ViewDataBinding.<ChatMessageInfoViewBinding>inflateInternal(inflater, R.layout.chat_message_info_view, null, false, component);
  }

  public static ChatMessageInfoViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ChatMessageInfoViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout params; attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<ChatMessageInfoViewBinding>inflateInternal(inflater, R.layout.chat_message_info_view, root, attachToRoot, component);
  }

  public static ChatMessageInfoViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ChatMessageInfoViewBinding bind(View view, Object component) {
    // The view must be the root of a chat_message_info_view layout, since the layout id selects
    // the binding class.
    return (ChatMessageInfoViewBinding)bind(component, view, R.layout.chat_message_info_view);
  }
}
