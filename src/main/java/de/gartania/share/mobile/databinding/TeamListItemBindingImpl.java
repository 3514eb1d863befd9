/*
 * Concrete binding for team_list_item that fills a team row. The name, expert mark and profile
 * image come from the TeamParticipantEntity, while the row background and the icon behind the
 * image depend on whether the ParticipantViewModel reports the team as selected. Each setter
 * stores its value, sets one dirty bit (Picasso 0x1, view model 0x2, team 0x4) and requests a
 * rebind. executeBindings takes and clears the bits under the lock and recomputes a group of views
 * only when a bit it depends on is set, so a new view model does not reload the profile image. The
 * constructor calls invalidateAll so the first pass writes every view.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class TeamListItemBindingImpl extends TeamListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 6 of the bindings array; slots 0 to 3 are the root,
        // the image, the name and the expert card, which the layout binds expressions to.
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.user_image, 5);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 6);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This view receives two bindings: its background shows the selection icon and its image comes
     * from the profile URL.
     */
    private final android.widget.ImageView mboundView1;

    public TeamListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TeamListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.cvExpertMark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Bit 0x8 is part of every mask in executeBindings (0xd, 0xe, 0xc), so the first pass
        // updates all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts ids 62, 58 and 77, the ids the three setters notify with; any other id returns
     * false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setPicasso((com.squareup.picasso.Picasso) variable);
        }
        else if (58 == variableId) {
            setParticipantViewModel((de.gartania.share.base.viewmodel.ParticipantViewModel) variable);
        }
        else if (77 == variableId) {
            setTeam((de.gartania.share.base.data.room.entity.TeamParticipantEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParticipantViewModel(de.gartania.share.base.viewmodel.ParticipantViewModel ParticipantViewModel) {
        this.mParticipantViewModel = ParticipantViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setPicasso(com.squareup.picasso.Picasso Picasso) {
        this.mPicasso = Picasso;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setTeam(de.gartania.share.base.data.room.entity.TeamParticipantEntity Team) {
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable javaLangObjectNullMboundView1AndroidDrawableIcGroupGrayViewMboundView1AndroidDrawableIcCheckmarkAndroidDrawableIcGroupGrayTeamViewModelIsTeamSelectedTeam = null;
        com.squareup.picasso.Picasso picasso = mPicasso;
        de.gartania.share.base.viewmodel.ParticipantViewModel participantViewModel = mParticipantViewModel;
        java.lang.Boolean teamExpert = null;
        int viewCvExpertMarkAndroidViewVisibilityVISIBLEViewCvExpertMarkAndroidViewVisibilityGONE = 0;
        java.lang.String teamProfileImgUrl = null;
        boolean teamViewModelIsTeamSelectedTeam = false;
        int teamViewModelIsTeamSelectedTeamViewMboundView0AndroidColorBackground_login_grayViewMboundView0AndroidColorShare_white = 0;
        de.gartania.share.base.data.room.entity.TeamParticipantEntity team = mTeam;
        java.lang.String teamTeamName = null;

        // 0xd is 0x1 | 0x4 | 0x8: the image URL is read again when Picasso, the team or everything
        // changes, but not for a new view model alone.
        if ((dirtyFlags & 0xdL) != 0) {


                if (team != null) {
                    // read team.profileImgUrl
                    teamProfileImgUrl = team.getProfileImgUrl();
                }
        }
        // 0xe is 0x2 | 0x4 | 0x8: the selection state depends on the view model and also on the
        // team, because isTeamSelected takes the team as its argument.
        if ((dirtyFlags & 0xeL) != 0) {



                // With no view model the team counts as not selected, which gives the gray group
                // icon and the share_white background.
                if (participantViewModel != null) {
                    // read ParticipantViewModel.isTeamSelected(Team)
                    teamViewModelIsTeamSelectedTeam = participantViewModel.isTeamSelected(team);
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(teamViewModelIsTeamSelectedTeam) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ParticipantViewModel.isTeamSelected(Team) ? @drawable/ic_checkmark : @drawable/ic_group_gray
                javaLangObjectNullMboundView1AndroidDrawableIcGroupGrayViewMboundView1AndroidDrawableIcCheckmarkAndroidDrawableIcGroupGrayTeamViewModelIsTeamSelectedTeam = ((teamViewModelIsTeamSelectedTeam) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_checkmark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_group_gray)));
                // read ParticipantViewModel.isTeamSelected(Team) ? @color/background_login_gray : @color/share_white
                teamViewModelIsTeamSelectedTeamViewMboundView0AndroidColorBackground_login_grayViewMboundView0AndroidColorShare_white = ((teamViewModelIsTeamSelectedTeam) ? (getColorFromResource(mboundView0, R.color.background_login_gray)) : (getColorFromResource(mboundView0, R.color.share_white)));
        }
        // 0xc is 0x4 | 0x8: the name and expert mark depend only on the team, so a Picasso or view
        // model change (0x1 or 0x2) skips them.
        if ((dirtyFlags & 0xcL) != 0) {


                if (team != null) {
                    // read team.teamName
                    teamTeamName = team.getTeamName();
                    // read team.expert
                    teamExpert = team.getExpert();
                }


                // read safeUnbox(team.expert)
                boolean teamExpertJavaLangBooleanFalse = false;
                // A null team or a null expert value unboxes to false, which hides the expert
                // card.
                teamExpertJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(teamExpert);
                if((dirtyFlags & 0xcL) != 0) {
                    if(teamExpertJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read safeUnbox(team.expert) ? View.VISIBLE : View.GONE
                viewCvExpertMarkAndroidViewVisibilityVISIBLEViewCvExpertMarkAndroidViewVisibilityGONE = ((teamExpertJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cvExpertMark.setVisibility(viewCvExpertMarkAndroidViewVisibilityVISIBLEViewCvExpertMarkAndroidViewVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, teamTeamName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The selection color is wrapped in a drawable because setBackground takes a drawable;
            // a selected team gets background_login_gray, any other gets share_white.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(teamViewModelIsTeamSelectedTeamViewMboundView0AndroidColorBackground_login_grayViewMboundView0AndroidColorShare_white));
            // The icon goes to the background of mboundView1, while setImageUrl below receives the
            // profile URL for the same view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, javaLangObjectNullMboundView1AndroidDrawableIcGroupGrayViewMboundView1AndroidDrawableIcCheckmarkAndroidDrawableIcGroupGrayTeamViewModelIsTeamSelectedTeam);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Worked case: calling only setPicasso gives dirtyFlags 0x1, which passes 0xd here but
            // fails 0xe and 0xc, so only this image binding runs.
            de.gartania.share.mobile.utils.ImageBindingAdapterKt.setImageUrl(this.mboundView1, teamProfileImgUrl, picasso);
        }
    }
    /**
     * Replaced with 0x8 by invalidateAll in the constructor, because field initializers run before
     * the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picasso
        flag 1 (0x2L): participantViewModel
        flag 2 (0x4L): team
        flag 3 (0x8L): null
        flag 4 (0x10L): participantViewModel.isTeamSelected(team)
        flag 5 (0x20L): participantViewModel.isTeamSelected(team)
        flag 6 (0x40L): participantViewModel.isTeamSelected(team)
        flag 7 (0x80L): participantViewModel.isTeamSelected(team)
        flag 8 (0x100L): team.expert
        flag 9 (0x200L): team.expert
    flag mapping end*/
}
