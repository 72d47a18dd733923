/*
 * Declares operations over a group of per-instrument data sequence providers, each addressed by an
 * integer index, with paired forms that act on one index or on every provider. Listener
 * registration, activity switching, disposal and indicator setup all come in these pairs.
 * getDataSequence gathers one sequence per provider into an IMIDataSequence keyed by the same
 * index. The indicator setup methods may throw the reflection exceptions declared on them.
 */
package com.dalralix.charts.data.multinstr;

import com.dalralix.api.impl.IndicatorWrapper;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.math.dataprovider.DataChangeListener;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface IMIDataSequenceProvider<D extends Data> {
    void addDataChangeListenerToAllSequenceProviders(DataChangeListener dataChangeListener);

    void addDataChangeListener(int sequenceProviderIndex, DataChangeListener dataChangeListener);

    void removeDataChangeListenerFromAllSequenceProviders(DataChangeListener dataChangeListener);

    void removeDataChangeListener(int sequenceProviderIndex, DataChangeListener dataChangeListener);
    
    /**
     * Combines every provider's last tick time into one value; the abstract implementation takes
     * the maximum.
     */
    long getLatestTickTimeFromAllSequenceProviders();

    long getLastTickTime(int sequenceProviderIndex);
    
    /**
     * The abstract implementation reads the two bound arguments only for the buffered sequence
     * type.
     */
    IMIDataSequence<D> getDataSequence(SequenceType sequenceType, int leftBoundChartPeriods, int rightBoundChartPeriods);
    
    void setActiveAllSequenceProviders(boolean active);

    void setActive(int sequenceProviderIndex, boolean active);

    boolean isAllSequenceProvidersActive();
    
    boolean isActive(int sequenceProviderIndex);

    /**
     * In the abstract implementation, disposing leaves the provider in the group, so its index
     * stays valid.
     */
    void dispose(int sequenceProviderIndex);

    void disposeAll();

    /** Indicator settings methods **/

    boolean doesAllcontainsIndicator(IndicatorWrapper indicatorWrapper);

    boolean containsIndicator(int sequenceProviderIndex, IndicatorWrapper indicatorWrapper);

    void addIndicatorToAllSequenceProviders(IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException;

    void addIndicator(int sequenceProviderIndex, IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException;

    /**
     * The two flags are passed straight through; the implementation names them doShowUI and
     * newIndicatorWrapperSettings.
     */
    void editIndicatorForAllSequenceProviders(IndicatorWrapper indicatorWrapper, boolean showFlag, boolean newInputContext)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;

    void editIndicator(int sequenceProviderIndex, IndicatorWrapper indicatorWrapper, boolean showFlag, boolean newInputContext)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;

    void removeIndicatorFromAllSequenceProviders(IndicatorWrapper indicatorWrapper);

    void removeIndicator(int sequenceProviderIndex, IndicatorWrapper indicatorWrapper);

    void removeIndicatorsFromAllSequenceProviders(List<IndicatorWrapper> indicatorWrappers);

    void removeIndicators(int sequenceProviderIndex, List<IndicatorWrapper> indicatorWrappers);

    void removeAllIndicatorsFromAllSequenceProviders();

    void removeAllIndicators(int sequenceProviderIndex);

    /**
     * Re-synchronizes the indicators of a single provider; the no-argument form comes from
     * ISynchronizeIndicators.
     */
    void synchronizeIndicators(int sequenceProviderIndex);

    /** Indicator settings methods **/
    
    /** Indicator output values related methods **/
    
    long getIndicatorLatestTime(int sequenceProviderIndex, int indicatorOutputIdx);

    Object getIndicatorLatestValue(int sequenceProviderIndex, int indicatorOutputIdx, int candleNumBack);

    /** Indicator output values related methods **/
    
    D getLastKnownData(int sequenceProviderIndex);

    double getLastTickPrice(int sequenceProviderIndex);
}
