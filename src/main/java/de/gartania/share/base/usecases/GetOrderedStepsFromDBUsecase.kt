/*
 * Pages over the stored steps whose ids come from orderedSteps, which callers assign directly
 * before invoke.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.StepEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetOrderedStepsFromDBUsecase : IPaginatedDBDataLoader<StepEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    var orderedSteps: Array<StepEntity>? = null

    /**
     * A null orderedSteps gives an empty id list, so getByIds receives no ids.
     */
    override fun invoke(): PagingSource<Int, StepEntity> =
        shareDatabase.stepDao().getByIds(orderedSteps?.map { it.id }.orEmpty()).asPagingSourceFactory().invoke()
}
