/*
 * Shows the client form's shared Dow Jones calendar panel as a bottom-docked widget with its
 * toolbar hidden. Creating the widget resets the panel's filter and resubscribes it; disposing the
 * widget unsubscribes that same panel.
 */
package com.dalralix.dds2.greed.gui.component.widget.calendar;

import com.dalralix.api.CalendarFilter;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dowjones.calendar.DowJonesCalendarPanel;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;

public class CalendarWidget extends AbstractWidget {

    public CalendarWidget(Integer panelId) {
        super(panelId, "tab.dowjones.calendar");

        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        DowJonesCalendarPanel calendarPanel = clientForm.getCalendarPanel();
        // A new CalendarFilter replaces whatever filter the shared panel held before, and only
        // then does the panel resubscribe.
        calendarPanel.setFilter(new CalendarFilter());
        calendarPanel.resubscribe();
        setContentPanel(calendarPanel);
        toolbar.setVisible(false);
        containerType = ContainerType.BOTTOM;
        GreedContext.getWidgetEventManager().fireWidgetCreatedEvent(this);

    }

    @Override
    public void dispose(){
        super.dispose();

        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        DowJonesCalendarPanel calendarPanel = clientForm.getCalendarPanel();
        calendarPanel.unsubscribe();
    }


}
