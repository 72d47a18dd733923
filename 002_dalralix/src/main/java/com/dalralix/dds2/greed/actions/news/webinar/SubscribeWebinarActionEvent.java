/*
 * Action event that turns on webinar news. doAction runs the base action and calls subscribe on
 * the webinar manager held by GreedContext, doing nothing when that manager is absent. The string
 * given to the base class serves only as the event source.
 */
package com.dalralix.dds2.greed.actions.news.webinar;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.news.INewsSubscriptionActionEvent;
import com.dalralix.dds2.greed.service.webinar.IWebinarManager;

/**
 * Subscribes to webinar manager. 
 */
public class SubscribeWebinarActionEvent extends AppActionEvent implements INewsSubscriptionActionEvent {

	private static final long serialVersionUID = -5702006952558439659L;

	/**
	 * Action event constructor.
	 */
	public SubscribeWebinarActionEvent() {
		super("Subscribe FxSpiderNewsManager ActionEvent", false, false);
	}

	@Override
	public void doAction() {
		super.doAction();
		IWebinarManager webinarManager = GreedContext.getWebinarManager();
		if (webinarManager != null) {
			webinarManager.subscribe();
		}
	}
}
