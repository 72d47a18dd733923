/*
 * Adds one calendar message, fixed at construction, to the calendar panel of the main window when
 * the GUI hook runs.
 */
package com.dalralix.dds2.greed.actions.news.calendar;

import com.dalralix.api.impl.connect.PlatformCalendarMessageImpl;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dowjones.calendar.DowJonesCalendarPanel;

/**
 * Shows a received calendar event in the calendar panel of the main window; without the window
 * it is dropped.
 */
public class CalendarActionEvent extends AppActionEvent {

    private static final long serialVersionUID = 7937284390180213353L;

    private final PlatformCalendarMessageImpl calendarMessage;

    public CalendarActionEvent(Object source, PlatformCalendarMessageImpl calendarMessage) {
        super(source, false, true);
        this.calendarMessage = calendarMessage;
    }

    @Override
    public void updateGuiAfter() {
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        // Both the form and its calendar panel may be absent. In either case calendarPanel is null
        // and the message is dropped without a log entry, unlike PostMessageAction, which logs it.
        DowJonesCalendarPanel calendarPanel = clientForm == null ? null : clientForm.getCalendarPanel();
        if (calendarPanel != null) {
            calendarPanel.add(calendarMessage);
        }
    }
}
