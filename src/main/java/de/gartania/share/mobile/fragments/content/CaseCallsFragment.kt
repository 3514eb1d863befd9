/*
 * Shows a case's calls as a list of inflated item views and reacts to the events those items
 * raise. caseViewModel supplies the calls and the case entity, while timelineViewModel is bound
 * into every row and emits the edit, copy-link and open-call events observed here. The observers
 * are attached in onCreateView, and onResume asks for the calls again so that each return to this
 * screen rebuilds the list.
 */
package de.gartania.share.mobile.fragments.content

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.findNavController

import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.CallPlannedState
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.CallsTimelineViewModel
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.CaseCallItemBinding
import de.gartania.share.mobile.databinding.FragmentCaseCallsBinding
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.mainNavController
import de.gartania.share.mobile.utils.navGraphViewModelProvider

class CaseCallsFragment : BaseFragment() {

    // Scoped to the fragment currently shown in the main navigation host
    private val timelineViewModel: CallsTimelineViewModel by mainContentViewModelProvider()

    /**
     * Obtained for the case navigation graph; it holds both the calls list and the case entity
     * that the add button passes on.
     */
    private val caseViewModel: CasesViewModel by navGraphViewModelProvider(R.id.case_navigation_graph)

    lateinit var viewBinding: FragmentCaseCallsBinding

    private fun setupObservers() {
        caseViewModel.calls.observe(viewLifecycleOwner, {
            // Every emission rebuilds the rows from scratch; without clearing, each refetch from
            // onResume would append duplicates.
            viewBinding.llCalls.removeAllViews()
            // The empty-state flag is true for both a null and an empty list.
            viewBinding.emptyList = it == null || it.isEmpty()
            for (call in it) {
                val callBinding = CaseCallItemBinding.inflate(layoutInflater)
                // Every row shares the same timelineViewModel, so a tap on any row ends up in the
                // observers below.
                callBinding.timelineViewModel = timelineViewModel
                callBinding.lifecycleOwner = viewLifecycleOwner
                callBinding.call = call

                // ACTIVE maps to the green icon, UPCOMING and FUTURE to orange, and any other
                // status to gray.
                val icon = when (call.status) {
                    CallPlannedState.ACTIVE -> R.drawable.ic_call_start_green
                    CallPlannedState.UPCOMING -> R.drawable.ic_call_start_orange
                    CallPlannedState.FUTURE -> R.drawable.ic_call_start_orange
                    else -> R.drawable.ic_call_start_gray
                }
                callBinding.ivCallIcon.setImageResource(icon)

                viewBinding.llCalls.addView(callBinding.root)
            }

        });

        // Navigation goes through the main nav controller, not this fragment's own, passing the
        // call to edit.
        timelineViewModel.editCall.observe(viewLifecycleOwner, EventObserver { callEntity ->
            mainNavController().navigate(
                CaseDetailFragmentDirections.actionCaseDetailsToCreateCallFragment(callEntity))
        })

        timelineViewModel.copyInviteLink.observe(viewLifecycleOwner, EventObserver { callId ->
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The event's value is copied as plain text under the label "invitationLink".
            val clip = ClipData.newPlainText("invitationLink", callId)
            clipboard.setPrimaryClip(clip)

            val toast = Toast.makeText(requireContext(), getString(R.string.invite_link_copied), Toast.LENGTH_LONG)
            toast.setPosition(requireContext(),true)
            toast.show()
        })

        timelineViewModel.navigateToCallEvent.observe(viewLifecycleOwner, EventObserver { callEntity ->
            when (callEntity.status) {
                // Only ACTIVE or UPCOMING calls with a non-null id open the call screen; FUTURE
                // shows a hint, and other states do nothing.
                CallPlannedState.ACTIVE, CallPlannedState.UPCOMING -> callEntity.id?.let { callId ->
                    requireActivity().findNavController(R.id.navigation_fragment)
                        .navigate(MobileNavigationDirections.actionGlobalCallFragment(callId))}
                CallPlannedState.FUTURE -> Toast.makeText(requireContext(), R.string.future_calls_info, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCaseCallsBinding.inflate(inflater, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner

        // Observers use viewLifecycleOwner, so they stop when this view is destroyed and are
        // attached again on the next onCreateView.
        setupObservers()

        viewBinding.floatingActionButton.setOnClickListener {
            // The case value may still be null if the case entity has not been loaded yet.
            mainNavController().navigate(
                CaseDetailFragmentDirections.actionCaseDetailsToCreateCallFragment(case = caseViewModel.caseEntity.value))
        }

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume lets the list reflect calls created or edited after returning
        // from the create-call screen.
        caseViewModel.getCalls()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
