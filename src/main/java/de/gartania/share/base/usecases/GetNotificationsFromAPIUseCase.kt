/*
 * Requests notifications from the repository as a single page and returns it inside an Either,
 * turning any exception into Either.Error instead of throwing it.
 */
package de.gartania.share.base.usecases

import de.gartania.share.base.core.Either
import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.repository.NotificationsRepository
import de.gartania.share.base.data.room.entity.NotificationEntity
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Load notifications from the API
 */
class GetNotificationsFromAPIUseCase : KoinComponent {

    val notificationsRepository: NotificationsRepository by inject()
    val page: Int = 1
    /**
     * Page 1 with size 9999 asks for the whole notification list in one request.
     */
    val pagesize: Int = 9999

    suspend operator fun invoke(): Either<Page<NotificationEntity>> =
        try {
            Either.Success(notificationsRepository.getNotifications(page, pagesize))
        } catch (e: Exception) {
            Either.Error(e)
        }
}
