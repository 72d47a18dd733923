package com.dalralix.api;

/**
 * Filter of the economic calendar: a news filter of the calendar source.
 */
public class CalendarFilter extends NewsFilter {

    private static final long serialVersionUID = 1L;

    public CalendarFilter() {
        getNewsSources().add(NewsSource.DJ_LIVE_CALENDAR);
    }
}
