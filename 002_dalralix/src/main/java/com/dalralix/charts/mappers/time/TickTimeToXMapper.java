package com.dalralix.charts.mappers.time;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;

/**
 * Tick charts are laid out in one-second slots: x grows evenly with time from the second of the first
 * visible tick, and seconds without ticks keep their slot.
 */
public class TickTimeToXMapper extends AbstractTimeToXMapper<BufferedTicksSequence, TickData> {

    private static final long ONE_SECOND = 1000L;

    public TickTimeToXMapper(ChartState chartState,
            ICombinedDataSequenceProvider<TickData, BufferedTicksSequence, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator) {
        super(chartState, dataSequenceProvider, geometryCalculator);
    }

    @Override
    public long getInterval() {
        return ONE_SECOND;
    }

    @Override
    protected void sync() {
        super.sync();
        startTime = startTime - Math.floorMod(startTime, ONE_SECOND);
    }

    @Override
    protected long timeOfIndex(int index) {
        return startTime + index * ONE_SECOND;
    }

    @Override
    protected double index(long time, boolean stickToCandleTime) {
        double index = (double) (time - startTime) / ONE_SECOND;
        return stickToCandleTime ? Math.floor(index) : index;
    }

    @Override
    public int xt(long time) {
        return xt(time, false);
    }
}
