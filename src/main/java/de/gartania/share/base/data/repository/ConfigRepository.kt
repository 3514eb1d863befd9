/*
 * Loads the app configuration, and a safety warning text for a given language, from ConfigService,
 * passing the language string through unchanged.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.room.entity.ConfigEntity
import de.gartania.share.base.data.service.ConfigService

import org.koin.core.KoinComponent
import org.koin.core.inject

class ConfigRepository : KoinComponent {
    val configService: ConfigService by inject()

    suspend fun getConfiguration(): ConfigEntity = configService.getConfig()

    suspend fun getSafetyWarning(language: String): String = configService.getSafetyWarning(language)
}
