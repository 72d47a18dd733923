/*
 * Declares the operations of a buffered provider of timed data: start, stop and clear, reload from
 * a time, switching descriptor or instrument, fetching data sequences around a time, reading
 * in-progress data and first/last times, registering change listeners, and sizing the buffer and
 * its look-back and look-forward limits.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.listener.ITimedDataChangeListener;

public interface IBufferedTimedDataProvider<T extends ITimedData, S extends IBufferedTimedDataSequence<T>> {
	
	void start();

	void stop();

	void clear();
	
	void reloadDataFrom(long time);
	
	void changeDataDescriptor(TimedDataDescriptor dataDescriptor);
	
	TimedDataDescriptor getDataDescriptor();
	
	void changeInstrument(Instrument instrument);

	Instrument getInstrument();
	
	/**
	 * numExtraBefore, numExtraAfter and latestDataIncluded correspond to the parameters of the
	 * same names in BufferedTicksProvider.createDataSequence.
	 */
	S getDataSequence(final int numBefore, final int numAfter, final long time, final int numExtraBefore, final int numExtraAfter, 
			final boolean latestDataIncluded);
	
	S getBufferedDataSequence(final int numExtraBefore, final long time, final int numExtraAfter);
	
	S getBufferedDataSequence();
	
	boolean isAnyLoadingInProgress();
	
	T getInProgressData();
	
	Long getFirstDataTime();

	Long getFirstDataTime(Period subtypesPeriod);
	
	Long getLastDataTime();
	
	Long getBufferLastDataTime();
	
	void addDataChangeListener(ITimedDataChangeListener dataChangeListener);
	
	void removeDataChangeListener(ITimedDataChangeListener dataChangeListener);
	
	int getMaxNumberOfDatas();
	
	int getBufferSizeMultiplier();
	
	boolean isHistoricalTesterMode();
	
	void changeMaxBufferSize(int maxBufferSize);
	
	void setMaxLookForward(int maxLookForward);
	
	int getMaxLookForward();
	
	void setMaxLookBack(int maxLookBack);
	
	int getMaxLookBack();
	
	int getMaxPossibleLook();
	
	int predictMaxPossibleLook(int maxBufferSize);
	
}
