package com.dalralix.charts.mappers.time;

/**
 * Horizontal geometry of a chart: the width of one data unit (bar) in pixels, the gap between bars and
 * how many bars fit into the panel width.
 */
public class GeometryCalculator {

    public static final int MIN_DATA_UNIT_WIDTH = 1;
    public static final int MAX_DATA_UNIT_WIDTH = 100;
    public static final int DEFAULT_DATA_UNIT_WIDTH = 7;

    private int dataUnitWidth;
    private int width;
    private int dataUnitsCount;

    public GeometryCalculator() {
        this(DEFAULT_DATA_UNIT_WIDTH);
    }

    public GeometryCalculator(int dataUnitWidth) {
        setDataUnitWidth(dataUnitWidth);
    }

    public int getDataUnitWidth() {
        return dataUnitWidth;
    }

    /**
     * Width of the drawn part of a bar: the bar width less the gap to its neighbour. Bars of up to 2 px get
     * no gap; wider ones keep a fifth (at least 1 px) as gap.
     */
    public int getDataUnitWidthWithoutOverhead() {
        if (dataUnitWidth <= 2) {
            return dataUnitWidth;
        }
        return dataUnitWidth - Math.max(1, dataUnitWidth / 5);
    }

    public void setDataUnitWidth(int dataUnitWidth) {
        this.dataUnitWidth = Math.max(MIN_DATA_UNIT_WIDTH, Math.min(MAX_DATA_UNIT_WIDTH, dataUnitWidth));
        calculateDataUnitsCount();
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = Math.max(0, width);
        calculateDataUnitsCount();
    }

    /**
     * Picks the bar width that lets the given number of bars fill the panel width.
     */
    public void recalculate(int dataUnitsCount) {
        if (dataUnitsCount <= 0 || width <= 0) {
            return;
        }
        dataUnitWidth = Math.max(MIN_DATA_UNIT_WIDTH, Math.min(MAX_DATA_UNIT_WIDTH, width / dataUnitsCount));
    }

    public int calculateDataUnitsCount() {
        dataUnitsCount = dataUnitWidth > 0 ? width / dataUnitWidth : 0;
        return dataUnitsCount;
    }

    public int getDataUnitsCount() {
        return dataUnitsCount;
    }
}
