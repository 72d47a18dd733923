/*
 * Manages a single news subscription tracked by an atomic flag, so a subscribe request is
 * published only when the flag turns on. Requests go out as published events that carry the news
 * panel's filter, or a default one when no panel exists, and the panel is always looked up on the
 * Swing event thread. init and the settings change send, drop or keep the subscription depending
 * on the notification setting and on whether the panel itself is subscribed. Webinar dialogs are
 * shown only while the flag is set, notifications are on and the platform allows them.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.NewsFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.dowjones.NewsSubscribeActionEvent;
import com.dalralix.dds2.greed.actions.dowjones.NewsUnsubscribeActionEvent;
import com.dalralix.dds2.greed.actions.dowjones.WebinarNotificationSettingsChangeAction;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dialog.WebinarNotificationDialogManager;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFrame;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewsManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewsManager.class);
    /**
     * True from the moment a subscribe request is sent until unsubscribe clears it; it reflects
     * requests sent, not any reply.
     */
    private static final AtomicBoolean SUBSCRIBED = new AtomicBoolean();

    /**
     * With notifications enabled, this subscribes if not yet subscribed. If already subscribed but
     * the panel is not, it unsubscribes and subscribes again, so a fresh request with the current
     * filter goes out.
     */
    public static void init() {
        if (isShowWebinarNotifications()) {
            if (!isSubscribed()) {
                subscribe();
            } else {
                if (!isDowJonesNewsPanelSubscribed()) {
                    unsubscribe();
                    subscribe();
                }
            }
        }
    }

    public static void showWebinarNotificationDialog(final NewsStoryMessage webinarMessage) {

        // The checks run on the calling thread at call time, while the dialog itself opens later
        // on the event thread.
        if (isWebinarNotificationAccessible() && isSubscribed() && isShowWebinarNotifications()) {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    WebinarNotificationDialogManager.show((ClientForm) GreedContext.get("clientGui"), webinarMessage);
                }
            });
        }
    }

    public static void saveWebinarNotificationsEnabledSetting(boolean showWebinarNotifications) {

        if (isWebinarNotificationAccessible()) {

            Boolean previousShowWebinarNotifications = isShowWebinarNotifications();

            // An unchanged setting returns early, so no event is published.
            if (previousShowWebinarNotifications.booleanValue() == showWebinarNotifications) {
                return;
            }

            // The settings event is published before any subscription change.
            sendWebinarNotificationSettingsChangeMessage(showWebinarNotifications);

            if (showWebinarNotifications && !previousShowWebinarNotifications) {

                subscribe();

            } else if (!showWebinarNotifications && previousShowWebinarNotifications && isSubscribed()) {

                // Turning notifications off keeps the subscription in place while the news panel
                // is subscribed itself.
                if (!isDowJonesNewsPanelSubscribed()) {
                    unsubscribe();
                }

            }

        }

    }

    public static void subscribe() {
        // getAndSet lets only the first caller since the last unsubscribe send a request; later
        // calls do nothing.
        boolean wasSubscribed = SUBSCRIBED.getAndSet(true);
        if (!wasSubscribed) {
            sendSubscribeRequest();
        }
    }

    public static void unsubscribe(boolean forse) {
        // Reads as forse || (subscribed && notifications off), so a forced call always sends an
        // unsubscribe request, even when not subscribed.
        if (forse || isSubscribed() && !isShowWebinarNotifications()) {
            unsubscribe();
        }
    }

    public static boolean isShowWebinarNotifications() {
        return GreedContext.isShowWebinarNotification();
    }

    public static boolean isWebinarNotificationAccessible() {
        return GreedContext.isDalralixPlatform();
    }

    /**
     * Sends the request first and then clears the flag, whatever the flag held before.
     */
    private static void unsubscribe() {
        sendUnsubscribeRequest();
        SUBSCRIBED.set(false);
    }

    private static boolean isSubscribed() {
        return SUBSCRIBED.get();
    }

    private static boolean isDowJonesNewsPanelSubscribed() {
        boolean result = false;
        DowJonesNewsPanel newsPanel = getNewsPanel();
        if (newsPanel != null) {
            result = newsPanel.isSubscribed();
        }
        return result;
    }

    /**
     * Falls back to a new default NewsFilter when no panel is found.
     */
    private static NewsFilter getNewsFilter() {
        NewsFilter filter = new NewsFilter();

        DowJonesNewsPanel newsPanel = getNewsPanel();
        if (newsPanel != null) {
            filter = NewsFilter.class.cast(newsPanel.getFilter());
        }

        return filter;
    }

    /**
     * The panel comes from the client form when strategies are allowed, and otherwise from the
     * news frame if one exists, so the result may be null.
     */
    private static DowJonesNewsPanel getNewsPanel() {

        class NewsPanelGetter {

            private DowJonesNewsPanel getNewsPanel() {

                DowJonesNewsPanel newsPanel = null;

                if (GreedContext.isStrategyAllowed()) {

                    ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
                    newsPanel = clientForm.getNewsPanel();

                } else {

                    NewsFrame newsFrame = NewsFrame.getInstance();
                    if (newsFrame != null) {
                        newsPanel = newsFrame.getNewsPanel();
                    }

                }

                return newsPanel;
            }
        }

        final NewsPanelGetter newsPanelGetter = new NewsPanelGetter();

        final ObjectUtils.Holder<DowJonesNewsPanel> holder = ObjectUtils.getHodler(DowJonesNewsPanel.class);
        
        // Off the event thread, invokeAndWait blocks the caller until the lookup has run. If that
        // call fails, the error is logged and the holder's current value is returned.
        if (SwingUtilities.isEventDispatchThread()) {
            holder.setValue(newsPanelGetter.getNewsPanel());
        }
        else {
            try {

                SwingUtilities.invokeAndWait(new Runnable() {

                    @Override
                    public void run() {
                        holder.setValue(newsPanelGetter.getNewsPanel());
                    }
                });

            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            }
        }

        return holder.getValue();
    }

    private static void sendSubscribeRequest() {
        GreedContext.publishEvent(new NewsSubscribeActionEvent("Subscribe on news", getNewsFilter()));
    }

    private static void sendUnsubscribeRequest() {
        // The unsubscribe event carries only the filter's news sources, not the whole filter.
        GreedContext.publishEvent(new NewsUnsubscribeActionEvent("Unsubscribe from news", getNewsFilter()
                .getNewsSources()));
    }

    private static void sendWebinarNotificationSettingsChangeMessage(boolean subscribeOnWebinars) {
        GreedContext.publishEvent(new WebinarNotificationSettingsChangeAction(String.format("Subscribe on webinars: %s",
                subscribeOnWebinars), subscribeOnWebinars));
    }
}
