/*
 * Contract for the object that joins a buffered timed-data series with its indicators and hands
 * out combined sequences. The sequence providers above obtain it through createDataManager. It
 * covers clearing and reloading data; descriptor, instrument and time-zone changes; windowed
 * sequence requests around a time; adding, editing and removing indicators by int index; change
 * listeners with an optional order; and an active flag. The type parameters bind element type T,
 * buffered sequence TDS and combined sequence CS, so each implementation serves one data kind.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ICombinedDataManager<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>, CS extends ICombinedDataSequence<T, TDS>> {

    public void clear();
    public void reloadDataFrom(long reloadStartTime);
    public void changeDataDescriptor(TimedDataDescriptor descriptor);
    public TimedDataDescriptor getDataDescriptor();
    public void changeInstrument(Instrument instrument);
    public Instrument getInstrument();
    /**
     * candlesBefore and candlesAfter size the window on each side of time. Only this method takes
     * supportInProgressData; getBufferedDataSequence asks for the same window without it.
     */
    public CS getDataSequence(int candlesBefore, long time, int candlesAfter, boolean supportInProgressData);
    public CS getBufferedDataSequence(int candlesBefore, long time, int candlesAfter);
    public T getInProgressData();
    /**
     * These time getters return boxed Long, so callers must allow for null.
     */
    public Long getFirstDataTime();
    public Long getFirstDataTime(Period period);
    public Long getLastDataTime();
    public void addDataChangeListener(IChartDataChangeListener listener);
    public void removeDataChangeListener(IChartDataChangeListener listener);
    /**
     * This overload attaches an int order, and removeDataChangeListeners removes listeners by that
     * order value rather than by listener reference.
     */
    public void addDataChangeListener(IChartDataChangeListener listener, int order);
    public void removeDataChangeListeners(int order);
    public Long getLatestDataTime(int index);
    public Object getLatestValue(int index, int valueIndex);
    /**
     * Indicators are addressed by int index throughout this interface, whereas the sequence
     * provider interface addresses them by IndicatorWrapper.
     */
    public boolean containsIndicator(int index);
    /**
     * addIndicator and editIndicator declare the reflection exceptions, so callers must handle
     * IllegalAccessException and InvocationTargetException.
     */
    public void addIndicator(IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
    public void editIndicator(int indicatorIndex, boolean recalculate, boolean recalculateEverything) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException;
    public void removeIndicator(int index);
    public void removeIndicators(int[] indexes);
    public void removeAllIndicators();
    public void resetIndicators(List<IndicatorWrapper> indicators);
    public int[] getIndicatorIds();
    public void setActive(boolean active);
    public boolean isActive();
    public void changeMaxSequenceSize(int maxSequenceSize);
    public JFTimeZone getTimeZone();
    public void updateTimeZone(JFTimeZone timeFrameUtils);
}
