package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.utils.ChartsLocalizator;

/**
 * Node of one chart: named after its instrument, period and side; its children are the chart's
 * secondary instruments, indicators and drawings.
 */
public class ChartTreeNode extends WorkspaceTreeNode {

    private final int chartPanelId;
    private Instrument instrument;
    private OfferSide offerSide;
    private JForexPeriod jForexPeriod;

    ChartTreeNode(int chartPanelId, Instrument instrument, OfferSide offerSide, JForexPeriod jForexPeriod,
                  WorkspaceTreeNode parent) {
        super(true, "");
        this.chartPanelId = chartPanelId;
        this.instrument = instrument;
        this.offerSide = offerSide;
        this.jForexPeriod = jForexPeriod;
        setParent(parent);
    }

    /**
     * The chart's id, which is also the id of its panel.
     */
    public int getChartId() {
        return chartPanelId;
    }

    /**
     * The same as getChartId(): a chart and its panel share one id.
     */
    public int getChartPanelId() {
        return chartPanelId;
    }

    public Instrument getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public JForexPeriod getJForexPeriod() {
        return jForexPeriod;
    }

    public void setJForexPeriod(JForexPeriod jForexPeriod) {
        this.jForexPeriod = jForexPeriod;
    }

    /**
     * E.g. "EUR/USD, 10 Mins, BID"; the side is left out when there is none.
     */
    @Override
    public String getName() {
        StringBuilder name = new StringBuilder(String.valueOf(instrument));
        if (jForexPeriod != null) {
            name.append(", ").append(ChartsLocalizator.localize(jForexPeriod));
        }
        if (offerSide != null) {
            name.append(", ").append(offerSide);
        }
        return name.toString();
    }

    /**
     * Inserts the child where its kind and order put it, and returns that index.
     */
    public int addChild(ChartChildTreeNode child) {
        int index = 0;
        for (; index < getChildCount(); index++) {
            ChartChildTreeNode node = (ChartChildTreeNode) getChildAt(index);
            if (node.getKindRank() > child.getKindRank()
                    || node.getKindRank() == child.getKindRank() && node.getOrder() > child.getOrder()) {
                break;
            }
        }
        insert(child, index);
        return index;
    }

    public IndicatorTreeNode getIndicatorTreeNode(int indicatorId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IndicatorTreeNode
                    && ((IndicatorTreeNode) getChildAt(i)).getIndicator().getId() == indicatorId) {
                return (IndicatorTreeNode) getChildAt(i);
            }
        }
        return null;
    }

    public DrawingTreeNode getDrawingTreeNode(String key) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DrawingTreeNode
                    && ((DrawingTreeNode) getChildAt(i)).getDrawing().getKey().equals(key)) {
                return (DrawingTreeNode) getChildAt(i);
            }
        }
        return null;
    }

    public SecondaryInstrumentTreeNode getSecondaryInstrumentTreeNode(int idx) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SecondaryInstrumentTreeNode
                    && ((SecondaryInstrumentTreeNode) getChildAt(i)).getIdx() == idx) {
                return (SecondaryInstrumentTreeNode) getChildAt(i);
            }
        }
        return null;
    }
}
