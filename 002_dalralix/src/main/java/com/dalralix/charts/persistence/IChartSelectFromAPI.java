/*
 * Declares one callback that selects a chart panel by its integer id.
 */
package com.dalralix.charts.persistence;

public interface IChartSelectFromAPI {
    void selectChartPanel(int chartPanelId);
}
