package com.dalralix.charts.drawings;

import com.dalralix.api.IChartObject;

import java.util.List;

/**
 * The drawings of a chart panel.
 */
public interface IDrawingsManager {

    void addDrawing(IChartObject chartObject);

    void removeDrawing(IChartObject chartObject);

    /**
     * The drawing was changed (moved, edited) and is to be shown and stored anew.
     */
    void drawingChanged(IChartObject chartObject);

    List<IChartObject> getAllDrawings();
}
