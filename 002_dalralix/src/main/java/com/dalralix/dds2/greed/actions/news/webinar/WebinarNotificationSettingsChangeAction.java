/*
 * Sends the user's choice about webinar notifications to the server and mirrors it in
 * GreedContext. doAction looks up the transport client stored under "transportClient". Only when
 * that client exists and is online does it build a WebinarNotificationSettingsChangeMessage
 * carrying the flag, send it as a control request and then store the flag locally.
 */
package com.dalralix.dds2.greed.actions.news.webinar;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds3.transport.msg.news.WebinarNotificationSettingsChangeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allows to show webinar notifications.
 *
 */
public class WebinarNotificationSettingsChangeAction extends AppActionEvent {

	private static final long serialVersionUID = -2254830697439141633L;
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(WebinarNotificationSettingsChangeAction.class);
	private final boolean subscribeOnWebinars;

	/**
	 * Action event constructor.
	 * 
	 * @param source
	 *            message source
	 * @param subscribeOnWebinars
	 *            subscribe on webinars flag
	 */
	public WebinarNotificationSettingsChangeAction(Object source, boolean subscribeOnWebinars) {
		super(source, false, false);
		this.subscribeOnWebinars = subscribeOnWebinars;
	}

	@Override
	public void doAction() {
		GreedTransportClient transport = (GreedTransportClient) GreedContext.get("transportClient");
		if (transport != null && transport.isOnline()) {
			WebinarNotificationSettingsChangeMessage message
					= new WebinarNotificationSettingsChangeMessage();
			message.setSubscribeOnWebinars(subscribeOnWebinars);
			LOGGER.debug("(Un)subscribe on Webinars : " + message);
			transport.controlRequest(message);
			// Updated only after the request is handed to the transport, so when offline the local
			// setting keeps its old value. Nothing here waits for a server reply before changing
			// it.
			GreedContext.setShowWebinarNotification(subscribeOnWebinars);
		} else {
			LOGGER.warn("Transport Client is not online. Unable to (un)subscribe on Webinars.");
		}
	}
}
