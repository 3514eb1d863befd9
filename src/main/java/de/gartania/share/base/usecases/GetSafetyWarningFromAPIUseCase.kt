/*
 * Fetches the safety warning text for the device's language by passing
 * Locale.getDefault().language, for example "de" under a German default locale. The wrapped text
 * may be null.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ConfigRepository
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Locale

class GetSafetyWarningFromAPIUseCase : KoinComponent {

    val configRepository: ConfigRepository by inject()

    suspend operator fun invoke(): Either<String?> = try {
        Either.Success(configRepository.getSafetyWarning(Locale.getDefault().language))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
