/*
 * Reads teams, either all of them or filtered by a query string, as well as one team by id and a
 * team's members. Page numbers and sizes are forwarded to TeamService exactly as given.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.TeamMemberEntity
import de.gartania.share.base.data.room.entity.TeamsEntity
import de.gartania.share.base.data.service.TeamService

import org.koin.core.KoinComponent
import org.koin.core.inject

class TeamRepository : KoinComponent {
    /**
     * Injected lazily by Koin on first access.
     */
    val teamService: TeamService by inject()

    suspend fun getTeams(page: Int, pageSize: Int): Page<TeamsEntity> = teamService.getTeams(page, pageSize)

    suspend fun getFilteredTeams(query: String, page: Int, pageSize: Int): Page<TeamsEntity> =
        teamService.getFilteredTeams(query, page, pageSize)

    suspend fun getTeam(teamId: Int): TeamsEntity = teamService.getTeam(teamId)

    suspend fun getTeamMembers(teamId: Int, page: Int, pageSize: Int): Page<TeamMemberEntity> =
        teamService.getTeamMembers(teamId, page, pageSize)
}
