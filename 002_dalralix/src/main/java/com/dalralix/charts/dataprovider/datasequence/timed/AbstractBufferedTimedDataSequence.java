/*
 * Holds a fixed array of timed chart entries for the range from..to, where the first extraBefore
 * and last extraAfter entries sit outside the main window. Index-based access and size skip those
 * extra entries unless useExtra is true; in that case indices address the raw array. Price bounds
 * start at 1 and 2 and are filled in once by a subclass through calculateMinMax, which runs
 * doCalculateMinMax at most once per instance. indexOf looks up a time with
 * TimeDataUtils.approximateTimeIndex and shifts a non-negative result into the same view as
 * getData(index).
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.api.ITimedData;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public abstract class AbstractBufferedTimedDataSequence<T extends ITimedData> implements IBufferedTimedDataSequence<T> {

    /**
     * Defaults stay in place when no subclass computation runs or the data is empty, so such a
     * sequence reports min 1 and max 2.
     */
    protected double min = 1d;
    protected double max = 2d;

    protected final T[] data;
    protected final TimedDataDescriptor dataDescriptor;
    protected final long from;
    protected final long to;
    protected final int extraBefore;
    protected final int extraAfter;
    protected final boolean latestDataIncluded;
    /**
     * Becomes true after the first doCalculateMinMax call; later calls to calculateMinMax return
     * at once.
     */
    protected boolean minMaxCalculated;
    protected final int dataLocationFromIndex;
    protected final int dataLocationToIndex;

    /**
     * Passes null data, which only isEmpty accepts; size, indexOf and getData read data.length.
     */
    public AbstractBufferedTimedDataSequence() {
        this(null, -1l, -1l, null, 0, 0, false, -1, -1);
    }

    public AbstractBufferedTimedDataSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        T[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex
    ) {
        this.dataDescriptor = dataDescriptor;
        this.from = from;
        this.to = to;
        this.data = data;
        this.extraBefore = extraBefore;
        this.extraAfter = extraAfter;
        this.latestDataIncluded = latestDataIncluded;
        this.dataLocationFromIndex = dataLocationFromIndex;
        this.dataLocationToIndex = dataLocationToIndex;
    }

    protected void calculateMinMax() {
        if (minMaxCalculated) {
            return; // ignore min max recalculation
        }
        doCalculateMinMax();
        minMaxCalculated = true;
    }

    protected abstract void doCalculateMinMax();

    @Override
    public boolean intersects(long from, long to) {
        // Closed-interval overlap: ranges sharing an endpoint count, e.g. this 100..200 and a
        // query of 200..300 intersect because 300 >= 100 and 200 >= 200.
        return to >= this.from && this.to >= from;
    }

    @Override
    public int indexOf(long time) {
        if (data.length == 0) {
            return -1;
        }
        int index = TimeDataUtils.approximateTimeIndex(data, time);
        // A negative result is passed through unchanged; otherwise raw index 5 with extraBefore 2
        // becomes 3.
        if (index > -1) {
            index -= extraBefore;
        }
        return index;
    }

    @Override
    public boolean isEmpty() {
        boolean result = data == null || data.length <= 0;
        return result;
    }

    @Override
    public int size() {
        return size(false);
    }

    @Override
    public int size(boolean useExtra) {
        if (useExtra) {
            return data.length;
        }
        // Counts only the main window, e.g. 10 entries with extraBefore 2 and extraAfter 1 give 7.
        return data.length - extraBefore - extraAfter;
    }

    @Override
    public long getFrom() {
        return from;
    }

    @Override
    public long getTo() {
        return to;
    }

    @Override
    public double getMin() {
        return min;
    }

    @Override
    public double getMax() {
        return max;
    }

    @Override
    public T[] getData() {
        return data;
    }

    @Override
    public boolean isLatestDataIncluded() {
        return latestDataIncluded;
    }

    @Override
    public T getData(int index) {
        return getData(index, false);
    }

    @Override
    public T getData(int index, boolean useExtra) {
        // The bound check uses the same view as the lookup, so an out-of-range index yields null
        // instead of an exception.
        if (index < 0 || index >= size(useExtra)) {
            return null;
        }
        T result;
        if (useExtra) {
            result = data[index];
        } else {
            // Shifts past the leading extras: index 0 with extraBefore 2 reads data[2].
            result = data[getExtraBefore() + index];
        }
        return result;
    }

    @Override
    public T getLastData() {
        if (isEmpty()) {
            return null;
        }
        // If every entry is an extra entry, size() is 0 and getData(-1) returns null.
        return getData(size() - 1);
    }

    @Override
    public T getFirstData() {
        if (isEmpty()) {
            return null;
        }
        return getData(0);
    }

    @Override
    public int getExtraBefore() {
        return extraBefore;
    }

    @Override
    public int getExtraAfter() {
        return extraAfter;
    }

    protected int getVisibleSequenceStartIndex() {
        // Includes one leading extra entry when any exist, e.g. extraBefore 3 gives start index 2.
        int startIndex = extraBefore > 0 ? extraBefore - 1 : 0;
        return startIndex;
    }

    protected int getVisibleSequenceEndIndex() {
        // The last index before the trailing extras, e.g. length 10 with extraAfter 2 gives 7.
        int endIndex = data.length - (extraAfter > 0 ? extraAfter : 0) - 1;
        return endIndex;
    }


    protected int getVisibleSequenceSize() {
        // A difference of indices, not an inclusive count: start 2 and end 7 give 5.
        int size = getVisibleSequenceEndIndex() - getVisibleSequenceStartIndex();
        return size;
    }

    @Override
    public String toString() {
        return "[" + size() + ", " + DateUtils.format(from) + " - " + DateUtils.format(to) + "]";
    }

    @Override
    public int getDataLocationFromIndex() {
        return dataLocationFromIndex;
    }

    @Override
    public int getDataLocationToIndex() {
        return dataLocationToIndex;
    }

}
