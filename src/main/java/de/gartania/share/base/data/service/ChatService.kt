/*
 * Declares Retrofit calls against a chat backend for chat groups and their messages and
 * participants, plus notifications, read marking, translation and deletion. Each call suspends its
 * coroutine until the HTTP exchange finishes and the body is converted. Every listing call takes
 * page and pagesize query parameters and returns a Page of entities. Calls with a plain entity
 * type throw on a non-2xx status, while the deletions return the raw Response instead.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.ChatGroupEntity
import de.gartania.share.base.data.room.entity.MessageEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.TranslatedMessageEntity

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatService {
    @POST("chatgroups/")
    suspend fun createChatGroup(@Body body: ChatGroupEntity): ChatGroupEntity

    @GET("chatgroups/{chatId}/")
    suspend fun getChatGroup(@Path("chatId") chatId: Int): ChatGroupEntity

    /**
     * The Kotlin parameter is named chatId, but its value fills the {chatGroupId} placeholder.
     */
    @GET("chatgroups/{chatGroupId}/messages")
    suspend fun getChatMessages(@Path("chatGroupId") chatId: Int, @Query("page") page: Int, @Query("pagesize") pagesize: Int): Page<MessageEntity>

    @GET("chatgroups/{chatId}/participants")
    suspend fun getChatGroupParticipants(@Path("chatId") chatGroupId: Int, @Query("page") page: Int, @Query("pagesize") pagesize: Int): Page<ParticipantEntity>

    /**
     * Retrofit appends page and pagesize after the query string fixed in the path, so both filters
     * travel together.
     */
    @GET("chatgroups/?ordering=updatedOn&is_direct=False")
    suspend fun getGroupChats(@Query("page") page: Int, @Query("pagesize") pagesize: Int): Page<ChatGroupEntity>

    @GET("chatgroups/?ordering=updatedOn&is_direct=True")
    suspend fun getDirectChats(@Query("page") page: Int, @Query("pagesize") pagesize: Int): Page<ChatGroupEntity>

    /**
     * Filters groups by contactId in addition to paging.
     */
    @GET("commonchatgroups/")
    suspend fun getCommonChatGroups(@Query("contactId") contactId: Int, @Query("page") page: Int, @Query("pagesize") pagesize: Int): Page<ChatGroupEntity>

    /**
     * Unlike the group and direct listings, this one sets no is_direct filter and puts a leading
     * minus on the ordering value.
     */
    @GET("chatgroups/?ordering=-updatedOn")
    suspend fun getAllChats(@Query("page") page: Int, @Query("pagesize") pagesize: Int): Page<ChatGroupEntity>

    /**
     * The body is read as a plain string map, with no entity type behind it.
     */
    @GET("messagenotifications/")
    suspend fun getMessagenotifications(): Map<String, String>

    /**
     * Sends mark_all as a form field; the default lets callers omit it, and Any leaves the
     * response body untyped.
     */
    @FormUrlEncoded
    @PUT("chatgroups/{chatId}/markall/")
    suspend fun markAllMessagesAsViewed(@Path("chatId") chatId: Int, @Field("mark_all") value: Boolean = true): Any

    @POST("translate/")
    suspend fun translateMessage(@Body body: TranslatedMessageEntity): TranslatedMessageEntity

    /**
     * With Response<Unit> a failing status does not throw, so callers must check isSuccessful
     * themselves.
     */
    @DELETE("chatgroups/{chatGroupId}/")
    suspend fun deleteChatGroup(@Path("chatGroupId") id: Int): Response<Unit>

    @DELETE("chatgroups/{chatGroupId}/messages/{chatMessageId}/")
    suspend fun deleteChatMessage(@Path("chatGroupId") id: Int, @Path("chatMessageId") messageId: Int): Response<Unit>

    @DELETE("chatgroups/{chatGroupId}/participants/{participantId}/")
    suspend fun deleteChatGroupParticipant(@Path("chatGroupId") id: Int, @Path("participantId") participantId: Int): Response<Unit>
}
