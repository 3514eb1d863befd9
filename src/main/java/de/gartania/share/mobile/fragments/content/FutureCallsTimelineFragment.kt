/*
 * Shows the future calls of the timeline as a read-only list. The view is inflated from its
 * binding, and the list view is wired to the shared CallsTimelineViewModel's
 * futureCallsListViewModel through a GenericAdapter. Each list update asks that model to refresh.
 * The binding is lateinit, so onInitListViews must run only after onCreateView has set it.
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
import de.gartania.share.mobile.databinding.FragmentFutureCallsTimelineBinding
import de.gartania.share.mobile.utils.mainContentViewModelProvider

class FutureCallsTimelineFragment : BaseFragment() {

    private lateinit var viewDataBinding: FragmentFutureCallsTimelineBinding

    private val callsTimelineViewModel: CallsTimelineViewModel by mainContentViewModelProvider()

    /**
     * This model is created per fragment and kept apart from the shared model. Loading starts
     * false and nothing in this fragment sets it again.
     */
    private val futurelistviewmodel: ListViewModel = ListViewModel().apply {
        loading = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // With attachToRoot false, the root is returned for the fragment to place and is not added
        // to the container here.
        viewDataBinding = FragmentFutureCallsTimelineBinding.inflate(inflater, container, false)

        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInitListViews() {
        super.onInitListViews()

        // Items only display: clicks do nothing and long clicks return true for every
        // call.
        val futureadapter =
            GenericAdapter(
                mutableListOf(callsTimelineViewModel), CallsListConfiguration(),
                viewLifecycleOwner, { _: CallEntity -> },
                { _: CallEntity -> true }, {})

        viewDataBinding.rvFutureCallsTimeline
            .apply {
                setLifecycleOwner(viewLifecycleOwner)
                setNoListText(getString(R.string.no_future_calls))
                setListViewModel(futurelistviewmodel)
                // The rows come from the shared model's future list, while the local
                // futurelistviewmodel passed just above goes to setListViewModel.
                setRecyclerListViewModel(this@FutureCallsTimelineFragment.callsTimelineViewModel.futureCallsListViewModel, futureadapter)
            }
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Only the future list of the shared timeline model is refreshed here.
        callsTimelineViewModel.futureCallsListViewModel.refresh()
    }
}
