/*
 * Logs a user in with an auth token and a platform name, first closing any session already stored
 * in the local database. Each private step is a suspend function returning Either, and the first
 * Error ends the chain and is returned unchanged. Otherwise control flows from the session check
 * through changing the platform, loading static settings, adding the token header and fetching the
 * user, then into local saving and the socket login.
 */
package de.gartania.share.base.usecases.auth

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.usecases.GetSelfFromDBUseCase
import de.gartania.share.base.usecases.GetStaticSettingsFromAPIUseCase
import de.gartania.share.base.usecases.SaveSelfToDBUseCase
import de.gartania.share.base.usecases.UnRegisterDeviceUseCase
import de.gartania.share.base.viewmodel.WebSocketViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class LoginWithAuthTokenUseCase : KoinComponent {
    private val changePlatformUseCase by inject<ChangePlatformUseCase>()
    private val getStaticSettingsFromAPIUseCase by inject<GetStaticSettingsFromAPIUseCase>()
    private val addAuthTokenHeaderUseCase by inject<AddAuthTokenHeaderUseCase>()
    private val getSelfFromAPIUseCase by inject<GetSelfFromAPIUseCase>()
    private val getSelfFromDBUseCase by inject<GetSelfFromDBUseCase>()
    private val cacheUserNameUseCase by inject<CacheUsernameUseCase>()
    private val cachePlatformUseCase by inject<CachePlatformUseCase>()
    private val saveSelfToDBUseCase by inject<SaveSelfToDBUseCase>()
    private val sessionManager by inject<SessionManager>()
    private val webSocketViewModel by inject<WebSocketViewModel>()
    private val logoutUseCase by inject<LogoutUseCase>()
    private val unregisterDeviceUseCase by inject<UnRegisterDeviceUseCase>()

    /**
     * Set by invoke before the chain starts and read by later steps; reading either before invoke
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var authToken: String
    private lateinit var platform: String

    suspend operator fun invoke(authToken: String, platform: String): Either<SelfEntity> {
        this.authToken = authToken
        this.platform = platform
        return checkCurrentSession()
    }

    private suspend fun checkCurrentSession(): Either<SelfEntity> {
        // Only whether the stored user was found matters; its data is ignored, and any non-Success
        // result goes straight to a fresh login.
        return when (getSelfFromDBUseCase()) {
            is Either.Success -> {
                // A failed logout is returned as is, so no new login is attempted over a session
                // that could not be closed.
                when (val logoutResult = logoutUseCase()) {
                    is Either.Error -> logoutResult
                    is Either.Success -> {
                        // The device is unregistered only when the session manager holds one, and
                        // the result of that call is not checked.
                        sessionManager.firebaseDevice?.let {
                            unregisterDeviceUseCase(it.registrationId!!)
                        }
                        webSocketViewModel.logout()
                        startLogin()
                    }
                }
            }
            else -> startLogin()
        }
    }

    /**
     * Any result other than Error lets the login continue.
     */
    private suspend fun startLogin(): Either<SelfEntity> =
        when (val changePlatformResult = changePlatformUseCase(platform)) {
            is Either.Error -> changePlatformResult
            else -> getPlatformStaticSettings()
        }

    private suspend fun getPlatformStaticSettings(): Either<SelfEntity> {
        // Static settings are stored in the session manager before the token header is added.
        when (val staticSettingsResult = getStaticSettingsFromAPIUseCase()) {
            is Either.Success -> sessionManager.staticSettings = staticSettingsResult.data
            is Either.Error -> return staticSettingsResult
        }
        return addAuthToken()
    }

    private suspend fun addAuthToken(): Either<SelfEntity> {
        // The token header is added before getSelfFromAPIUseCase runs.
        when (val addAuthTokenResult = addAuthTokenHeaderUseCase(authToken)) {
            is Either.Error -> return addAuthTokenResult
            else -> {}
        }
        return getSelfInfo(authToken)
    }

    private suspend fun getSelfInfo(authToken: String): Either<SelfEntity> =
        when (val selfResult = getSelfFromAPIUseCase()) {
            is Either.Success -> {
                onSelfLoaded(selfResult.data, authToken)
            }
            is Either.Error -> selfResult
        }

    private fun onSelfLoaded(selfEntity: SelfEntity, authToken: String): Either<SelfEntity> {
        // Token and platform are written onto the entity before it is cached, saved and passed to
        // the socket login; none of these calls can turn the result into an Error.
        selfEntity.authToken = authToken
        selfEntity.platform = platform

        cacheUserNameUseCase.invoke(selfEntity.username)
        cachePlatformUseCase(platform)
        saveSelfToDBUseCase(selfEntity)
        webSocketViewModel.login(selfEntity)
        return Either.Success(selfEntity)
    }
}
