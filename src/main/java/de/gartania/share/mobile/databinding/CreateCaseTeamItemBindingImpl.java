/*
 * Binds one team row in a selection list. The team name goes to tvUserName, and the team image URL
 * and the Picasso instance go to ImageBindingAdapterKt.setImageUrl for mboundView1.
 * ParticipantViewModel.isTeamSelected(team) picks either a checkmark or a group icon, and a gray
 * or a white row background. Each setter ORs its own bit into mDirtyFlags, and executeBindings
 * uses masks so that only the views depending on changed variables are rewritten. Nothing is
 * observed, so changes inside the team or the view model show only after a setter or invalidateAll
 * runs again.
 */
package de.gartania.share.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.ImageBindingAdapterKt;

public class CreateCaseTeamItemBindingImpl extends CreateCaseTeamItemBinding  {

    /**
     * sViewsWithIds maps the id-only views ll_content, user_image and v_navigation_bar_separator
     * to slots 3 to 5, so mapBindings finds them even without a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.user_image, 4);
        sViewsWithIds.put(R.id.v_navigation_bar_separator, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    // runtime flags
    private long mDirtyFlags = -1L;

    public CreateCaseTeamItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 the image, 2 the name text, and 3 to 5 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreateCaseTeamItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Starts with only the 0x8 bit, which every mask in executeBindings includes.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 62, 77 and 58 are this layout's variables; any other id returns false.
        if (62 == variableId) {
            setPicasso((com.squareup.picasso.Picasso) variable);
        }
        else if (77 == variableId) {
            setTeam((de.gartania.share.base.data.room.entity.TeamParticipantEntity) variable);
        }
        else if (58 == variableId) {
            setParticipantViewModel((de.gartania.share.base.viewmodel.ParticipantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicasso(com.squareup.picasso.Picasso Picasso) {
        this.mPicasso = Picasso;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0xb, so a new Picasso reloads the image and nothing else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setTeam(de.gartania.share.base.data.room.entity.TeamParticipantEntity Team) {
        this.mTeam = Team;
        synchronized(this) {
            // Bit 0x2 is in masks 0xb, 0xa and 0xe, because the image, the name and the selection
            // state all depend on the team.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setParticipantViewModel(de.gartania.share.base.viewmodel.ParticipantViewModel ParticipantViewModel) {
        this.mParticipantViewModel = ParticipantViewModel;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xe, so changing the view model redraws the icon and
            // background but not the image or the name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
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
            // Copy-and-clear under the lock keeps a concurrent setter's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.squareup.picasso.Picasso picasso = mPicasso;
        de.gartania.share.base.data.room.entity.TeamParticipantEntity team = mTeam;
        java.lang.String teamTeamName = null;
        java.lang.String teamProfileImgUrl = null;
        de.gartania.share.base.viewmodel.ParticipantViewModel participantViewModel = mParticipantViewModel;
        boolean participantViewModelIsTeamSelectedTeam = false;
        int participantViewModelIsTeamSelectedTeamBackgroundColor = 0;
        Drawable participantViewModelIsTeamSelectedTeamIcon = null;


        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb means Picasso, team or invalidate-all; 0xa drops the Picasso bit because the
                // name does not need it.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (team != null) {
                            // read Team.ProfileImgUrl
                            teamProfileImgUrl = team.getProfileImgUrl();
                        }
                }
                if ((dirtyFlags & 0xaL) != 0) {

                        if (team != null) {
                            // read Team.TeamName
                            teamTeamName = team.getTeamName();
                        }
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {



                // isTeamSelected is asked even when team is null; with no view model the row
                // renders as unselected.
                if (participantViewModel != null) {
                    // read ParticipantViewModel.isTeamSelected(Team)
                    participantViewModelIsTeamSelectedTeam = participantViewModel.isTeamSelected(team);
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(participantViewModelIsTeamSelectedTeam) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // The icon is resolved through AppCompatResources with the image view's context, and the
        // color through the row's context.
        if ((dirtyFlags & 0xeL) != 0) {

                // read ParticipantViewModel.isTeamSelected(Team) ? @drawable/ic_checkmark : @drawable/ic_group_gray
                participantViewModelIsTeamSelectedTeamIcon = ((participantViewModelIsTeamSelectedTeam) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_checkmark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_group_gray)));
                if((dirtyFlags & 0xeL) != 0) {
                    if(participantViewModelIsTeamSelectedTeam) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read ParticipantViewModel.isTeamSelected(Team) ? @color/background_login_gray : @color/share_white
                participantViewModelIsTeamSelectedTeamBackgroundColor = ((participantViewModelIsTeamSelectedTeam) ? (getColorFromResource(mboundView0, R.color.background_login_gray)) : (getColorFromResource(mboundView0, R.color.share_white)));
        }
        // Converters.convertColorToDrawable wraps the color int because setBackground takes a
        // Drawable; the selection icon becomes mboundView1's background, separate from the URL
        // image set below.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(participantViewModelIsTeamSelectedTeamBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, participantViewModelIsTeamSelectedTeamIcon);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs after the backgrounds in the same pass; picasso is null if setPicasso was never
            // called.
            ImageBindingAdapterKt.setImageUrl(this.mboundView1, teamProfileImgUrl, picasso);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // For example, setTeam alone sets 0x2, which passes all three masks, so the name, the
            // image and the selection state are all refreshed.
            TextViewBindingAdapter.setText(this.tvUserName, teamTeamName);
        }
    }
}
