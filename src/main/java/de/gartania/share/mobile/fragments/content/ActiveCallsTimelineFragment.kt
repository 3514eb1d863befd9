/*
 * Shows upcoming and active calls in a recycler list and opens the call screen when an entry is
 * tapped. onCreateView inflates the binding and starts observing the injected manager's
 * activeCalls. Each emission calls onUpdateListViews, which refreshes the timeline view model's
 * list. onInitListViews connects the adapter, the empty-list text and the list models through
 * viewDataBinding, so it must run only after onCreateView has assigned the binding.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.Navigation

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel
import de.gartania.share.base.viewmodel.CallsTimelineViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.CallsListConfiguration
import de.gartania.share.mobile.adapter.GenericAdapter
import de.gartania.share.mobile.databinding.FragmentActiveCallsTimelineBinding
import de.gartania.share.mobile.utils.mainContentViewModelProvider

import org.koin.android.ext.android.inject

class ActiveCallsTimelineFragment : BaseFragment() {

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: FragmentActiveCallsTimelineBinding

    private val callsTimelineViewModel: CallsTimelineViewModel by mainContentViewModelProvider()

    private val callsManagerViewModel: ActiveCallsManagerViewModel by inject()

    // Static list state: this list never shows a loading indicator.
    private val futurelistviewmodel = ListViewModel().apply {
        setLoading(false)
    }

    // Refreshes the list whenever the set of active calls changes.
    private fun setupObservers() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. The
        // emitted list is ignored: any change, including null, only triggers a refresh.
        callsManagerViewModel.activeCalls.observe(viewLifecycleOwner, Observer<List<CallEntity>?> {
            onUpdateListViews()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentActiveCallsTimelineBinding.inflate(inflater, container, false)
        setupObservers()
        return viewDataBinding.root
    }

    override fun onInitListViews() {
        super.onInitListViews()
        val activeCallsadapter = GenericAdapter(
            listOf(callsTimelineViewModel),
            CallsListConfiguration(),
            null, { callEntity: CallEntity ->
                val controller = Navigation.findNavController(requireActivity(), R.id.navigation_fragment)
                // Only callId is passed, so the call screen receives invitationToken "" and
                // commingFromCall -1.
                controller.navigate(MobileNavigationDirections.actionGlobalCallFragment(callEntity.id!!))
            },
            { callEntity: CallEntity -> true }, {}
        )
        // The view gets its rows from upcommingAndActiveCallsListViewModel and shows the
        // no_active_calls text when that list is empty. futurelistviewmodel always reports not
        // loading.
        viewDataBinding.rvActiveCallsTimeline.setLifecycleOwner(viewLifecycleOwner)
            .setNoListText(getString(R.string.no_active_calls))
            .setListViewModel(futurelistviewmodel)
            .setRecyclerListViewModel(
                callsTimelineViewModel.upcommingAndActiveCallsListViewModel,
                activeCallsadapter
            )
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // This re-queries the list that the adapter from onInitListViews displays. It runs each
        // time activeCalls emits.
        callsTimelineViewModel.upcommingAndActiveCallsListViewModel.refresh()
    }
}
