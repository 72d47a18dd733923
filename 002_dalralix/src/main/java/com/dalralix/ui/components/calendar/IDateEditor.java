package com.dalralix.ui.components.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * A date editor of the calendar library that also shows its date in a given time zone.
 */
public interface IDateEditor extends com.toedter.calendar.IDateEditor {

    void setTimeZone(TimeZone timeZone);

    TimeZone getTimeZone();

    /**
     * Sets the date written in the editor's date format and time zone; text in another form changes
     * nothing.
     */
    default void setDateText(String text) {
        if (text == null || getDateFormatString() == null) {
            return;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(getDateFormatString());
            format.setTimeZone(getTimeZone());
            setDate(format.parse(text));
        } catch (ParseException e) {
            // not a date in this editor's format
        }
    }
}
