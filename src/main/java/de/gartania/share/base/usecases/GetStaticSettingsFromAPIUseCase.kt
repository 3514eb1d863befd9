/*
 * Fetches the static settings straight from SettingsService rather than a repository. The returned
 * entity is wrapped in Either.Success, and any thrown exception in Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.StaticSettingsEntity
import de.gartania.share.base.data.service.SettingsService
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetStaticSettingsFromAPIUseCase : KoinComponent {

    val settingsService: SettingsService by inject()

    suspend operator fun invoke(): Either<StaticSettingsEntity> = try {
        Either.Success(settingsService.getStaticSettings())
    } catch (e: Exception) {
        Either.Error(e)
    }
}
