/*
 * Runs login as a chain of use cases in which each step runs only after the previous one returned
 * Success, and any Error is returned as is and ends the chain. With a platform given, the chain
 * first switches platform and checks backend guest support; otherwise it starts at loading static
 * settings. It then authenticates, adds the token header, fetches the user, and stamps, caches,
 * stores and passes that user to the web socket view model.
 */
package de.gartania.share.base.usecases.auth

import de.gartania.share.base.R
import de.gartania.share.base.core.BackendNotSupportedException
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.Either.Error
import de.gartania.share.base.core.Either.Success
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.room.entity.SelfEntity
import de.gartania.share.base.usecases.CheckBackendSupportGuestUseCase
import de.gartania.share.base.usecases.GetStaticSettingsFromAPIUseCase
import de.gartania.share.base.usecases.SaveSelfToDBUseCase
import de.gartania.share.base.utility.getString
import de.gartania.share.base.viewmodel.WebSocketViewModel

import org.koin.core.KoinComponent
import org.koin.core.inject

class LoginUseCase : KoinComponent {

    private val authApiUseCase : AuthApiUseCase by inject()
    private val changePlatformUseCase : ChangePlatformUseCase by inject()
    private val getStaticSettingsFromAPIUseCase : GetStaticSettingsFromAPIUseCase by inject()
    private val addAuthTokenHeaderUseCase : AddAuthTokenHeaderUseCase by inject()
    private val getSelfFromAPIUseCase : GetSelfFromAPIUseCase by inject()
    private val cacheUserNameUseCase : CacheUsernameUseCase by inject()
    private val cachePlatformUseCase : CachePlatformUseCase by inject()
    private val saveSelfToDBUseCase : SaveSelfToDBUseCase by inject()
    private val checkBackendSupportGuestUseCase : CheckBackendSupportGuestUseCase by inject()
    private val sessionManager : SessionManager by inject()
    private val webSocketViewModel: WebSocketViewModel by inject()

    /**
     * Set by invoke before startLogin, so every step reads the arguments of the current call;
     * concurrent calls on one instance would overwrite each other's values.
     */
    private lateinit var username : String
    private lateinit var password : String
    private var platform : String? = null

    suspend operator fun invoke(username: String, password:String, platform : String?) : Either<SelfEntity> {
        this.username = username
        this.password = password
        this.platform = platform

        return startLogin()
    }

    private suspend fun startLogin() : Either<SelfEntity> {
        // check if platform must be changed
        return if (platform!=null)
            changePlatform()
        else
            getPlatformStaticSettings()
    }

    private suspend fun changePlatform() : Either<SelfEntity> {
        // Reached only from the non-null branch of startLogin, so the non-null assertion holds
        // here.
        val changed = changePlatformUseCase(platform!!)
        return when(changed) {
            is Success -> checkBackendVersion()
            is Error -> changed
        }
    }

    private suspend fun getPlatformStaticSettings() : Either<SelfEntity> {
        return when(val staticSettings = getStaticSettingsFromAPIUseCase()) {
            is Success -> {
                // Static settings are stored in the session before authentication starts.
                sessionManager.staticSettings = staticSettings.data
                authUserInApi()
            }
            is Error -> staticSettings
        }
    }

    private suspend fun authUserInApi() : Either<SelfEntity> {
        return when(val login = authApiUseCase(username, password)) {
            is Success -> addAuthToken(login.data.token)
            is Error -> login
        }
    }

    private suspend fun addAuthToken(authToken : String) : Either<SelfEntity> {
        return when(val added = addAuthTokenHeaderUseCase(authToken)) {
            is Success -> {
                // The token is passed on so onSelfLoaded can attach it to the fetched user.
                getSelfInfo(authToken)
            }
            is Error -> added
        }
    }

    /**
     * Runs only after a Success from getSelfFromAPIUseCase; the platform is cached only when it is
     * non-null.
     */
    private fun onSelfLoaded(it : SelfEntity, authToken : String) : Either<SelfEntity> {
        it.authToken = authToken
        it.platform = platform
        cacheUserNameUseCase(it.username)
        platform?.let { cachePlatformUseCase(it) }
        saveSelfToDBUseCase(it)

        webSocketViewModel.login(it)

        return Success(it)
    }

    private suspend fun getSelfInfo(authToken : String) : Either<SelfEntity> {
        return when(val self : Either<SelfEntity> = getSelfFromAPIUseCase()) {
            is Success<SelfEntity> -> onSelfLoaded(self.data, authToken)
            is Error -> self
        }
    }

    private suspend fun checkBackendVersion() : Either<SelfEntity> {
        return when(val result = checkBackendSupportGuestUseCase()) {
            is Success -> {
                // A false result stops the chain with an error carrying the backend_too_old
                // message.
                if(result.data) getPlatformStaticSettings()
                else Error(BackendNotSupportedException(getString(R.string.backend_too_old)))
            }
            is Error -> result
        }
    }
}
