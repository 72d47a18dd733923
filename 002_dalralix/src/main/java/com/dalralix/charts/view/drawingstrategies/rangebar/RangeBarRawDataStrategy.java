/*
 * On each draw, picks one of three visualisation strategies by the range bar presentation type
 * currently held in the chart state, and hands the whole draw to it. The choice is a single map
 * lookup; no strategy is created or changed after construction.
 */
package com.dalralix.charts.view.drawingstrategies.rangebar;

import com.dalralix.api.DataType;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.IVisualisationDrawingStrategy;

import java.awt.Graphics;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Hands range bar drawing to the strategy of the chart's range bar presentation type.
 */
public class RangeBarRawDataStrategy implements IDrawingStrategy {

    private final ChartState chartState;
    /**
     * Filled once in the constructor with exactly three keys: RANGE_BAR, CANDLE and LINE.
     */
    private final Map<DataType.DataPresentationType, IVisualisationDrawingStrategy> strategies =
            new EnumMap<DataType.DataPresentationType, IVisualisationDrawingStrategy>(DataType.DataPresentationType.class);

    public RangeBarRawDataStrategy(ChartState chartState, IVisualisationDrawingStrategy barStrategy,
            IVisualisationDrawingStrategy candleStrategy, IVisualisationDrawingStrategy lineStrategy) {
        this.chartState = chartState;
        strategies.put(DataType.DataPresentationType.RANGE_BAR, barStrategy);
        strategies.put(DataType.DataPresentationType.CANDLE, candleStrategy);
        strategies.put(DataType.DataPresentationType.LINE, lineStrategy);
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        // The type is read on every call, so a change in the chart state takes effect at the next
        // draw. Any other type finds no entry and draws nothing, and so does a key whose strategy
        // was passed in as null.
        IVisualisationDrawingStrategy strategy = strategies.get(chartState.getPriceRangePresentationType());
        if (strategy != null) {
            strategy.draw(g, jComponent);
        }
    }
}
