/*
 * Lets the user pick users and teams as participants while creating a case, and passes the result
 * to the case view model whenever the fragment pauses. onCreateView inflates the binding, reads
 * the own user from the session, pre-selects that user and the participants given to the
 * constructor, and registers the observers. setupList then builds the adapter and list. Selection
 * state lives in a ParticipantViewModel shared with the parent fragment. onPause turns the
 * selected users and teams into participant entities with roles and posts them to the shared
 * CreateCaseViewModel.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.data.room.entity.ParticipantAndTeamEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.Role
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CreateCaseViewModel
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.ParticipantViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.ParticipantAndTeamListAdapter
import de.gartania.share.mobile.databinding.FragmentCreateCaseParticipantsBinding
import de.gartania.share.mobile.utils.ExitTextview
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.parentFragmentViewModelProvider
import org.koin.android.ext.android.inject

/**
 * The participants given here are only pre-selected in onCreateView. Entries for the own user, or
 * for users already in the selection, are skipped.
 */
class CreateCaseParticipantsFragment(private val participants: ArrayList<ParticipantEntity> = ArrayList()) :
    BaseFragment() {

    lateinit var viewDataBinding: FragmentCreateCaseParticipantsBinding

    /**
     * Both view models come from the parent fragment, so the selection outlives this view and the
     * result reaches whoever owns the case creation.
     */
    private val participantViewModel: ParticipantViewModel by parentFragmentViewModelProvider()
    private val createCaseViewModel: CreateCaseViewModel by parentFragmentViewModelProvider()
    val authViewModel: AuthViewModel by inject()

    /**
     * This is assigned in onCreateView. setupList, the observers and onPause all read it, so each
     * of them needs onCreateView to have run first.
     */
    lateinit var ownUser: UserEntity

    /**
     * This is assigned in setupList. The selection observers call notifyDataSetChanged on it, so
     * it has to exist before either selection delivers a value.
     */
    lateinit var participantAdapter: ParticipantAndTeamListAdapter

    var participantListViewModel = ListViewModel()


    override fun onInitListViews() {
        super.onInitListViews()
        setupList()
    }

    override fun onUpdateListViews() {
        super.onUpdateListViews()
        participantViewModel.participantAndTeamsRecyclerListViewModel.refresh()
    }

    private fun setupList() {

        // The participant and team list is loaded for the own user's id before the adapter is
        // bound to it.
        participantViewModel.initParticipantsWithTeamsList(ownUser.id)

        // A click on a user other than the own user toggles that user. A click on a team toggles
        // the team. A click on the own user does nothing, so that user always stays selected. The
        // second callback returns true for every item.
        participantAdapter =
            ParticipantAndTeamListAdapter(listOf(participantViewModel), viewLifecycleOwner,
                { participantOrTeam: ParticipantAndTeamEntity ->
                    if (participantOrTeam is UserEntity) {
                        if (ownUser.id != participantOrTeam.id) {
                            participantViewModel.toggleSelectionFor(participantOrTeam, true)
                        }
                    } else if (participantOrTeam is TeamParticipantEntity) {
                        participantViewModel.toggleSelectionFor(participantOrTeam, true)
                    }
                }, {
                    true
                })

        viewDataBinding.rvAddParticipants.setLifecycleOwner(viewLifecycleOwner)
            .setNoListText(getString(R.string.no_participants))
            .setListViewModel(participantListViewModel).setRecyclerListViewModel(
                participantViewModel.participantAndTeamsRecyclerListViewModel,
                participantAdapter
            )
        viewDataBinding.rvAddParticipants.requestLayout()
    }

    /**
     * sets up observers for the search view and for selection changes to update the participant
     * tags.
     *
     * adds a tag for each selected team and user to the participant bar; clicking a tag toggles
     * the selection again.
     *
     */
    private fun setupObservers() {

        // Both selection observers rebuild the whole tag bar from both selections, teams first and
        // then users. The order of tags is therefore the same whichever selection changed.
        // Removing all views first keeps tags from piling up on each update.
        participantViewModel.selection.observe(viewLifecycleOwner) { users ->
            participantAdapter.notifyDataSetChanged()
            viewDataBinding.llAddParticipants.removeAllViews()
            participantViewModel.teamSelection.value?.forEach { team ->
                viewDataBinding.llAddParticipants.addView(ExitTextview(requireContext(),
                    team.teamName,
                    callBack = {
                        participantViewModel.toggleSelectionFor(team, true)
                    }))
            }
            // The own user gets no tag, so it cannot be removed. Because of this check, cancable is
            // always true here.
            users.forEach { user ->
                if (user.id != ownUser.id) {
                    viewDataBinding.llAddParticipants.addView(ExitTextview(requireContext(),
                        user.username ?: "",
                        cancable = user.id != ownUser.id,
                        callBack = {
                            participantViewModel.toggleSelectionFor(user, true)
                        }))
                }
            }
        }

        // This mirrors the user observer, with the team list taken from the emitted value and the
        // users read from the other selection.
        participantViewModel.teamSelection.observe(viewLifecycleOwner) { selectedTeams ->
            participantAdapter.notifyDataSetChanged()
            viewDataBinding.llAddParticipants.removeAllViews()
            selectedTeams.forEach { team ->
                viewDataBinding.llAddParticipants.addView(ExitTextview(requireContext(),
                    team.teamName, callBack = {
                        participantViewModel.toggleSelectionFor(team, true)
                    }))
            }
            participantViewModel.selection.value?.forEach { user ->
                if (user.id != ownUser.id) {
                    viewDataBinding.llAddParticipants.addView(ExitTextview(requireContext(),
                        user.username ?: "",
                        cancable = user.id != ownUser.id,
                        callBack = {
                            participantViewModel.toggleSelectionFor(user, true)
                        }))
                }
            }
        }
        // Each query change is sent to the view model's search. The icon then shows search for an
        // empty query and cancel otherwise, and a tap on it clears the field.
        participantViewModel.searchQueryParticipants.observe(viewLifecycleOwner) { searchQuery ->
            participantViewModel.updateSearchQuery(searchQuery)
            viewDataBinding.ivClearText.setImageResource(
                if (searchQuery.isEmpty()) R.drawable.ic_search else R.drawable.ic_cancel
            )
        }

    }

    /**
     * Sets up data binding for the layout.
     * @param inflater loads layout
     * @param container view parent
     * @param savedInstanceState data from the instance
     * @return root view of databinding class
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        viewDataBinding = FragmentCreateCaseParticipantsBinding.inflate(inflater)
        viewDataBinding.setParticipantViewModel(participantViewModel)
        // The `!!` throws if the session has no own user, so this fragment needs a logged-in
        // session.
        ownUser = authViewModel.sessionManager.self!!.userEntity()

        // The own user is toggled first, without the extra flag, unless it is already selected.
        // The pre-selected participants below skip this user so it is not toggled a second time.
        if (participantViewModel.selection.value?.none { it.id == ownUser.id } != false)
            // If the selection has no value yet, `null != false` is true, so the own user is still
            // toggled on.
            participantViewModel.toggleSelectionFor(ownUser)

        viewDataBinding.ivClearText.setOnClickListener {
            viewDataBinding.etAddParticipants.setText("")
        }

        viewDataBinding.etAddParticipants.onFocusChangeListener = TextFieldFocusChangeListener()

        setupObservers()

        // Example: with constructor participants own, A and B, where A is already selected, only B
        // ends up in this list and gets toggled.
        val filteredParticipantList: ArrayList<ParticipantEntity> = arrayListOf()
        participants.forEach {
            // Entries for the own user are dropped because that user was already toggled above.
            // Entries that are already selected are dropped as well.
            if (it.userId != ownUser.id &&
                participantViewModel.selection.value?.none { selected -> selected.id == it.userId } != false)
                filteredParticipantList.add(it)
        }
        filteredParticipantList.forEach {
            // Each remaining entry is toggled by its user object, not by its userId.
            participantViewModel.toggleSelectionFor(it.user, true)
        }
        return viewDataBinding.root
    }

    override fun onPause() {
        // The result is rebuilt on every pause, so the latest selection is posted whenever the
        // user leaves this step.
        super.onPause()

        //set participants in view model, add own admin user
        val newParticipants: ArrayList<ParticipantEntity> = arrayListOf(
            ParticipantEntity(
                userId = ownUser.id,
                user = ownUser,
                groupsCase = arrayOf(Role.MANAGER)
            )
        )


        // The own user is filtered out here so it is not added twice. INTERNAL users become
        // MANAGER and all other user types become VIEWER. A null selection adds nothing, which
        // leaves only the own user.
        newParticipants.addAll(
            participantViewModel.selection.value?.filter { it.id != ownUser.id }?.map { userEntity ->
                if (userEntity.userType == UserEntity.UserType.INTERNAL)
                    ParticipantEntity(
                        userId = userEntity.id,
                        user = userEntity,
                        groupsCase = arrayOf(Role.MANAGER)
                    )
                else
                    ParticipantEntity(
                        userId = userEntity.id,
                        user = userEntity,
                        groupsCase = arrayOf(Role.VIEWER)
                    )
            } ?: emptyList())

        // The selected team entities are changed in place, so the objects still held by
        // teamSelection also get MANAGER. If teamSelection has no value, null is posted.
        val teamParticipants = participantViewModel.teamSelection.value
            ?.map {
                it.groupsCase = arrayOf(Role.MANAGER)
                it
            }

        (createCaseViewModel.teamParticipants as MutableLiveData<List<TeamParticipantEntity>?>).postValue(teamParticipants)

        // postValue hands the list over on the main thread later, not at once.
        createCaseViewModel.participants.postValue(newParticipants)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
