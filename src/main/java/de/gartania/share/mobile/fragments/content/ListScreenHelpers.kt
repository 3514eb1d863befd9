package de.gartania.share.mobile.fragments.content

import androidx.lifecycle.Observer
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.mobile.R

/** A change of the active calls refreshes the timeline's active and upcoming list. */
class ActiveCallsObserver(private val fragment: CallsTimelineFragment) : Observer<List<CallEntity>?> {
    override fun onChanged(calls: List<CallEntity>?) {
        fragment.timelineViewModel.upcommingAndActiveCallsListViewModel.refresh()
    }
}

/** "Attach to case" of a timeline call: pick the case, the timeline view model assigns it. */
class AttachToCaseObserver(private val fragment: CallsTimelineFragment) : (CallEntity) -> Unit {
    override fun invoke(call: CallEntity) {
        val callId = call.id ?: return
        AssignCallToExistingCaseDialog(callId) { case -> fragment.timelineViewModel.assignCallToCase(callId, case) }
            .show(fragment.childFragmentManager, "attachToCase")
    }
}

/** Called by ChatsViewModel when the group chats changed: the list shown by the fragment reloads. */
class ChatGroupListUpdateCallback(private val fragment: ChatsFragment) : () -> Unit {
    override fun invoke() {
        val list = fragment.view?.findViewById<android.view.View>(R.id.rv_group_chats)?.findViewById<RecyclerView>(R.id.recycler_view)
        (list?.adapter as? PagingDataAdapter<*, *>)?.refresh()
    }
}
