/*
 * Sets up a user session by running a fixed chain: fetch static settings from the API and store
 * them in the session manager, load the self record from the local database and store it, register
 * its auth token as a request header, then log the web socket in. Each step runs only after the
 * previous one returned Either.Success. The first Either.Error is returned unchanged and ends the
 * chain.
 */
package de.gartania.share.base.usecases.auth

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.usecases.GetSelfFromDBUseCase
import de.gartania.share.base.usecases.GetStaticSettingsFromAPIUseCase
import de.gartania.share.base.viewmodel.WebSocketViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class InitSessionUseCase : KoinComponent {
    val getSelfFromDBUseCase: GetSelfFromDBUseCase by inject()
    val getStaticSettingsFromAPIUseCase: GetStaticSettingsFromAPIUseCase by inject()
    val sessionManager: SessionManager by inject()
    val webSocketViewModel: WebSocketViewModel by inject()
    val addAuthTokenHeaderUseCase: AddAuthTokenHeaderUseCase by inject()

    /**
     * If adding the header fails, the web socket login is skipped, but settings and self are
     * already in the session manager.
     */
    private fun addAuthToken(self: SelfEntity): Either<SelfEntity> {
        return when (val ret = addAuthTokenHeaderUseCase(self.authToken)) {
            is Either.Success -> {
                webSocketViewModel.login(self)
                Either.Success(self)
            }
            is Either.Error -> ret
        }
    }

    private fun getSelf(): Either<SelfEntity> {
        return when (val result = getSelfFromDBUseCase()) {
            is Either.Success -> {
                sessionManager.setSelfEntity(result.data)
                // The !! throws a NullPointerException if a success carries null data.
                addAuthToken(result.data!!)
            }
            is Either.Error -> result
        }
    }

    private suspend fun getStaticSettings(): Either<SelfEntity> {
        return when (val result = getStaticSettingsFromAPIUseCase()) {
            is Either.Success -> {
                sessionManager.setStaticSettings(result.data)
                getSelf()
            }
            is Either.Error -> result
        }
    }

    /**
     * Only the settings fetch suspends, because getSelf and addAuthToken are plain functions.
     */
    suspend operator fun invoke(): Either<SelfEntity> {
        return getStaticSettings()
    }
}
