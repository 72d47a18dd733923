package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.service.PlatformServiceProvider;

/**
 * The notification utilities in use: the ones set on the platform's services, else the
 * platform's own.
 */
public class NotificationUtilsProvider {

    public static INotificationUtils getNotificationUtils() {
        INotificationUtils notificationUtils = PlatformServiceProvider.getInstance().getNotificationUtils();
        return notificationUtils == null ? NotificationUtils.getInstance() : notificationUtils;
    }
}
