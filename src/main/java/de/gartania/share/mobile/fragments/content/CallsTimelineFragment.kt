/*
 * Shows a tabbed timeline of planned, active and past calls in a three-page pager and turns events
 * from the timeline view model into clipboard writes, toasts and navigation. onCreateView inflates
 * the binding, fills the pager adapter in tab order, attaches the tab titles and registers all
 * observers. onViewCreated then moves the pager to the middle page once it has been laid out.
 * onResume asks the timeline view model to check for an active call and makes the menu visible.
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
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.ActiveCallsManagerViewModel
import de.gartania.share.base.viewmodel.CallsTimelineViewModel
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.GenericPagerAdapter
import de.gartania.share.mobile.databinding.FragmentCallsTimelineBinding
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import de.gartania.share.mobile.utils.mainNavController
import org.koin.android.ext.android.inject

class CallsTimelineFragment : BaseFragment() {
    private lateinit var viewDataBinding: FragmentCallsTimelineBinding
    private lateinit var genericPagerAdapter: GenericPagerAdapter
    private val menuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    val timelineViewModel: CallsTimelineViewModel by mainContentViewModelProvider()
    /**
     * Resolved through Koin injection rather than the view-model providers used by the other
     * three.
     */
    private val callsManagerViewModel: ActiveCallsManagerViewModel by inject()
    private val casesViewModel: CasesViewModel by mainContentViewModelProvider()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentCallsTimelineBinding.inflate(inflater, container, false).also {
            // Setting the lifecycle owner lets LiveData bound in the layout update while this
            // fragment is alive.
            it.lifecycleOwner = this
            it.timelineViewModel = timelineViewModel
            // The order of addFragment calls fixes the pages at positions 0, 1 and 2, and it must
            // match the title list below and the index 1 used in onViewCreated.
            genericPagerAdapter = GenericPagerAdapter(this).also { adapter ->
                adapter.addFragment(FutureCallsTimelineFragment())
                adapter.addFragment(ActiveCallsTimelineFragment())
                adapter.addFragment(PastCallsTimelineFragment())
            }
            it.vpTimeline.adapter = genericPagerAdapter
            // Each title is picked by indexing the same three-element list by position, so adding
            // a fourth page without a fourth string would throw an index error.
            TabLayoutMediator(it.tabLayout, it.vpTimeline) { tab, position ->
                tab.text = getString(listOf(R.string.planned_calls, R.string.active_calls, R.string.past_calls)[position])
            }.attach()

            it.floatingActionButton.setOnClickListener {
                mainNavController().navigate(CallsTimelineFragmentDirections.actionCallsTimelineFragmentToCreateCallFragment())
            }
        }

        setupObservers()

        val activity = requireActivity() as MainActivity
        activity.supportActionBar?.title = getString(R.string.timeline)
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation.
        timelineViewModel.checkForActiveCall()
        menuViewModel.setMenuVisible(true, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start on the active calls page
        view.findViewById<ViewPager2>(R.id.vp_timeline).post {
            view.findViewById<ViewPager2>(R.id.vp_timeline).setCurrentItem(1, true)
        }
    }

    fun setupObservers() {
        // Registers the view model on the fragment's own lifecycle rather than the view's.
        lifecycle.addObserver(timelineViewModel)
        // Handlers wrapped in EventObserver are tied to viewLifecycleOwner, so they stop receiving
        // events once the view is destroyed.
        timelineViewModel.copyInviteLink.observe(viewLifecycleOwner, EventObserver {inviteUrl ->
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "invitationLink" is only the clip's label, and the invite URL is the copied text.
            val clip = ClipData.newPlainText("invitationLink", inviteUrl)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(requireContext(), getString(R.string.invite_link_copied), Toast.LENGTH_LONG).apply {
                setPosition(requireContext(), true)
                show()
            }

        })
        // Attach requests are handed to AttachToCaseObserver, which gets this fragment.
        timelineViewModel.attachToCase.observe(viewLifecycleOwner, EventObserver(AttachToCaseObserver(this)))
        timelineViewModel.onAttachToCaseSuccess.observe(viewLifecycleOwner, EventObserver { case ->
            Toast.makeText(requireContext(), requireContext().getString(R.string.case_attached_to_call), Toast.LENGTH_SHORT).apply {
                setPosition(requireContext())
                show()
            }

            // Navigates through the activity's navigation_fragment host using case.id, whereas
            // navigateToCaseEvent below uses this fragment's own NavController with a bare id.
            Navigation.findNavController(requireActivity(), R.id.navigation_fragment).navigate(
                MobileNavigationDirections.actionGlobalCaseDetail(case.id)
            )


        })
        timelineViewModel.onAttachToCaseError.observe(viewLifecycleOwner, EventObserver{
            Toast.makeText(requireContext(), it.userReadableMessage(requireContext()), Toast.LENGTH_SHORT).apply {
                setPosition(requireContext(), true)
                show()
            }
        })

        timelineViewModel.editCall.observe(viewLifecycleOwner, EventObserver{
            // Reuses the create-call destination, passing the event's value as its argument.
            mainNavController().navigate(CallsTimelineFragmentDirections.actionCallsTimelineFragmentToCreateCallFragment(it))
        })

        // Observed without EventObserver, so ActiveCallsObserver receives every value LiveData
        // delivers, including the latest one when observation starts.
        callsManagerViewModel.activeCalls.observe(viewLifecycleOwner, ActiveCallsObserver(this))

        timelineViewModel.navigateToCaseEvent.observe(viewLifecycleOwner, EventObserver{
            NavHostFragment.findNavController(this).navigate(MobileNavigationDirections.actionGlobalCaseDetail(it))
        })
    }
}
