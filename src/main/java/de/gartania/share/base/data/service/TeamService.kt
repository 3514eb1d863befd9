/*
 * Retrofit interface for teams: paged lists on teams/ with or without search, one team by id and
 * its paged members.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.TeamsEntity

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamService {

    @GET("teams/")
    suspend fun getTeams(@Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<TeamsEntity>

    /**
     * Same teams/ path as getTeams; only the search query is added.
     */
    @GET("teams/")
    suspend fun getFilteredTeams(@Query("search") search: String, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<TeamsEntity>

    @GET("teams/{teamId}/")
    suspend fun getTeam(@Path("teamId") teamId: Int): TeamsEntity

    /**
     * Members come back as TeamMemberEntity, each wrapping a UserEntity.
     */
    @GET("teams/{teamId}/members/")
    suspend fun getTeamMembers(@Path("teamId") teamId: Int, @Query("page") page: Int, @Query("pagesize") pageSize: Int): Page<TeamMemberEntity>
}
