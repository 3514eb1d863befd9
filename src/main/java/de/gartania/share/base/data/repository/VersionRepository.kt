/*
 * Gets the full version list from VersionService in one unpaged call and returns it as a plain
 * List.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.room.entity.VersionEntity
import de.gartania.share.base.data.service.VersionService

import org.koin.core.KoinComponent
import org.koin.core.inject

class VersionRepository : KoinComponent {
    val versionService: VersionService by inject()

    suspend fun getVersionList(): List<VersionEntity> = versionService.getVersions()
}
