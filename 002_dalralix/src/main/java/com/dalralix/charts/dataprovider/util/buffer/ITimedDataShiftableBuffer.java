package com.dalralix.charts.dataprovider.util.buffer;

import com.dalralix.api.ITimedData;

import java.util.List;

/**
 * All time lookups are binary searches on getTime(), so elements must be kept in ascending time
 * order. With duplicate times, a strict lookup returns one of them, not necessarily the first.
 */
public interface ITimedDataShiftableBuffer<D extends ITimedData> extends IShiftableBuffer<D> {

    /**
     * Replaces last element if it has the same time as passed one, otherwise adds it to end.
     * @param bar data element to set or append.
     */
    void replaceOrAddToEnd(D bar);

    /**
     * @param time
     * @return <code>true</code> if buffer has data with passed time,
     * <code>false</code> otherwise.
     */
    boolean containsTime(long time);

    /**
     * Checks if given {@code time} is contained when buffer contains any data.
     * When time is contained in buffer data interval, it does not mean that
     * this time has a buffer data at that time.
     * @param time time to check for.
     * @return {@code true} if given time falls between first data time and last data time,
     *         result is false if buffer is empty.
     */
    boolean isInBufferDataInterval(long time);

    /**
     * @param time
     * @return data index or -1 if buffer has no data with pasted time.
     */
    int getStrictTimeIndex(long time);

    /**
     * Returns data index of data which for given <code>time</code> which is less than
     * or equals to given <code>time</code>.
     * @param time time to search for.
     * @return index or -1 if there are not given <code>time</code> or less time data in buffer.
     */
    int getApproximateTimeIndex(long time);

    /**
     * Searches buffer for data items which contain data for time value which
     * is greater or equals given <code>time</code> (if <code>includePassedData</code> is <code>true</code>)
     * or greater than given <code>time</code> (if <code>includePassedData</code> is <code>false</code>) and
     * returns them as separate list.
     * @param time time of data items which are before returned data items.
     * @param includePassedData whether data item with given <code>time</code> is included.
     * @return new list with data items or <code>null</code> if buffer has no data for specified time.
     */
    List<D> getAfterTime(long time, boolean includePassedData);

    /**
     * Searches buffer for data items which contain data for time value which is
     * greater or equals to given <code>time</code> and returns them as separate list.
     * @param time time of data items which are before returned data items.
     * @return new list with data items or <code>null</code> if buffer has no data for specified time.
     */
    List<D> getAfterTimeInclude(long time);

    /**
     * Finds the element by time through getStrictTimeIndex, not by equals, so any element with the
     * same time is removed. Returns false for null or when no element has that time.
     */
    boolean remove(D bar);

}
