/*
 * Holds typed references to the views of the direct-chat creation dialog, including a
 * ShareRecyclerView and a search field in a CardView, plus a ChatsViewModel slot. Its static
 * factories inflate or bind R.layout.dialog_create_direct_chat, and the no-component overloads
 * pass the default binding component. A concrete subclass supplies setChatsViewModel and the
 * binding pass.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class DialogCreateDirectChatBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddParticipants;

  @NonNull
  public final ImageButton ibClearText;

  @NonNull
  public final ImageButton ibExitDialog;

  @NonNull
  public final ShareRecyclerView rvAddParticipants;

  @NonNull
  public final CardView svAddParticipants;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable view model slot; only the subclass setter writes it, and getChatsViewModel returns
   * it, which can be null before it is set.
   */
  @Bindable
  protected ChatsViewModel mChatsViewModel;

  /**
   * The views arrive already cast from the subclass, in this order, and are stored once in final
   * fields; _localFieldCount is passed to the base class unchanged.
   */
  protected DialogCreateDirectChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAddParticipants, ImageButton ibClearText,
      ImageButton ibExitDialog, ShareRecyclerView rvAddParticipants, CardView svAddParticipants,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddParticipants = etAddParticipants;
    this.ibClearText = ibClearText;
    this.ibExitDialog = ibExitDialog;
    this.rvAddParticipants = rvAddParticipants;
    this.svAddParticipants = svAddParticipants;
    this.tvTitle = tvTitle;
  }

  public abstract void setChatsViewModel(@Nullable ChatsViewModel chatsViewModel);

  @Nullable
  public ChatsViewModel getChatsViewModel() {
    return mChatsViewModel;
  }

  /**
   * Delegates with the default component so that every inflate path ends in inflateInternal with
   * the same layout id.
   */
  @NonNull
  public static DialogCreateDirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateDirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogCreateDirectChatBinding>inflateInternal(inflater, R.layout.dialog_create_direct_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCreateDirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller adds the returned root view to a container.
    return ViewDataBinding.<DialogCreateDirectChatBinding>inflateInternal(inflater, R.layout.dialog_create_direct_chat, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout and casts the result to this type.
   */
  public static DialogCreateDirectChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateDirectChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCreateDirectChatBinding)bind(component, view, R.layout.dialog_create_direct_chat);
  }
}
