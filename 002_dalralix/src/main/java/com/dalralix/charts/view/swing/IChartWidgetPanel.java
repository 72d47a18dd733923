package com.dalralix.charts.view.swing;

/**
 * Interface of custom panel for the widget chart objects.
 */
public interface IChartWidgetPanel {

    /**
     * Set panel location from widget.
     *
     * @param params
     */
    public void updateLocation(int[] params);
}
