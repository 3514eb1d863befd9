/*
 * Shows past calls from the shared CallsTimelineViewModel in a recycler list view. onCreateView
 * inflates the binding, and onInitListViews later wires an adapter and view models into it, so
 * onCreateView must run first. onUpdateListViews reloads the past calls list.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.viewmodel.CallsTimelineViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.CallsListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentPastCallsTimelineBinding
import de.gartania.share.mobile.utils.mainContentViewModelProvider

class PastCallsTimelineFragment : BaseFragment() {

    private lateinit var viewDataBinding: FragmentPastCallsTimelineBinding
    private val callsTimelineViewModel: CallsTimelineViewModel by mainContentViewModelProvider()

    /**
     * This fragment owns this list state; it starts with loading off and nothing here sets it
     * again, unlike the calls data, which comes from the shared main-content view model.
     */
    private val pastlistviewmodel: ListViewModel = ListViewModel().apply {
        setLoading(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = FragmentPastCallsTimelineBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInitListViews() {
        super.onInitListViews()

        // The adapter reads from callsTimelineViewModel. Its item lambda ignores the CallEntity,
        // and the next lambda returns true for every CallEntity.
        val adapter = GenericAdapter(
            listOf(callsTimelineViewModel),
            CallsListConfiguration(),
            null, { callEntity: CallEntity -> },
            { callEntity: CallEntity -> true }, {}
        )

        // The calls are chained, each returning the list view. The no-list text is set before the
        // recycler list view model, and viewLifecycleOwner ties observation to the view's
        // lifetime.
        viewDataBinding.rvPastCallsTimeline
            .setLifecycleOwner(viewLifecycleOwner)
            .setNoListText(getString(R.string.no_past_calls))
            .setListViewModel(pastlistviewmodel)
            .setRecyclerListViewModel(callsTimelineViewModel.pastCallsListViewModel, adapter)
        viewDataBinding.rvPastCallsTimeline.enableScrollBar(true)
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Only the past calls list is reloaded here, not the whole timeline view model.
        callsTimelineViewModel.pastCallsListViewModel.refresh()
    }
}
