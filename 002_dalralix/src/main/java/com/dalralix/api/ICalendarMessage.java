package com.dalralix.api;

/**
 * A message of the economic calendar.
 */
public interface ICalendarMessage extends INewsMessage {

    /**
     * A line of the details of a calendar event.
     */
    interface Detail {
    }
}
