/*
 * Chart leaf for one indicator, remembering the sub-chart it was added to and taking its name and
 * position from the indicator wrapper.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.indicators.IndicatorWrapper;

/**
 * An indicator shown on a chart.
 */
public class IndicatorTreeNode extends ChartChildTreeNode {

    private IndicatorWrapper indicator;
    private final int subPanelId;

    IndicatorTreeNode(IndicatorWrapper indicator, int subPanelId, ChartTreeNode parent) {
        super(false, "");
        this.indicator = indicator;
        this.subPanelId = subPanelId;
        setParent(parent);
    }

    public IndicatorWrapper getIndicator() {
        return indicator;
    }

    void setIndicator(IndicatorWrapper indicator) {
        this.indicator = indicator;
    }

    /**
     * The sub-chart the indicator was added to.
     */
    public int getSubPanelId() {
        return subPanelId;
    }

    @Override
    public String getName() {
        return indicator.getPropertyLabel();
    }

    @Override
    int getOrder() {
        // ChartTreeNode.addChild places the node after indicators of lower or equal order: with
        // orders 1 and 3 present, a new 2 goes between them.
        return indicator.getDisplayOrder();
    }
}
