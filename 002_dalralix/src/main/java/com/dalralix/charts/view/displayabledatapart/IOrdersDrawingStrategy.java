package com.dalralix.charts.view.displayabledatapart;

/**
 * Paints the orders layer of the main chart panel.
 */
public interface IOrdersDrawingStrategy extends IDrawingStrategy {
}
