/*
 * Fetches the legal notice content from the injected SettingsService and wraps it, or any thrown
 * exception, in an Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.ContentEntity
import de.gartania.share.base.data.service.SettingsService
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetLegalNoticeFromAPIUseCase :
    KoinComponent {

    val settingsService by inject<SettingsService>()

    /**
     * Callers use it as a plain operator with no parameters, so there is nothing to set first.
     */
    suspend operator fun invoke(): Either<ContentEntity> {
        return try {
            Either.Success(
                settingsService.getLegalNotice()
            )
        } catch (e: Exception) {
            Either.Error(e)
        }
    }
}
