package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ConfigRepository
import de.gartania.share.base.data.room.entity.ConfigEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A use case class responsible for fetching the configuration from an API.
 */
class GetConfigFromAPIUseCase : IAPIDataLoader<ConfigEntity>, KoinComponent {

    /**
     * Koin resolves this lazily on first use, which happens inside the try in invoke, so a
     * resolution failure also comes back as Error.
     */
    private val configRepository : ConfigRepository by inject()

    /**
     * Fetches the configuration from the API endpoint.
     *
     * @return An instance of [Either] containing either the [ConfigEntity] object if the fetch was successful
     * or an exception if there was an error.
     */
    override suspend operator fun invoke(): Either<ConfigEntity> {
        // CancellationException is an Exception too, so a cancelled coroutine also yields Error
        // here.
        return try {
            // Make the network request to fetch the data
            val data = configRepository.getConfiguration()
            // Return the data as the success state
            Either.Success(data)
        } catch (e: Exception) {
            // If there was an exception, return the exception as the failure state
            Either.Error(e)
        }
    }

}
