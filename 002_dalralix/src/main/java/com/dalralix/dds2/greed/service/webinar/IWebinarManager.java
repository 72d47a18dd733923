/*
 * Contract for webinar notifications: startup, showing a webinar story dialog, the on/off setting,
 * platform availability, and subscribing or unsubscribing to webinar news. Subscription-change
 * callbacks arrive through the inherited news listener.
 */
package com.dalralix.dds2.greed.service.webinar;

import com.dalralix.dds2.greed.service.news.INewsSubscribeListener;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;

public interface IWebinarManager extends INewsSubscribeListener {

    void init();

    void showWebinarNotificationDialog(NewsStoryMessage webinarMessage);

    void saveWebinarNotificationsEnabledSetting(boolean showWebinarNotifications);

    boolean isShowWebinarNotifications();

    boolean isWebinarNotificationAccessible();

    boolean isSubscribed();

    void subscribe();

    void unsubscribe();
}
