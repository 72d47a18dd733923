/*
 * Changes the time period of the chart linked to a workspace tree node when a popup menu item is
 * clicked. Each listener carries one fixed period and one node. A click reads the node's chart
 * panel id and asks the controller to switch that panel to the period.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for popup menu in workspace tree. Used
 * if time frame was clicked.
 */
public class ChangePeriodActionListener implements ActionListener {
    private JForexPeriod period;
    private WorkspaceTreeNode workspaceTreeNode;
    private IChartTabsAndFramesController chartTabsAndFramesController;

    public ChangePeriodActionListener(IChartTabsAndFramesController chartTabsAndFramesController, JForexPeriod period, WorkspaceTreeNode workspaceTreeNode) {
        this.period = period;
        this.workspaceTreeNode = workspaceTreeNode;
        this.chartTabsAndFramesController = chartTabsAndFramesController;
    }

    public void actionPerformed(ActionEvent event) {
        // Only a ChartTreeNode can be handled here; any other node type makes this cast throw
        // ClassCastException.
        ChartTreeNode selectedInstrumentNode = (ChartTreeNode) workspaceTreeNode;
        Integer panelId = selectedInstrumentNode.getChartPanelId();
        chartTabsAndFramesController.changePeriodForChartPanel(panelId, period);
    }

}
