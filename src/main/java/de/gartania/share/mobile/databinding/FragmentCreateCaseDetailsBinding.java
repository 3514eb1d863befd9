/*
 * Declares the view fields and static factory methods for the fragment_create_case_details layout,
 * and leaves setCreateCaseViewModel to a subclass that pushes the view model into those views.
 * Callers get an instance through inflate or bind. These route through ViewDataBinding with the
 * default binding component unless one is passed in. The view fields are fixed once in the
 * constructor, and the current view model can be read back with getCreateCaseViewModel.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import de.gartania.share.base.viewmodel.CreateCaseViewModel;
import de.gartania.share.mobile.R;

public abstract class FragmentCreateCaseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAddCaseTitle;

  @NonNull
  public final TextView tvAddName;

  @NonNull
  public final TextView tvAddNumber;

  @NonNull
  public final TextView tvCaseStatus;

  @NonNull
  public final TextView tvCaseType;

  @NonNull
  public final TextView tvWrongNameWarning;

  @NonNull
  public final View vEmptyNameWarning;

  /**
   * Holds the bound view model. It is null until the subclass setter assigns it, and it is read
   * both by the getter and by the subclass when rebinding.
   */
  protected CreateCaseViewModel mCreateCaseViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * subclass watches. Each view argument is stored as is.
   */
  protected FragmentCreateCaseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAddName, EditText etDescription, EditText etNumber,
      TextView textView, TextView textView4, TextView textView6, TextView tvAddCaseTitle,
      TextView tvAddName, TextView tvAddNumber, TextView tvCaseStatus, TextView tvCaseType,
      TextView tvWrongNameWarning, View vEmptyNameWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddName = etAddName;
    this.etDescription = etDescription;
    this.etNumber = etNumber;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tvAddCaseTitle = tvAddCaseTitle;
    this.tvAddName = tvAddName;
    this.tvAddNumber = tvAddNumber;
    this.tvCaseStatus = tvCaseStatus;
    this.tvCaseType = tvCaseType;
    this.tvWrongNameWarning = tvWrongNameWarning;
    this.vEmptyNameWarning = vEmptyNameWarning;
  }

  /**
   * The implementation stores the value, sets a dirty bit, notifies listeners and requests a
   * rebind. Null is accepted.
   */
  public abstract void setCreateCaseViewModel(@Nullable CreateCaseViewModel createCaseViewModel);

  @Nullable
  public CreateCaseViewModel getCreateCaseViewModel() {
    return mCreateCaseViewModel;
  }

  @NonNull
  public static FragmentCreateCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component, with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated views are added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentCreateCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This form takes the binding component explicitly. The binding library picks the object for
   * this layout id, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((FragmentCreateCaseDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_case_details, root, attachToRoot, bindingComponent));
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentCreateCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ((FragmentCreateCaseDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_case_details, null, false, bindingComponent));
  }

  /**
   * Binds views that are already inflated. The view passed in is expected to be the root of
   * fragment_create_case_details.
   */
  @NonNull
  public static FragmentCreateCaseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateCaseDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentCreateCaseDetailsBinding)bind(bindingComponent, view, R.layout.fragment_create_case_details);
  }
}
