/*
 * Implements the timer and custom chart event calls by warning through the inherited
 * onConnectorWarning that each one is unsupported. No timer is started or stopped and no event is
 * sent, and the boolean methods return false.
 */
package com.dalralix.connector.library.modules.event;

import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.modules.MqlModule;
import com.dalralix.converter.lib.interfaces.IEventFunctions;

public class EventFunctions extends MqlModule implements IEventFunctions {

    public EventFunctions(ConnectorController connectorController) {
        super(connectorController);
    }

    @Override
    public boolean EventSetMillisecondTimer(int milliseconds) {
        onConnectorWarning("EventSetMillisecondTimer is not supported");
        return false;
    }

    @Override
    public boolean EventSetTimer(int seconds) {
        onConnectorWarning("EventSetTimer is not supported");
        return false;
    }

    @Override
    public void EventKillTimer() {
        // Only warns, since the set calls never start a timer and so there is no timer state here
        // to clear.
        onConnectorWarning("EventKillTimer is not supported");

    }

    @Override
    public boolean EventChartCustom(long chart_id, int custom_event_id, long lparam, double dparam, String sparam) {
        onConnectorWarning("EventChartCustom is not supported");
        return false;
    }

}
