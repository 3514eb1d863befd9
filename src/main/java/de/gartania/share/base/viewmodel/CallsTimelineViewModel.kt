/*
 * Backs the call timeline and the call-creation form. It keeps five call lists, each a
 * RecyclerListViewModel that pairs a database use case with an API use case, and refreshes them
 * when call-related WebSocket messages arrive while the observing lifecycle is resumed. User
 * actions such as copying a link, editing or attaching to a case become values posted to LiveData
 * that the view observes. Network work runs in viewModelScope on the main dispatcher and reports
 * back through paired success and error streams. Draft state for a new call lives in further
 * LiveData fields: name, start and end time, guests, participants and submission flags.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.gartania.share.base.usecases.GetFutureCallsFromDBUseCase
import de.gartania.share.base.R
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.data.room.entity.Role
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.usecases.AssignCallToCaseUseCase
import de.gartania.share.base.usecases.CreateCallUseCase
import de.gartania.share.base.usecases.GetActiveCallsFromAPIUseCase
import de.gartania.share.base.usecases.GetActiveCallsFromDBUseCase
import de.gartania.share.base.usecases.GetFutureCallsFromAPIUseCase
import de.gartania.share.base.usecases.GetPastCallsFromAPIUseCase
import de.gartania.share.base.usecases.GetPastCallsFromDBUseCase
import de.gartania.share.base.usecases.GetUpcomingAndActiveCallsFromAPIUseCase
import de.gartania.share.base.usecases.GetUpcomingAndActiveCallsFromDBUseCase
import de.gartania.share.base.usecases.GetUpcomingCallsFromAPIUseCase
import de.gartania.share.base.usecases.GetUpcomingCallsFromDBUseCase
import de.gartania.share.base.usecases.UpdateCallUseCase
import de.gartania.share.base.utility.CaseToAssign
import de.gartania.share.base.utility.getString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class CallsTimelineViewModel : ViewModel(), KoinComponent, LifecycleObserver {

    /**
     * Each private MutableLiveData is written only inside this class; the view sees it through the
     * read-only LiveData declared beside it, and one-off signals are wrapped in Event.
     */
    private val _copyInviteLink: MutableLiveData<Event<String>> = MutableLiveData()
    val copyInviteLink: LiveData<Event<String>> = _copyInviteLink

    private val _editCall: MutableLiveData<Event<CallEntity>> = MutableLiveData()
    val editCall: LiveData<Event<CallEntity>> = _editCall

    private val _errorEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val errorEvent: LiveData<Event<String>> = _errorEvent

    private val _userCameOnlineEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    val userCameOnlineEvent: LiveData<Event<Int>> = _userCameOnlineEvent

    private val _userWentOfflineEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    val userWentOfflineEvent: LiveData<Event<Int>> = _userWentOfflineEvent

    /**
     * Starts as null and stays null until checkForActiveCall finds a call; it goes back to null
     * when the API reports no active call.
     */
    private val _activeCall = MutableLiveData<CallEntity?>(null)
    val activeCall: LiveData<CallEntity?> = _activeCall

    private val _updateListSize = MutableLiveData<Event<Unit>>()
    val updateListSize: LiveData<Event<Unit>> = _updateListSize

    /**
     * Public and mutable, so it can be written directly as well as through setCallName; it starts
     * with the localized default call name.
     */
    val callName = MutableLiveData(getString(R.string.video_call))

    private val _callStartTime = MutableLiveData<String>()
    val callStartTime: LiveData<String> = _callStartTime

    private val _callEndTime = MutableLiveData<String>()
    val callEndTime: LiveData<String> = _callEndTime

    private val _copyLinkOnSubmission = MutableLiveData(true)
    val copyLinkOnSubmission: LiveData<Boolean> = _copyLinkOnSubmission

    private val _sendEmailOnSubmission = MutableLiveData(true)
    val sendEmailOnSubmission: LiveData<Boolean> = _sendEmailOnSubmission

    private val _immediateCall = MutableLiveData(false)
    val immediateCall: LiveData<Boolean> = _immediateCall

    /**
     * Starts with an empty list so that addGuest's in-place add has something to work on.
     */
    private val _guests = MutableLiveData<ArrayList<GuestEntity>>(ArrayList())
    val guests: LiveData<ArrayList<GuestEntity>> = _guests

    /**
     * Starts with an empty list; the online and offline handlers read it with !!, so it must not
     * be set to null.
     */
    private val _participantsList = MutableLiveData<ArrayList<CallParticipantEntity>>(ArrayList())
    val participantsList: LiveData<ArrayList<CallParticipantEntity>> = _participantsList

    private val _onCreateCallSuccess = MutableLiveData<Event<CallEntity>>()
    val onCreateCallSuccess: LiveData<Event<CallEntity>> = _onCreateCallSuccess

    private val _onCreateCallError = MutableLiveData<Event<Exception>>()
    val onCreateCallError: LiveData<Event<Exception>> = _onCreateCallError

    private val _onUpdateCallSuccess = MutableLiveData<Event<CallEntity>>()
    val onUpdateCallSuccess: LiveData<Event<CallEntity>> = _onUpdateCallSuccess

    private val _onUpdateCallError = MutableLiveData<Event<Exception>>()
    val onUpdateCallError: LiveData<Event<Exception>> = _onUpdateCallError

    private val _navigateToCreateCallEvent = MutableLiveData<Event<CallEntity>>()
    val navigateToCreateCallEvent: LiveData<Event<CallEntity>> = _navigateToCreateCallEvent

    private val _attachToCase = MutableLiveData<Event<CallEntity>>()
    val attachToCase: LiveData<Event<CallEntity>> = _attachToCase

    private val _onAttachToCaseSuccess = MutableLiveData<Event<CaseEntity>>()
    val onAttachToCaseSuccess: LiveData<Event<CaseEntity>> = _onAttachToCaseSuccess

    private val _onAttachToCaseError = MutableLiveData<Event<Exception>>()
    val onAttachToCaseError: LiveData<Event<Exception>> = _onAttachToCaseError

    private val _navigateToCaseEvent = MutableLiveData<Event<Int>>()
    val navigateToCaseEvent: LiveData<Event<Int>> = _navigateToCaseEvent

    private val _navigateToCallEvent = MutableLiveData<Event<CallEntity>>()
    val navigateToCallEvent: LiveData<Event<CallEntity>> = _navigateToCallEvent

    //injections
    val getActiveCallsFromAPIUseCase: GetActiveCallsFromAPIUseCase by inject()

    val getUpcomingCallsFromAPIUseCase: GetUpcomingCallsFromAPIUseCase by inject()

    val getFutureCallsFromAPIUseCase: GetFutureCallsFromAPIUseCase by inject()

    val getActiveCallsFromDBUsecase: GetActiveCallsFromDBUseCase by inject()

    val getUpcomingCallsFromDBUsecase: GetUpcomingCallsFromDBUseCase by inject()

    val getFutureCallsCallsFromDBUsecase: GetFutureCallsFromDBUseCase by inject()

    val assignCallToCaseUseCase: AssignCallToCaseUseCase by inject()

    val shareDatabase: ShareDatabase by inject()

    val webSocketViewModel: WebSocketViewModel by inject()

    val getPastCallsFromAPIUseCase: GetPastCallsFromAPIUseCase by inject()

    val getUpcomingAndActiveCallsFromAPIUseCase:
            GetUpcomingAndActiveCallsFromAPIUseCase by inject()

    val getPastCallsFromDBUseCase: GetPastCallsFromDBUseCase by inject()

    val getUpcomingAndActiveCallsFromDBUseCase: GetUpcomingAndActiveCallsFromDBUseCase by inject()

    val createCallUseCase: CreateCallUseCase by inject()

    val updateCallUseCase: UpdateCallUseCase by inject()

    /**
     * Gates the WebSocket reload handler; it is set on resume and cleared on pause, so messages
     * received while paused trigger no refresh.
     */
    var isLifecycleRunning = false

    /**
     * All five lists share one database and call DAO and differ only in their use-case pair; the
     * injected use cases are resolved by Koin when these initializers first read them.
     */
    var activeCallsListViewModel = RecyclerListViewModel(
        getActiveCallsFromDBUsecase,
        getActiveCallsFromAPIUseCase,
        shareDatabase,
        shareDatabase.callDao()
    )

    var upcomingCallsListViewModel = RecyclerListViewModel(
        getUpcomingCallsFromDBUsecase,
        getUpcomingCallsFromAPIUseCase,
        shareDatabase,
        shareDatabase.callDao()
    )

    var futureCallsListViewModel = RecyclerListViewModel(
        getFutureCallsCallsFromDBUsecase,
        getFutureCallsFromAPIUseCase,
        shareDatabase,
        shareDatabase.callDao()
    )

    var upcommingAndActiveCallsListViewModel = RecyclerListViewModel(
        getUpcomingAndActiveCallsFromDBUseCase,
        getUpcomingAndActiveCallsFromAPIUseCase,
        shareDatabase,
        shareDatabase.callDao()
    )

    var pastCallsListViewModel = RecyclerListViewModel(
        getPastCallsFromDBUseCase,
        getPastCallsFromAPIUseCase,
        shareDatabase,
        shareDatabase.callDao()
    )

    /**
     * Runs after all property initializers above it, so the list view models already exist when
     * the message handler can fire.
     */
    init {
        // Reload all call lists on call related messages while the lifecycle is running
        webSocketViewModel.handleMessageFiltered(
            viewModelScope,
            arrayOf(
                "callStarted",
                "callEnded",
                "pastCall",
                "callAdded",
                "callUpdated",
                "newUpcomingCall",
                "callDeleted",
                "myInstanceJoinedCall",
                "callAssigned"
            )
        ) { message ->
            if (isLifecycleRunning) {
                // Every list is refreshed because any of these messages can move a call from one
                // list to another, for example from upcoming to active to past.
                activeCallsListViewModel.refresh()
                upcomingCallsListViewModel.refresh()
                futureCallsListViewModel.refresh()
                pastCallsListViewModel.refresh()
                upcommingAndActiveCallsListViewModel.refresh()
                // Emitted after the refresh calls so observers can re-measure the lists; it does
                // not wait for the refreshes to finish.
                _updateListSize.value = Event(Unit)
            }
        }

        // Pre-fills the form with a one-hour slot starting now in the device's time zone; for
        // example, 09:05 gives an end of 10:05.
        val currentDate = ZonedDateTime.now(ZoneId.systemDefault())
        setStartTime(currentDate)

        val endDate = currentDate.plusHours(1)
        setEndTime(endDate)
    }

    /**
     * Chooses between two flows: a call without a case opens case selection, and a call that
     * already has a case navigates to that case.
     */
    fun addCallToCase(call: CallEntity) {
        Timber.d("AddToCase Button Pressed")
        if (call.caseId == null) {
            _attachToCase.value = Event(call)
        } else {
            // The !! is needed because caseId is read again after the null check and cannot be
            // smart-cast; it cannot be null on this branch.
            _navigateToCaseEvent.value = Event(call.caseId!!)
        }
    }

    fun addGuest(guest: GuestEntity) {
        // The list is mutated in place, so observers of guests are not notified until a new value
        // is set.
        _guests.value?.add(guest)
    }

    /**
     * Each handler only forwards status changes for users found in participantsList at the moment
     * the message arrives; users not in the list are ignored.
     */
    fun addOnlineStatusWebSocketListeners() {
        webSocketViewModel.handleMessageOfType(viewModelScope, "userOnline") { message ->
            val participantIds =
                participantsList.value!!.map { it.userId }
            // The check reads participantsList when each message arrives, so participants added
            // later are still matched.
            if (participantIds.contains(message.userId())) {
                _userCameOnlineEvent.value = Event(message.userId()!!)
            }
        }

        webSocketViewModel.handleMessageOfType(viewModelScope, "userOffline") { message ->
            val participantIds =
                participantsList.value!!.map { it.userId }
            if (participantIds.contains(message.userId())) {
                _userWentOfflineEvent.value = Event(message.userId()!!)
            }
        }
    }

    /**
     * Guest participants are always appended, even if the same userId is already present. Any
     * other participant is appended only if no entry has its userId, so adding user 7 twice keeps
     * one entry. If the list were null, the `!= true` test would pass but the add would do
     * nothing.
     */
    fun addParticipantsToList(participants: List<CallParticipantEntity>) {
        participants.forEach { participant ->
            if (participant.user?.userType == UserEntity.UserType.GUEST) {
                _participantsList.value?.add(participant)
            } else if (_participantsList.value?.any { it.userId == participant.userId } != true) {
                _participantsList.value?.add(participant)
            }
        }
    }

    fun assignCallToCase(callId: Int, caseEntity: CaseEntity) {
        // Launched on Main so the results can be posted with setValue, which LiveData allows only
        // on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            when (val response = assignCallToCaseUseCase(
                callId,
                CaseToAssign(caseEntity.id)
            )) {
                is Either.Success -> {
                    // Reports the case that was passed in, not data from the response.
                    _onAttachToCaseSuccess.value = Event(caseEntity)
                }
                is Either.Error -> {
                    _onAttachToCaseError.value = Event(response.exception)
                }
            }
        }
    }

    /**
     * Swapped parameter order gives a second overload that sends the same assignment request but
     * posts nothing on either outcome.
     */
    fun assignCallToCase(caseEntity: CaseEntity, callId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            when (assignCallToCaseUseCase(
                callId,
                CaseToAssign(caseEntity.id)
            )) {
                is Either.Success -> {
                }
                is Either.Error -> {
                }
            }
        }
    }

    /**
     * Asks the active-calls API use case and keeps only the first result as the active call.
     */
    fun checkForActiveCall() {
        viewModelScope.launch(Dispatchers.Main) {
            when (val response = getActiveCallsFromAPIUseCase(1)) {
                is Either.Success -> {
                    if (!response.data.results.isNullOrEmpty()) {
                        // A new value is posted only when the first call's id differs, so repeated
                        // polls that return the same call do not re-notify observers.
                        if (_activeCall.value?.id != response.data.results.first().id) {
                            _activeCall.value = response.data.results.first()
                        }
                    } else {
                        // A null or empty result list clears the active call.
                        _activeCall.value = null
                    }
                }
                is Either.Error -> {
                    // Errors are only logged, and the previous active call is kept.
                    Timber.e(response.exception)
                }
            }
        }
    }

    /**
     * Posts the call's invitation link into [_copyInviteLink]
     */
    fun copyInviteLink(call: CallEntity) {
        Timber.d("CopyInviteLink Button Pressed")
        _copyInviteLink.value = Event(call.invitationLink)
    }

    fun createCall(call: CallEntity) {
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = createCallUseCase(call)) {
                is Either.Success -> {
                    _onCreateCallSuccess.value = Event(result.data)
                }
                is Either.Error ->
                    _onCreateCallError.value = Event(result.exception)
            }
        }
    }

    fun editCall(call: CallEntity) {
        _editCall.value = Event(call)
    }

    /**
     * Emit the [CallEntity] to navigate to
     */
    fun navigateToCall(call: CallEntity) {
        _navigateToCallEvent.value = Event(call)
    }

    /**
     * Builds a draft call with the default name and the given user as its only participant with
     * role USER, then hands it to the create-call screen through an event.
     */
    fun navigateToCreateCallWithPreselectedParticipant(userEntity: UserEntity) {
        val preCall = CallEntity(
            name = getString(R.string.video_call),
            participants = arrayOf(
                CallParticipantEntity(
                    role = Role.USER, userId = userEntity.id, user = userEntity
                )
            )
        )
        _navigateToCreateCallEvent.value = Event(preCall)
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifeCycleStarted() {
        // Set before the refreshes so WebSocket messages arriving from now on also trigger
        // reloads.
        isLifecycleRunning = true
        // Only four lists are reloaded on resume; the past-calls list is reloaded by the WebSocket
        // handler.
        activeCallsListViewModel.refresh()
        upcomingCallsListViewModel.refresh()
        futureCallsListViewModel.refresh()
        _updateListSize.value = Event(Unit)
        upcommingAndActiveCallsListViewModel.refresh()
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifeCycleStopped() {
        // The lists keep their last data while paused and catch up on the next resume.
        isLifecycleRunning = false
    }

    fun removeParticipant(participant: CallParticipantEntity) {
        // Removes by equality and mutates in place, so observers are not notified.
        _participantsList.value?.remove(participant)
    }

    fun setCallName(callName: String) {
        this.callName.value = callName

    }

    fun setCopyLinkOnSubmission(copyLinkOnSubmission: Boolean) {
        _copyLinkOnSubmission.value = copyLinkOnSubmission
    }

    fun setEndTime(date: ZonedDateTime) {
        // The pattern gives day-month-year and a 24-hour time, so 14:07 on the 3rd of May is shown
        // as "03-05-<year> 14:07".
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
        // The formatted text is passed through String.format as the format string and comes back
        // unchanged as long as it contains no % sign.
        _callEndTime.value = String.format(formatter.format(date), date)
    }

    fun setImmediateCall(immediate: Boolean) {
        _immediateCall.value = immediate
    }

    fun setSendEmailOnSubmission(sendEmailOnSubmission: Boolean) {
        _sendEmailOnSubmission.value = sendEmailOnSubmission
    }

    fun setStartTime(date: ZonedDateTime) {
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
        // Uses the same pattern as setEndTime, so start and end strings have the same shape.
        _callStartTime.value = String.format(formatter.format(date), date)
    }

    fun updateCall(call: CallEntity) {
        viewModelScope.launch(Dispatchers.Main) {
            // The call must already have an id; a null id throws inside the coroutine before the
            // update request is sent.
            when (val result = updateCallUseCase(call.id!!, call)) {
                is Either.Success -> {
                    _onUpdateCallSuccess.value = Event(result.data)
                }
                is Either.Error -> {
                    // Update failures go to their own stream, separate from create failures, so
                    // the form can tell the two apart.
                    _onUpdateCallError.value = Event(result.exception)
                }
            }
        }
    }
}
