/*
 * Feeds an expandable list whose group rows are all participants followed by all teams, with each
 * team's members as its children. Group positions below participants.size index the participant
 * list; higher positions are shifted down by participants.size through getTeamListPosition, and
 * the team found there is the key into teamMembersMap for child counts and child items.
 * Participant groups have no children. Group views are tagged with the item they show, and child
 * views are tagged with their binding object. Tapping a participant or member row asks
 * contactViewModel to show the contact dialog for that row's user.
 */
package de.gartania.share.mobile.adapter.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.base.viewmodel.ProductsViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.ProductParticipantItemBinding
import de.gartania.share.mobile.databinding.ProductTeamParticipantItemBinding
import de.gartania.share.mobile.databinding.TeamExpandableListItemBinding

class ProductTeamsExpandableListAdapter(
    private val context: Context,
    private val productsViewModel: ProductsViewModel,
    private val contactViewModel: ContactViewModel,
    private val participants: List<ParticipantEntity>,
    private val teams: List<TeamParticipantEntity>,
    private val teamMembersMap: Map<TeamParticipantEntity, List<TeamMemberEntity>>
) : BaseExpandableListAdapter() {

    override fun getGroup(groupPosition: Int): Any {
        // The return type is Any because groups mix ParticipantEntity and TeamParticipantEntity
        // items; callers must check the type, as getGroupView does.
        return if (groupPosition < participants.size) participants[groupPosition] else teams[getTeamListPosition(groupPosition)]
    }

    /**
     * For example, 3 participants and 2 teams give 5 groups: positions 0 to 2 are participants and
     * positions 3 and 4 map to teams[0] and teams[1].
     */
    override fun getGroupCount(): Int = teams.size + participants.size

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * The expanded/collapsed state is handled in [getGroupView]
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // The indicator is looked up only on the incoming recycled view, and is changed only for
        // groups with children, so participant rows leave it as their layout defines it.
        val ivExpandableIndicator = convertView?.findViewById<ImageView>(R.id.iv_expandable_indicator)
        if (ivExpandableIndicator != null && getChildrenCount(groupPosition) > 0) {
            ivExpandableIndicator.visibility = View.VISIBLE
            ivExpandableIndicator.setImageResource(
                if (isExpanded) R.drawable.ic_expanded_indicator
                else R.drawable.ic_collapsed_indicator
            )
        }

        // A recycled view is only reused when it already shows this group's item (kept in its tag).
        return if (convertView == null || convertView.tag != getGroup(groupPosition)) {
            val item = getGroup(groupPosition)
            val layoutInflater = LayoutInflater.from(context)
            // A view is built only when the position falls in the participant range and the item
            // is a ParticipantEntity, or when the item is a TeamParticipantEntity; any other item
            // yields a null view.
            val newConvertView = if (groupPosition < participants.size && item is ParticipantEntity) {
                ProductParticipantItemBinding.inflate(layoutInflater, parent, false).also {
                    it.participant = item
                    it.executePendingBindings()
                }.root.also { root ->
                    root.setOnClickListener {
                        contactViewModel.showContactDialog(item.user)
                    }
                }
            } else {
                if (item is TeamParticipantEntity) {
                    TeamExpandableListItemBinding.inflate(layoutInflater, parent, false).also {
                        it.team = item
                        it.executePendingBindings()
                    }.root
                } else {
                    null
                }
            }
            // The tag is what the comparison above reads on the next call with this recycled view.
            newConvertView?.tag = item
            newConvertView
        } else {
            convertView
        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return if (groupPosition < participants.size) {
            0
        } else {
            // Every team must have an entry in teamMembersMap; a missing key throws a
            // NullPointerException here.
            teamMembersMap[teams[getTeamListPosition(groupPosition)]]!!.size
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): TeamMemberEntity? {
        return if (groupPosition < participants.size) {
            null
        } else {
            // childPosition must lie within that team's member list, as bounded by
            // getChildrenCount.
            teamMembersMap[teams[getTeamListPosition(groupPosition)]]!![childPosition]
        }
    }

    /**
     * Child ids repeat across groups, which agrees with hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // This is null for participant groups, and in that case the recycled convertView is
        // returned unchanged.
        val teamMember = getChild(groupPosition, childPosition)
        return teamMember?.let {
            var binding =
                if (convertView == null) {
                    val layoutInflater = LayoutInflater.from(context)
                    ProductTeamParticipantItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                } else {
                    // A recycled child view must carry its binding in the tag, which is stored
                    // below; any other tag makes this cast throw.
                    convertView.tag as ProductTeamParticipantItemBinding
                }
            // Data is bound again on every call because a recycled view may still show another
            // member.
            binding.participant = it
            binding.productsViewModel = productsViewModel
            binding.executePendingBindings()
            // The tag and click listener are reset each time so that the listener opens the
            // contact of the member now shown.
            binding.root.also { view ->
                view.tag = binding
                view.setOnClickListener { _ ->
                    contactViewModel.showContactDialog(it.user)
                }
            }
        } ?: convertView
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * This is valid only for team positions; for a participant position the result is negative.
     */
    fun getTeamListPosition(groupPosition: Int): Int {
        return groupPosition - participants.size
    }
}
