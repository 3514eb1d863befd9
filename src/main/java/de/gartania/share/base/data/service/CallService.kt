/*
 * Holds the Retrofit endpoints for calls: paged lists by planned state, either global or per case,
 * a single call and its guests, admitting or denying guests, joining by invitation, and creating,
 * updating and assigning calls. Every method suspends.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallParticipantEntity
import de.gartania.share.base.data.room.entity.GuestEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.utility.CaseToAssign

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CallService {

    /**
     * Reads one page of active calls, with page and pagesize appended as query parameters. For
     * example, pageIndex 2 and pageSize 20 give calls/active/?page=2&pagesize=20.
     */
    @GET("calls/active/")
    suspend fun getSingleActiveCall(
            @Query("page") pageIndex: Int,
            @Query("pagesize") pageSize: Int
    ): Page<CallEntity>

    @GET("calls/future/")
    suspend fun getFutureCalls(
            @Query("page") pageIndex: Int,
            @Query("pagesize") pageSize: Int
    ): Page<CallEntity>

    @GET("calls/upcoming/")
    suspend fun getUpcomingCalls(
            @Query("page") pageIndex: Int,
            @Query("pagesize") pageSize: Int
    ): Page<CallEntity>

    @GET("calls/past/")
    suspend fun getPastCalls(
            @Query("page") pageIndex: Int,
            @Query("pagesize") pageSize: Int
    ): Page<CallEntity>

    /**
     * This path has no trailing slash, so callId 5 requests calls/5.
     */
    @GET("calls/{callId}")
    suspend fun getCall(
            @Path("callId") callId: Int
    ): CallEntity

    @GET("calls/{callId}/guests")
    suspend fun getCallGuests(
            @Path("callId") callId: Int,
            @Query("page") pageIndex: Int,
            @Query("pagesize") pageSize: Int
    ): Page<GuestEntity>

    @GET("calls/{callId}/guests/{userId}/")
    suspend fun getGuestUserInfo(
            @Path("callId") callId: Int,
            @Path("userId") userId: Int
    ): UserEntity

    /**
     * The per-case lists send only page and no pagesize, unlike the global lists above.
     */
    @GET("cases/{caseId}/calls/active/")
    suspend fun getCaseActiveCalls(@Path("caseId") caseId: Int, @Query("page") page: Int): Page<CallEntity>

    @GET("cases/{caseId}/calls/future/")
    suspend fun getCaseFutureCalls(@Path("caseId") caseId: Int, @Query("page") page: Int): Page<CallEntity>

    @GET("cases/{caseId}/calls/upcoming/")
    suspend fun getCaseUpcomingCalls(@Path("caseId") caseId: Int, @Query("page") page: Int): Page<CallEntity>

    @GET("cases/{caseId}/calls/past/")
    suspend fun getCasePastCalls(@Path("caseId") caseId: Int, @Query("page") page: Int): Page<CallEntity>

    /**
     * Admitting and denying a guest post no body and read no result, so both return Unit.
     */
    @POST("calls/{callId}/guests/{userId}/admit/")
    suspend fun admitGuest(@Path("callId") callId: Int, @Path("userId") userId: Int): Unit

    @POST("calls/{callId}/guests/{userId}/deny/")
    suspend fun rejectGuest(@Path("callId") callId: Int, @Path("userId") userId: Int): Unit

    @POST("calls/invitation/{invitationToken}/users/join/")
    suspend fun joinInvitationCall(@Path("invitationToken") invitationToken: String): Unit

    /**
     * The format=json query is fixed in the path, the CallEntity goes as the PATCH body, and the
     * reply is read as a CallEntity.
     */
    @PATCH("calls/{callId}/?format=json")
    suspend fun updateCall(@Path("callId") callId: Int, @Body callModel: CallEntity): CallEntity

    /**
     * The reply is typed Any, so it comes back untyped.
     */
    @POST("calls/{callId}/participants/")
    suspend fun addParticipantToCall(@Path("callId") callId: Int, @Body callParticipantEntity: CallParticipantEntity): Any

    @POST("calls/")
    suspend fun createCall(@Body callModel: CallEntity): CallEntity

    /**
     * PUTs the chosen case to the same assigncase path that
     * CaseService.getFilteredCasesAssignableToCall reads with GET.
     */
    @PUT("calls/{callId}/assigncase/")
    suspend fun assignCallToCase(@Path("callId") callId: Int, @Body caseToAssign: CaseToAssign): Any

}
