/*
 * Chart tree node whose display name is the inherited chart name prefixed with "* ". Construction
 * arguments pass unchanged to ChartTreeNode.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;

public class TesterChartTreeNode extends ChartTreeNode {
    TesterChartTreeNode(int chartPanelId, Instrument instrument, OfferSide offerSide, JForexPeriod jForexPeriod,
                        WorkspaceTreeNode parent) {
        super(chartPanelId, instrument, offerSide, jForexPeriod, parent);
    }

    @Override
    public String getName() {
        return "* " + super.getName();
    }
}
