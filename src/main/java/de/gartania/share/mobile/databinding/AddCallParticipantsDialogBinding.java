/*
 * Abstract binding for the add call participants dialog layout. It exposes the search field, clear
 * icon, participant list, card container and title as final fields, plus one bound contact view
 * model. The setter is abstract so a concrete binding can record the change and rebind. The getter
 * returns the last value set, or null. Every inflate and bind path casts the result of
 * ViewDataBinding for R.layout.add_call_participants_dialog, using DataBindingUtil's default
 * component when none is given.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.ContactViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class AddCallParticipantsDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchContacts;

  @NonNull
  public final ImageView ivClearText;

  /**
   * Typed as the app's ShareRecyclerView, so callers reach its own methods without casting. The
   * view in the layout must be of that class for the cast to hold.
   */
  @NonNull
  public final ShareRecyclerView rvParticipantSelection;

  @NonNull
  public final CardView svAddParticipants;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a concrete binding's setContactsViewModel stores a value. getContactsViewModel
   * returns it as stored.
   */
  protected ContactViewModel mContactsViewModel;

  /**
   * Each view is stored once and never reassigned. _localFieldCount is passed unchanged to the
   * base class.
   */
  protected AddCallParticipantsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchContacts, ImageView ivClearText,
      ShareRecyclerView rvParticipantSelection, CardView svAddParticipants, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContacts = etSearchContacts;
    this.ivClearText = ivClearText;
    this.rvParticipantSelection = rvParticipantSelection;
    this.svAddParticipants = svAddParticipants;
    this.tvTitle = tvTitle;
  }

  public abstract void setContactsViewModel(@Nullable ContactViewModel contactsViewModel);

  @Nullable
  public ContactViewModel getContactsViewModel() {
    return mContactsViewModel;
  }

  @NonNull
  public static AddCallParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root supplies layout parameters. When attachToRoot is true, the dialog layout is also added
   * under root.
   */
  @NonNull
  public static AddCallParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddCallParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.add_call_participants_dialog and casts the result. The optional component
    // is passed through to inflateInternal.
    return (AddCallParticipantsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_call_participants_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddCallParticipantsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AddCallParticipantsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_call_participants_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from the dialog layout instead of creating a new one.
   */
  public static AddCallParticipantsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddCallParticipantsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddCallParticipantsDialogBinding)bind(component, view, R.layout.add_call_participants_dialog);
  }
}
