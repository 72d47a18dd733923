package com.dalralix.api;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Kind of data a feed or a chart is built from, with the ways each kind can be drawn.
 */
public enum DataType {
    TICKS(DataPresentationType.LINE, DataPresentationType.AREA, DataPresentationType.TABLE),
    TIME_PERIOD_AGGREGATION(DataPresentationType.CANDLE, DataPresentationType.BAR, DataPresentationType.LINE,
            DataPresentationType.AREA, DataPresentationType.TABLE),
    PRICE_RANGE_AGGREGATION(DataPresentationType.RANGE_BAR, DataPresentationType.CANDLE, DataPresentationType.LINE,
            DataPresentationType.TABLE),
    POINT_AND_FIGURE(DataPresentationType.BOX, DataPresentationType.TABLE),
    TICK_BAR(DataPresentationType.CANDLE, DataPresentationType.BAR, DataPresentationType.LINE,
            DataPresentationType.TABLE),
    RENKO(DataPresentationType.BRICK, DataPresentationType.TABLE),
    LINE_BREAK(DataPresentationType.RANGE_BAR, DataPresentationType.WICK, DataPresentationType.TABLE),
    KAGI(DataPresentationType.LINE, DataPresentationType.TABLE);

    /**
     * How the elements of a feed are drawn.
     */
    public enum DataPresentationType {
        CANDLE,
        BAR,
        LINE,
        AREA,
        TABLE,
        BOX,
        BRICK,
        RANGE_BAR,
        WICK
    }

    private final DataPresentationType[] presentationTypes;

    private DataType(DataPresentationType... presentationTypes) {
        this.presentationTypes = presentationTypes;
    }

    /**
     * @return the presentation types this data type can be drawn with; the first is the default
     */
    public Set<DataPresentationType> getSupportedPresentationTypes() {
        Set<DataPresentationType> set = new LinkedHashSet<>();
        for (DataPresentationType type : presentationTypes) {
            set.add(type);
        }
        return set;
    }
}
