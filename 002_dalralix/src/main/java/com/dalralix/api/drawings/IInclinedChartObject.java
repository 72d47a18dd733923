package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;

/**
 * A line at an angle.
 */
public interface IInclinedChartObject extends IChartObject {

    /**
     * @return the angle in degrees (0..360, counterclockwise) of the line from (x1, y1) to
     *         (x2, y2) in screen coordinates, whose y axis points down
     */
    static double calculateAngle(double x1, double y1, double x2, double y2) {
        double angle = Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));
        return angle < 0 ? angle + 360 : angle;
    }

    void setAngle(double angle);

    double getAngle();
}
