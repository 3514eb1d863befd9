package de.gartania.share.base.usecases.auth

import android.content.SharedPreferences
import de.gartania.share.base.core.Either
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetPlatformUseCase : KoinComponent {

    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Error when nothing is cached.
     */
    operator fun invoke(): Either<String?> = try {
        Either.Success(
            sharedPreferences.getString(CachePlatformUseCase.PLATFORM_KEY, null)
                ?: throw NoSuchElementException("no cached platform")
        )
    } catch (e: Exception) {
        Either.Error(e)
    }
}
