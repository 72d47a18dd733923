package com.dalralix.charts.view.drawingstrategies.nlinebreak;

import com.dalralix.api.DataType;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.IVisualisationDrawingStrategy;

import java.awt.Graphics;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Line break uses different visualisation strategies depends on {@link DataType.DataPresentationType chart state value}.
 * This class provides a way to delegate execution to the correct visualisation method, {@link IVisualisationDrawingStrategy strategy} is provided by
 * {@link LineBreakDrawingStrategyFactory}.
 *
 */
public class LineBreakRawDataStrategy implements IDrawingStrategy {

    private final ChartState chartState;
    /**
     * Only RANGE_BAR and WICK are ever put in this map.
     */
    private final Map<DataType.DataPresentationType, IVisualisationDrawingStrategy> strategies = new EnumMap<>(DataType.DataPresentationType.class);

    /**
     * Creates line break raw data drawing strategy.
     *
     * @param chartState current chart state
     * @param rangeBarVisualisationDrawingStrategy strategy which will be used to delegate {@link DataType.DataPresentationType#RANGE_BAR} visualisation
     * @param wickVisualisationDrawingStrategy strategy which will be used to delegate {@link DataType.DataPresentationType#WICK} visualisation
     */
    public LineBreakRawDataStrategy(ChartState chartState, IVisualisationDrawingStrategy rangeBarVisualisationDrawingStrategy,
                                    IVisualisationDrawingStrategy wickVisualisationDrawingStrategy) {
        this.chartState = chartState;
        strategies.put(DataType.DataPresentationType.RANGE_BAR, rangeBarVisualisationDrawingStrategy);
        strategies.put(DataType.DataPresentationType.WICK, wickVisualisationDrawingStrategy);
    }

    @Override
    public void draw(Graphics g, JComponent panel) {
        // If the chart state reports any other presentation type, or null, the lookup returns null
        // and draw throws NullPointerException.
        strategies.get(chartState.getNLineBreakPresentationType()).draw(g, panel);
    }

}
