/*
 * Declares chart access for a context: finding charts by instrument, opening and closing them, and
 * mapping each IChart to its Swing panel, client GUI and integer id.
 */
package com.dalralix.charts.main.interfaces;

import com.dalralix.api.IChart;
import com.dalralix.api.IClientGUI;
import com.dalralix.api.Instrument;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.connect.JForexTaskManager;

import java.util.Set;

import javax.swing.JPanel;

public interface IContextChartsController {

    public IChart getChart(Instrument instrument);
    /**
     * Returns a set, so one instrument can have several charts, while getChart yields a single
     * one.
     */
    public Set<IChart> getCharts(Instrument instrument);
    public IChart getLastActiveChart();
    public IChart openChart(IFeedDescriptor feedDescriptor);
    public void closeChart(IChart chart);
    public JPanel getChartPanel(IChart chart);
    public IClientGUI getClientGUI(IChart chart);
    public DDSChartsController getChartsController();
    public int getChartId(IChart chart);
    /**
     * Exposes the task manager environment that this controller reports.
     */
    public JForexTaskManager.Environment getEnvironment();
    public Set<IChart> getCharts();
}
