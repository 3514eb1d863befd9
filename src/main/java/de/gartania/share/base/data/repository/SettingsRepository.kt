/*
 * Fetches the static settings and three content texts (terms of use, data protection and legal
 * notice), each through one call to SettingsService that takes no arguments; nothing is cached
 * here.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.room.entity.ContentEntity
import de.gartania.share.base.data.room.entity.StaticSettingsEntity
import de.gartania.share.base.data.service.SettingsService

import org.koin.core.KoinComponent
import org.koin.core.inject

class SettingsRepository : KoinComponent {
    val settingsService: SettingsService by inject()

    suspend fun getStaticSettings(): StaticSettingsEntity = settingsService.getStaticSettings()

    suspend fun getTermsOfUse(): ContentEntity = settingsService.getTermsOfUse()

    suspend fun getDataProtection(): ContentEntity = settingsService.getDataProtection()

    suspend fun getLegalNotice(): ContentEntity = settingsService.getLegalNotice()
}
