/*
 * Keeps a webinar news subscription in step with the user's webinar notification setting and shows
 * incoming webinar stories as dialogs. init registers this object as the subscribe listener for
 * the filter's news sources. After that, the SUBSCRIBED flag changes only through the
 * subscriptionChanged callback, so isSubscribed reports the last confirmed state, not the last
 * request. Setting changes publish subscribe or unsubscribe events rather than sending requests
 * directly; subscribe and unsubscribe send the actual requests through the news subscribe manager
 * with the same filter. A dialog is shown only when the platform allows it, the subscription is
 * confirmed and the setting is on.
 */
package com.dalralix.dds2.greed.service.webinar;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.news.webinar.SubscribeWebinarActionEvent;
import com.dalralix.dds2.greed.actions.news.webinar.UnsubscribeWebinarActionEvent;
import com.dalralix.dds2.greed.actions.news.webinar.WebinarNotificationSettingsChangeAction;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dialog.layer.LayerDialogManager;
import com.dalralix.dds2.greed.gui.component.webinar.WebinarNewsFilter;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

public class WebinarManager implements IWebinarManager {

    /**
     * Set only from subscriptionChanged; the atomic holder makes the value written by the callback
     * visible to readers on other threads.
     */
    private final AtomicBoolean SUBSCRIBED = new AtomicBoolean();
    /**
     * The same filter instance is used to register the listener and to subscribe and unsubscribe,
     * so all three refer to the same news sources.
     */
    private final WebinarNewsFilter filter = new WebinarNewsFilter();

    @Override
    public void init() {
        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
        if (newsSubscribeManager != null) {
            // If no news subscribe manager exists, no listener is registered, so SUBSCRIBED never
            // becomes true and no webinar dialog can be shown.
            newsSubscribeManager.addSubscribeListener(filter.getNewsSources(), this);
        }
        // Restores the subscription at startup when the stored setting is already on.
        if (isShowWebinarNotifications() && !isSubscribed()) {
            subscribeLater();
        }
    }

    @Override
    public void showWebinarNotificationDialog(final NewsStoryMessage webinarMessage) {
        if (isWebinarNotificationAccessible()) {
            if (isSubscribed() && isShowWebinarNotifications()) {
                SwingUtilities.invokeLater(() -> LayerDialogManager.showWebinarDialog((ClientForm) GreedContext.get("clientGui"), webinarMessage));
            }
        }
    }

    @Override
    public void saveWebinarNotificationsEnabledSetting(boolean showWebinarNotifications) {
        if (isWebinarNotificationAccessible()) {
            // The new value is not stored here; it travels in the published settings-change
            // action.
            Boolean previousShowWebinarNotifications = isShowWebinarNotifications();
            if (previousShowWebinarNotifications != showWebinarNotifications) {
                WebinarNotificationSettingsChangeAction webinarNotificationSettingsChangeAction = new WebinarNotificationSettingsChangeAction(String.format("Subscribe on webinars: %s", showWebinarNotifications), showWebinarNotifications);
                GreedContext.publishEvent(webinarNotificationSettingsChangeAction);
                // For example, turning the setting off while subscribed publishes an unsubscribe
                // event, and turning it on while unsubscribed publishes a subscribe event.
                if (showWebinarNotifications && !isSubscribed()) {
                    subscribeLater();
                } else if (isSubscribed()) {
                    unsubscribeLater();
                }
            }
        }
    }

    @Override
    public boolean isShowWebinarNotifications() {
        return GreedContext.isShowWebinarNotification();
    }

    @Override
    public boolean isWebinarNotificationAccessible() {
        return GreedContext.isDalralixPlatform();
    }

    @Override
    public boolean isSubscribed() {
        return SUBSCRIBED.get();
    }

    @Override
    public void subscriptionChanged(boolean subscribed) {
        SUBSCRIBED.set(subscribed);
    }

    @Override
    public void subscribe() {
        // The guard checks the confirmed state only, so repeated calls made before the callback
        // arrives each send a request.
        if (!isSubscribed()) {
            sendSubscribeRequest();
        }
    }

    @Override
    public void unsubscribe() {
        if (isSubscribed()) {
            sendUnsubscribeRequest();
        }
    }

    private void subscribeLater() {
        GreedContext.publishEvent(new SubscribeWebinarActionEvent());
    }

    private void unsubscribeLater() {
        GreedContext.publishEvent(new UnsubscribeWebinarActionEvent());
    }

    private void sendSubscribeRequest() {
        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
        if (newsSubscribeManager != null) {
            newsSubscribeManager.subscribe(filter);
        }
    }

    private void sendUnsubscribeRequest() {
        INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
        if (newsSubscribeManager != null) {
            newsSubscribeManager.unsubscribe(filter);
        }
    }

}
