/*
 * Switches the instrument of the chart behind a workspace tree node when a popup menu item is
 * clicked. The instrument and the node are fixed at construction, so each menu entry needs its own
 * listener. A click reads the node's chart panel id and passes it, with the stored instrument, to
 * the controller.
 */
package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for popup menu in workspace tree. Used
 * if instrument was clicked.
 */
public class ChangeInsturmentActionListener implements ActionListener {
    private Instrument instrument;
    private WorkspaceTreeNode workspaceTreeNode;
    private IChartTabsAndFramesController chartTabsAndFramesController;


    /**
     *
     * @param chartTabsAndFramesController
     * @param instrument - currently selected instrument.
     * @param workspaceTreeNode
     */
    public ChangeInsturmentActionListener(IChartTabsAndFramesController chartTabsAndFramesController, Instrument instrument, WorkspaceTreeNode workspaceTreeNode) {
        this.instrument = instrument;
        this.workspaceTreeNode = workspaceTreeNode;
        this.chartTabsAndFramesController = chartTabsAndFramesController;
    }

    public void actionPerformed(ActionEvent event) {
        // The stored node must be a ChartTreeNode, or this cast throws ClassCastException. The
        // panel id it gives selects which chart the controller changes.
        ChartTreeNode selectedInstrumentNode = (ChartTreeNode)workspaceTreeNode;
        Integer panelId = selectedInstrumentNode.getChartPanelId();
        chartTabsAndFramesController.changeInsturmentForChartPanel(panelId, instrument);
    }

}
