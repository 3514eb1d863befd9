package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.ContentEntity
import de.gartania.share.base.data.service.SettingsService
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * This use case is used to get the data protection entity from the API.
 *
 */
class GetDataProtectionFromAPIUseCase : KoinComponent {

    /**
     * Koin resolves this lazily, so a missing binding first shows up inside invoke, where it is
     * caught and returned as Error.
     */
    val settingsService: SettingsService by inject()

    suspend operator fun invoke(): Either<ContentEntity> {
        return try {
            val data = settingsService.getDataProtection()
            Either.Success(data)
        } catch (e: Exception) {
            Either.Error(e)
        }
    }

}
