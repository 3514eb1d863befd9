/*
 * Serves every stored case type through a PagingSource, which is built fresh from the DAO's paging
 * factory on each invoke; it is the database counterpart of GetCaseTypesFromAPIUseCase.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CaseTypeEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCaseTypesFromDBUseCase : IPaginatedDBDataLoader<CaseTypeEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    override fun invoke(): PagingSource<Int, CaseTypeEntity> =
        shareDatabase.caseTypeDao().getAll().asPagingSourceFactory().invoke()
}
