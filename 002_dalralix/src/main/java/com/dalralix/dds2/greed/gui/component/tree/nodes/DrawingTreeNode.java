/*
 * Chart leaf for one drawing, named by its key and placed among the chart's drawings by display
 * order.
 */
package com.dalralix.dds2.greed.gui.component.tree.nodes;

import com.dalralix.api.IChartObject;
import com.dalralix.charts.drawings.ChartObject;

/**
 * A drawing on a chart, known by its key.
 */
public class DrawingTreeNode extends ChartChildTreeNode {

    private IChartObject drawing;

    DrawingTreeNode(IChartObject drawing, ChartTreeNode parent) {
        super(false, "");
        this.drawing = drawing;
        setParent(parent);
    }

    public IChartObject getDrawing() {
        return drawing;
    }

    void setDrawing(IChartObject drawing) {
        this.drawing = drawing;
    }

    @Override
    public String getName() {
        return drawing.getKey();
    }

    @Override
    int getOrder() {
        // Drawings that are not ChartObject rank 0; addChild inserts after equal orders, so such
        // drawings keep their insertion order ahead of any with a higher order.
        return drawing instanceof ChartObject ? ((ChartObject) drawing).getDisplayOrder() : 0;
    }
}
