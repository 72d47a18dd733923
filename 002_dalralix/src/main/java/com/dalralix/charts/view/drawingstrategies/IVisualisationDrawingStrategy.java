package com.dalralix.charts.view.drawingstrategies;

import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

/**
 * Draws the chart's own data (bars, lines, bricks...) in one presentation type.
 */
public interface IVisualisationDrawingStrategy extends IDrawingStrategy {
}
