/*
 * Serves stored users whose ids are in a filter list as a Paging source built from the user DAO.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetCaseParticipantsFromDBUseCase : IPaginatedDBDataLoader<UserEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    /**
     * With the default empty list, nothing is queried by id until setFilter is called.
     */
    private var ids: List<Int> = emptyList()

    fun setFilter(ids: List<Int>) {
        this.ids = ids
    }

    /**
     * Paging needs a new PagingSource after each invalidation, so every call builds one from the
     * ids held at that moment.
     */
    override fun invoke(): PagingSource<Int, UserEntity> =
        shareDatabase.userDao().getByIds(ids).asPagingSourceFactory().invoke()
}
