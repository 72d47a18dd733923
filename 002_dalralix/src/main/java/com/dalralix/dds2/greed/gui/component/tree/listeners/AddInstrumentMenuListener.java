package com.dalralix.dds2.greed.gui.component.tree.listeners;

import com.dalralix.api.Instrument;
import com.dalralix.charts.main.DDSChartsControllerImpl;
import com.dalralix.dds2.greed.gui.component.tree.nodes.ChartTreeNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu of instruments that adds the chosen one to a chart as a further instrument.
 */
public class AddInstrumentMenuListener extends CurrencyMenuListener {

    private final ChartTreeNode chartTreeNode;

    public AddInstrumentMenuListener(ChartTreeNode chartTreeNode) {
        this.chartTreeNode = chartTreeNode;
    }

    @Override
    protected ActionListener getActionListener() {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The item's action command is the instrument's text.
                DDSChartsControllerImpl.getInstance().addInstrument(chartTreeNode.getChartId(),
                        Instrument.fromString(e.getActionCommand()), null);
            }
        };
    }
}
