/*
 * Handles a web socket message announcing that a user has joined the call, on a background
 * coroutine in the view model's scope. It reads the new user's id and type from the message and
 * refreshes the call's participant list from the API. It then re-checks the resolution and adds
 * the user as a peer of the current self user.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AddCallWebSocketListener(private val viewModel: CallViewModel) : (WebSocketMessage) -> Unit {
    override fun invoke(response: WebSocketMessage) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {    //Switch to background thread
            val data = response.message!!
            // The id goes through its string form and a double, so a value that prints as "42.0"
            // becomes 42.0 and then 42.
            val userId = data.get("userId").toString().toDouble().toInt()
            val userType = UserEntity.UserType.get(data.get("userType").toString())

            val result = viewModel.getCallParticipantsFromAPIUseCase
                .apply { setParam(viewModel.callId) }.invoke()

            // If the fetch fails, only the exception is logged and the call keeps its old
            // participants, but the new peer is still added below.
            if (result is Either.Success) {
               viewModel.call?.participants = result.data as Array<CallParticipantEntity>
            } else if (result is Either.Error) {
                Timber.e(result.exception)
            }

            val peers = ArrayList<Pair<Int, UserEntity.UserType>>().apply {
                add(Pair(userId, userType))
            }
            viewModel.checkForResolutionChange()
            viewModel.addNewPeers(viewModel.self.value!!, peers)
        }
    }
}
