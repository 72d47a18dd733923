package com.dalralix.dds2.greed.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounds and defaults of the levels of indicators and drawings, in percent.
 */
public final class ChartProperties {

    public static final int MIN_LEVEL_VALUE = 0;
    public static final int MAX_LEVEL_VALUE = 100;
    public static final int LEVEL_STEP_SIZE = 1;
    /**
     * A new level lies this many steps above the last one.
     */
    public static final int NEXT_LEVEL_INCREMENT = 10;

    private static final double[] FIBO_TIMES_PERCENTS = {0, 0.236, 0.382, 0.5, 0.618, 1};

    private ChartProperties() {
    }

    /**
     * Levels of a new Fibonacci time zones (percent) tool: {label, value, colour or null}.
     */
    public static List<Object[]> createDefaultLevelsFiboTimesPercents() {
        List<Object[]> levels = new ArrayList<>();
        for (double value : FIBO_TIMES_PERCENTS) {
            levels.add(new Object[] {String.valueOf(value * 100), value, null});
        }
        return levels;
    }
}
