/*
 * Binds the team_list_item layout to a TeamParticipantEntity, a Picasso instance and a
 * ParticipantViewModel. The static inflate and bind factories create the binding, or attach it,
 * through ViewDataBinding. Callers supply the three values through abstract setters that concrete
 * subclasses implement, and the getters return the protected fields those setters fill. The view
 * model lets a subclass show whether the bound team is selected, next to the card, content, name,
 * image container and separator views received from the constructor.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import de.gartania.share.base.data.room.entity.TeamParticipantEntity;
import de.gartania.share.base.viewmodel.ParticipantViewModel;
import de.gartania.share.mobile.R;

public abstract class TeamListItemBinding extends ViewDataBinding {
  public final CardView cvExpertMark;

  public final RelativeLayout llContent;

  public final TextView tvUserName;

  public final RelativeLayout userImage;

  public final View vNavigationBarSeparator;

  /**
   * The subclass queries this with the bound team to choose the selected look; while it is null
   * the row shows as not selected.
   */
  protected ParticipantViewModel mParticipantViewModel;

  protected Picasso mPicasso;

  protected TeamParticipantEntity mTeam;

  protected TeamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvExpertMark, RelativeLayout llContent, TextView tvUserName, RelativeLayout userImage,
      View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvExpertMark = cvExpertMark;
    this.llContent = llContent;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setParticipantViewModel(ParticipantViewModel participantViewModel);

  public ParticipantViewModel getParticipantViewModel() {
    return mParticipantViewModel;
  }

  public abstract void setPicasso(Picasso picasso);

  public Picasso getPicasso() {
    return mPicasso;
  }

  public abstract void setTeam(TeamParticipantEntity team);

  public TeamParticipantEntity getTeam() {
    return mTeam;
  }

  public static TeamListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component, like the other non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Always inflates team_list_item; attachToRoot decides whether the new view is added to root.
    return (TeamListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_list_item, root, attachToRoot, component);
  }

  public static TeamListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the caller must add the returned root view.
    return (TeamListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_list_item, null, false, component);
  }

  public static TeamListItemBinding bind(View view) {
    // Reuses a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamListItemBinding bind(View view, Object component) {
    return (TeamListItemBinding)bind(component, view, R.layout.team_list_item);
  }
}
