/*
 * Fetches the terms-of-use content from SettingsService in one request, with no paging or language
 * argument. The result, or the thrown exception, is wrapped in Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.ContentEntity
import de.gartania.share.base.data.service.SettingsService
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetTermsOfUseFromAPIUseCase : KoinComponent {

    val settingsService: SettingsService by inject()

    suspend operator fun invoke(): Either<ContentEntity> = try {
        Either.Success(settingsService.getTermsOfUse())
    } catch (e: Exception) {
        Either.Error(e)
    }
}
