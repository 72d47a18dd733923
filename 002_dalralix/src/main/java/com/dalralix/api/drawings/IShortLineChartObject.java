package com.dalralix.api.drawings;

/**
 * A line between two points, with decorations at its ends and its length shown on demand.
 */
public interface IShortLineChartObject extends IDecoratedChartObject, IInclinedChartObject {

    void setShowDistance(boolean showDistance);

    boolean isDistanceShown();
}
