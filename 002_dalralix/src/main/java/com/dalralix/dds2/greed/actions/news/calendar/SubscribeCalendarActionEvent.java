/*
 * Action event that registers a calendar filter with the news subscription manager. The
 * constructor keeps the filter, and doAction runs the base action first and then hands that filter
 * to the manager obtained from GreedContext. If no manager is registered, the subscription is
 * skipped without any message.
 */
package com.dalralix.dds2.greed.actions.news.calendar;

import com.dalralix.api.CalendarFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.news.INewsSubscriptionActionEvent;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;

/**
 * Subscribes on calendar.
 */
public class SubscribeCalendarActionEvent extends AppActionEvent implements INewsSubscriptionActionEvent {

	private static final long serialVersionUID = 2383387127372925054L;
	private final CalendarFilter calendarFilter;

	/**
	 * Action event constructor.
	 * 
	 * @param calendarFilter calendar filter instance
	 */
	public SubscribeCalendarActionEvent(CalendarFilter calendarFilter) {
		super(calendarFilter, false, false);
		this.calendarFilter = calendarFilter;
	}

	@Override
	public void doAction() {
		super.doAction();
		INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
		if (newsSubscribeManager != null){
			newsSubscribeManager.subscribe(calendarFilter);
		}
	}
}
