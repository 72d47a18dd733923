/*
 * Contract for the object a chart uses to hold a view window and obtain combined data sequences
 * for it. The window is described by a time, a sequence size and a margin. The provider can move
 * or reset that window, and getCurrentDataProvider exposes the ICombinedDataManager behind it. It
 * also relays listener, descriptor, instrument, offer-side and time-zone changes, switches
 * indicator calculation on and off, and manages indicators by IndicatorWrapper. Here S plays the
 * role that CS plays in the manager interface.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;
import com.dalralix.charts.math.dataprovider.IIndicatorsContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ICombinedDataSequenceProvider<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>, S extends ICombinedDataSequence<T, TDS>> {

    public void addDataChangeListener(IChartDataChangeListener listener);
    public void removeDataChangeListener(IChartDataChangeListener listener);
    public void addDataChangeListener(IChartDataChangeListener listener, int order);
    public void removeDataChangeListeners(int order);
    public Long getLastDataTime();
    public Long getFirstDataTime();
    public Long getFirstDataTime(Period period);
    /**
     * Takes no window arguments. The interface's means of moving the window are setTime,
     * setSequenceSize, shift, shiftToLastTick and setCustomRange.
     */
    public S getDataSequence();
        /**
         * Unlike getDataSequence, this takes explicit before and after counts but no time.
         */
        public S getBufferedDataSequence(int candlesBefore, int candlesAfter);
    public void setActive(boolean active);
    /**
     * Takes a boxed Long while ICombinedDataManager.reloadDataFrom takes a primitive long.
     * Forwarding a null value would therefore unbox and throw NullPointerException.
     */
    public void reloadDataFrom(Long reloadStartTime);
    public boolean isActive();
    public boolean calculateIndicators();
    public void setCalculateIndicators(boolean calculateIndicators);
    public void dispose();
    /**
     * Indicators are identified by wrapper here, while the latest-time and latest-value getters
     * below still use int indices like the manager.
     */
    public boolean containsIndicator(IndicatorWrapper indicatorWrapper);
    public void addIndicator(IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
    public void editIndicator(IndicatorWrapper indicatorWrapper, boolean recalculate, boolean recalculateEverything) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
    public void removeIndicator(IndicatorWrapper indicatorWrapper);
    public void removeIndicators(List<IndicatorWrapper> wrappers);
    public void removeAllIndicators();
    public Long getIndicatorLatestTime(int index);
    public Object getIndicatorLatestValue(int index, int valueIndex);
    public T getInProgressData();
    public S getLastRequestedDataSequence();
    public void changeDataDescriptor(TimedDataDescriptor descriptor);
    public void changeInstrument(Instrument instrument);
    public void changeOfferSide(OfferSide offerSide);
    public TimedDataDescriptor getDataDescriptor();
    public long getInterval();
    public int getSequenceSize();
    public int getMargin();
    /**
     * Counts intervals of a buffered sequence that is passed in. CombinedTicksSequenceProvider
     * counts one-second candles minus the padding at both ends.
     */
    public int intervalsCount(TDS sequence);
    public List<IndicatorWrapper> getIndicators();
    public void setIndicatorsContainer(IIndicatorsContainer container);
    public void setTime(long time);
    public long getTime();
    public int setSequenceSize(int size);
    public boolean shift(int positions);
    /**
     * Returns the manager with the same type parameters, which gives access to manager-level
     * operations such as index-based indicator removal.
     */
    public ICombinedDataManager<T, TDS, S> getCurrentDataProvider();
    public void shiftToLastTick(int extraCandles);
    public void setCustomRange(int candlesBefore, long time, int candlesAfter);
    public void changeMaxSequenceSize(int maxSequenceSize);
    public JFTimeZone getTimeZone();
    public void setTimeZone(JFTimeZone timeFrameUtils);
    /**
     * These return primitive doubles, so a missing price cannot be signalled by null.
     */
    public double getLastTickPrice();
    public double getOppositeLastTickPrice();
}
