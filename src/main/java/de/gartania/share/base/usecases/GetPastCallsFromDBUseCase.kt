/*
 * Pages over stored calls in the PAST state, with a new PagingSource per invoke. It sits beside
 * the FUTURE and UPCOMING loaders, which differ only in the state passed to getState.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CallPlannedState
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetPastCallsFromDBUseCase : IPaginatedDBDataLoader<CallEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    override fun invoke(): PagingSource<Int, CallEntity> =
        shareDatabase.callDao().getState(CallPlannedState.PAST).asPagingSourceFactory().invoke()
}
