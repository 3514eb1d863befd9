/*
 * Records a guest entering the waiting room: builds a GuestEntity from the message, posts it,
 * appends it to the waiting-room list and raises the count.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.utility.add
import de.gartania.share.base.websocket.WebSocketMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddCallWebSocketListener19(private val viewModel: CallViewModel) : (WebSocketMessage) -> Unit {
    override fun invoke(wsMessage: WebSocketMessage) {
        val message = wsMessage.message!!
        val guest = GuestEntity(
            (message["userId"] as Double).toInt(),
            null,
            null,
            message["name"] as String,
            null,
            message["company"] as String
        )
        viewModel._guestJoinedWaitingRoom.postValue(guest)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel._guestsInWaitingRoom.add(guest)
        }
        // Called at once while the list append waits on the main dispatcher, so the count can rise
        // before the guest is listed.
        viewModel.increaseGuestInWaitingRoom()
    }
}
