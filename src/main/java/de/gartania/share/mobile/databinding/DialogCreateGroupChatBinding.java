/*
 * Declares the typed view handles and the ChatsViewModel variable for the group-chat creation
 * dialog layout. It also offers static inflate and bind entry points that return an instance typed
 * to this layout. A subclass fills the view fields in its constructor and implements
 * setChatsViewModel. The static methods hand off to ViewDataBinding with
 * R.layout.dialog_create_group_chat.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;

public abstract class DialogCreateGroupChatBinding extends ViewDataBinding {
  public final ConstraintLayout clTop;

  public final ImageButton ibExitDialog;

  public final ImageView ivP0;

  public final ImageView ivP1;

  public final RelativeLayout rlNav;

  public final TextView tvBack;

  public final TextView tvNext;

  public final EditText tvTitle;

  public final ViewPager2 vpCreateChat;

  /**
   * Holds the last view model given to setChatsViewModel. It is null until one is set and is
   * returned by getChatsViewModel.
   */
  protected ChatsViewModel mChatsViewModel;

  protected DialogCreateGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageButton ibExitDialog, ImageView ivP0, ImageView ivP1,
      RelativeLayout rlNav, TextView tvBack, TextView tvNext, EditText tvTitle,
      ViewPager2 vpCreateChat) {
    // _localFieldCount is the number of observable slots the subclass watches; each of its
    // onFieldChange cases uses one of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ibExitDialog = ibExitDialog;
    this.ivP0 = ivP0;
    this.ivP1 = ivP1;
    this.rlNav = rlNav;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.vpCreateChat = vpCreateChat;
  }

  /**
   * The implementation stores the value, marks its dependent views dirty and schedules a rebind.
   */
  public abstract void setChatsViewModel(ChatsViewModel chatsViewModel);

  public ChatsViewModel getChatsViewModel() {
    return mChatsViewModel;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() as the component.
   */
  public static DialogCreateGroupChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateGroupChatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateGroupChatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the group-chat dialog layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_group_chat, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogCreateGroupChatBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_group_chat, null, false, component);
  }

  public static DialogCreateGroupChatBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateGroupChatBinding bind(View view, Object component) {
    // The cast assumes view is the root of a dialog_create_group_chat layout.
    return (DialogCreateGroupChatBinding)bind(component, view, R.layout.dialog_create_group_chat);
  }
}
