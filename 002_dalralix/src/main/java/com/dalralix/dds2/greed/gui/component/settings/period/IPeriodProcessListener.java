package com.dalralix.dds2.greed.gui.component.settings.period;

import com.dalralix.charts.data.datacache.JForexPeriod;

import java.util.List;

/**
 * PeriodProcessControl fires only the overload that takes data, passing that data unchanged.
 */
public interface IPeriodProcessListener {

    /**
     * Consume any of possible process events with data, when need only send null.
     * */
    void consumeProcess(PeriodProcessControl.ProcessName processName, List<JForexPeriod> data);

    /**
     * Consume any of possible process events without any data.
     * */
    void consumeProcess(PeriodProcessControl.ProcessName processName);
}
