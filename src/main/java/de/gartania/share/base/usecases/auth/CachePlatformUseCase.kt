package de.gartania.share.base.usecases.auth

import android.content.SharedPreferences
import de.gartania.share.base.core.Either
import org.koin.core.KoinComponent
import org.koin.core.inject

class CachePlatformUseCase : KoinComponent {

    companion object {
        const val PLATFORM_KEY = "platform"
    }

    private val sharedPreferences: SharedPreferences by inject()

    operator fun invoke(platform: String?): Either<Unit> = try {
        sharedPreferences.edit().putString(PLATFORM_KEY, platform).apply()
        Either.Success(Unit)
    } catch (e: Exception) {
        Either.Error(e)
    }
}
