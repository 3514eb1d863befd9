/*
 * Pages over the stored cases whose ids come from the array given to setLinkedCases, rather than
 * querying by product, and creates a new PagingSource on each invoke.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CaseEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCasesForProductFromDBUseCase : IPaginatedDBDataLoader<CaseEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    private var linkedCaseIds: List<Int> = emptyList()

    fun setLinkedCases(cases: Array<CaseEntity>?) {
        // A null array yields an empty id list, so getByIds receives no ids.
        linkedCaseIds = cases?.map { it.id }.orEmpty()
    }

    override fun invoke(): PagingSource<Int, CaseEntity> =
        shareDatabase.caseDao().getByIds(linkedCaseIds).asPagingSourceFactory().invoke()
}
