/*
 * Fetches one subcomponent by id from SubcomponentRepository through the non-paginated loader
 * interface. setParam must supply the id before invoke, since it is -1 until then, and failures
 * come back as Either.Error.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.SubcomponentRepository
import de.gartania.share.base.data.room.entity.SubcomponentEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetSubcomponentDetailsFromApiUseCase : IAPIDataLoader<SubcomponentEntity>, KoinComponent {

    val subcomponentRepository: SubcomponentRepository by inject()

    private var subcomponentId = -1

    fun setParam(subcomponentId: Int) {
        this.subcomponentId = subcomponentId
    }

    override suspend fun invoke(): Either<SubcomponentEntity> = try {
        Either.Success(subcomponentRepository.getSubcomponentByID(subcomponentId))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
