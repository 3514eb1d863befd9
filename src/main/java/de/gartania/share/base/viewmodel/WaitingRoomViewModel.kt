/*
 * Drives a waiting-room screen by loading the call to show through a use case on the IO dispatcher
 * and publishing the call, the join-button state, a countdown text and load errors as LiveData.
 * Each of the listed websocket message types triggers the same reload, so the screen follows
 * changes pushed by the server. Every load ends in setTimer, which cancels the previous countdown
 * on the main thread before possibly starting a new one.
 */
package de.gartania.share.base.viewmodel

import android.os.CountDownTimer
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.gartania.share.base.R
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.core.ShareApp
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.usecases.GetCallForWaitingRoomUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class WaitingRoomViewModel : ViewModel(), KoinComponent {

    /**
     * Holds the running countdown so the next setTimer call can cancel it; it stays null until a
     * call with a planned start is loaded.
     */
    var timer: CountDownTimer? = null
    private val getCallForWaitingRoomUseCase: GetCallForWaitingRoomUseCase by inject()
    val webSocketViewModel: WebSocketViewModel by inject()

    private val _nextPlannedCall = MutableLiveData<CallEntity?>()
    val nextPlannedCall: LiveData<CallEntity?> = _nextPlannedCall
    private val _joinButtonEnabled = MutableLiveData<Boolean?>()
    val joinButtonEnabled: LiveData<Boolean?> = _joinButtonEnabled
    private val _timerText = MutableLiveData<String>()
    val timerText: LiveData<String> = _timerText
    private val _errorEvent = MutableLiveData<Event<Exception>>()
    val errorEvent: LiveData<Event<Exception>> = _errorEvent


    /**
     * The first load starts right away, and the handlers are registered on viewModelScope, so
     * their lifetime is tied to this ViewModel.
     */
    init {
        update()
        webSocketViewModel.handleMessageOfType(viewModelScope, "pastCall") { update() }
        webSocketViewModel.handleMessageOfType(viewModelScope, "callUpdated") { update() }
        webSocketViewModel.handleMessageOfType(viewModelScope, "callDeleted") { update() }
        webSocketViewModel.handleMessageOfType(viewModelScope, "callAdded") { update() }
        webSocketViewModel.handleMessageOfType(viewModelScope, "newUpcomingCall") { update() }
        webSocketViewModel.handleMessageOfType(viewModelScope, "callEnded") { update() }
        webSocketViewModel.handleMessageOfType(viewModelScope, "activeCallAdded") { update() }
    }


    /**
     * A non-null call enables the join button, and an inactive one starts a countdown. An active
     * call or a null result falls through to setTimer(null), which only cancels the old timer. A
     * null result posts null rather than false to both LiveData fields.
     */
    private fun onCallLoaded(callEntity: CallEntity?) {
        if (callEntity != null) {
            _joinButtonEnabled.postValue(true)
            _nextPlannedCall.postValue(callEntity)
            if (!callEntity.isActive) {
                setTimer(callEntity)
                return
            }
        } else {
            _joinButtonEnabled.postValue(null)
            _nextPlannedCall.postValue(null)
        }
        setTimer(null)
    }

    private fun setTimer(callEntity: CallEntity?) {
        // CountDownTimer creates a Handler on the thread that constructs it, so both creating and
        // cancelling the timer run on Main, even though onCallLoaded is reached from the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            timer?.cancel()
            callEntity?.plannedStart?.let {
                // Counts down to the planned start, refreshing the text once per minute
                timer = object : CountDownTimer(
                    ChronoUnit.MILLIS.between(ZonedDateTime.now(), callEntity.plannedStart),
                    60000
                ) {

                    override fun onTick(millisUntilFinished: Long) {
                        // The conversion truncates, so 59,999 ms gives 0 minutes and the
                        // less-than-a-minute text.
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        if (minutes >= 1) {
                            _timerText.postValue(timerText(minutes))
                        } else {
                            _timerText.postValue(
                                ShareApp.context.getString(R.string.in_less_one_minute)
                            )
                        }
                    }

                    override fun onFinish() {
                        _timerText.postValue(ShareApp.context.getString(R.string.running_call))
                    }

                }
                timer?.start()
            }
        }
    }

    /**
     * Maps a minute count to a relative-time string by range, and the hour, day and week values
     * are truncated. For example, 150 minutes gives in_hours with 2, and 3000 minutes gives
     * in_days with 2. Above 43800 minutes the month count is rounded, so 50000 minutes is 34 days,
     * and 34 / 30.0 rounds to 1.
     */
    @VisibleForTesting
    internal fun timerText(minutes: Long): String = when (minutes) {
        0L -> ShareApp.context.getString(R.string.in_less_one_minute)
        1L -> ShareApp.context.getString(R.string.in_one_minute, minutes)
        in 2..59 -> ShareApp.context.getString(R.string.in_minutes, minutes)
        in 60..119 -> ShareApp.context.getString(
            R.string.in_one_hour,
            TimeUnit.MINUTES.toHours(minutes)
        )
        in 120..1439 -> ShareApp.context.getString(
            R.string.in_hours,
            TimeUnit.MINUTES.toHours(minutes)
        )
        in 1440..2879 -> ShareApp.context.getString(
            R.string.in_one_day,
            TimeUnit.MINUTES.toDays(minutes)
        )
        in 2880..10079 -> ShareApp.context.getString(
            R.string.in_days,
            TimeUnit.MINUTES.toDays(minutes)
        )
        in 10080..20159 -> ShareApp.context.getString(
            R.string.in_one_week,
            TimeUnit.MINUTES.toDays(minutes) / 7
        )
        in 20160..43800 -> ShareApp.context.getString(
            R.string.in_weeks,
            TimeUnit.MINUTES.toDays(minutes) / 7
        )
        else -> ShareApp.context.getString(
            R.string.in_month,
            (TimeUnit.MINUTES.toDays(minutes) / 30.0).roundToInt()
        )
    }

    /**
     * The use case runs on IO, so results are sent with postValue. An error is wrapped in an Event
     * so that observers can handle it once.
     */
    fun update() {
        viewModelScope.launch(Dispatchers.IO) {
            getCallForWaitingRoomUseCase().also {
                when (it) {
                    is Either.Success -> onCallLoaded(it.data)
                    is Either.Error -> _errorEvent.postValue(Event(it.exception))
                }
            }
        }
    }

}
