/*
 * Declares a time interval with settable start and end, tests for whether it contains a time or
 * matches or intersects another interval, and weekend queries for a given Period.
 */
package com.dalralix.charts.data.datacache.wrapper;

import com.dalralix.api.Period;

public interface ITimeInterval {
    long getStart();
    void setStart(long start);
	long getEnd();
	void setEnd(long end);
	boolean isInInterval(long time);
	boolean intersects(ITimeInterval interval);
	boolean isIntervalTheSame(ITimeInterval interval);
	boolean isInIntervalForWeekends(long weekendStart);
	long getPeriodedWeekendStart(Period period);
	long getPeriodedWeekendEnd(Period period);
}
