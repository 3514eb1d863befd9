/*
 * Retrofit interface for finding people: paged user lists filtered by fixed userType values or a
 * search term, call and participant candidate lists, one user by id, the own QR token and a team
 * search.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.QRTokenEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    @GET("users/")
    suspend fun getUsers(@Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    /**
     * The return type is nullable, unlike the other single-object reads.
     */
    @GET("users/{userId}/")
    suspend fun getUser(@Path("userId") id: Int): UserEntity?

    @GET("users/?userType=external")
    suspend fun getExternalUsers(@Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    /**
     * userType=internal is fixed in the path and Retrofit appends page and pagesize after it, so
     * callers cannot choose another type.
     */
    @GET("users/?userType=internal")
    suspend fun getInternalUsers(@Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    @GET("users/")
    suspend fun getFilteredUsers(@Query("search") search: String, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    @GET("users/?userType=external")
    suspend fun getFilteredExternalUsers(@Query("search") search: String, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    @GET("users/?userType=internal")
    suspend fun getFilteredInternalUsers(@Query("search") search: String, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    /**
     * The placeholder is callId while the Kotlin parameter is contentId; the annotation name, not
     * the parameter name, must match it.
     */
    @GET("calls/{callId}/possibleparticipants/")
    suspend fun getPossibleCallParticipants(@Path("callId") contentId: Int, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    @GET("calls/{callId}/possibleparticipants/")
    suspend fun getFilteredPossibleCallParticipants(@Path("callId") contentId: Int, @Query("search") search: String, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    /**
     * excludeContentTypeObjectId is a primitive Int, so it is always sent;
     * getAllFilteredParticipants on the same path omits it.
     */
    @GET("participants/")
    suspend fun getFilteredParticipants(@Query("searchByName") searchByName: String, @Query("excludeContentTypeObjectId") excludeContentTypeObjectId: Int, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    @GET("participants/")
    suspend fun getAllFilteredParticipants(@Query("searchByName") searchByName: String, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<UserEntity>

    @GET("users/self/qrtoken/")
    suspend fun getQRToken(): QRTokenEntity

    /**
     * Same teams/ search as TeamService.getFilteredTeams, reached through this interface.
     */
    @GET("teams/")
    suspend fun getAllFilteredTeams(@Query("search") search: String, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<TeamsEntity>
}
