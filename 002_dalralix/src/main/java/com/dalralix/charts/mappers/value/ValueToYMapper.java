package com.dalralix.charts.mappers.value;

import com.dalralix.api.Instrument;
import com.dalralix.charts.chartbuilder.ChartState;

/**
 * Maps each index's value range of the frame onto the panel height, keeping a margin at the top and the
 * bottom. Larger values are higher (smaller y).
 */
public class ValueToYMapper implements IValueToYMapper {

    /**
     * Part of the height kept free above the maximum and below the minimum.
     */
    static final double MARGIN = 0.05;

    private final ChartState chartState;
    private final ValueFrame valueFrame;
    private volatile int height;

    public ValueToYMapper(ChartState chartState, ValueFrame valueFrame) {
        this.chartState = chartState;
        this.valueFrame = valueFrame;
    }

    public ValueFrame getValueFrame() {
        return valueFrame;
    }

    private double margin() {
        return height * MARGIN;
    }

    private double usableHeight() {
        return Math.max(1, height - 2 * margin());
    }

    @Override
    public int yv(int idx, double value) {
        return (int) Math.round(yvPrecise(idx, value));
    }

    @Override
    public double yvPrecise(int idx, double value) {
        double min = valueFrame.getMin(idx);
        double max = valueFrame.getMax(idx);
        return height - margin() - (value - min) / (max - min) * usableHeight();
    }

    @Override
    public float vy(int idx, int y) {
        double min = valueFrame.getMin(idx);
        double max = valueFrame.getMax(idx);
        return (float) (min + (height - margin() - y) / usableHeight() * (max - min));
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isYOutOfRange(int y) {
        return y < 0 || y > height;
    }

    @Override
    public int findInstrument(Instrument instrument) {
        if (chartState == null) {
            return -1;
        }
        for (int i = 0; i < chartState.getInstrumentsCount(); i++) {
            if (instrument == chartState.getInstrument(i)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public double getValuesInOnePixel(int idx) {
        return (valueFrame.getMax(idx) - valueFrame.getMin(idx)) / usableHeight();
    }

    @Override
    public void computeGeometry() {
        // the mapping is computed from the frame on every call, so only the height is kept
    }

    @Override
    public void computeGeometry(int height) {
        this.height = Math.max(0, height);
        computeGeometry();
    }
}
