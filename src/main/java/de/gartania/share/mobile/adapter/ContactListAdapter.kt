/*
 * Shows participants and teams in one ListAdapter-backed list. The diff callback keys each entry
 * by a type prefix plus its id. getItemViewType sends teams to the team layout and everything else
 * to the participant layout, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder then casts the holder back by the item's class, fills the binding and routes
 * taps to the configuration's team or participant listener.
 */
package de.gartania.share.mobile.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.mobile.databinding.ParticipantItemBinding
import de.gartania.share.mobile.databinding.TeamListItemBinding
import de.gartania.share.mobile.listviews.ContactListView

/**
 * Mixed list of participants and teams; rows are told apart by type and id.
 */
class ContactListAdapter<T : Any>(
    private val contactViewModel: ContactViewModel,
    private val configuration: ContactListView.ContactListConfiguration
) : ListAdapter<T, RecyclerView.ViewHolder>(ItemCallback<T>()) {

    class ItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        /**
         * The prefix keeps equal ids of different types apart: participant 7 keys as "p7" and team
         * 7 as "t7", so they never count as the same row. Any other type is its own key and
         * matches by equality.
         */
        private fun key(item: T): Any = when (item) {
            is ParticipantEntity -> "p" + item.id
            is TeamParticipantEntity -> "t" + item.id
            else -> item
        }

        override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    /**
     * Anything that is not a team, including an unknown type, gets the participant layout.
     */
    override fun getItemViewType(position: Int) = if (getItem(position) is TeamParticipantEntity) TYPE_TEAM else TYPE_PARTICIPANT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TEAM) TeamViewHolder(TeamListItemBinding.inflate(inflater, parent, false))
        else ParticipantViewHolder(ParticipantItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts rely on getItemViewType and onCreateViewHolder pairing each type with
        // its holder. An item of neither type falls through and leaves the row's previous content.
        when (val item = getItem(position)) {
            is TeamParticipantEntity -> (holder as TeamViewHolder).binding.apply {
                team = item
                root.setOnClickListener { configuration.onTeamItemClickListener(item) }
                executePendingBindings()
            }
            is ParticipantEntity -> (holder as ParticipantViewHolder).binding.apply {
                participant = item
                root.setOnClickListener { configuration.onParticipantItemClickListener(item) }
                executePendingBindings()
            }
        }
    }

    class ParticipantViewHolder(val binding: ParticipantItemBinding) : RecyclerView.ViewHolder(binding.root)
    class TeamViewHolder(val binding: TeamListItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_PARTICIPANT = 0
        const val TYPE_TEAM = 1
    }
}
