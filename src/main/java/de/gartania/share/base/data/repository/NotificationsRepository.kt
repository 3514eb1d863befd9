/*
 * Reads general notifications and workflow notifications page by page, and marks single
 * notifications as viewed, each through one direct call to the Koin-injected NotificationsService.
 */
package de.gartania.share.base.data.repository

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.NotificationEntity
import de.gartania.share.base.data.service.NotificationsService

import org.koin.core.KoinComponent
import org.koin.core.inject

class NotificationsRepository : KoinComponent {
    val notificationsService: NotificationsService by inject()

    suspend fun getNotifications(page: Int, pagesize: Int): Page<NotificationEntity> =
        notificationsService.getNotifications(page, pagesize)

    suspend fun getWorkflowNotifications(page: Int, pagesize: Int): Page<NotificationEntity> =
        notificationsService.getWorkflowNotifications(page, pagesize)

    /**
     * Returns whatever the service returns, unchanged.
     */
    suspend fun markNotificationAsViewed(notificationId: Int) = notificationsService.markNotificationAsViewed(notificationId)
}
