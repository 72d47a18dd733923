package com.dalralix.charts.utils.formatter;

import com.dalralix.api.Instrument;
import com.dalralix.charts.chartbuilder.ChartState;

/**
 * Formats the prices and values of a chart with the precision of the instrument at the given index: its
 * pip scale plus one digit for fractions of a pip.
 */
public class ValueFormatter {

    private static final int DEFAULT_DECIMALS = 5;

    private final ChartState chartState;

    public ValueFormatter(ChartState chartState) {
        this.chartState = chartState;
    }

    private int decimals(int idx) {
        Instrument instrument = chartState == null ? null : chartState.getInstrument(idx);
        return instrument == null ? DEFAULT_DECIMALS : instrument.getPipScale() + 1;
    }

    public String formatPrice(int idx, double price) {
        return DalralixDecimalFormat.getFormatter(decimals(idx)).format(price);
    }

    public String formatCandleInProgressPrice(int idx, double price) {
        return formatPrice(idx, price);
    }

    public String formatMouseCursorValue(int idx, double value) {
        return formatPrice(idx, value);
    }

    /**
     * Grid labels keep the pip digits and show the fraction of a pip only when it is not zero.
     */
    public String formatGridPrice(int idx, double price) {
        int decimals = decimals(idx);
        return DalralixDecimalFormat.getFormatter(Math.max(0, decimals - 1), 1).format(price);
    }

    /**
     * A price difference in pips of the instrument, with one decimal.
     */
    public String formatValueDiff(int idx, double valueDiff) {
        Instrument instrument = chartState == null ? null : chartState.getInstrument(idx);
        double pips = instrument == null ? valueDiff : valueDiff / instrument.getPipValue();
        return DalralixDecimalFormat.getFormatter(1).format(pips);
    }

    /**
     * A volume with up to two decimals, shown only when needed; idx is the instrument's index, as
     * for prices.
     */
    public String formatVolume(int idx, double volume) {
        return DalralixDecimalFormat.getFormatter(0, 2).format(volume);
    }

    /**
     * A fraction as percent, e.g. 0.0123 as "1.23%".
     */
    public String formatGridPercent(double fraction) {
        return DalralixDecimalFormat.getFormatter(2).format(fraction * 100) + "%";
    }

    /**
     * A Fibonacci level in percent, with one decimal shown only when needed, e.g. 61.8 or 50.
     */
    public String formatFibo(double value) {
        return DalralixDecimalFormat.getFormatter(0, 1).format(value);
    }
}
