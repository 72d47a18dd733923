package com.dalralix.charts.view.displayabledatapart;

/**
 * Owner of the drawings of a chart's panels.
 */
public interface IDrawingsManagerContainer {

    /**
     * Leaves the edit mode of the drawing being edited, if any.
     */
    void unselectDrawingToBeEdited();
}
