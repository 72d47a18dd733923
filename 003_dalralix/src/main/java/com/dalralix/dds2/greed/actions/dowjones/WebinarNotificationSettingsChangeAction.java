/*
 * Sends the user's choice to subscribe to or unsubscribe from webinar notifications to the server
 * as a control request, then stores the same choice in the shared context.
 */
package com.dalralix.dds2.greed.actions.dowjones;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebinarNotificationSettingsChangeAction extends AppActionEvent {

    private static final long serialVersionUID = -2254830697439141633L;
    private static final Logger LOGGER = LoggerFactory.getLogger(WebinarNotificationSettingsChangeAction.class);
    /**
     * True to subscribe to webinar notifications, false to unsubscribe.
     */
    private final boolean subscribeOnWebinars;

    public WebinarNotificationSettingsChangeAction(Object source, boolean subscribeOnWebinars) {
        super(source, false, false);
        this.subscribeOnWebinars = subscribeOnWebinars;
    }

    @Override
    public void doAction() {
        GreedTransportClient transport = (GreedTransportClient)GreedContext.get("transportClient");
        // Without a transport client, or while it is offline, nothing is sent and the local
        // setting stays unchanged, so the stored flag only changes once a request has been handed
        // to the transport.
        if (transport != null && transport.isOnline()) {
            WebinarNotificationSettingsChangeMessage message = new WebinarNotificationSettingsChangeMessage();
            message.setSubscribeOnWebinars(subscribeOnWebinars);
            LOGGER.debug("(Un)subscribe on Webinars : " + message);
            transport.controlRequest(message);
            GreedContext.setShowWebinarNotification(subscribeOnWebinars);
        } else {
            LOGGER.warn("Transport Client is not online. Unable to (un)subscribe on Webinars.");
        }
    }
}
