/*
 * Enters a call by first loading the own user from the database and publishing it, then fetching
 * the call by id from the API on a background thread. Each participant's id and user type is
 * collected for addNewPeers, and the own participant's colour becomes the annotation colour.
 * Connecting is deferred until peersList is observed. A failure at either fetch posts
 * FAILED_ENTERING.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Event
import de.gartania.share.base.viewmodel.CallViewModel.CallState
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.utility.observeOnce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun CallViewModel.startCallCoroutine(callId: Int) {

    val userResult = getSelfFromDBUseCase()
    if (userResult is Either.Success) {
        val self = userResult.data!!
        viewModelScope.launch(Dispatchers.Main) {
            // This is set before the nested Default job is launched, because the participant loop
            // reads self.value and would throw on null otherwise.
            _self.value = self
            viewModelScope.launch(Dispatchers.Default) {
                getCallFromApiUseCase.setParam(callId)
                val callResult = getCallFromApiUseCase()
                if (callResult is Either.Success) {
                    call = callResult.data
                    // The callId passed in is overwritten with the id the API returned, and a null
                    // call or id throws here.
                    this@startCallCoroutine.callId = call!!.id!!

                    val userIdAndTypes = ArrayList<Pair<Int, UserEntity.UserType?>>()
                    for (participant in call!!.participants) {
                        userIdAndTypes.add(
                            Pair(
                                participant.userId!!,
                                participant.user?.userType
                            )
                        )
                        // Only the participant whose id matches the own user posts a colour, and
                        // postValue is used because this runs off the main thread.
                        if (participant.userId!! == this@startCallCoroutine.self.value!!.id) {
                            _annotationColor.postValue(participant.color!!)
                        }
                    }

                    //instantly downgrade resolution if at least 3 are in call (self is included)
                    if (call!!.participants.size > 2) {
                        // For example, three participants give a size of 3, which is greater than
                        // 2, so the camera restarts at low resolution before any peers are added.
                        restartCameraToLowResolution()
                    }

                    addNewPeers(self, userIdAndTypes)


                    //while adding them to the list also start observing incoming peers
                    viewModelScope.launch(Dispatchers.Main) {
                        // The callback launches connect on Default so that connecting does not run
                        // on the main thread, where observation was started.
                        observeOnce(peersList) {

                            viewModelScope.launch(Dispatchers.Default) {
                                connect()
                            }

                        }
                    }


                } else if (callResult is Either.Error) {
                    _callState.postValue(Event(CallState.FAILED_ENTERING))
                }
            }
        }
    } else {
        // Any result that is not a Success lands here, so the call is reported as failed before
        // any API request is made.
        Timber.e("NO USER")
        _callState.postValue(Event(CallState.FAILED_ENTERING))
    }
}
