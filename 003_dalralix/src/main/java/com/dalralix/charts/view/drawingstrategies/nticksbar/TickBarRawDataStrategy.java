/*
 * Draws the raw tick-bar series by delegating each draw call to a bar or candle visualisation. The
 * choice comes from the presentation type read from the chart state at that moment, so a change to
 * that setting shows on the next repaint.
 */
package com.dalralix.charts.view.drawingstrategies.nticksbar;

import com.dalralix.api.DataType;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.IVisualisationDrawingStrategy;

import java.awt.Graphics;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.JComponent;

public class TickBarRawDataStrategy implements IDrawingStrategy {
	private final ChartState chartState;
	
	/**
	 * Only BAR and CANDLE are registered, so the chart state's tick-bar presentation type must be
	 * one of these for draw to find a strategy.
	 */
	private final Map<DataType.DataPresentationType, IVisualisationDrawingStrategy> strategies = new EnumMap<>(DataType.DataPresentationType.class);

	public TickBarRawDataStrategy(ChartState chartState, final IVisualisationDrawingStrategy barVisualisationDrawingStrategy,
			final IVisualisationDrawingStrategy candleVisualisationDrawingStrategy) {
		this.chartState = chartState;
		strategies.put(DataType.DataPresentationType.BAR, barVisualisationDrawingStrategy);
		strategies.put(DataType.DataPresentationType.CANDLE, candleVisualisationDrawingStrategy);
	}

	
	@Override
	public void draw(Graphics g, JComponent jComponent) {
		strategies.get(chartState.getTickBarPresentationType()).draw(g, jComponent);
	}

}
