/*
 * Declares the chart access a running context uses: looking charts up by instrument, opening them
 * from a feed descriptor or a file, closing them, and reaching each chart's id, panel, GUI,
 * controller and environment.
 */
package com.dalralix.charts.main.interfaces;

import com.dalralix.api.IChart;
import com.dalralix.api.IClientGUI;
import com.dalralix.api.Instrument;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.connect.JForexTaskManager;
import com.dalralix.ui.components.panel.ApiReferencedJPanel;

import java.io.File;
import java.util.Set;

public interface IContextChartsController {
    
    /**
     * Returns a single chart, whereas the Set-returning variant below yields every chart for the
     * instrument.
     */
    IChart getChart(Instrument instrument);
    IChart getChartDelegate(IChart chart);
    Set<IChart> getCharts(Instrument instrument);
    IChart getLastActiveChart();
    IChart openChart(IFeedDescriptor feedDescriptor);
    IChart openChart(File bcfFile);
    void closeChart(IChart chart);
    ApiReferencedJPanel getChartPanel(IChart chart);
    IClientGUI getClientGUI(IChart chart);
    DDSChartsController getChartsController();
    int getChartId(IChart chart);
    JForexTaskManager.Environment getEnvironment();
    Set<IChart> getCharts();
    
}
