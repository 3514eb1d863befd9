/*
 * Marks one notification as viewed through NotificationsRepository and wraps the outcome in
 * Either, so callers branch on Success or Error instead of catching exceptions themselves.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.repository.NotificationsRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class MarkNotificationAsReadAPIUseCase : KoinComponent {

    val notificationsRepository: NotificationsRepository by inject()
    val page: Int = 1
    val pagesize: Int = 9999

    suspend operator fun invoke(notificationId: Int): Either<Unit> = try {
        notificationsRepository.markNotificationAsViewed(notificationId = notificationId)
        Either.Success(Unit)
    } catch (e: Exception) {
        Either.Error(e)
    }
}
