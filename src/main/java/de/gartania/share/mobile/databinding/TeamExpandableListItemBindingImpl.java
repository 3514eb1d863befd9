/*
 * Concrete binding for team_expandable_list_item that fills the name, the expert mark and the
 * profile image from a TeamParticipantEntity. setPicasso and setTeam store their value, set dirty
 * bit 0x1 or 0x2 and request a rebind. executeBindings takes and clears all dirty bits under the
 * lock and updates only the views whose inputs changed. The image depends on both the team and
 * Picasso, while the name and expert mark depend on the team alone, so changing only Picasso
 * reloads the image without touching the text. The constructor calls invalidateAll so the first
 * pass writes every view.
 */
package de.gartania.share.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.gartania.share.mobile.R;

public class TeamExpandableListItemBindingImpl extends TeamExpandableListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 to 8 of the bindings array; slots 0 to 3 hold the root,
        // the image, the name and the expert card, which are the views the layout binds
        // expressions to.
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.expandable_indicator, 5);
        sViewsWithIds.put(R.id.iv_expandable_indicator, 6);
        sViewsWithIds.put(R.id.user_image, 7);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 8);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This image view has no public field; it receives the profile image URL.
     */
    private final android.widget.ImageView mboundView1;

    public TeamExpandableListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TeamExpandableListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.cvExpertMark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings runs every branch, because its masks 0x7 and
        // 0x6 both include that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 62 and 77 are the ids that setPicasso and setTeam notify with; any unknown id returns
        // false.
        if (62 == variableId) {
            setPicasso((com.squareup.picasso.Picasso) variable);
        }
        else if (77 == variableId) {
            setTeam((de.gartania.share.base.data.room.entity.TeamParticipantEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            mDirtyFlags |= 0x2L;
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
        java.lang.Boolean teamExpert = null;
        com.squareup.picasso.Picasso picasso = mPicasso;
        de.gartania.share.base.data.room.entity.TeamParticipantEntity team = mTeam;
        java.lang.String teamProfileImgUrl = null;
        int viewCvExpertMarkAndroidViewVisibilityVISIBLEViewCvExpertMarkAndroidViewVisibilityGONE = 0;
        java.lang.String teamTeamName = null;

        // Mask 0x7 covers the picasso, team and invalidate-all bits, because the image binding
        // below needs both the URL and the Picasso instance.
        if ((dirtyFlags & 0x7L) != 0) {


                if (team != null) {
                    // read team.profileImgUrl
                    teamProfileImgUrl = team.getProfileImgUrl();
                }
        }
        // Mask 0x6 leaves out the Picasso bit: setting only Picasso gives dirtyFlags 0x1, and 0x1
        // & 0x6 is 0, so the name and expert mark stay untouched.
        if ((dirtyFlags & 0x6L) != 0) {


                if (team != null) {
                    // read team.expert
                    teamExpert = team.getExpert();
                    // read team.teamName
                    teamTeamName = team.getTeamName();
                }


                // read safeUnbox(team.expert)
                boolean teamExpertJavaLangBooleanFalse = false;
                // safeUnbox turns a null Boolean into false, so a missing team or an unset expert
                // value hides the mark.
                teamExpertJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(teamExpert);
                if((dirtyFlags & 0x6L) != 0) {
                    if(teamExpertJavaLangBooleanFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read safeUnbox(team.expert) ? View.VISIBLE : View.GONE
                viewCvExpertMarkAndroidViewVisibilityVISIBLEViewCvExpertMarkAndroidViewVisibilityGONE = ((teamExpertJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses GONE rather than INVISIBLE, so a hidden expert card takes no space in the row.
            this.cvExpertMark.setVisibility(viewCvExpertMarkAndroidViewVisibilityVISIBLEViewCvExpertMarkAndroidViewVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, teamTeamName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When team is null this is called with a null URL; setImageUrl decides how to handle
            // that.
            de.gartania.share.mobile.utils.ImageBindingAdapterKt.setImageUrl(this.mboundView1, teamProfileImgUrl, picasso);
        }
    }
    /**
     * Replaced by invalidateAll in the constructor body, because field initializers run first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picasso
        flag 1 (0x2L): team
        flag 2 (0x4L): null
        flag 3 (0x8L): team.expert
        flag 4 (0x10L): team.expert
    flag mapping end*/
}
