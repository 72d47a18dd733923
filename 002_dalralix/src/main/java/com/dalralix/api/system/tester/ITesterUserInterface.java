package com.dalralix.api.system.tester;

import com.dalralix.api.IChart;

import java.util.Map;

/**
 * Receives the chart panels of a visual test.
 */
public interface ITesterUserInterface {

    void setChartPanels(Map<IChart, ITesterGui> chartPanels);
}
