/*
 * Picks the backend version entry that matches the current device type from the repository's
 * version list and returns it wrapped in Either. Smartphones match the mobile app name, and every
 * other device type matches the glass name. A missing entry becomes a BackendNotSupportedException
 * with a localized message. Any exception thrown by the repository or the lookup is returned as an
 * Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.R
import de.gartania.share.base.core.BackendNotSupportedException
import de.gartania.share.base.core.Either
import de.gartania.share.base.core.SessionManager
import de.gartania.share.base.data.repository.VersionRepository
import de.gartania.share.base.data.room.entity.VersionEntity
import de.gartania.share.base.utility.getString
import de.gartania.share.base.viewmodel.DeviceType
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetVersionFromAPIUseCase : KoinComponent {

    companion object {
        const val APP_CONFIG_NAME_MOBILE = "android-mobile"
        const val APP_CONFIG_NAME_GLASS = "android-glass"
    }

    private val versionRepository: VersionRepository by inject()
    private val sessionManager: SessionManager by inject()

    suspend operator fun invoke(): Either<VersionEntity> {
        try {
            val versions = versionRepository.getVersionList()
            // find returns the first matching entry, so any later entries with the same app name
            // are ignored.
            val version = if (sessionManager.deviceType == DeviceType.ANDROID_SMARTPHONE) {
                versions.find { it.app == APP_CONFIG_NAME_MOBILE }
            } else {
                versions.find { it.app == APP_CONFIG_NAME_GLASS }
            }
            return if (version != null) {
                Either.Success(version)
            } else {
                Either.Error(BackendNotSupportedException(getString(R.string.backend_too_old)))
            }
        } catch (e: Exception) {
            return Either.Error(e)
        }
    }
}
