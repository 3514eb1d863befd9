package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.repository.AuthenticationRepository
import de.gartania.share.base.data.room.entity.DeviceEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class RegisterDeviceUseCase : KoinComponent {

    val authenticationRepository: AuthenticationRepository by inject()
    val sessionManager: SessionManager by inject()

    /**
     * The registered device (with its registrationId) replaces the locally built one in the
     * session, so logout can unregister it.
     */
    suspend operator fun invoke(device: DeviceEntity): Either<DeviceEntity?> = try {
        val registered = authenticationRepository.registerDevice(device)
        if (registered != null) {
            sessionManager.firebaseDevice = registered
        }
        Either.Success(registered)
    } catch (e: Exception) {
        Either.Error(e)
    }
}
