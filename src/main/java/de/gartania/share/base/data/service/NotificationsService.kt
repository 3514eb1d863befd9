/*
 * Retrofit interface that reads two paged notification lists, notifications/ and
 * workflows/notifications/, and deletes a workflow notification by id to mark it viewed.
 */
package de.gartania.share.base.data.service

import de.gartania.share.base.data.model.Page
import de.gartania.share.base.data.room.entity.NotificationEntity

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsService {

    /**
     * Both list calls take page and pagesize as query values and return a Page of
     * NotificationEntity.
     */
    @GET("notifications/")
    suspend fun getNotifications(@Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int): Page<NotificationEntity>

    /**
     * Targets workflows/notifications/{id}/, the collection getWorkflowNotifications lists, not
     * notifications/.
     */
    @DELETE("workflows/notifications/{notificationId}/")
    suspend fun markNotificationAsViewed(@Path("notificationId") notificationId: Int): Unit

    @GET("workflows/notifications/")
    suspend fun getWorkflowNotifications(@Query("page") pageIndex: Int, @Query("pagesize") pageSize: Int): Page<NotificationEntity>

}
