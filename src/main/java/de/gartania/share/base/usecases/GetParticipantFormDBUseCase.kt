/*
 * Exposes every stored user as a PagingSource, building a fresh one from the DAO's paging factory
 * on each invoke, with no filter or parameter.
 */
package de.gartania.share.base.usecases

import androidx.paging.PagingSource
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.UserEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetParticipantFormDBUseCase : IPaginatedDBDataLoader<UserEntity>, KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    override fun invoke(): PagingSource<Int, UserEntity> =
        shareDatabase.userDao().getAll().asPagingSourceFactory().invoke()
}
