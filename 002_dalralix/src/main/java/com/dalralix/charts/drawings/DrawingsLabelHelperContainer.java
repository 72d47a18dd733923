package com.dalralix.charts.drawings;

import com.dalralix.charts.chartbuilder.ChartState;

import java.util.HashMap;
import java.util.Map;

/**
 * The label helpers of a chart's panels: one for the main panel and one per sub window, so labels of one
 * panel avoid each other but not those of other panels.
 */
public class DrawingsLabelHelperContainer {

    private final ChartState chartState;
    private final DrawingsLabelHelper mainLabelHelper;
    private final Map<Integer, DrawingsLabelHelper> subLabelHelpers = new HashMap<Integer, DrawingsLabelHelper>();

    public DrawingsLabelHelperContainer(ChartState chartState) {
        this.chartState = chartState;
        this.mainLabelHelper = new DrawingsLabelHelper(chartState);
    }

    public DrawingsLabelHelper getLabelHelperForMain() {
        return mainLabelHelper;
    }

    public synchronized DrawingsLabelHelper getLabelHelper(int subWindowId) {
        DrawingsLabelHelper helper = subLabelHelpers.get(subWindowId);
        if (helper == null) {
            helper = new DrawingsLabelHelper(chartState);
            subLabelHelpers.put(subWindowId, helper);
        }
        return helper;
    }
}
