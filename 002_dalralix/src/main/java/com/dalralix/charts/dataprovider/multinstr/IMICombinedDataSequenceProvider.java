/*
 * Declares the data access for a chart of several instruments, where each instrument has a
 * sequence provider addressed by an integer index. Most operations come in pairs: one form acts on
 * every sequence provider, and the other takes a providerIndex and acts on one. Listeners, the
 * active flag, disposal, indicators, the latest times and values, and the last tick prices are all
 * reached this way, and getDataSequence gathers the sequences of all providers into one
 * IMICombinedDataSequence.
 */
package com.dalralix.charts.dataprovider.multinstr;

import com.dalralix.api.ITimedData;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.multinstr.SequenceType;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * The data of a chart of several instruments: one sequence provider per instrument, addressed by
 * its index, and the operations on all of them.
 */
public interface IMICombinedDataSequenceProvider<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>, S extends ICombinedDataSequence<T, TDS>> {

    void addDataChangeListenerToAllSequenceProviders(IChartDataChangeListener dataChangeListener);

    void removeDataChangeListenerFromAllSequenceProviders(IChartDataChangeListener dataChangeListener);

    /**
     * Overload keyed by a sub-panel id, which pairs with
     * removeDataChangeListenersFromAllSequenceProviders taking the same id.
     */
    void addDataChangeListenerToAllSequenceProviders(IChartDataChangeListener dataChangeListener, int subPanelId);

    void removeDataChangeListenersFromAllSequenceProviders(int subPanelId);

    /**
     * Return type is a boxed Long, so implementations may return null rather than a time.
     */
    Long getLatestDataTimeFromAllSequenceProviders();

    Long getLastDataTime(int providerIndex);

    void setActiveAllSequenceProviders(boolean value);

    void setActive(int providerIndex, boolean value);

    boolean isAllSequenceProvidersActive();

    boolean isActive(int providerIndex);

    void dispose(int providerIndex);

    void disposeAll();

    boolean doesAllcontainsIndicator(IndicatorWrapper indicatorWrapper);

    boolean containsIndicator(int providerIndex, IndicatorWrapper indicatorWrapper);

    /**
     * Declares the java.lang.reflect exceptions, so callers must handle a failure to invoke
     * indicator code while it is added; the edit methods below declare the same set.
     */
    void addIndicatorToAllSequenceProviders(IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;

    void addIndicator(int providerIndex, IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;

    void editIndicatorForAllSequenceProviders(IndicatorWrapper indicatorWrapper, boolean inputContextChanged, boolean synchronizeWrapper)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;

    void editIndicator(int providerIndex, IndicatorWrapper indicatorWrapper, boolean inputContextChanged, boolean synchronizeWrapper)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;

    void removeIndicatorFromAllSequenceProviders(IndicatorWrapper indicatorWrapper);

    void removeIndicator(int providerIndex, IndicatorWrapper indicatorWrapper);

    void removeIndicatorsFromAllSequenceProviders(List<IndicatorWrapper> indicatorWrappers);

    void removeIndicators(int providerIndex, List<IndicatorWrapper> indicatorWrappers);

    void removeAllIndicatorsFromAllSequenceProviders();

    void removeAllIndicators(int providerIndex);

    Long getIndicatorLatestTime(int providerIndex, int indicatorId);

    /**
     * Result is typed Object, so callers have to cast it to the type of the output at outputIdx.
     */
    Object getIndicatorLatestValue(int providerIndex, int indicatorId, int outputIdx);

    T getInProgressData(int providerIndex);

    /**
     * Gathers one sequence per provider index, bounded by the given numbers of bars before and
     * after, into a single multi-instrument sequence.
     */
    IMICombinedDataSequence<T, TDS> getDataSequence(SequenceType sequenceType, int barsNumberBeforeTime, int barsNumberAfterTime);

    double getLastTickPrice(int providerIndex);

    double getOppositeLastTickPrice(int providerIndex);
}
