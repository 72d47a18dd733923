package com.dalralix.charts.dataprovider.indicator;

import com.dalralix.api.ITimedData;

/**
 * A bar of an indicator's own period on the timeline of a chart, with the indicator's values for
 * it, one per output; null while they are not calculated.
 */
public class FormulaBar implements ITimedData {

    private final long time;
    private final Object[] values;

    public FormulaBar(long time) {
        this(time, null);
    }

    public FormulaBar(long time, Object[] values) {
        this.time = time;
        this.values = values;
    }

    @Override
    public long getTime() {
        return time;
    }

    /**
     * @return the value of the output, or null when not calculated
     */
    public Object getValue(int outputIndex) {
        return values == null || outputIndex >= values.length ? null : values[outputIndex];
    }

    @Override
    public String toString() {
        return "FormulaBar[" + time + "]";
    }
}
