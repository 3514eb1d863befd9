/*
 * Fetches the backend version through GetVersionFromAPIUseCase and reports whether it reaches
 * MIN_API_BACKEND_VERSION. Every outcome comes back as Either, including thrown exceptions.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.VersionEntity
import org.koin.core.KoinComponent

class CheckBackendSupportGuestUseCase : KoinComponent {

    /**
     * Koin resolves this on the first invoke, and the NONE mode adds no locking around that first
     * lookup.
     */
    private val getVersionFromApiUseCase: GetVersionFromAPIUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(GetVersionFromAPIUseCase::class, null, null)
    }

    companion object {
        const val MIN_API_BACKEND_VERSION: Int = 52
    }

    suspend operator fun invoke(): Either<Boolean> {
        try {
            return when (val result = getVersionFromApiUseCase()) {
                is Either.Success -> {
                    val versionEntity = result.data as VersionEntity
                    // A null version code throws here, and the catch below turns that into
                    // Either.Error.
                    val backendVersion = versionEntity.backendVersionCode!!
                    // With the threshold 52, version 51 gives Success(false), while 52 or higher
                    // gives Success(true).
                    return if (backendVersion < MIN_API_BACKEND_VERSION) {
                        Either.Success(false)
                    } else {
                        Either.Success(true)
                    }
                }

                is Either.Error -> {
                    Either.Error(result.exception)
                }
            }
        } catch (e: Exception) {
            return Either.Error(e)
        }
    }
}
