/*
 * Forwards chat operations to a Koin-injected ChatService, covering groups, messages,
 * participants, notifications and translation. Reads and creates return whatever the service
 * returns. The three delete methods receive a raw Response and pass it through orThrow, so callers
 * get Unit on success and an exception otherwise. Errors from the other calls reach the caller
 * unchanged.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TranslatedMessageEntity
import de.gartania.share.base.data.service.ChatService

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.HttpException
import retrofit2.Response

class ChatRepository : KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so Koin must be started before use.
     */
    val chatService: ChatService by inject()

    suspend fun createChat(chatGroupEntity: ChatGroupEntity): ChatGroupEntity = chatService.createChatGroup(chatGroupEntity)

    /**
     * Returns Unit on success; an error status surfaces as an HttpException that carries the
     * response, so its code and body stay readable.
     */
    suspend fun deleteChatGroup(chatGroupId: Int) = chatService.deleteChatGroup(chatGroupId).orThrow()

    suspend fun deleteChatGroupParticipant(chatGroupId: Int, participantId: Int) =
        chatService.deleteChatGroupParticipant(chatGroupId, participantId).orThrow()

    suspend fun deleteChatMessage(chatGroupId: Int, chatMessageId: Int) =
        chatService.deleteChatMessage(chatGroupId, chatMessageId).orThrow()

    suspend fun getChatGroup(chatGroupId: Int): ChatGroupEntity = chatService.getChatGroup(chatGroupId)

    suspend fun getCommonChatGroups(userId: Int, page: Int, pageSize: Int): Page<ChatGroupEntity> =
        chatService.getCommonChatGroups(userId, page, pageSize)

    suspend fun getDirectChats(page: Int, pageSize: Int): Page<ChatGroupEntity> = chatService.getDirectChats(page, pageSize)

    suspend fun getGroupChats(page: Int, pageSize: Int): Page<ChatGroupEntity> = chatService.getGroupChats(page, pageSize)

    suspend fun getAllChats(page: Int, pageSize: Int): Page<ChatGroupEntity> = chatService.getAllChats(page, pageSize)

    suspend fun getMessageNotifications(): Map<String, String> = chatService.getMessagenotifications()

    suspend fun getMessages(chatGroupId: Int, page: Int, pageSize: Int): Page<MessageEntity> =
        chatService.getChatMessages(chatGroupId, page, pageSize)

    suspend fun getParticipants(chatGroupId: Int, page: Int, pageSize: Int): Page<ParticipantEntity> =
        chatService.getChatGroupParticipants(chatGroupId, page, pageSize)

    suspend fun markAllAsViewed(chatId: Int): Any = chatService.markAllMessagesAsViewed(chatId)

    suspend fun translateMessage(translatedMessageEntity: TranslatedMessageEntity): TranslatedMessageEntity =
        chatService.translateMessage(translatedMessageEntity)

    /** A DELETE answered with an error status is thrown, so the use case reports it. */
    private fun Response<Unit>.orThrow() {
        // isSuccessful covers codes 200 to 299: a 204 passes and the function returns Unit, while
        // a 404 fails the check and becomes an HttpException.
        if (!isSuccessful) throw HttpException(this)
    }
}
