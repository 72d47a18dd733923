/*
 * Picks the raw-data drawing strategy from the chart state's Kagi presentation type on each draw
 * call, from a map filled in the constructor where LINE is the only entry.
 */
package com.dalralix.charts.view.drawingstrategies.kagi;

import com.dalralix.api.DataType;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.IVisualisationDrawingStrategy;

import java.awt.Graphics;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JComponent;

public class KagiRawDataStrategy implements IDrawingStrategy {
    private final ChartState chartState;

    /**
     * EnumMap keyed by presentation type; the constructor puts in only the LINE entry.
     */
    private final Map<DataType.DataPresentationType, IVisualisationDrawingStrategy> strategies = new EnumMap<>(DataType.DataPresentationType.class);

    public KagiRawDataStrategy(final ChartState chartState,
                               final IVisualisationDrawingStrategy lineVisualisationDrawingStrategy) {
        this.chartState = chartState;
        strategies.put(DataType.DataPresentationType.LINE, lineVisualisationDrawingStrategy);
    }


    @Override
    public void draw(final Graphics g,final JComponent jComponent) {
        // The lookup happens on every draw, so a change of presentation type in the chart state
        // takes effect on the next paint.
        strategies.get(chartState.getKagiPresentationType()).draw(g, jComponent);
    }
}
