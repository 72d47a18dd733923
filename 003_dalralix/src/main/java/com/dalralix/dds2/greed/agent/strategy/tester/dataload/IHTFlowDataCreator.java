package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.feed.IFeedDescriptor;

import java.util.List;

/**
 * This is a source of timed items for the historical tester, bound to one feed descriptor,
 * instrument, offer side and from-to range. Data is loaded chunk by chunk through
 * loadNextDataChunk and read through getLoadedData. isLoadingFinished reports both completion and
 * cancellation.
 */
public interface IHTFlowDataCreator<T extends ITimedData> {

	/**
	 * @return instrument which is used  
	 */
	public Instrument getInstrument();

	/**
	 * @return feed descriptor which is used  
	 */
	public IFeedDescriptor getFeedDescriptor();

	/**
	 * @return offer side which is used  
	 */
	public OfferSide getOfferSide();

	/**
	 * @return from time
	 */
	public long getFrom();

	/**
	 * @return to time
	 */
	public long getTo();

	/**
	 * checks if feed descriptor parameters are equals
	 * @param feedDescriptor 
	 * @return if is equal
	 */
	public boolean equalsTo(IFeedDescriptor feedDescriptor);

	/**
	 * @return is this only ticks loader
	 */
	boolean isTicks();
	
	/**
	 * @return time of last analyzed data
	 */
	public Long getLastAnalysedDataTime();
	
	/**
	 * @return loaded data
	 */
	public List<T> getLoadedData();

	/**
	 * stops creator 
	 */
	public void stopDataLoading();

	/**
	 * @return if data loading is finished, completed or canceled
	 */
	public boolean isLoadingFinished();

	/**
	 * @return if creator has no data to give
	 */
	public boolean isEmpty();

	/**
	 * @return name of creator
	 */
	String getName();

	/**
	 * loads next data chunk
	 * @param from
	 * @param to
	 */
	public void loadNextDataChunk(long from, long to);

	/**
	 * notifies that data loading is finished
	 */
	public void dataLoadingFinished();
	
}
