/*
 * Shows a case's individual participants and its teams in an expandable list, and lets the user
 * add users or teams to the case. Case data comes from a CasesViewModel shared across the case
 * navigation graph. Changes to its team list or its updated-case event rebuild the adapter through
 * refreshList, which also resizes the list view to fit its content. The floating button opens
 * AddParticipantsDialog, whose callback merges the picks into the case's arrays and sends the case
 * to updateCase. A contact dialog opens when the contact view model reports a user other than the
 * signed-in one.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ListAdapter
import androidx.navigation.fragment.NavHostFragment
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.Role
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CasesViewModel
import de.gartania.share.base.viewmodel.ContactViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.product.CaseTeamsExpandableListAdapter
import de.gartania.share.mobile.databinding.FragmentCaseParticipantBinding
import de.gartania.share.mobile.utils.ContactDialogFragment
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.koin.getViewModel

class CaseParticipantsFragment : BaseFragment() {

    /**
     * Replaced by a new adapter on every refreshList and null before the first one, so
     * onUpdateListViews does nothing until then.
     */
    private var adapterExpandableTeamParticipant: CaseTeamsExpandableListAdapter? = null

    /**
     * Taken from the view model store of the case navigation graph, so it is the same instance for
     * every destination in that graph; the first access needs the navigation host fragment to
     * exist, or the `!!` throws.
     */
    private val caseViewModel: CasesViewModel by lazy {
        getKoin().getViewModel(
            NavHostFragment.findNavController(
                requireActivity().supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!
            ).getViewModelStoreOwner(R.id.case_navigation_graph),
            CasesViewModel::class,
            null,
            null
        )
    }

    /**
     * Scoped to the navigation host's current primary fragment; throws if the host has no primary
     * navigation fragment set.
     */
    private val contactViewModel: ContactViewModel by lazy {
        getKoin().getViewModel(
            requireActivity().supportFragmentManager.findFragmentById(R.id.navigation_fragment)!!
                .childFragmentManager.primaryNavigationFragment!!,
            ContactViewModel::class,
            null,
            null
        )
    }

    val authViewModel: AuthViewModel by inject()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentCaseParticipantBinding

    @Suppress("LongMethod")
    private fun refreshList() {
        // Falls back to an empty list when there is no case or it has no participants.
        val adapterParticipants = caseViewModel.caseEntity.value?.participants?.toList() ?: listOf()

        // mutableMapOf keeps insertion order, so the key list passed below lines up team by team
        // with the member lists in the same map; each key gets id 0 and the case id, or 0 when no
        // case is loaded.
        val teamMapData = mutableMapOf<TeamParticipantEntity, List<TeamMemberEntity>>().apply {
            caseViewModel.caseTeams.value?.forEach { team ->
                put(
                    TeamParticipantEntity(
                        0,
                        team.id,
                        team.name,
                        caseViewModel.caseEntity.value?.id ?: 0,
                        null,
                        false,
                        null
                    ),
                    team.members.map {
                        // Each member gets id 0 and the member's id, or 0 when it is null.
                        TeamMemberEntity(
                            0,
                            it.id ?: 0,
                            it.user
                        )
                    }
                )
            }
        }

        adapterExpandableTeamParticipant = CaseTeamsExpandableListAdapter(
            requireContext(),
            caseViewModel,
            contactViewModel,
            adapterParticipants,
            teamMapData.keys.toList(),
            teamMapData
        )
        viewBinding.expandableListView.setAdapter(adapterExpandableTeamParticipant)
        // Sized once against the flat rows the list shows right after setting the adapter.
        setListViewHeight(viewBinding.expandableListView)
        // The click handler sizes for the state after the toggle; returning false lets
        // ExpandableListView then expand or collapse the group itself.
        viewBinding.expandableListView.setOnGroupClickListener { _, _, groupPosition, _ ->
            setListViewHeight(viewBinding.expandableListView, groupPosition)
            false
        }

        adapterExpandableTeamParticipant?.notifyDataSetChanged()
    }

    /**
     * Sums the measured heights of the flat rows (visible group and child rows) plus a divider
     * between each pair. Example: three 50px rows with 2px dividers give 150 + 2 * 2 = 154.
     */
    private fun setListViewHeight(listView: ExpandableListView) {
        val listAdapter: ListAdapter = listView.adapter // get adapter
        var totalHeight = 0 // initialize total height
        for (i in 0 until listAdapter.count) // i less than adapter count
        {
            val listItem: View = listAdapter.getView(i, null, listView)
            listItem.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        val height =
            totalHeight + listView.dividerHeight * (listAdapter.count - 1) // set total height to params

        params.height = height
        listView.layoutParams = params
        listView.requestLayout() // request layout
    }

    /**
     * Measures each group row at the list's exact width and adds child rows only for groups that
     * will be open once the clicked group toggles. A group stays open if it is expanded and not
     * clicked, and opens if it is collapsed and clicked.
     */
    private fun setListViewHeight(listView: ExpandableListView, group: Int) {
        val listAdapter: ExpandableListAdapter = listView.expandableListAdapter
        val widthMeasureSpec =
            MeasureSpec.makeMeasureSpec(listView.width, MeasureSpec.EXACTLY)
        var totalHeight = 0

        // Example: two 60px groups, with group 1 collapsed, clicked and holding 3 children, give
        // 60 + 60 + 3 * 60 = 300, so the final height is 410.
        for (i in 0 until listAdapter.groupCount) {
            val groupItem: View = listAdapter.getGroupView(i, false, null, listView)
            groupItem.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem.measuredHeight

            // Count the children of groups that are expanded after the clicked group toggles,
            // using the group row height as child height
            if (listView.isGroupExpanded(i) && i != group || !listView.isGroupExpanded(i) && i == group) {
                totalHeight += groupItem.measuredHeight * listAdapter.getChildrenCount(i)
                listAdapter.getChildrenCount(i)
            }
        }

        val params = listView.layoutParams
        val height = totalHeight + 110
        // A sum under 10 is replaced by 200.
        params.height = if (height < 10) 200 else height
        listView.layoutParams = params
        listView.requestLayout()
    }

    /**
     * Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
     * registered again on each onCreateView.
     */
    private fun setupObservers() {
        contactViewModel.showContactDialogEvent.observe(viewLifecycleOwner, EventObserver { userEntity ->
            if (authViewModel.sessionManager.self!!.userEntity().id != userEntity.id) {
                ContactDialogFragment(contactViewModel).show(parentFragmentManager, "ContactDialogFragment")
            }
        })
        caseViewModel.caseTeams.observe(viewLifecycleOwner) {
            refreshList()
        }

        // refreshList runs at once with whatever caseTeams holds now; the caseTeams observer
        // rebuilds again whenever that LiveData changes.
        caseViewModel.updatedCaseEvent.observe(viewLifecycleOwner) {
            caseViewModel.getCaseTeams()
            refreshList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentCaseParticipantBinding.inflate(inflater, container, false)
        viewBinding.floatingActionButton.setOnClickListener {
            caseViewModel.caseEntity.value?.let {
                // Does nothing when no case is loaded; the callback gets a mixed list of picked
                // users and teams.
                val addParticipantsDialog: AddParticipantsDialog = AddParticipantsDialog(
                    it.id
                ) { participantOrTeams ->
                    val participants = mutableListOf<ParticipantEntity>()
                    val teamParticipants = mutableListOf<TeamParticipantEntity>()

                    // Starts from the existing arrays so new picks are added to the current
                    // participants rather than replacing them; the `!!` throws if the case was
                    // cleared while the dialog was open.
                    caseViewModel.caseEntity.value!!.run {
                        participants.addAll(this.participants?.toList() ?: emptyList())
                        teamParticipants.addAll(this.teamParticipants?.toList() ?: emptyList())
                    }

                    // Internal users join as MANAGER and all other users as VIEWER; teams are set
                    // to MANAGER by changing the passed object itself; items of any other type are
                    // ignored.
                    participantOrTeams.forEach {
                        when (it) {
                            is UserEntity ->
                                participants.add(
                                    if (it.userType == UserEntity.UserType.INTERNAL) {
                                        ParticipantEntity(
                                            userId = it.id,
                                            user = it,
                                            groupsCase = arrayOf(Role.MANAGER)
                                        )
                                    } else {
                                        ParticipantEntity(
                                            userId = it.id,
                                            user = it,
                                            groupsCase = arrayOf(Role.VIEWER)
                                        )
                                    }
                                )

                            is TeamParticipantEntity -> {
                                it.groupsCase = arrayOf(Role.MANAGER)
                                teamParticipants.add(it)
                            }
                        }
                    }
                    // Writes the arrays into the case object inside the LiveData in place, which
                    // by itself triggers no observer; updateCase then sends that same object.
                    caseViewModel.caseEntity.value?.participants = participants.toTypedArray()
                    caseViewModel.caseEntity.value?.teamParticipants =
                        teamParticipants.toTypedArray()
                    caseViewModel.caseEntity.value?.let { caseEntity ->
                        caseViewModel.updateCase(caseEntity)
                    }
                }

                addParticipantsDialog.show(
                    childFragmentManager,
                    "addParticipants"
                )
            }
        }
        setupObservers()
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onInitListViews() {
        super.onInitListViews()
        // On each case emission, re-initialises the participant list view model with the case id
        // and the user ids of the current participants as the filter.
        caseViewModel.caseEntity.observe(viewLifecycleOwner) { caseEntity ->
            caseViewModel.initCaseParticipantListViewModel(
                filter = caseEntity.participants?.map { it.userId } ?: listOf(), caseId = caseEntity.id
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the teams again every time the fragment resumes, so the caseTeams observer can
        // rebuild the list.
        caseViewModel.getCaseTeams()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        // Only notifies the current adapter; it does not rebuild it with new data.
        adapterExpandableTeamParticipant?.notifyDataSetChanged()
    }
}
