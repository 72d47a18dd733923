package com.dalralix.charts.chartbuilder;

import java.awt.Point;

/**
 * State of the "measuring candles" tool shared by the mouse controllers and the meta drawing strategies
 * of a chart: whether a measurement runs, on which panel, and its two points.
 */
public class MouseControllerMetaDrawingsState {

    /**
     * Panel id of the main chart panel; sub panels use their sub window id.
     */
    public static final int MAIN_PANEL_ID = -1;

    private volatile boolean measuringCandles;
    private volatile int measuringCandlesLinePanelId = MAIN_PANEL_ID;
    private volatile Point point1;
    private volatile Point point2;

    public boolean isMeasuringCandlesLine() {
        return measuringCandles;
    }

    public void setIsMeasuringCandles(boolean measuringCandles) {
        this.measuringCandles = measuringCandles;
        if (measuringCandles) {
            point2 = null;
        }
    }

    public int getMeasuringCandlesLinePanelId() {
        return measuringCandlesLinePanelId;
    }

    public void setMeasuringCandlesLinePanelId(int panelId) {
        this.measuringCandlesLinePanelId = panelId;
    }

    public Point get1MeasuringCandlesLinePoint() {
        return point1;
    }

    public Point get2MeasuringCandlesLinePoint() {
        return point2;
    }

    public void set1PointMeasuringCandleLine(Point point) {
        this.point1 = point;
    }

    public void set2PointMeasuringCandleLine(Point point) {
        this.point2 = point;
    }

    /**
     * The second point while the mouse is still dragged; it is the one drawn until the button is released.
     */
    public void set2FloatingPointMeasuringCandleLine(Point point) {
        this.point2 = point;
    }
}
