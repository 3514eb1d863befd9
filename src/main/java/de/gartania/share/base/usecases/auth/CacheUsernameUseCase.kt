package de.gartania.share.base.usecases.auth

import android.content.SharedPreferences
import de.gartania.share.base.core.Either
import org.koin.core.KoinComponent
import org.koin.core.inject

class CacheUsernameUseCase : KoinComponent {

    companion object {
        const val USERNAME_KEY = "username"
    }

    private val sharedPreferences: SharedPreferences by inject()

    operator fun invoke(username: String?): Either<Unit> = try {
        sharedPreferences.edit().putString(USERNAME_KEY, username).apply()
        Either.Success(Unit)
    } catch (e: Exception) {
        Either.Error(e)
    }
}
