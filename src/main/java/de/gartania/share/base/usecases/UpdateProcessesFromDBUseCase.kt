package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.room.ShareDatabase
import de.gartania.share.base.data.room.entity.CaseProcessEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class UpdateProcessesFromDBUseCase : KoinComponent {

    val shareDatabase: ShareDatabase by inject()

    operator fun invoke(process: CaseProcessEntity): Either<Unit> = try {
        Either.Success(shareDatabase.caseProcessesDao().update(process))
    } catch (e: Exception) {
        Either.Error(e)
    }
}
