/*
 * Builds a Room-backed PagingSource over the stored processes of one case. setCaseId must come
 * first, or the query runs with caseId -1. Each invoke makes a new source, because the DAO's
 * paging factory is invoked on the spot.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCaseProcessesFromDBUseCase : IPaginatedDBDataLoader<CaseProcessEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    private var caseId: Int = -1

    fun setCaseId(caseId: Int) {
        this.caseId = caseId
    }

    override fun invoke(): PagingSource<Int, CaseProcessEntity> =
        shareDatabase.caseProcessesDao().getByCaseId(caseId).asPagingSourceFactory().invoke()
}
