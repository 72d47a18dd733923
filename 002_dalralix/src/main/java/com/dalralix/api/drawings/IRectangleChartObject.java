/*
 * Adds one on/off switch for a size label to the base chart object.
 */
package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;

/**
 * A rectangle.
 */
public interface IRectangleChartObject extends IChartObject {

    void setSizeLabelEnabled(boolean sizeLabelEnabled);

    boolean isSizeLabelEnabled();
}
