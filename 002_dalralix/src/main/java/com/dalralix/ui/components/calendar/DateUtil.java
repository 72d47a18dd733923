package com.dalralix.ui.components.calendar;

/**
 * The calendar library's selectable date range, under the platform's calendar package.
 */
public class DateUtil extends com.toedter.calendar.DateUtil {
}
