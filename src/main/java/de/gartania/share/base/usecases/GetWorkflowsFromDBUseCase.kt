package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.WorkflowEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetWorkflowsFromDBUseCase : IPaginatedDBDataLoader<WorkflowEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    override fun invoke(): PagingSource<Int, WorkflowEntity> =
        shareDatabase.workflowDao().getAll().asPagingSourceFactory().invoke()
}
