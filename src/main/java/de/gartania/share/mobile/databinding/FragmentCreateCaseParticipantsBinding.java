/*
 * Exposes the views of the fragment_create_case_participants layout and a slot for a
 * ParticipantViewModel, with static inflate and bind methods that build a binding for that layout
 * or attach one to existing views. A subclass implements setParticipantViewModel and drives the
 * views. Callers create the binding first, then hand it a view model, and can read it back through
 * getParticipantViewModel.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.listviews.ShareRecyclerView;

public abstract class FragmentCreateCaseParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddParticipants;

  @NonNull
  public final HorizontalScrollView hsvAddParticipants;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout llAddParticipants;

  /**
   * Typed as ShareRecyclerView, so the layout must declare that class for this view or the cast in
   * the subclass constructor fails.
   */
  @NonNull
  public final ShareRecyclerView rvAddParticipants;

  @NonNull
  public final CardView svAddParticipants;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigned by the subclass setter. It is null until then, and the getter returns it unchanged.
   */
  protected ParticipantViewModel mParticipantViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass may
   * watch. The views are stored once and never reassigned.
   */
  protected FragmentCreateCaseParticipantsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAddParticipants, HorizontalScrollView hsvAddParticipants,
      ImageView ivClearText, LinearLayout llAddParticipants, ShareRecyclerView rvAddParticipants,
      CardView svAddParticipants, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddParticipants = etAddParticipants;
    this.hsvAddParticipants = hsvAddParticipants;
    this.ivClearText = ivClearText;
    this.llAddParticipants = llAddParticipants;
    this.rvAddParticipants = rvAddParticipants;
    this.svAddParticipants = svAddParticipants;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, flags a rebind and notifies listeners of the variable
   * change. Null is accepted.
   */
  public abstract void setParticipantViewModel(@Nullable ParticipantViewModel participantViewModel);

  @Nullable
  public ParticipantViewModel getParticipantViewModel() {
    return mParticipantViewModel;
  }

  @NonNull
  public static FragmentCreateCaseParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component, with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated views are added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentCreateCaseParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly and casts the binding that the library builds for this
   * layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateCaseParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((FragmentCreateCaseParticipantsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_case_participants, root, attachToRoot, bindingComponent));
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateCaseParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((FragmentCreateCaseParticipantsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_case_participants, null, false, bindingComponent));
  }

  /**
   * The view passed in is expected to be the root of fragment_create_case_participants.
   */
  @NonNull
  public static FragmentCreateCaseParticipantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateCaseParticipantsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentCreateCaseParticipantsBinding)bind(bindingComponent, view, R.layout.fragment_create_case_participants);
  }
}
