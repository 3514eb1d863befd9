/*
 * Declares the binding for the list_item_chat_participant layout. It exposes six views as final
 * fields: two relative layouts, an inner linear layout, department and user name text views, and a
 * separator view. It also holds a participant entity and a contact view model as bindable
 * variables; a subclass supplies their setters, while the getters here return the stored fields.
 * The static inflate methods build the layout with an optional parent, and the bind methods wrap
 * an already inflated view. The forms without a component pass DataBindingUtil's default component
 * to the deprecated ones.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;

public abstract class ListItemChatParticipantBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it refers to the same view for
   * the binding's whole lifetime.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout userImage;

  @NonNull
  public final View vNavigationBarSeparator;

  @Bindable
  protected ContactViewModel mContactViewModel;

  /**
   * Null until a subclass's setParticipant assigns it, so getParticipant may return null.
   */
  @Bindable
  protected ParticipantEntity mParticipant;

  protected ListItemChatParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llContent, LinearLayout llInformation,
      TextView tvDepartment, TextView tvUserName, RelativeLayout userImage,
      View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llInformation = llInformation;
    this.tvDepartment = tvDepartment;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setContactViewModel(@Nullable ContactViewModel contactViewModel);

  @Nullable
  public ContactViewModel getContactViewModel() {
    return mContactViewModel;
  }

  public abstract void setParticipant(@Nullable ParticipantEntity participant);

  @Nullable
  public ParticipantEntity getParticipant() {
    return mParticipant;
  }

  @NonNull
  public static ListItemChatParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. Whether the inflated view is added to root depends only on
    // attachToRoot.
    return ViewDataBinding.<ListItemChatParticipantBinding>inflateInternal(inflater, R.layout.list_item_chat_participant, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ListItemChatParticipantBinding>inflateInternal(inflater, R.layout.list_item_chat_participant, null, false, component);
  }

  public static ListItemChatParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from list_item_chat_participant; the base bind looks up the
    // binding by that id and the cast narrows the result.
    return (ListItemChatParticipantBinding)bind(component, view, R.layout.list_item_chat_participant);
  }
}
