/*
 * Wraps the injected UserService so callers get users, teams and a QR token through suspend calls
 * that return what the service returns. The six paged user listings share one retry pattern: on
 * any Exception, a call made with retry true repeats itself once with retry false, so each request
 * makes at most two service calls. The meeting, participant, token and team calls have no retry
 * and let a failure reach the caller.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.QRTokenEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.room.entity.UserEntity
import de.gartania.share.base.data.service.UserService
import org.koin.core.KoinComponent
import org.koin.core.inject

class UserRepository : KoinComponent {
    /**
     * Resolved lazily through Koin on first access, so a UserService must be registered in the
     * Koin graph before any method here runs.
     */
    val userService: UserService by inject()

    /**
     * A failed call with retry set calls the method once more with retry false, so a second
     * failure reaches the caller. With retry false, the first exception reaches the caller
     * unchanged.
     */
    suspend fun getUsers(page: Int, pageSize: Int, retry: Boolean): Page<UserEntity> = try {
        userService.getUsers(page, pageSize)
    } catch (e: Exception) {
        // This retry makes a single further attempt with no pause before it.
        if (retry) getUsers(page, pageSize, false)
        else throw e
    }

    /**
     * No retry here, and a null result is returned as the service gives it.
     */
    suspend fun getUser(id: Int): UserEntity? = userService.getUser(id)


    suspend fun getExternalUsers(page: Int, pageSize: Int, retry: Boolean): Page<UserEntity> = try {
        userService.getExternalUsers(page, pageSize)
    } catch (e: Exception) {
        if (retry) getExternalUsers(page, pageSize, false)
        else throw e
    }

    suspend fun getInternalUsers(page: Int, pageSize: Int, retry: Boolean): Page<UserEntity> = try {
        userService.getInternalUsers(page, pageSize)
    } catch (e: Exception) {
        if (retry) getInternalUsers(page, pageSize, false)
        else throw e
    }

    suspend fun getFilteredUsers(
        page: Int,
        pageSize: Int,
        retry: Boolean,
        searchQuery: String,
    ): Page<UserEntity> = try {
        // The service takes the query first, while the retry below keeps this method's own order
        // with searchQuery last.
        userService.getFilteredUsers(searchQuery, page, pageSize)
    } catch (e: Exception) {
        if (retry) getFilteredUsers(page, pageSize, false, searchQuery)
        else throw e
    }

    suspend fun getFilteredExternalUsers(
        page: Int,
        pageSize: Int,
        retry: Boolean,
        searchQuery: String,
    ): Page<UserEntity> = try {
        userService.getFilteredExternalUsers(searchQuery, page, pageSize)
    } catch (e: Exception) {
        if (retry) getFilteredExternalUsers(page, pageSize, false, searchQuery)
        else throw e
    }

    suspend fun getFilteredInternalUsers(
        page: Int,
        pageSize: Int,
        retry: Boolean,
        searchQuery: String,
    ): Page<UserEntity> = try {
        userService.getFilteredInternalUsers(searchQuery, page, pageSize)
    } catch (e: Exception) {
        if (retry) getFilteredInternalUsers(page, pageSize, false, searchQuery)
        else throw e
    }

    // meetings
    suspend fun getPossibleCallParticipants(contentId: Int, page: Int, pageSize: Int): Page<UserEntity> {
            return userService.getPossibleCallParticipants(contentId, page, pageSize)

    }
    /**
     * Neither meeting call retries, so one failed service call ends the request.
     */
    suspend fun getPossibleCallParticipantsFiltered(contentId: Int, searchQuery: String, page: Int, pageSize: Int): Page<UserEntity> {
        return userService.getFilteredPossibleCallParticipants(contentId, searchQuery, page, pageSize)
    }
    suspend fun getFilteredParticipant(query: String, excludeContentTypeObjectId: Int ,page: Int, pageSize: Int): Page<UserEntity> {
        // filter by content object when one is given, else use all users
        return if (excludeContentTypeObjectId != 0) {
            userService.getFilteredParticipants(query, excludeContentTypeObjectId ,page, pageSize)
        } else {
            userService.getAllFilteredParticipants(query, page, pageSize)
        }
    }

    // users teams
    suspend fun getQRToken():QRTokenEntity{
        return userService.getQRToken()
    }

    /**
     * Searches teams rather than users and returns a page of TeamsEntity, with no retry.
     */
    suspend fun getFilteredTeams(searchQuery: String ,page: Int, pageSize: Int): Page<TeamsEntity>{
        return userService.getAllFilteredTeams(searchQuery,page, pageSize)
    }

}
