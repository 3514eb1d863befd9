/*
 * Exposes every stored case as a PagingSource, creating a new one from the DAO's paging factory on
 * each invoke, with no parameter to set first.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CaseEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCasesFromDBUseCase : IPaginatedDBDataLoader<CaseEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    override fun invoke(): PagingSource<Int, CaseEntity> =
        shareDatabase.caseDao().getAll().asPagingSourceFactory().invoke()
}
