/*
 * Loads one page of workflows from the injected repository, implementing IPaginatedAPIDataLoader
 * so a paging caller can request pages by number; results and thrown Exceptions both come back as
 * Either.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.WorkflowRepository
import de.gartania.share.base.data.room.entity.WorkflowEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetWorkflowsFromAPIUseCase : KoinComponent, IPaginatedAPIDataLoader<WorkflowEntity> {

    val workflowRepository: WorkflowRepository by inject()

    override suspend operator fun invoke(page: Int) : Either<Page<WorkflowEntity>> {
        return try {
            // Every request uses the fixed API_PAGE_SIZE of 60, so only the page number changes
            // between calls.
            val response: Page<WorkflowEntity> = workflowRepository.getWorkflows(page, API_PAGE_SIZE)
            Either.Success(response)
        } catch(e: Exception) {
            Either.Error(e)
        }
    }

    companion object {
        private const val API_PAGE_SIZE = 60
    }

}
