/*
 * Shows a case's people in one expandable list: single participants come first as groups without
 * children, then teams whose members appear as children. A group position below the participant
 * count indexes `participants`, and any higher position is shifted by `getTeamListPosition` into
 * `teams`. `teamMembersMap` supplies the members of each team. Group rows reuse a recycled row's
 * data binding only when its type fits, while child rows keep their binding in the view tag.
 * Tapping a participant or a team member opens the contact dialog through `ContactViewModel`.
 */
package de.gartania.share.mobile.adapter.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.ProductParticipantItemBinding
import de.gartania.share.mobile.databinding.ProductTeamParticipantItemBinding
import de.gartania.share.mobile.databinding.TeamExpandableListItemBinding

/**
 * `teamMembersMap` needs an entry for every team in `teams`, because `getChild` and
 * `getChildrenCount` dereference the lookup with `!!`.
 */
class CaseTeamsExpandableListAdapter(
    private val context: Context,
    private val casesViewModel: CasesViewModel,
    private val contactViewModel: ContactViewModel,
    private val participants: List<ParticipantEntity>,
    private val teams: List<TeamParticipantEntity>,
    private val teamMembersMap: Map<TeamParticipantEntity, List<TeamMemberEntity>>
) : BaseExpandableListAdapter() {

    /**
     * Participant groups have no children, so they get null. For a team group with 3 participants,
     * position 4 maps to `teams[1]`, and `childPosition` picks a member from that team's list.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): TeamMemberEntity? {
        if (groupPosition < participants.size) {
            return null
        }
        return teamMembersMap[teams[getTeamListPosition(groupPosition)]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // When there is no child (a participant group), the block is skipped and the given
        // `convertView` is returned unchanged.
        getChild(groupPosition, childPosition)?.let { teamMember ->
            val binding: ProductTeamParticipantItemBinding = if (convertView == null) {
                val layoutInflater = LayoutInflater.from(context)
                ProductTeamParticipantItemBinding.inflate(layoutInflater, parent, false)
            } else {
                // Recycled child rows carry their binding in the tag, so no new inflation is
                // needed.
                convertView.tag as ProductTeamParticipantItemBinding
            }

            binding.participant = teamMember
            binding.executePendingBindings()

            val rootView = binding.root
            // Storing the binding in the tag is what lets the cast above succeed when this row is
            // recycled.
            rootView.tag = binding
            rootView.setOnClickListener {
                contactViewModel.showContactDialog(teamMember.user)
            }
            return rootView
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        if (groupPosition < participants.size) {
            return 0
        }
        // Team groups report the size of their member list, which must be present in the map.
        return teamMembersMap[teams[getTeamListPosition(groupPosition)]]?.size!!
    }

    override fun getGroup(groupPosition: Int): Any {
        return when {
            // first part participants
            groupPosition < participants.size -> {
                participants[groupPosition]
            }
            // second part teams
            else -> {
                teams[getTeamListPosition(groupPosition)]
            }
        }
    }

    override fun getGroupCount(): Int {
        // Participants and teams share one index range: 3 participants and 2 teams give 5 groups,
        // with participants at positions 0–2 and teams at 3–4.
        return teams.size + participants.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var groupView = convertView

        // Every row is bound to its group: a recycled row may have shown another group, or be
        // of the other kind, so its binding is reused only when it fits.
        val group = getGroup(groupPosition)
        val layoutInflater = LayoutInflater.from(context)
        // `getBinding` yields the binding attached to a recycled row, or null. The `as?` casts
        // below decide whether it can be reused or a fresh layout must be inflated.
        val binding = convertView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
        when {
            // The type check also smart-casts `group`, so its user can be passed to the click
            // listener.
            groupPosition < participants.size && group is ParticipantEntity -> {
                (binding as? ProductParticipantItemBinding
                    ?: ProductParticipantItemBinding.inflate(layoutInflater, parent, false)).apply {
                    participant = group
                    executePendingBindings()
                    // `groupView` switches to the bound root, which may be a newly inflated view
                    // rather than `convertView`.
                    groupView = root
                    groupView?.setOnClickListener {
                        contactViewModel.showContactDialog(group.user)
                    }
                }
            }
            group is TeamParticipantEntity -> {
                (binding as? TeamExpandableListItemBinding
                    ?: TeamExpandableListItemBinding.inflate(layoutInflater, parent, false)).apply {
                    team = group
                    executePendingBindings()
                    groupView = root
                }
            }
        }

        // update the expand indicator
        groupView?.findViewById<ImageView>(R.id.iv_expandable_indicator)
            ?.apply {
                // Only groups with children get the indicator shown and set to the expanded or
                // collapsed drawable. Participant groups always report 0 children.
                if (getChildrenCount(groupPosition) > 0) {
                    this.visibility = View.VISIBLE
                    val indicatorResource = if (isExpanded) {
                        R.drawable.ic_expanded_indicator
                    } else {
                        R.drawable.ic_collapsed_indicator
                    }
                    setImageResource(indicatorResource)
                }
            }

        return groupView
    }

    /**
     * Position 5 with 3 participants gives team index 2. Callers must pass only positions at or
     * past the participant count.
     */
    fun getTeamListPosition(groupPosition: Int): Int {
        return groupPosition - participants.size
    }

    override fun hasStableIds(): Boolean {
        // Ids are plain positions, so they do not follow items across data changes.
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
