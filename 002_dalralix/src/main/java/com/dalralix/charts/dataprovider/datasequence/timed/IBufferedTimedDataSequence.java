/*
 * Read contract for buffered timed sequences: indexed access with or without the extra entries at
 * both ends, the covered time range and overlap test, price bounds, time-to-index lookup and data
 * location indices.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.api.ITimedData;

public interface IBufferedTimedDataSequence<T extends ITimedData> {

    boolean isEmpty();

    int size();

    int size(boolean useExtra);

    long getFrom();

    long getTo();

    double getMin();

    double getMax();

    T[] getData();

    boolean isLatestDataIncluded();

    T getData(int index);

    T getData(int index, boolean useExtra);

    T getLastData();

    T getFirstData();

    int getExtraBefore();

    int getExtraAfter();

    boolean intersects(long from, long to);

    int indexOf(long time);

    int getDataLocationFromIndex();

    int getDataLocationToIndex();

}
