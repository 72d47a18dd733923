/*
 * Counterpart of the calendar subscribe event. doAction runs the base action, then passes the
 * stored filter to the news subscription manager's unsubscribe. The filter is also the event
 * source given to the base class, and a missing manager makes the call a no-op with nothing
 * logged.
 */
package com.dalralix.dds2.greed.actions.news.calendar;

import com.dalralix.api.CalendarFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.actions.news.INewsSubscriptionActionEvent;
import com.dalralix.dds2.greed.service.news.INewsSubscribeManager;

/**
 * Unsubscribes from calendar.
 *
 */
public class UnsubscribeCalendarActionEvent extends AppActionEvent implements INewsSubscriptionActionEvent {

	private static final long serialVersionUID = -2893488657668793106L;
	
	private final CalendarFilter calendarFilter;

	/**
	 * Action event constructor.
	 * 
	 * @param calendarFilter calendar filter instance
	 */
	public UnsubscribeCalendarActionEvent(CalendarFilter calendarFilter) {
		super(calendarFilter, false, false);
		this.calendarFilter = calendarFilter;
	}

	@Override
	public void doAction() {
		super.doAction();
		INewsSubscribeManager newsSubscribeManager = GreedContext.getNewsSubscribeManager();
		if (newsSubscribeManager != null) {
			newsSubscribeManager.unsubscribe(calendarFilter);
		}
	}
}
