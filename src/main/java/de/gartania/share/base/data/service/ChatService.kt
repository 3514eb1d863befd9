package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TranslatedMessageEntity

import j.j0

import n.r
import n.y.a
import n.y.b
import n.y.c
import n.y.e_2
import n.y.f_2
import n.y.o_2
import n.y.p
import n.y.s
import n.y.t

interface ChatService {
    @o_2("chatgroups/")
    suspend fun createChatGroup(@a body: ChatGroupEntity): ChatGroupEntity

    @f_2("chatgroups/{chatId}/")
    suspend fun getChatGroup(@s("chatId") chatId: Int): ChatGroupEntity

    @f_2("chatgroups/{chatGroupId}/messages")
    suspend fun getChatMessages(@s("chatGroupId") chatId: Int, @t("page") page: Int, @t("pagesize") pagesize: Int): Page<MessageEntity>

    @f_2("chatgroups/{chatId}/participants")
    suspend fun getChatGroupParticipants(@s("chatId") chatGroupId: Int, @t("page") page: Int, @t("pagesize") pagesize: Int): Page<ParticipantEntity>

    /**
     * Whether direct chats are included is fixed in the path's query string, so this lists only
     * group chats; page and pagesize are added alongside it.
     */
    @f_2("chatgroups/?ordering=updatedOn&is_direct=False")
    suspend fun getGroupChats(@t("page") page: Int, @t("pagesize") pagesize: Int): Page<ChatGroupEntity>

    @f_2("chatgroups/?ordering=updatedOn&is_direct=True")
    suspend fun getDirectChats(@t("page") page: Int, @t("pagesize") pagesize: Int): Page<ChatGroupEntity>

    @f_2("commonchatgroups/")
    suspend fun getCommonChatGroups(@t("contactId") contactId: Int, @t("page") page: Int, @t("pagesize") pagesize: Int): Page<ChatGroupEntity>

    /**
     * Unlike the group and direct listings, this one has no is_direct filter and orders by
     * -updatedOn rather than updatedOn.
     */
    @f_2("chatgroups/?ordering=-updatedOn")
    suspend fun getAllChats(@t("page") page: Int, @t("pagesize") pagesize: Int): Page<ChatGroupEntity>

    @f_2("messagenotifications/")
    suspend fun getMessagenotifications(): Map<String, String>

    /**
     * mark_all always goes out as true unless a caller overrides the default, so the chat id alone
     * selects what is marked.
     */
    @e_2
    @p("chatgroups/{chatId}/markall/")
    suspend fun markAllMessagesAsViewed(@s("chatId") chatId: Int, @c("mark_all") value: Boolean = true): Any

    @o_2("translate/")
    suspend fun translateMessage(@a body: TranslatedMessageEntity): TranslatedMessageEntity

    @b("chatgroups/{chatGroupId}/")
    suspend fun deleteChatGroup(@s("chatGroupId") id: Int): r<j0>

    @b("chatgroups/{chatGroupId}/messages/{chatMessageId}/")
    suspend fun deleteChatMessage(@s("chatGroupId") id: Int, @s("chatMessageId") messageId: Int): r<j0>

    @b("chatgroups/{chatGroupId}/participants/{participantId}/")
    suspend fun deleteChatGroupParticipant(@s("chatGroupId") id: Int, @s("participantId") participantId: Int): r<j0>
}
