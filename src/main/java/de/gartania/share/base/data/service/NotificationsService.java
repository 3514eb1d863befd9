package de.gartania.share.base.data.service;

import de.gartania.share.base.data.model.Page;
import de.gartania.share.base.data.room.entity.NotificationEntity;

import j.j0;
import j.o0.d_2;

import n.y.b;
import n.y.f_2;
import n.y.s;
import n.y.t;

public interface NotificationsService {

    @f_2("notifications/")
    Object getNotifications(@t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<NotificationEntity>> continuation);

    /**
     * Targets workflows/notifications/{id}/, the collection getWorkflowNotifications lists, not
     * notifications/.
     */
    @b("workflows/notifications/{notificationId}/")
    Object markNotificationAsViewed(@s("notificationId") int notificationId, d_2<? super j0> continuation);

    @f_2("workflows/notifications/")
    Object getWorkflowNotifications(@t("page") int pageIndex, @t("pagesize") int pageSize, d_2<? super Page<NotificationEntity>> continuation);

}
