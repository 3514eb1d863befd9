/*
 * Gathers the Retrofit endpoints for cases and what belongs to them. It lists and searches cases
 * and case types and finds the products a case may use. For one case it covers comments,
 * processes, participants, contacts, history, teams and documents, and it also creates and updates
 * cases and processes. Most lists take page and pagesize query parameters and come back as Page.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.CaseDocumentEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import de.gartania.share.base.data.room.entity.CaseHistoryEntity
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import de.gartania.share.base.data.room.entity.CaseProcessOrderEntity
import de.gartania.share.base.data.room.entity.CaseTypeEntity
import de.gartania.share.base.data.room.entity.CommentEntity
import de.gartania.share.base.data.room.entity.ParticipantEntity
import de.gartania.share.base.data.room.entity.ProductEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CaseService {

    /**
     * The ordering query is fixed in the path, and the page queries are appended after it. For
     * example, page 2 and pagesize 20 give cases/?ordering=-last_modified&page=2&pagesize=20.
     */
    @GET("cases/?ordering=-last_modified")
    suspend fun getCases(@Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int): Page<CaseEntity>

    /**
     * This is the same listing with the search term added as the search query.
     */
    @GET("cases/?ordering=-last_modified")
    suspend fun getFilteredCases(@Query("search") search: String, @Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int): Page<CaseEntity>

    /**
     * Takes no page arguments, so it returns only the Page that casetypes/ answers with;
     * CaseTypesService has the paged form.
     */
    @GET("casetypes/")
    suspend fun getAllCaseTypes(): Page<CaseTypeEntity>

    @POST("cases/")
    suspend fun createCase(@Body caseModel: CaseEntity): CaseEntity

    @GET("cases/possibleproducts/")
    suspend fun getPossibleProducts(
            @Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int
    ): Page<ProductEntity>

    @GET("cases/{caseId}/")
    suspend fun getCase(
            @Path("caseId") caseId: Int
    ): CaseEntity

    @GET("products/{productID}/cases")
    suspend fun getCasesForProduct(
            @Path("productID") productID: Int,
            @Query("page") page: Int,
            @Query("pagesize") pagesize: Int
    ): Page<CaseEntity>

    @GET("cases/{caseId}/comments")
    suspend fun getCaseComments(
            @Path("caseId") caseId: Int, @Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int
    ): Page<CommentEntity>

    @POST("cases/{caseId}/comments/")
    suspend fun sendComment(
            @Path("caseId") caseId: Int, @Body comment: CommentEntity
    ): CommentEntity

    /**
     * Processes come back ordered by order; updateProcessOrder below posts a new order for the
     * case.
     */
    @GET("cases/{caseId}/processes/?ordering=order")
    suspend fun getCaseProcesses(
            @Path("caseId") caseId: Int, @Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int
    ): Page<CaseProcessEntity>

    /**
     * Lists the cases assignable to the call, filtered by searchByName and
     * excludeContentTypeObjectId. CallService.assignCallToCase PUTs the chosen case to this same
     * path.
     */
    @GET("calls/{callId}/assigncase/?ordering=-last_modified")
    suspend fun getFilteredCasesAssignableToCall(@Path("callId") callId: Int, @Query("searchByName") searchByName: String, @Query("excludeContentTypeObjectId") excludeContentTypeObjectId: Int, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<CaseEntity>

    /**
     * Sends the whole CaseProcessEntity with PUT, while updateCase below uses PATCH.
     */
    @PUT("cases/{caseId}/processes/{processId}/?format=json")
    suspend fun updateProcess(
            @Path("caseId") caseId: Int,
            @Path("processId") processId: Int,
            @Body process: CaseProcessEntity
    ): CaseProcessEntity

    @POST("cases/{caseId}/orderprocesses/")
    suspend fun updateProcessOrder(
            @Path("caseId") caseId: Int, @Body processOrder: CaseProcessOrderEntity
    ): CaseProcessOrderEntity

    @GET("cases/{caseId}/participants")
    suspend fun getCaseParticipants(@Path("caseId") caseId: Int, @Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int): Page<ParticipantEntity>

    @GET("cases/{caseId}/contacts")
    suspend fun getCaseContacts(@Path("caseId") caseId: Int, @Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    @GET("cases/{caseId}/history")
    suspend fun getCaseHistories(@Path("caseId") caseId: Int, @Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int): Page<CaseHistoryEntity>

    @GET("cases/{caseId}/teams/")
    suspend fun getCaseTeams(@Path("caseId") caseId: Int, @Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int): Page<TeamsEntity>

    @PATCH("cases/{caseID}/?format=json")
    suspend fun updateCase(@Path("caseID") caseId: Int, @Body caseModel: CaseEntity): CaseEntity

    /**
     * Sends only the status as a form field, not a CaseEntity body.
     */
    @FormUrlEncoded
    @PATCH("cases/{caseId}/")
    suspend fun updateCaseStatus(@Path("caseId") caseId: Int, @Field("status") status: String): CaseEntity

    /**
     * Because the return type is Response<Unit>, Retrofit hands back non-2xx replies for the
     * caller to check instead of throwing.
     */
    @DELETE("cases/{caseId}/processes/{processId}/")
    suspend fun deleteProcess(@Path("caseId") caseId: Int, @Path("processId") processId: Int): Response<Unit>

    /**
     * filePath fills one path slot and is URL-encoded by Retrofit. For example, caseId 7, filePath
     * reports, page 1 and pagesize 20 give cases/7/documents/reports?page=1&pagesize=20.
     */
    @GET("cases/{caseId}/documents/{filePath}")
    suspend fun getCaseDocuments(
            @Path("caseId") caseId: Int,
            @Path("filePath") filePath: String,
            @Query("page") page: Int,
            @Query("pagesize") pagesize: Int
    ): Page<CaseDocumentEntity>

}
