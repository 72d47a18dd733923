/*
 * Describes the three columns of the calendar table through ColumnDescriptor annotations; the
 * value getter maps a message to the cell value of each column.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.calendar;

import com.dalralix.api.ICalendarMessage;
import com.dalralix.dds2.greed.gui.component.dowjones.IColumn;
import com.dalralix.ui.components.table.ColumnDescriptor;

import java.util.Date;

/**
 * Columns of the economic calendar: the event's time (soonest first), the event and its details.
 */
public enum CalendarColumn implements IColumn<ICalendarMessage> {

    /**
     * The only sortable column, and the only one with a maximum width.
     */
    @ColumnDescriptor(title = "column.event.date", contentClass = Date.class, width = 100, maxWidth = 140, sortable = true)
    EVENT_DATE,

    @ColumnDescriptor(title = "column.event", contentClass = String.class, width = 200)
    EVENT,

    @ColumnDescriptor(title = "column.description", contentClass = String.class)
    DETAILS;

    @ColumnDescriptor.ValueGetter
    public static Object getValue(CalendarColumn column, ICalendarMessage message) {
        switch (column) {
            case EVENT_DATE:
                // The publish time in milliseconds, wrapped in a new Date to match the declared
                // content class.
                return new Date(message.getPublishDate());
            case EVENT:
                return message.getHeader();
            case DETAILS:
                return message.getContent();
            // All three constants are handled above, so this branch is not reached.
            default:
                return null;
        }
    }
}
