/*
 * Loads workflow notifications from the injected repository in a single request and wraps the
 * resulting page in Either, turning any thrown Exception into an error value.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.NotificationsRepository
import de.gartania.share.base.data.room.entity.NotificationEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

class GetWorkflowNotificationsFromAPIUseCase : KoinComponent {

    val notificationsRepository: NotificationsRepository by inject()
    /**
     * The page number is fixed at 1 and the page size at 9999, so each call asks for up to 9999
     * notifications at once.
     */
    val page: Int = 1
    val pagesize: Int = 9999

    suspend operator fun invoke() : Either<Page<NotificationEntity>> {
        return try {
            val response: Page<NotificationEntity> = notificationsRepository.getWorkflowNotifications(page, pagesize)
            Either.Success(response)
        } catch(e: Exception) {
            Either.Error(e)
        }
    }

}
