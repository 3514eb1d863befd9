package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.ComponentRepository
import de.gartania.share.base.data.room.entity.ComponentEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * [IAPIDataLoader] Implementation
 *
 * This use case is used to get the details of a component from the API.
 *
 * It recieves the id of the component to load as parameter.
 *
 */
class GetComponentDetailsFromApiUseCase : IAPIDataLoader<ComponentEntity>, KoinComponent {

    val componentRepository : ComponentRepository by inject()

    /**
     * Holds -1 until setParam runs, and each invoke reads the value held at that moment, so call
     * setParam first.
     */
    private var componentId = -1;

    override suspend fun invoke(): Either<ComponentEntity> {
        return try {
            val data = componentRepository.getComponentByID(componentId)
            Either.Success(data)
        } catch (e: Exception) {
            // Repository failures come back as Error instead of being thrown to the caller.
            Either.Error(e)
        }
    }

    fun setParam(componentId: Int) {
        this.componentId = componentId
    }

}
