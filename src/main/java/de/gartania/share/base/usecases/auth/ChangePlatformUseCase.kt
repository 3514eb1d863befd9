package de.gartania.share.base.usecases.auth

import de.gartania.share.base.core.Either
import de.gartania.share.base.core.HostSelectionInterceptor
import de.gartania.share.base.core.InvalidBaseUrlException
import de.gartania.share.base.utility.completeURL
import de.gartania.share.base.utility.getAPIURL
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Points every following request at the given platform. CachePlatformUseCase keeps it once a login
 * succeeds.
 */
class ChangePlatformUseCase : KoinComponent {

    companion object {
        /** How a platform that is no URL becomes a host name (completeURL). */
        const val PLATFORM_URL_FORMAT = "%s"
    }

    private val hostSelectionInterceptor: HostSelectionInterceptor by inject()

    operator fun invoke(platform: String): Either<Unit> = try {
        val url = getAPIURL(completeURL(platform, PLATFORM_URL_FORMAT)).toHttpUrlOrNull()
            ?: throw InvalidBaseUrlException(platform)
        hostSelectionInterceptor.setBaseUrl(url)
        Either.Success(Unit)
    } catch (e: Exception) {
        Either.Error(e)
    }
}
