/*
 * Implements IMapper by delegation. Every time-axis call (xt, tx, bar width, interval, width, x
 * range) goes to the current ITimeToXMapper. Every value-axis call (yv, vy, height, y range,
 * instrument lookup, geometry) goes to the IValueToYMapper fixed at construction. getPeriod reads
 * the ChartState, and only the time mapper can be swapped, through setTimeToXMapper.
 */
package com.dalralix.charts.mappers;

import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;

/**
 * The mapping of one chart panel, joining the chart's time mapping with the panel's value mapping. The
 * time mapping can be replaced when the chart's data type changes.
 */
public class ChartMapper implements IMapper {

    private final ChartState chartState;
    /**
     * Volatile so that a mapper installed by setTimeToXMapper on one thread is seen by the next
     * delegated call on another; each method reads this field once, so a single call never mixes
     * two mappers.
     */
    private volatile ITimeToXMapper timeToXMapper;
    private final IValueToYMapper valueToYMapper;

    public ChartMapper(ChartState chartState, ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper) {
        this.chartState = chartState;
        this.timeToXMapper = timeToXMapper;
        this.valueToYMapper = valueToYMapper;
    }

    /**
     * Replaces the time mapping without touching the value mapping, so the panel's y positions
     * stay as they were.
     */
    public void setTimeToXMapper(ITimeToXMapper timeToXMapper) {
        this.timeToXMapper = timeToXMapper;
    }

    public ITimeToXMapper getTimeToXMapper() {
        return timeToXMapper;
    }

    public IValueToYMapper getValueToYMapper() {
        return valueToYMapper;
    }

    /**
     * The period comes from the shared ChartState rather than from either mapper, so it still
     * follows the chart's state after the time mapper is replaced.
     */
    @Override
    public Period getPeriod() {
        return chartState.getPeriod();
    }

    @Override
    public int xt(long time) {
        return timeToXMapper.xt(time);
    }

    @Override
    public int xt(long time, boolean stickToCandleTime) {
        return timeToXMapper.xt(time, stickToCandleTime);
    }

    @Override
    public int getPreciseXForTime(long time) {
        return timeToXMapper.getPreciseXForTime(time);
    }

    @Override
    public long tx(int x) {
        return timeToXMapper.tx(x);
    }

    @Override
    public long tx(int x, boolean stickToCandleTime) {
        return timeToXMapper.tx(x, stickToCandleTime);
    }

    @Override
    public int getBarWidth() {
        return timeToXMapper.getBarWidth();
    }

    @Override
    public int getBarWidthWithoutOverhead() {
        return timeToXMapper.getBarWidthWithoutOverhead();
    }

    @Override
    public long getInterval() {
        return timeToXMapper.getInterval();
    }

    @Override
    public int getWidth() {
        return timeToXMapper.getWidth();
    }

    @Override
    public boolean isXOutOfRange(int x) {
        return timeToXMapper.isXOutOfRange(x);
    }

    @Override
    public int yv(int idx, double value) {
        return valueToYMapper.yv(idx, value);
    }

    @Override
    public double yvPrecise(int idx, double value) {
        return valueToYMapper.yvPrecise(idx, value);
    }

    @Override
    public float vy(int idx, int y) {
        return valueToYMapper.vy(idx, y);
    }

    @Override
    public int getHeight() {
        return valueToYMapper.getHeight();
    }

    @Override
    public boolean isYOutOfRange(int y) {
        return valueToYMapper.isYOutOfRange(y);
    }

    @Override
    public int findInstrument(Instrument instrument) {
        return valueToYMapper.findInstrument(instrument);
    }

    @Override
    public double getValuesInOnePixel(int idx) {
        return valueToYMapper.getValuesInOnePixel(idx);
    }

    /**
     * Both geometry computations reach only the value mapping; the time mapper's geometry is left
     * to it.
     */
    @Override
    public void computeGeometry() {
        valueToYMapper.computeGeometry();
    }

    @Override
    public void computeGeometry(int height) {
        valueToYMapper.computeGeometry(height);
    }
}
