package com.dalralix.charts.view.drawingstrategies.util;

import com.dalralix.api.Instrument;

/**
 * Steps of the horizontal price grid: round multiples of the instrument's pip, about
 * {@link #PIXELS_PER_GRID_STEP} pixels apart.
 */
public final class GridUtils {

    public static final int PIXELS_PER_GRID_STEP = 50;

    private GridUtils() {
    }

    public static boolean isValid(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * @return grid step in pips: the smallest of 1, 2 or 5 times a power of ten that spans at least
     *         PIXELS_PER_GRID_STEP pixels
     */
    public static double calculateScale(double valuesInOnePixel, Instrument instrument) {
        return niceStep(valuesInOnePixel * PIXELS_PER_GRID_STEP / instrument.getPipValue());
    }

    /**
     * Smallest of 1, 2 or 5 times a power of ten not below the value.
     */
    public static double niceStep(double rawStep) {
        if (!isValid(rawStep) || rawStep <= 0) {
            return 1;
        }
        double power = Math.pow(10, Math.floor(Math.log10(rawStep)));
        for (double factor : new double[] {1, 2, 5, 10}) {
            if (factor * power >= rawStep * (1 - 1e-9)) {
                return factor * power;
            }
        }
        return 10 * power;
    }

    /**
     * @return the highest grid price (a multiple of pip times scale) not above the value
     */
    public static double calculateNearest(Instrument instrument, double value, double scale) {
        double step = instrument.getPipValue() * scale;
        return Math.floor(value / step) * step;
    }
}
