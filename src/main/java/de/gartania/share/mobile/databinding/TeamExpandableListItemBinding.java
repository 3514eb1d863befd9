/*
 * Binds the team_expandable_list_item layout to a TeamParticipantEntity and a Picasso instance.
 * The static inflate and bind factories create the binding, or attach it, through ViewDataBinding.
 * Callers supply both values through setTeam and setPicasso, which concrete subclasses implement,
 * and the getters return the mTeam and mPicasso fields those setters fill. The seven view fields
 * come from the subclass constructor, which gives callers direct access to the card, indicator,
 * content, name, image container and separator views without lookups.
 */
package de.gartania.share.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import de.gartania.share.base.data.room.entity.TeamParticipantEntity;
import de.gartania.share.mobile.R;

public abstract class TeamExpandableListItemBinding extends ViewDataBinding {
  public final CardView cvExpertMark;

  public final RelativeLayout expandableIndicator;

  public final ImageView ivExpandableIndicator;

  public final RelativeLayout llContent;

  public final TextView tvUserName;

  public final RelativeLayout userImage;

  public final View vNavigationBarSeparator;

  /**
   * The subclass passes this Picasso instance, together with the team's image URL, when it binds
   * the profile image; it is null until setPicasso is called.
   */
  protected Picasso mPicasso;

  /**
   * The bound participant whose values fill the name, the expert mark and the image.
   */
  protected TeamParticipantEntity mTeam;

  protected TeamExpandableListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvExpertMark, RelativeLayout expandableIndicator,
      ImageView ivExpandableIndicator, RelativeLayout llContent, TextView tvUserName,
      RelativeLayout userImage, View vNavigationBarSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvExpertMark = cvExpertMark;
    this.expandableIndicator = expandableIndicator;
    this.ivExpandableIndicator = ivExpandableIndicator;
    this.llContent = llContent;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
    this.vNavigationBarSeparator = vNavigationBarSeparator;
  }

  public abstract void setPicasso(Picasso picasso);

  public Picasso getPicasso() {
    return mPicasso;
  }

  public abstract void setTeam(TeamParticipantEntity team);

  public TeamParticipantEntity getTeam() {
    return mTeam;
  }

  public static TeamExpandableListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component, like the other non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamExpandableListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The new view is added to root only when attachToRoot is true; otherwise root serves
    // LayoutInflater only for layout parameters.
    return (TeamExpandableListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_expandable_list_item, root, attachToRoot, component);
  }

  public static TeamExpandableListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamExpandableListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent, so the returned root has no parent and must be added by the caller.
    return (TeamExpandableListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_expandable_list_item, null, false, component);
  }

  public static TeamExpandableListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamExpandableListItemBinding bind(View view,
      Object component) {
    // Binds an existing view hierarchy of this layout instead of inflating a new one.
    return (TeamExpandableListItemBinding)bind(component, view, R.layout.team_expandable_list_item);
  }
}
