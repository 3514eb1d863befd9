/*
 * Fetches the extension whitelist from the repository with no arguments. It returns the list as
 * Either.Success, or any thrown Exception as Either.Error.
 */
package de.gartania.share.base.fileManagement.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.entity.ExtensionEntity
import de.gartania.share.base.fileManagement.FileRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetWhitelistFromAPIUseCase: KoinComponent {

    private val fileRepository: FileRepository by inject()

    suspend operator fun invoke(
    ): Either<List<ExtensionEntity>> {
        try {
            // The list is passed on unchanged, so an empty result still counts as a success.
            val data = fileRepository.getWhiteList()
            return Either.Success(data)
        } catch (exception: Exception) {
            return Either.Error(exception)
        }
    }
}
