/*
 * Shows a dialog for picking several participants and teams, or a single assignee, and hands the
 * result back through callBack. Selection state lives in a ParticipantViewModel obtained through
 * parentFragmentViewModelProvider. onCreateDialog runs first: it inflates the binding, sets up the
 * chosen mode, preselects entries and builds the buttons. onCreateView then reuses that binding to
 * set up the list and observers. Whenever the user or team selection changes, the observers redraw
 * the chip row in multi mode, or the assignee line in single mode. The positive button joins both
 * selections and passes them to callBack.
 */
package de.gartania.share.mobile.fragments.content

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.entity.ParticipantAndTeamEntity
import de.gartania.share.base.data.room.entity.TeamParticipantEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.viewmodel.ListViewModel
import de.gartania.share.base.viewmodel.ParticipantViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.ParticipantAndTeamListAdapter
import de.gartania.share.mobile.databinding.AddParticipantsDialogBinding
import de.gartania.share.mobile.utils.ExitTextview
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.parentFragmentViewModelProvider
import org.koin.android.ext.android.inject

/**
 * Dialog for selecting participants or an assignee.
 */
class AddParticipantsDialog(
    val objectId: Int = 0,
    val multi: Boolean = true,
    val currentAssignee: UserEntity? = null,
    val selfMandatory: Boolean = false,
    val showTeams: Boolean = true,
    var callBack: (List<ParticipantAndTeamEntity>) -> Unit = {}
) : DialogFragment() {

    // view binding of the dialog layout
    lateinit var viewBinding: AddParticipantsDialogBinding

    // adapter for participant and team list
    lateinit var participantAdapter: ParticipantAndTeamListAdapter

    // viewModels
    private val participantViewModel: ParticipantViewModel by parentFragmentViewModelProvider()
    // Every use in this class unwraps self with !!, so each of those lines throws a
    // NullPointerException if the session has no self user.
    private val sessionManager: SessionManager by inject()

    // List viewModel
    var participantListViewModel: ListViewModel = ListViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made anew by the system (e.g. on rotation) without the caller's callback: close at once
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Setup recycler view.
     */
    private fun setupList() {
        // The list source is chosen before the adapter is built, so one dialog shows either
        // participants with teams or participants only.
        if (showTeams)
            participantViewModel.initParticipantsWithTeamsList()
        else
            participantViewModel.initParticipantsWithoutTeamsList()

        participantAdapter = ParticipantAndTeamListAdapter(
            listOf(
                participantViewModel,
            ),
            viewLifecycleOwner,
            {
                // The item click casts the entity. When selfMandatory is set, a click on the own
                // user is ignored, so that user can never be deselected from the list: the inner
                // condition is true, .not() makes it false, and nothing happens. Any other user,
                // or a TeamParticipantEntity, is toggled with the multi flag. Any other kind of
                // entity is ignored.
                val user = it as? UserEntity
                if ((user != null && selfMandatory && sessionManager.self!!.id == user.id).not()) {
                    if (user != null)
                        participantViewModel.toggleSelectionFor(user, multi)
                    else if (it is TeamParticipantEntity)
                        participantViewModel.toggleSelectionFor(it, multi)
                }
            },
            {
                // The adapter's second callback always returns true, whatever item it gets.
                true
            }
        )

        // The calls are chained, and each setter returns the same view. The empty-list text and
        // both view models are set on it here.
        viewBinding.rvAddParticipants.setLifecycleOwner(viewLifecycleOwner)
            .setNoListText(getString(R.string.no_participants))
            .setListViewModel(participantListViewModel)
            .setRecyclerListViewModel(
                participantViewModel.participantAndTeamsRecyclerListViewModel,
                participantAdapter
            )

        viewBinding.rvAddParticipants.requestLayout()
    }

    /**
     * Setup observers for participantViewModels
     */
    private fun setupObservers() {

        // observe LiveData from participantViewModel

        // observe selected users and refresh the selection views
        participantViewModel.selection.observe(viewLifecycleOwner) { list ->

            participantAdapter.notifyDataSetChanged()

            // Each observer receives only its own list, so multi mode clears the row and rebuilds
            // it from both LiveData values. Teams go first, then users. Tapping a chip toggles
            // that entry again, which fires this observer once more.
            if (multi) {
                viewBinding.llAddParticipants.removeAllViews()

                for (team in participantViewModel.teamSelection.value ?: emptyList()) {
                    viewBinding.llAddParticipants.addView(
                        ExitTextview(requireContext(), team.teamName) {
                            // on click listener
                            participantViewModel.toggleSelectionFor(team, multi)
                        }
                    )
                }

                for (user in list) {
                    // The own user is never shown as a chip, even when it is part of the
                    // selection.
                    if (user.id != sessionManager.self!!.userEntity().id)
                        viewBinding.llAddParticipants.addView(
                            ExitTextview(requireContext(), user.username ?: "", !(selfMandatory && sessionManager.self!!.userEntity().id == user.id)) {
                                // on click listener
                                participantViewModel.toggleSelectionFor(user, multi)
                            }
                        )
                }
            } else {
                // In single mode only the first selected user is shown, using usernameForList. The
                // remove view is visible only while something is selected.
                if (!list.isNullOrEmpty()) {
                    viewBinding.tvAssignee.text = list.firstOrNull()?.usernameForList
                    viewBinding.vRemoveParticipant.visibility = View.VISIBLE
                } else {
                    viewBinding.tvAssignee.text = getString(R.string.no_assignee_selected)
                    viewBinding.vRemoveParticipant.visibility = View.GONE
                }
            }
        }

        // observe selected teams and refresh the selection views
        participantViewModel.teamSelection.observe(viewLifecycleOwner) { list ->

            participantAdapter.notifyDataSetChanged()

            if (multi) {
                viewBinding.llAddParticipants.removeAllViews()

                for (team in list) {
                    viewBinding.llAddParticipants.addView(
                        ExitTextview(requireContext(), team.teamName) {
                            // on click listener
                            participantViewModel.toggleSelectionFor(team, multi)
                        }
                    )
                }


                for (user in participantViewModel.selection.value ?: emptyList()) {
                    if (user.id != sessionManager.self!!.userEntity().id)
                        viewBinding.llAddParticipants.addView(
                            ExitTextview(requireContext(), user.username ?: "", !(selfMandatory && sessionManager.self!!.userEntity().id == user.id)) {
                                // on click listener
                                participantViewModel.toggleSelectionFor(user, multi)
                            }
                        )
                }
            } else {
                // In single mode a selected team takes priority for the label. Only when no team
                // is selected does the label fall back to the first selected user. If neither is
                // selected, it shows the placeholder and hides the remove view.
                if (list.isNullOrEmpty().not()) {
                    viewBinding.tvAssignee.text = list.firstOrNull()?.teamName
                    viewBinding.vRemoveParticipant.visibility = View.VISIBLE
                } else if (participantViewModel.selection.value.isNullOrEmpty().not()) {
                    viewBinding.tvAssignee.text = participantViewModel.selection.value?.firstOrNull()?.usernameForList
                    viewBinding.vRemoveParticipant.visibility = View.VISIBLE
                } else {
                    viewBinding.tvAssignee.text = getString(R.string.no_assignee_selected)
                    viewBinding.vRemoveParticipant.visibility = View.GONE
                }
            }
        }

        // observe search query changes and update the search
        participantViewModel.searchQueryParticipants.observe(viewLifecycleOwner) {
            // The query is forwarded together with objectId. The icon shows search for empty text
            // and cancel otherwise. Clearing the text through ivClearText sets it to empty, which
            // switches the icon back.
            participantViewModel.updateSearchQuery(it, objectId)
            viewBinding.ivClearText.setImageResource(
                if (it.isEmpty()) R.drawable.ic_search else R.drawable.ic_cancel
            )
        }
    }

    /**
     * Set the View of the DialogFragment.
     */
    override fun onCreateDialog(
        savedInstanceState: Bundle?,
    ): Dialog {
        // Without an attached activity no builder can be made, so the elvis branch throws
        // IllegalStateException.
        return activity?.let {
            // init builder for alert dialog
            val builder = AlertDialog.Builder(it)

            // get the layout inflater
            val inflater = requireActivity().layoutInflater

            // inflate the viewBinding for the custom view
            viewBinding = AddParticipantsDialogBinding.inflate(inflater)

            // setup the binding of the viewBinding
            viewBinding.participantViewModel = participantViewModel

            // setup title view
            if (!multi) {
                // Single mode uses a smaller title and shows the assignee line instead of the chip
                // row.
                viewBinding.tvTitle.text = getString(R.string.select_assignee)
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                viewBinding.llAddParticipants.visibility = View.GONE
                viewBinding.llAssignee.visibility = View.VISIBLE

                // In single mode each opening starts from the existing assignee alone (a pick left
                // by Cancel goes), so confirming without changes keeps it.
                participantViewModel.resetSelection()
                if (currentAssignee != null)
                    participantViewModel.toggleSelectionFor(currentAssignee)
            } else {
                // Multi mode keeps whatever selection the shared view model already holds, because
                // no reset happens on this branch.
                viewBinding.tvTitle.text = getString(R.string.add_participants)
                viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                viewBinding.llAddParticipants.visibility = View.VISIBLE
                viewBinding.llAssignee.visibility = View.GONE
            }

            // disable progressBar
            viewBinding.rvAddParticipants.enableProgressBar(false)

            // set click listener on clear text button
            viewBinding.ivClearText.setOnClickListener { viewBinding.etAddParticipants.setText("") }

            // set focus change listener for the search edit text
            viewBinding.etAddParticipants.onFocusChangeListener = TextFieldFocusChangeListener()

            // preselect the own user
            if (selfMandatory)
                // The own user is toggled into the selection here. Together with the click guard
                // in setupList, this keeps it selected while selfMandatory is set.
                participantViewModel.toggleSelectionFor(sessionManager.self!!.userEntity(), multi)

            // Removing clears both selections through the view model. The observers then hide this
            // view again and show the placeholder.
            viewBinding.vRemoveParticipant.setOnClickListener { participantViewModel.resetSelection() }

            // set view, positive and negative button
            builder.setView(viewBinding.root)
                .setPositiveButton(
                    if (multi)
                        getString(R.string.add)
                    else
                        getString(R.string.confirm)
                ) { _, _ ->
                    val mutableList: MutableList<ParticipantAndTeamEntity> = mutableListOf()
                    // Users are added before teams, and a null LiveData value counts as empty. For
                    // example, two selected users and one team give a list of three entries, with
                    // the users first.
                    mutableList.addAll(participantViewModel.selection.value ?: emptyList())
                    mutableList.addAll(participantViewModel.teamSelection.value ?: emptyList())
                    // callBack defaults to a no-op, so confirming without a callback set still
                    // works but returns nothing.
                    this.callBack(mutableList)
                }
                .setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ ->
                    dialog?.cancel()
                }

            // return dialog
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Create view for Dialog and setup Adapters observers and the recycler view.
     */
    override fun onCreateView(inflater: LayoutInflater, vc: ViewGroup?, bundle: Bundle?): View {
        // onCreateDialog has already run by this point, so the lateinit viewBinding is set. The
        // list and observers use viewLifecycleOwner, which is valid only from here on.
        setupList()
        setupObservers()
        return viewBinding.root
    }
}
