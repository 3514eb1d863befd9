/*
 * Logs in a guest from an invitation token, a name and an optional company, ending any stored
 * session first. invoke keeps its arguments in fields and calls checkCurrentSession. That step
 * either goes straight to startLogin, or logs out, unregisters the Firebase device, logs the
 * websocket out and reloads static settings before it. startLogin gets a user and token from
 * authGuestUseCase, and addAuthToken installs the token and publishes the user. Each step returns
 * the first Either.Error unchanged, so later steps run only after success.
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

class LoginAsGuestUseCase : KoinComponent {

    private val addAuthTokenHeaderUseCase: AddAuthTokenHeaderUseCase by inject()
    private val getSelfFromDBUseCase: GetSelfFromDBUseCase by inject()
    private val saveSelfToDBUseCase: SaveSelfToDBUseCase by inject()
    private val sessionManager: SessionManager by inject()
    private val webSocketViewModel: WebSocketViewModel by inject()
    private val logoutUseCase: LogoutUseCase by inject()
    private val unregisterDeviceUseCase: UnRegisterDeviceUseCase by inject()
    private val authGuestUseCase: AuthGuestUseCase by inject()
    private val getStaticSettingsFromAPIUseCase: GetStaticSettingsFromAPIUseCase by inject()

    /**
     * Set by each invoke call before any private step reads them; the private methods are reached
     * only through invoke.
     */
    private lateinit var invitationToken: String
    private lateinit var name: String
    private var company: String? = null

    private fun addAuthToken(
        selfEntity: SelfEntity,
        token: String
    ): Either<SelfEntity> {
        // The token header is set first; if that fails, the entity is not changed, saved or made
        // the session user.
        return when (val authTokenHeaderResult = addAuthTokenHeaderUseCase(
            authToken = token
        )) {
            is Either.Success -> {
                selfEntity.authToken = token
                saveSelfToDBUseCase(selfEntity)
                sessionManager.self = selfEntity
                // The websocket login comes after the user is stored and set on the session, and
                // is flagged as a guest login.
                webSocketViewModel.login(
                    user = selfEntity,
                    guestLogin = true
                )
                Either.Success(selfEntity)
            }
            is Either.Error -> {
                authTokenHeaderResult
            }
        }
    }

    suspend operator fun invoke(
        invitationToken: String,
        name: String,
        company: String? = null
    ): Either<SelfEntity> {
        // Kept in fields so the chained private steps can read them without passing them along.
        this.invitationToken = invitationToken
        this.name = name
        this.company = company
        return checkCurrentSession()
    }


    private suspend fun checkCurrentSession(): Either<SelfEntity> {
        // An error from the DB lookup means no stored user, so login starts at once without
        // logging out or reloading static settings.
        return when(getSelfFromDBUseCase()) {
            is Either.Error -> {
                return startLogin()
            }
            else -> {
                // A logout error stops the whole login and is returned as is.
                when (val logoutResult = logoutUseCase()) {
                    is Either.Error -> {
                        logoutResult
                    }
                    else -> {
                        // Abmelden des Tokens für Firebase
                        sessionManager.getFirebaseDevice()?.let { device ->
                            unregisterDeviceUseCase(device.registrationId!!)
                        }
                        // Abmelden des Users für Websocket
                        webSocketViewModel.logout()
                        getPlatformStaticSettings()
                    }
                }
            }
        }
    }

    private suspend fun getPlatformStaticSettings(): Either<SelfEntity> {
        return when (val staticSettingsResult = getStaticSettingsFromAPIUseCase()) {
            is Either.Success -> {
                // The settings are stored on the session before startLogin runs.
                sessionManager.setStaticSettings(staticSettingsResult.data)
                startLogin()
            }
            is Either.Error -> {
                staticSettingsResult
            }
        }
    }

    private suspend fun startLogin(): Either<SelfEntity> {
        return when (val getMsalTokenResult = authGuestUseCase(
            invitationToken,
            this.name,
            this.company
        )) {
            is Either.Success -> {
                // The auth result's user is passed with the token string nested in its token
                // field.
                addAuthToken(getMsalTokenResult.data.user, getMsalTokenResult.data.token.token)
            }
            is Either.Error -> {
                getMsalTokenResult
            }
        }
    }
}
