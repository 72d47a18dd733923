package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Changes the instrument of the chart panel that belongs to the given chart tree node.
 */
public class ChangeInstrumentActionListener implements ActionListener {

    private Instrument instrument;
    private WorkspaceTreeNode workspaceTreeNode;
    private IChartTabsAndFramesController chartTabsAndFramesController;


    public ChangeInstrumentActionListener(IChartTabsAndFramesController chartTabsAndFramesController, Instrument instrument,
                                                                         WorkspaceTreeNode node) {
        this.instrument = instrument;
        this.workspaceTreeNode = node;
        this.chartTabsAndFramesController = chartTabsAndFramesController;
    }

    /**
     * Switches the chart panel of the node to the instrument.
     * @param e action event
     */
    public void actionPerformed(ActionEvent e) {
        // The cast happens only on click, so a node that is not a ChartTreeNode fails here with a
        // ClassCastException rather than in the constructor.
        ChartTreeNode selectedInstrumentNode = (ChartTreeNode) workspaceTreeNode;
        Integer panelId = selectedInstrumentNode.getChartId();
        chartTabsAndFramesController.changeInstrumentForChartPanel(panelId, instrument);
    }
}
