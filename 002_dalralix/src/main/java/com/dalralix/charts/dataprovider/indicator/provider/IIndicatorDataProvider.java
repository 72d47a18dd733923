/*
 * Contract for a component that holds indicators keyed by an int formula id. Callers can add,
 * edit, remove or reset indicators. Listeners can be registered for all indicator changes or per
 * formula id. Results are served either as data sequences or as single latest values. start, stop
 * and setActive drive its lifecycle. The implementations shown pass the zone from getTimeZone to
 * their calculators.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.api.ITimedData;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.listener.IIndicatorDataChangeListener;
import com.dalralix.charts.dataprovider.listener.ITimedDataChangeListener;

import java.util.List;

public interface IIndicatorDataProvider {
    
    public boolean containsIndicator(int formulaId);
    
    /**
     * The add, edit and single-remove methods report the outcome as a boolean and are declared to
     * throw IllegalArgumentException.
     */
    public boolean addIndicator(IndicatorWrapper indicator) throws IllegalArgumentException;
    
    public boolean editIndicator(int formulaId, boolean isPriceOverlayed, boolean isDrawnInMainChart) throws IllegalArgumentException;
    
    public boolean removeIndicator(int formulaId) throws IllegalArgumentException;
    
    /**
     * The bulk removals return boxed Integer arrays instead of a boolean, one form for a given id
     * list and one for every indicator held.
     */
    public Integer[] removeIndicators(int[] formulaIds);
    
    public Integer[] removeAllIndicators();
    
    public void resetIndicators(List<IndicatorWrapper> indicators);
    
    public int[] getIndicatorIds();
    
    public void addDataChangeListener(IIndicatorDataChangeListener listener);
    
	public void removeDataChangeListener(IIndicatorDataChangeListener listener);
    
    /**
     * Per-formula listeners are registered one at a time but removed together for a formula id. No
     * single-listener removal exists for them.
     */
    public void addDataChangeListener(ITimedDataChangeListener listener, int formulaId);
    
    public void removeDataChangeListeners(int formulaId);
    
    public void start();
    
    public void stop();
   
    public void setActive(boolean active);
    
    public boolean isActive();
    
    public void dataDescriptorChanged();
    
    /**
     * Builds a sequence for one formula from a time window, the caller's current shift,
     * lookforward, lookback and step, an input count, a flag for whether times are needed, and an
     * array of timed data.
     */
    public IIndicatorDataSequence getDataSequence(int formulaId,
                                     int indicatorInputsCount,
                                     long startTime,
                                     long endTime,
                                     long leftTime,
                                     int currentShift,
                                     int currentLookforward,
                                     int currentLookback,
                                     int currentStep,
                                     boolean needTimes,
                                     ITimedData[] chunkData);
    
    /**
     * These getters return plain ints, so an implementation with no formulas still has to return
     * some number.
     */
    public int getFormulaMinShift();

    public int getFormulaMaxShift();

    public int getFormulaMaxStep();

    public int getFormulaMaxLookback();

    public int getFormulaMaxLookforward();
    
    public boolean isContainsSparseIndicators();

    /**
     * Both latest-value lookups are declared to throw IllegalArgumentException. getLatestDataTime
     * returns a boxed Long, which permits null.
     */
    public Object getLatestValue(int formulaId, int outputIndex) throws IllegalArgumentException;
    
    public Long getLatestDataTime(int formulaId) throws IllegalArgumentException;
    
    public void setTimeZone(JFTimeZone timeZone);
    
    public JFTimeZone getTimeZone();
}
