/*
 * Drives the screen for creating a new call or editing an existing one. The form's name, times,
 * participants, guests and flags live in the shared CallsTimelineViewModel, which onCreateView
 * seeds from the navigation argument or with half-hour defaults. It then builds the owner
 * participant and wires click listeners, the participant list and the event observers in that
 * order, because the list needs the owner entry and the observers redraw through the adapter.
 * Submitting checks the chosen times and passes a CallEntity to create or update, and the success
 * events decide whether to open the call, go back or show the calls timeline.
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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.gartania.share.base.core.BaseFragment
import de.gartania.share.base.core.EventObserver
import de.gartania.share.base.core.extensions.userReadableMessage
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.data.room.entity.ParticipantAndTeamEntity
import de.gartania.share.base.data.room.entity.Role
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.utility.fadeIn
import de.gartania.share.base.utility.fadeOut
import de.gartania.share.base.utility.getFormattedDateTime
import de.gartania.share.base.utility.nextHalfHour
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.AuthViewModel
import de.gartania.share.base.viewmodel.CallsTimelineViewModel
import de.gartania.share.base.viewmodel.MobileMenuViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.MobileNavigationDirections
import de.gartania.share.mobile.R
import de.gartania.share.mobile.adapter.ParticipantsListAdapter
import de.gartania.share.mobile.databinding.FragmentCreateCallBinding
import de.gartania.share.mobile.utils.TextFieldFocusChangeListener
import de.gartania.share.mobile.utils.mainActivityViewModelProvider
import de.gartania.share.mobile.utils.mainContentViewModelProvider
import org.koin.android.ext.android.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class CreateCallFragment : BaseFragment() {
    private lateinit var viewDataBinding: FragmentCreateCallBinding
    private lateinit var participantsAdapter: ParticipantsListAdapter
    /**
     * Once true, picking a start time no longer moves the end time to one hour after it.
     */
    var endDateSet: Boolean = false

    private val callsTimelineViewModel: CallsTimelineViewModel by mainContentViewModelProvider()
    private val mobileMenuViewModel: MobileMenuViewModel by mainActivityViewModelProvider()
    private val authViewModel: AuthViewModel by inject()
    /**
     * Owner participant for the logged-in user, built in onCreateView; it must be assigned before
     * setupParticipantsList, which puts it first in the list.
     */
    private lateinit var self: CallParticipantEntity

    /**
     * A call with an id puts the screen in edit mode, and a non-null case makes every saved call
     * get assigned to that case.
     */
    val args: CreateCallFragmentArgs by navArgs()

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun addObserver() {
        // Presence changes mutate the matching participant's user in place and redraw the whole
        // list; ids not in the list are ignored, and the list must already exist, which
        // setupParticipantsList guarantees.
        callsTimelineViewModel.userCameOnlineEvent.observe(viewLifecycleOwner, EventObserver { userId ->
            callsTimelineViewModel.participantsList.value!!.filter { it.userId == userId }.firstOrNull()?.user?.let {
                it.status = UserEntity.OnlineState.USERONLINE
                participantsAdapter.notifyDataSetChanged()
            }
        })
        callsTimelineViewModel.userWentOfflineEvent.observe(viewLifecycleOwner, EventObserver { userId ->
            callsTimelineViewModel.participantsList.value!!.filter { it.userId == userId }.firstOrNull()?.user?.let {
                it.status = UserEntity.OnlineState.USEROFFLINE
                participantsAdapter.notifyDataSetChanged()
            }
        })
        // After creation the invite link is copied if requested and the call is linked to the
        // case, and only then does navigation run.
        callsTimelineViewModel.onCreateCallSuccess.observe(viewLifecycleOwner, EventObserver {
            if (callsTimelineViewModel.copyLinkOnSubmission.value == true) {
                callsTimelineViewModel.copyInviteLink(it)
            }
            if (args.case != null) {
                callsTimelineViewModel.assignCallToCase(args.case!!, it.id!!)
            }
            // A call with realStart was started immediately, so this form is popped first and back
            // from the call skips it; otherwise a case returns to the previous screen and anything
            // else goes to the timeline.
            if (it.realStart != null){
                requireActivity().findNavController(R.id.navigation_fragment).popBackStack()
                requireActivity().findNavController(R.id.navigation_fragment).navigate(MobileNavigationDirections.actionGlobalCallFragment(it.id!!))
            }else if (args.case != null) {
                requireActivity().findNavController(R.id.navigation_fragment).navigateUp()
            }else{
                requireActivity().findNavController(R.id.navigation_fragment).navigate(MobileNavigationDirections.actionGlobalCallsTimelineFragment())
            }
        })
        // Name problems are found only once the create request fails and show as field errors
        // instead of a toast; for example a 101-character name sets call_name_too_long and returns
        // early.
        callsTimelineViewModel.onCreateCallError.observe(viewLifecycleOwner, EventObserver {
            if (viewDataBinding.etCallName.text.toString().isEmpty()) {
                viewDataBinding.tilCallName.error = requireContext().getString(R.string.empty_call_name)
                return@EventObserver
            }
            if (viewDataBinding.etCallName.text.toString().length > 100) {
                viewDataBinding.tilCallName.error = requireContext().getString(R.string.call_name_too_long)
                return@EventObserver
            }
            Toast.makeText(requireContext(), it.userReadableMessage(requireContext()), Toast.LENGTH_LONG).apply { setPosition(requireContext()) }.show()
        })
        // Unlike creation, a case is checked before realStart here, so an edited call tied to a
        // case always goes back, even if it is running, and the form is not popped before opening
        // the call.
        callsTimelineViewModel.onUpdateCallSuccess.observe(viewLifecycleOwner, EventObserver {
            if (callsTimelineViewModel.copyLinkOnSubmission.value == true) {
                callsTimelineViewModel.copyInviteLink(it!!)
            }
            if (args.case != null) {
                callsTimelineViewModel.assignCallToCase(args.case!!, it!!.id!!)
            }
            if (args.case != null) {
                requireActivity().findNavController(R.id.navigation_fragment).navigateUp()
            }else {
                if (it!!.realStart != null){
                    requireActivity().findNavController(R.id.navigation_fragment)
                        .navigate(MobileNavigationDirections.actionGlobalCallFragment(it.id!!))
                }else{
                    requireActivity().findNavController(R.id.navigation_fragment).navigate(MobileNavigationDirections.actionGlobalCallsTimelineFragment())
                }
            }
        })
        callsTimelineViewModel.onUpdateCallError.observe(viewLifecycleOwner, EventObserver {
            Toast.makeText(requireContext(), it.userReadableMessage(requireContext()), Toast.LENGTH_LONG).apply { setPosition(requireContext()) }.show()
        })
        // Puts the link on the clipboard as a plain-text clip labelled "invitationLink" and
        // confirms with a toast.
        callsTimelineViewModel.copyInviteLink.observe(viewLifecycleOwner, EventObserver { invitationLink ->
            val clipboard = this.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("invitationLink", invitationLink)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), getString(R.string.invite_link_copied), Toast.LENGTH_LONG).apply {
                setPosition(requireContext(), true)
            }.show()

        })
    }

    private fun setOnClickListeners() {
        // Tapping the layout hides the too-many-participants warning and re-enables both add
        // buttons, undoing ibInformation or a rejected batch of contacts.
        viewDataBinding.llCreateCall.setOnClickListener {
            if (viewDataBinding.tvTooManyParticipants.visibility == View.VISIBLE) {
                viewDataBinding.tvTooManyParticipants.fadeOut(500)
                viewDataBinding.ibAddContact.isEnabled = true
                viewDataBinding.ibAddGuest.isEnabled = true
            }
        }
        // A date picker opens a time picker, and the chosen hour and minute are written onto the
        // picked date.
        viewDataBinding.ibCallStartTime.setOnClickListener {
            DatePickerFragment { dateTime ->
                var date = dateTime
                TimePickerFragment { time ->
                    date = date.withHour(time.hour)
                    date = date.withMinute(time.minute)
                    callsTimelineViewModel.setStartTime(date)
                    // While no end date has been chosen, the end follows the start; picking 14:30
                    // sets the end to 15:30 on the same day.
                    if (!endDateSet) {
                        date = date.plusHours(1)
                        callsTimelineViewModel.setEndTime(date)
                    }
                }
                    .show(requireActivity().supportFragmentManager, "timePicker")
            }
                .show(requireActivity().supportFragmentManager, "datePicker")
        }
        viewDataBinding.ibCallEndTime.setOnClickListener {
            // The flag is set as soon as a date is picked, before the time picker returns.
            DatePickerFragment { dateTime ->
                endDateSet = true
                var date = dateTime
                TimePickerFragment { time ->
                    date = date.withHour(time.hour)
                    date = date.withMinute(time.minute)
                    callsTimelineViewModel.setEndTime(date)
                }
                    .show(requireActivity().supportFragmentManager, "timePicker")
            }
                .show(requireActivity().supportFragmentManager, "datePicker")
        }


        viewDataBinding.ibInformation.setOnClickListener {
            viewDataBinding.tvTooManyParticipants.fadeIn(500)
            viewDataBinding.ibAddContact.isEnabled = false
            viewDataBinding.ibAddGuest.isEnabled = false
        }
        viewDataBinding.ibAddContact.setOnClickListener {
            // Only UserEntity selections become USER participants, and any already contained in
            // the list are skipped.
            val newFragment = AddParticipantsDialog(0, true) { participantsAndTeamEntity: List<ParticipantAndTeamEntity> ->
                val currentList = callsTimelineViewModel.participantsList.value!!
                val participantList = arrayListOf<CallParticipantEntity>()
                participantsAndTeamEntity.forEach { participant ->
                    if (participant is UserEntity) {
                        val newParticipantUser = CallParticipantEntity(null, Role.USER, participant.id, null, null, participant)
                        val existingParticipants = callsTimelineViewModel.participantsList.value
                        if (existingParticipants != null && !existingParticipants.contains(newParticipantUser)) {
                            participantList.add(newParticipantUser)
                        }
                    }
                }
                // The whole batch is rejected if the total would pass four; with the owner plus
                // two others (3) and two new picks, 3 + 2 = 5, so nothing is added and the warning
                // shows.
                if (currentList.size + participantList.size > 4) {
                    viewDataBinding.tvTooManyParticipants.fadeIn(500)
                    viewDataBinding.ibAddContact.isEnabled = false
                    viewDataBinding.ibAddGuest.isEnabled = false
                } else {
                    callsTimelineViewModel.addParticipantsToList(participantList)
                    participantsAdapter.notifyDataSetChanged()
                }
            }
            newFragment.show(childFragmentManager, "dialog")
        }
        viewDataBinding.ibSubmit.setOnClickListener {
            val name = viewDataBinding.etCallName.text.toString()
            // Guests carry Role.UNKNOWN and are dropped here; they reach the call only through the
            // guests array.
            val participants = callsTimelineViewModel.participantsList.value!!.filter { participant -> participant.role != Role.UNKNOWN }.toTypedArray()
            val sendEmail = callsTimelineViewModel.sendEmailOnSubmission.value
            // callStartTime and callEndTime must hold text in this pattern, or parse throws.
            val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
            // An immediate call ignores the picked times and uses now for both start and end.
            var plannedStart = LocalDateTime.now()
            var plannedEnd = LocalDateTime.now()
            if (callsTimelineViewModel.immediateCall.value != true) {
                plannedStart = LocalDateTime.parse(callsTimelineViewModel.callStartTime.value!!, formatter)
                plannedEnd = LocalDateTime.parse(callsTimelineViewModel.callEndTime.value!!, formatter)
            }
            // The local time is bound to the system zone and turned into a fixed-offset zone, so
            // the value keeps only the offset and not the zone rules.
            val formattedStartDate = ZonedDateTime.of(plannedStart, ZoneId.systemDefault()).withZoneSameInstant(ZoneId.systemDefault()).withFixedOffsetZone()
            val formattedEndDate = ZonedDateTime.of(plannedEnd, ZoneId.systemDefault()).withZoneSameInstant(ZoneId.systemDefault()).withFixedOffsetZone()
            // Seconds from the planned start until now; positive means the start has already
            // passed, e.g. start 10:00:00 and now 10:00:45 gives 45.
            val currentStartDate = plannedStart.until(ZonedDateTime.now(), ChronoUnit.SECONDS)


            // Branch order matters: an end before the start is rejected first, a start in the last
            // minute is next, then an older start, and only a future start is scheduled.
            when {
                formattedEndDate.isBefore(formattedStartDate) -> {
                    Toast.makeText(requireContext(), requireContext().getText(R.string.callEnd_before_callStart), Toast.LENGTH_LONG).apply { setPosition(requireContext()) }.show()
                }
                // A start within the last minute counts as starting now
                currentStartDate in 0L..60L -> {
                    // An immediate call always lands here, because its start was taken from now a
                    // moment ago; a scheduled call this close to now gets the callStart_now
                    // message instead.
                    if (callsTimelineViewModel.immediateCall.value == true) {
                        // Immediate calls send realStart and no planned times, which makes the
                        // success observer open the call directly.
                        val call = CallEntity(id = args.call?.id, name = name, participants, plannedStart = null, plannedEnd = null, realStart = formattedStartDate, realEnd = null, guests = callsTimelineViewModel.guests.value?.toTypedArray(), sendEmail = sendEmail, caseId = null)
                        submitCall(call)
                    } else {
                        Toast.makeText(requireContext(), requireContext().getText(R.string.callStart_now), Toast.LENGTH_LONG).apply { setPosition(requireContext()) }.show()
                    }
                }
                // Reached only when the start is more than 60 seconds in the past.
                formattedStartDate.isBefore(ZonedDateTime.now()) -> {
                    Toast.makeText(requireContext(), requireContext().getText(R.string.callStart_in_past), Toast.LENGTH_LONG).apply { setPosition(requireContext()) }.show()
                }
                else -> {
                    // A future call is sent with planned times and no realStart, so success leads
                    // back or to the timeline.
                    val call = CallEntity(id = args.call?.id, name = name, participants, plannedStart = formattedStartDate, plannedEnd = formattedEndDate, realStart = null, realEnd = null, guests = callsTimelineViewModel.guests.value?.toTypedArray(), sendEmail = sendEmail, caseId = null)
                    submitCall(call)
                }
            }
        }
        // The checkbox is set before its listener is attached, so restoring its state does not
        // call setImmediateCall.
        viewDataBinding.cbImmediateCall.isChecked = callsTimelineViewModel.immediateCall.value == true
        viewDataBinding.cbImmediateCall.setOnCheckedChangeListener { _, checked -> callsTimelineViewModel.setImmediateCall(checked) }
        viewDataBinding.ibAddGuest.setOnClickListener {
            val newFragment = AddGuestDialog { input ->
                val newGuest = GuestEntity(1, null, name = "", email = input)
                callsTimelineViewModel.addGuest(newGuest)
                val guestUser = UserEntity(newGuest.id, newGuest.email, "Guest", "User", newGuest.email, null, null, null, null, null, UserEntity.UserType.GUEST)
                val newParticipantGuest = CallParticipantEntity(null, Role.UNKNOWN, guestUser.id, false, null, guestUser)
                callsTimelineViewModel.addParticipantsToList(listOf(newParticipantGuest))
                participantsAdapter.notifyDataSetChanged()
            }
            newFragment.show(childFragmentManager, "dialog")
        }
    }


    /**
     * Builds the list with the owner first, makes the adapter's delete callback remove the
     * participant from the view model and redraw, and starts the online-status socket listeners
     * whose events addObserver handles.
     */
    private fun setupParticipantsList() {
        with(callsTimelineViewModel) {
            addParticipantsToList(listOf(self))

            participantsAdapter = ParticipantsListAdapter(authViewModel) { deletedParticipant ->
                callsTimelineViewModel.removeParticipant(deletedParticipant)
                participantsAdapter.notifyDataSetChanged()
            }
            participantsAdapter.setParticipants(callsTimelineViewModel.participantsList.value!!)
            with(viewDataBinding.rvParticipants) {
                // Later changes are shown with notifyDataSetChanged on the same adapter rather
                // than by swapping adapters.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = participantsAdapter
                adapter?.notifyDataSetChanged()
            }
            addOnlineStatusWebSocketListeners()
        }
    }


    /**
     * Whether the call is created or updated depends only on args.call having an id, the same id
     * placed into the CallEntity.
     */
    private fun submitCall(call: CallEntity) {
        if (args.call?.id == null) {
            callsTimelineViewModel.createCall(call)
        } else {
            callsTimelineViewModel.updateCall(call)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = FragmentCreateCallBinding.inflate(
            inflater, container, false
        ).apply {
            // The binding reads its callsTimelineViewModel and authViewModel variables from this
            // fragment's instances.
            lifecycleOwner = this@CreateCallFragment
            callsTimelineViewModel = this@CreateCallFragment.callsTimelineViewModel
            authViewModel = this@CreateCallFragment.authViewModel
        }
        // In edit mode, planned times are formatted and parsed back with a two-space pattern that
        // must match getFormattedDateTime's output; missing times fall back to now and sendEmail
        // defaults to true.
        if (args.call != null) {
            callsTimelineViewModel.setCallName(args.call!!.name)
            callsTimelineViewModel.setStartTime(ZonedDateTime.of(LocalDateTime.parse(getFormattedDateTime(args.call?.plannedStart
                ?: ZonedDateTime.now()), DateTimeFormatter.ofPattern("dd-MM-yyyy  HH:mm")), ZoneId.systemDefault()))
            callsTimelineViewModel.setEndTime(ZonedDateTime.of(LocalDateTime.parse(getFormattedDateTime(args.call?.plannedEnd
                ?: ZonedDateTime.now()), DateTimeFormatter.ofPattern("dd-MM-yyyy  HH:mm")), ZoneId.systemDefault()))
            callsTimelineViewModel.setSendEmailOnSubmission(args.call?.sendEmail ?: true)

            // The call's existing participants go into the list before the owner is added in
            // setupParticipantsList.
            callsTimelineViewModel.addParticipantsToList(args.call!!.participants.toList())


        } else {
            // A new call starts at nextHalfHour of now, and its end applies nextHalfHour once more
            // to that result.
            callsTimelineViewModel.setStartTime(nextHalfHour(ZonedDateTime.now()))
            callsTimelineViewModel.setEndTime(nextHalfHour(nextHalfHour(ZonedDateTime.now())))
        }

        viewDataBinding.etCallName.onFocusChangeListener = TextFieldFocusChangeListener()

        // userSession must already hold a value here, or the !! throws while the view is created.
        self = CallParticipantEntity(
            null,
            Role.OWNER,
            authViewModel.userSession.value!!.userEntity().id,
            null,
            null,
            authViewModel.userSession.value!!.userEntity()
        )
        // The owner is using the app, so a stored offline status is switched to online for
        // display.
        if (self.user?.status == UserEntity.OnlineState.USEROFFLINE) {
            self.user!!.status = UserEntity.OnlineState.USERONLINE
        }

        // setupParticipantsList needs self assigned above, and addObserver uses the adapter that
        // setupParticipantsList creates.
        setOnClickListeners()
        setupParticipantsList()
        addObserver()
        // The title is set here and again in onResume, so it is restored when the user comes back
        // to this screen.
        if (args.call?.id == null) {
            (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.new_call)
        } else {
            (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.edit_call)
        }
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (args.call?.id == null) {
            (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.new_call)
        } else {
            (requireActivity() as MainActivity).supportActionBar?.title = getString(R.string.edit_call)
        }
        // The menu state is reapplied on each resume, along with the title.
        mobileMenuViewModel.setMenuVisible(true, true)
    }

}
