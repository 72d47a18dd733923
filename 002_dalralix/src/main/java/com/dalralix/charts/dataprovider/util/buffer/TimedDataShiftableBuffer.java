/*
 * Time-ordered buffer of ITimedData. Every search here is a binary search, so elements must be
 * stored in ascending time order. getStrictTimeIndex finds exact matches and feeds containsTime,
 * getAfterTime, getAfterTimeInclude and remove. getApproximateTimeIndex finds the element at or
 * just before a time.
 */
package com.dalralix.charts.dataprovider.util.buffer;

import com.dalralix.api.ITimedData;

import java.util.ArrayList;
import java.util.List;

public class TimedDataShiftableBuffer<D extends ITimedData>
        extends ShiftableBuffer<D>
        implements ITimedDataShiftableBuffer<D> {

    public TimedDataShiftableBuffer(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean containsTime(long time) {
        int index = getStrictTimeIndex(time);
        return index > -1;
    }

    /**
     * For times [10,20,30] and 20, mid is 1 and matches at once. For 25 the range narrows to [2,2)
     * and -1 is returned.
     */
    @Override
    public int getStrictTimeIndex(long time) {
        int size = getSize();
        if (size <= 0) {
            return -1;
        }

        int first = 0;
        int upto = size;
        while (first < upto) {
            int mid = (first + upto) / 2;

            @SuppressWarnings("unchecked")
            D data = (D) buffer[mid];
            if (data.getTime() == time) {
                return mid;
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
     * Returns null when time has no exact match. When the match is the last element and it is
     * excluded, an empty list is returned instead.
     */
    @Override
    public List<D> getAfterTime(long time, boolean includeDataWithPassedTime) {
        int index = getStrictTimeIndex(time);
        if (index > -1) {

            List<D> result = new ArrayList<D>();

            index = includeDataWithPassedTime ? index : index + 1;
            if (index > lastIndex) {
                return result;
            }

            for (int i = index; i < getSize(); i++) {
                @SuppressWarnings("unchecked")
                D data = (D) buffer[i];
                result.add(data);
            }

            return result;

        } else {
            return null;
        }
    }

    /**
     * The loop searches [0,lastIndex) and checks each probe's neighbours. For times [10,20,30]: 25
     * returns 1 and 30 returns 2 via the next check. 35 and 5 both end with -1. A single element
     * matches only an exact time, because the loop does not run when left equals right.
     */
    @Override
    public int getApproximateTimeIndex(long time) {
        if (isEmpty()) {
            return -1;
        }

        int size = getSize();
        if (size == 1) {

            @SuppressWarnings("unchecked")
            D data = (D) buffer[0];

            if (data.getTime() == time) {
                return 0;
            }
        }

        int left = 0;
        int right = getLastIndex();
        while (left < right) {
            int mid = left + right >>> 1;

            int next = mid + 1;
            int previous = mid - 1;

            @SuppressWarnings("unchecked")
            D data = (D) buffer[mid];
            @SuppressWarnings("unchecked")
            D nextData = next >= 0 && next < size ? (D) buffer[next] : null;
            @SuppressWarnings("unchecked")
            D previousData = previous >= 0 && previous < size ? (D) buffer[previous] : null;

            if (data.getTime() == time
                    || nextData != null && data.getTime() < time && time < nextData.getTime()) {
                return mid;
            }

            if (nextData != null && time == nextData.getTime()) {
                return next;
            }

            if (previousData != null && previousData.getTime() <= time && time < data.getTime()) {
                return previous;
            }

            if (time < data.getTime()) {
                right = mid;
            } else if (time <= data.getTime()) {
                return mid;
            } else {
                left = mid + 1;
            }
        }

        return -1;
    }

    /**
     * An equal time replaces the last bar in place. Any other time appends, which drops the first
     * element when the buffer is full.
     */
    @Override
    public void replaceOrAddToEnd(D bar) {
        D last = getLast();
        if (last == null) {
            addToEnd(bar);
        } else if (last.getTime() == bar.getTime()) {
            set(bar, lastIndex);
        } else {
            addToEnd(bar);
        }
    }

    @Override
    public List<D> getAfterTimeInclude(long time) {
        int index = getStrictTimeIndex(time);
        if (index > -1) {

            List<D> result = new ArrayList<D>();

            for (int i = index; i < getSize(); i++) {
                @SuppressWarnings("unchecked")
                D data = (D) buffer[i];
                result.add(data);
            }

            return result;

        } else {
            return null;
        }
    }

    /**
     * Matches by time only, so any stored element with the same time is removed. Later elements
     * shift one slot left.
     */
    @Override
    public boolean remove(D bar) {
        if (bar == null) {
            return false;
        }

        int index = getStrictTimeIndex(bar.getTime());
        if (index < 0) {
            return false;
        }

        if (index != lastIndex) {
            System.arraycopy(buffer, index + 1, buffer, index, lastIndex - index);
        }

        lastIndex--;
        return true;
    }

    /**
     * Compares only the first and last times, relying on ascending order.
     */
    @Override
    public boolean isInBufferDataInterval(long time) {
        if (isEmpty()) {
            return false;
        }

        @SuppressWarnings("unchecked")
        long from = ((D) getFirst()).getTime();
        @SuppressWarnings("unchecked")
        long to = ((D) getLast()).getTime();

        boolean result = from <= time && time <= to;
        return result;
    }

}
