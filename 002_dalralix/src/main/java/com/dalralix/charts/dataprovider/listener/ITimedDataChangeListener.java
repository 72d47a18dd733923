/*
 * Receives notifications about timed value data: changes over a time range, loading start and
 * finish per descriptor, percent progress per target process, the last known value and changes to
 * the maximum buffer size.
 */
package com.dalralix.charts.dataprovider.listener;

import com.dalralix.api.ITimedData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;

import java.math.BigDecimal;

/**
 * Listener for all changes in values data
 */
public interface ITimedDataChangeListener {

    void dataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData data, boolean important);

    /**
     * Takes the same arguments as dataChanged, giving implementations a separate path for very
     * frequent updates.
     */
    void veryFrequentDataChanged(long from, long to, TimedDataDescriptor dataDescriptor, ITimedData data, boolean important);

    void loadingStarted(Object sender, TimedDataDescriptor dataDescriptor);

    void loadingFinished(Object sender, TimedDataDescriptor dataDescriptor);

    void percentUpdated(Object sender, BigDecimal newPercent, TargetProcessEnum targetProcess);

    void lastKnownDataChanged(ITimedData data, TimedDataDescriptor descriptor, boolean isPeriodChanged);

    void maxBufferSizeChanged(int newSize);

}
