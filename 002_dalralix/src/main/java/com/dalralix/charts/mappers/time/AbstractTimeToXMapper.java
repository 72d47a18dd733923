package com.dalralix.charts.mappers.time;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;

import java.util.ArrayList;
import java.util.List;

/**
 * Places the visible bars of the provider's current sequence side by side, one bar width each, the first
 * visible bar at x = diff (0 unless the bars do not fill the window). Times inside the sequence map to the bar that holds them; times outside it are
 * extrapolated by the interval of one bar.
 */
public abstract class AbstractTimeToXMapper<S extends IBufferedTimedDataSequence<D>, D extends ITimedData>
        implements ITimeToXMapper {

    protected final ChartState chartState;
    protected final ICombinedDataSequenceProvider<D, S, ?> dataSequenceProvider;
    protected final GeometryCalculator geometryCalculator;

    /**
     * Sequence the mapping was last computed for.
     */
    protected S dataSequence;
    /**
     * Times of the first and of the last visible bar.
     */
    protected long startTime;
    protected long endTime;
    /**
     * Runs of bars that follow each other without a gap: {time of the first bar of the run, bars in the
     * run - 1}. Null for bars placed by index (interval of 1).
     */
    protected long[][] gaps;
    /**
     * x of the left edge of the first visible bar.
     */
    protected int diff;

    public AbstractTimeToXMapper(ChartState chartState, ICombinedDataSequenceProvider<D, S, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator) {
        this.chartState = chartState;
        this.dataSequenceProvider = dataSequenceProvider;
        this.geometryCalculator = geometryCalculator;
    }

    @Override
    public abstract long getInterval();

    /**
     * Reads the provider's current sequence and recomputes start, end and gaps when it changed.
     */
    protected void sync() {
        S sequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        if (sequence != dataSequence) {
            readSequence(sequence);
        }
        diff = leftOffset();
    }

    /**
     * With fewer bars than the window's places, the bars end where those of a full window end, before
     * its empty margin.
     */
    protected int leftOffset() {
        int places = dataSequenceProvider.getSequenceSize() - dataSequenceProvider.getMargin();
        int slots = visibleSize() == 0 ? 0 : (int) index(endTime, true) + 1;
        return Math.max(0, places - slots) * getBarWidth();
    }

    private void readSequence(S sequence) {
        dataSequence = sequence;
        int size = sequence.isEmpty() ? 0 : sequence.size();
        if (size == 0) {
            startTime = dataSequenceProvider.getTime();
            endTime = startTime;
            gaps = null;
            return;
        }
        startTime = sequence.getData(0).getTime();
        endTime = sequence.getData(size - 1).getTime();
        long interval = getInterval();
        if (interval <= 1) {
            gaps = null;
            return;
        }
        List<long[]> runs = new ArrayList<long[]>();
        long[] run = new long[] {startTime, 0};
        runs.add(run);
        for (int i = 1; i < size; i++) {
            long prev = sequence.getData(i - 1).getTime();
            long time = sequence.getData(i).getTime();
            if (time - prev == interval) {
                run[1]++;
            } else {
                run = new long[] {time, 0};
                runs.add(run);
            }
        }
        gaps = runs.toArray(new long[runs.size()][]);
    }

    protected int visibleSize() {
        return dataSequence == null || dataSequence.isEmpty() ? 0 : dataSequence.size();
    }

    /**
     * Time of the bar at the given visible index, extrapolated outside the sequence.
     */
    protected long timeOfIndex(int index) {
        int size = visibleSize();
        long interval = getInterval();
        if (size == 0) {
            return startTime + index * interval;
        }
        if (index < 0) {
            return startTime + index * interval;
        }
        if (index >= size) {
            return endTime + (index - size + 1) * interval;
        }
        return timeAt(index);
    }

    /**
     * Time of the visible bar at the index.
     */
    protected long timeAt(int index) {
        return dataSequence.getData(index).getTime();
    }

    /**
     * Time of the bar under the x given relative to the first visible bar.
     */
    protected long time(final long startTime, final int x) {
        return timeOfIndex(Math.floorDiv(x, getBarWidth()));
    }

    /**
     * Position of the time in bars from the left edge of the first visible bar, with the part of the bar
     * the time has passed as fraction (0 when sticking to the bar).
     */
    protected double index(long time, boolean stickToCandleTime) {
        int size = visibleSize();
        long interval = getInterval();
        double index;
        if (size == 0 || time < startTime) {
            index = (double) (time - startTime) / interval;
        } else if (time >= endTime) {
            index = size - 1 + (double) (time - endTime) / interval;
        } else {
            int low = 0;
            int high = size - 1;
            while (low < high) {
                int mid = (low + high + 1) >>> 1;
                if (timeAt(mid) <= time) {
                    low = mid;
                } else {
                    high = mid - 1;
                }
            }
            long barTime = timeAt(low);
            long nextTime = timeAt(low + 1);
            index = low + Math.min(1d, (double) (time - barTime) / Math.min(interval, nextTime - barTime));
        }
        return stickToCandleTime ? Math.floor(index) : index;
    }

    @Override
    public int xt(long time) {
        return xt(time, true);
    }

    /**
     * With stickToCandleTime the left edge of the bar holding the time, else the exact x of the time.
     */
    @Override
    public int xt(long time, boolean stickToCandleTime) {
        sync();
        return diff + (int) Math.floor(index(time, stickToCandleTime) * getBarWidth());
    }

    @Override
    public int getPreciseXForTime(long time) {
        return xt(time, false);
    }

    @Override
    public long tx(int x) {
        return tx(x, true);
    }

    @Override
    public long tx(int x, boolean stickToCandleTime) {
        sync();
        int relativeX = x - diff;
        long time = time(startTime, relativeX);
        if (!stickToCandleTime && time >= 0) {
            int barWidth = getBarWidth();
            int inBar = relativeX - Math.floorDiv(relativeX, barWidth) * barWidth;
            time += (long) ((double) inBar / barWidth * getInterval());
        }
        return time;
    }

    @Override
    public int getBarWidth() {
        return geometryCalculator.getDataUnitWidth();
    }

    @Override
    public int getBarWidthWithoutOverhead() {
        return geometryCalculator.getDataUnitWidthWithoutOverhead();
    }

    @Override
    public int getWidth() {
        return geometryCalculator.getWidth();
    }

    @Override
    public boolean isXOutOfRange(int x) {
        return x < 0 || x > getWidth();
    }
}
