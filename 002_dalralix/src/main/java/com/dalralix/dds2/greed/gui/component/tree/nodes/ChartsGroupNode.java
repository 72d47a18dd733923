/*
 * Groups the chart nodes of one instrument under the charts node. Its label is the instrument name
 * followed by the number of direct children, for example "name (3)". Charts inside it can be found
 * by chart id or by instrument.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.util.InstrumentUtils;

public class ChartsGroupNode extends FilteredTreeNode<ChartTreeNode> {
    private Instrument instrument;
    
    public ChartsGroupNode(Instrument instrument, ChartsNode parent) {
        super(parent, "");
        this.instrument = instrument;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    @Override
    public String getName() {
        String name = InstrumentUtils.getName(instrument);
        int count = getChartsCount();
        return name + " (" + count + ")";
    }

    /**
     * A null id returns null without scanning; otherwise the first child whose chart id equals
     * chartId is returned.
     */
    public ChartTreeNode getChartTreeNode(Integer chartId) {
        if (chartId == null) {
            return null;
        }
        for (ChartTreeNode child : childNodes) {
            if (chartId.equals(child.getChartId())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns the first child whose instrument equals the argument, or null when none does.
     */
    public ChartTreeNode getChartTreeNode(Instrument instrument) {
        for (ChartTreeNode child : childNodes) {
            if (instrument.equals(child.getInstrument())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Counts direct children only; ChartsNode adds these counts into its total.
     */
    public int getChartsCount() {
        return childNodes.size();
    }
}
