package com.dalralix.charts.mappers.value;

import java.util.HashMap;
import java.util.Map;

/**
 * The value range shown on a panel, one range per instrument (or indicator) index.
 */
public class ValueFrame {

    private final Map<Integer, double[]> frames = new HashMap<Integer, double[]>();

    /**
     * Sets the range of the index. A range of zero width is widened around its value so it can be mapped.
     */
    public synchronized void changeMinMax(int idx, double min, double max) {
        if (Double.isNaN(min) || Double.isNaN(max) || Double.isInfinite(min) || Double.isInfinite(max)) {
            return;
        }
        if (min > max) {
            double tmp = min;
            min = max;
            max = tmp;
        }
        if (max - min <= 0) {
            double half = Math.abs(max) > 0 ? Math.abs(max) * 0.0005 : 0.5;
            min -= half;
            max += half;
        }
        frames.put(idx, new double[] {min, max});
    }

    public synchronized boolean contains(int idx) {
        return frames.containsKey(idx);
    }

    public synchronized double getMin(int idx) {
        double[] frame = frames.get(idx);
        return frame == null ? 0 : frame[0];
    }

    public synchronized double getMax(int idx) {
        double[] frame = frames.get(idx);
        return frame == null ? 1 : frame[1];
    }

    /**
     * Moves the range of the index by the given value.
     */
    public synchronized void shift(int idx, double delta) {
        double[] frame = frames.get(idx);
        if (frame != null) {
            frame[0] += delta;
            frame[1] += delta;
        }
    }

    /**
     * Stretches the range of the index around its middle; a ratio above 1 shows more values.
     */
    public synchronized void scale(int idx, double ratio) {
        double[] frame = frames.get(idx);
        if (frame != null && ratio > 0) {
            double middle = (frame[0] + frame[1]) / 2;
            double half = (frame[1] - frame[0]) / 2 * ratio;
            frame[0] = middle - half;
            frame[1] = middle + half;
        }
    }

    public synchronized void remove(int idx) {
        frames.remove(idx);
    }
}
