/*
 * Time lookups for bars that span an interval from getTime to getEndTime rather than a single
 * instant. Bars must sit in ascending time order. getApproximateTimeIndex binary-searches for the
 * bar covering a time, also checking the neighbours of each probe. getTimeIndexWithPreferredOffset
 * then moves that result one step left or right when the time lies past or before the found bar.
 */
package com.dalralix.charts.dataprovider.util.buffer;

import com.dalralix.api.feed.IPriceAggregationBar;

public class PriceAggregationShiftableBuffer<D extends IPriceAggregationBar>
        extends TimedDataShiftableBuffer<D>
        implements IPriceAggregationShiftableBuffer<D> {

    public PriceAggregationShiftableBuffer(int maxSize) {
        super(maxSize);
    }

    /**
     * Searches the half-open range [first, upto) and returns -1 for an empty buffer. A time after
     * the probe's end but not after the next bar's end returns the next index, even when it falls
     * in a gap before that bar starts. For bars [0,9],[10,19],[20,29] and time 25, mid is 1, 25 is
     * past 19 and at most 29, so 2 is returned.
     */
    @Override
    public int getApproximateTimeIndex(long time) {
        int size = getSize();

        int first = 0;
        int upto = size;
        while (first < upto) {
            int mid = (first + upto) / 2;

            int next = mid + 1;
            int previous = mid - 1;

            @SuppressWarnings("unchecked")
            D data = (D) buffer[mid];
            @SuppressWarnings("unchecked")
            D nextData = next >= 0 && next < size ? (D) buffer[next] : null;
            @SuppressWarnings("unchecked")
            D previousData = previous >= 0 && previous < size ? (D) buffer[previous] : null;

            if (data.getTime() <= time && time <= data.getEndTime()) {
                return mid;
            } else if (nextData != null && data.getEndTime() < time && time <= nextData.getEndTime()) {
                return next;
            } else if (previousData != null && previousData.getTime() <= time && time < data.getTime()) {
                return previous;
            }

            if (time < data.getTime()) {
                upto = mid;
            } else if (time <= data.getTime()) {
                return mid;
            } else {
                first = mid + 1;
            }
        }

        return -1;
    }

    /**
     * The first branch returns the index only when time equals the bar's start. The neighbour
     * branches apply only when that neighbour lies within 0..lastIndex.
     */
    @Override
    public int getTimeIndexWithPreferredOffset(long time, boolean preferredOffsetToRight) {
        int index = getApproximateTimeIndex(time);
        if (index >= 0) {
            @SuppressWarnings("unchecked")
            D data = (D) buffer[index];
            if (data.getTime() <= time && time <= data.getTime()) {
                return index;
            } else if (preferredOffsetToRight && data.getEndTime() < time && indexHitsDataBounds(index + 1)) {
                return index + 1;
            } else if (!preferredOffsetToRight && time < data.getTime() && indexHitsDataBounds(index - 1)) {
                return index - 1;
            } else {
                return index;
            }
        } else {
            return -1;
        }
    }

    private boolean indexHitsDataBounds(int index) {
        boolean result = 0 <= index && index <= lastIndex;
        return result;
    }

}
