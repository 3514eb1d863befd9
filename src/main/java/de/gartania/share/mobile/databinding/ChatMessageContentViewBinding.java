/*
 * Declares the binding for the chat_message_content_view layout. It holds the root RelativeLayout
 * and the content TextView, keeps the bound message and self entities, and offers static factories
 * that either inflate the layout or attach to a view that already holds it. The setters are
 * abstract: the implementing class stores the value and schedules a rebind, while the getters here
 * only return the stored fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.mobile.R;

public abstract class ChatMessageContentViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Bound message, read by getMessage and by the implementing class when it recomputes the text,
   * its visibility and its colour.
   */
  @Bindable
  protected MessageEntity mMessage;

  @Bindable
  protected SelfEntity mSelf;

  /**
   * Receives views the implementing class has already located. _localFieldCount tells the base
   * class how many observable fields the subclass watches.
   */
  protected ChatMessageContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlContent, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.tvContent = tvContent;
  }

  public abstract void setMessage(@Nullable MessageEntity message);

  @Nullable
  public MessageEntity getMessage() {
    return mMessage;
  }

  public abstract void setSelf(@Nullable SelfEntity self);

  @Nullable
  public SelfEntity getSelf() {
    return mSelf;
  }

  @NonNull
  public static ChatMessageContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chat_message_content_view through the data binding library and returns its
    // binding. When attachToRoot is true, the layout is added to root.
    return ViewDataBinding.<ChatMessageContentViewBinding>inflateInternal(inflater, R.layout.chat_message_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ChatMessageContentViewBinding>inflateInternal(inflater, R.layout.chat_message_content_view, null, false, component);
  }

  public static ChatMessageContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already holds this layout; the cast only holds for a view of
    // chat_message_content_view.
    return (ChatMessageContentViewBinding)bind(component, view, R.layout.chat_message_content_view);
  }
}
