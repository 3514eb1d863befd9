/*
 * Handles the server's reply to an outgoing chat message: the reply's entity gets a sending state
 * and the original's local file name and URI, is stored, and then, for non-text content, its
 * upload starts.
 */
package de.gartania.share.base.viewmodel

import android.net.Uri

import de.gartania.share.base.data.room.entity.ContentType
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.websocket.WebSocketMessage

internal class SendChatMessageByWebSocket(private val viewModel: ChatsViewModel, private val messageEntity: MessageEntity) : (WebSocketMessage)->Unit {
    override fun invoke(it: WebSocketMessage) {
        it.message.toString()
        val messageEntity = it.getMessageEntityValue()!!
        // Text counts as sent once the server echoes it; other content stays SENDING because its
        // file is uploaded afterwards.
        messageEntity.sendingState = if (messageEntity.contentType == ContentType.TEXT) MessageEntity.SendingState.SENT_TO_SERVER else MessageEntity.SendingState.SENDING
        messageEntity.fileName = this.messageEntity.fileName
        messageEntity.fileUri = this.messageEntity.fileUri
        viewModel.insertChatMessageToDB(messageEntity) {
            if (it.contentType != ContentType.TEXT) {
                val uri = Uri.parse(this.messageEntity.fileUri)!!
                viewModel.onStartUploadFile(it, uri)
            }
        }
    }
}
