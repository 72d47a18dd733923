package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.component.chart.holders.IChartTabsAndFramesController;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;
import com.dalralix.dds2.greed.gui.component.tree.nodes.WorkspaceTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for popup menu in workspace tree
 * used to change the instrument of the selected chart.
 */
public class ChangeInstrMenuListener extends CurrencyMenuListener {
    private WorkspaceTreeNode workspaceTreeNode;
    private IChartTabsAndFramesController  chartTabsAndFramesController;


    /**
     *
     * @param chartTabsAndFramesController
     * @param workspaceTreeNode - currently selected workspace tree node.
     */
    public ChangeInstrMenuListener(IChartTabsAndFramesController chartTabsAndFramesController, WorkspaceTreeNode workspaceTreeNode) {
        this.workspaceTreeNode = workspaceTreeNode;
        this.chartTabsAndFramesController = chartTabsAndFramesController;
    }

    /**
     * Creates actionListener for getting instruments
     * for changing on chart tab panel. Instrument will
     * change only for selected project tree node.
     */
    protected ActionListener getActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The node is cast to ChartTreeNode, so this listener must only be attached to
                // chart nodes. Any other node type throws ClassCastException when an item is
                // clicked.
                ChartTreeNode selectedInstrumentNode = (ChartTreeNode)workspaceTreeNode;
                Integer panelId = selectedInstrumentNode.getChartPanelId();
                // The action command is the item text, which populateMenu sets from
                // instrument.toString(). Instrument.fromString turns it back into the instrument.
                chartTabsAndFramesController.changeInsturmentForChartPanel(panelId, Instrument.fromString(e.getActionCommand()));
            }
        };
    }

}
