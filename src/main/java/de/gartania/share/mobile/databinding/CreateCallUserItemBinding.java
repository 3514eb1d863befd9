/*
 * Gives typed access to the create_call_user_item layout: public fields for the cancel ImageView
 * and the user name TextView, plus protected participant and authViewModel slots that a concrete
 * subclass fills through the abstract setters. Every inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.create_call_user_item and
 * casts the result.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.data.room.entity.CallParticipantEntity;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.mobile.R;

public abstract class CreateCallUserItemBinding extends ViewDataBinding {
  public final ImageView ibCancel;

  public final TextView tvUserName;

  /**
   * Participant and authViewModel are separate variables; each getter returns its protected field
   * directly, null until something assigns it.
   */
  protected CallParticipantEntity mParticipant;

  protected AuthViewModel mAuthViewModel;

  /**
   * The subclass passes both views in parameter order: cancel image first, user name second.
   */
  protected CreateCallUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ibCancel, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibCancel = ibCancel;
    this.tvUserName = tvUserName;
  }

  public abstract void setParticipant(CallParticipantEntity participant);

  public CallParticipantEntity getParticipant() {
    return mParticipant;
  }

  public abstract void setAuthViewModel(AuthViewModel authViewModel);

  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  public static CreateCallUserItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() and end in the
    // component-taking variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateCallUserItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CreateCallUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.create_call_user_item, root, attachToRoot, component);
  }

  public static CreateCallUserItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateCallUserItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent with attachToRoot false: the root is returned unattached.
    return (CreateCallUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.create_call_user_item, null, false, component);
  }

  public static CreateCallUserItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateCallUserItemBinding bind(View view, Object component) {
    // Binds an existing view; the cast assumes it came from create_call_user_item.
    return (CreateCallUserItemBinding)bind(component, view, R.layout.create_call_user_item);
  }
}
