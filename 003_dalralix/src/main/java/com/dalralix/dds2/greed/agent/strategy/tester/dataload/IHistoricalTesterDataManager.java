package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.dds2.greed.agent.strategy.tester.data.AbstractHistoricalTesterDataItem;

import java.util.Set;

/**
 * Historical tester data manager
 */
public interface IHistoricalTesterDataManager {

	/*
	 * ------------------
	 * Main iterator method
	 * ------------------
	 */	
	/**
	 * @return next data item. Removes it from inner data storage and initiates load for that data creator
	 */
	public AbstractHistoricalTesterDataItem pollNextDataItem();

	/**
	 * @return next data item. Does not remove it from inner data storage and does not initiate load for that data creator
	 */
	public AbstractHistoricalTesterDataItem peekNextDataItem();
	
	/*
	 * ------------------
	 * DataCreators loaders 
	 * ------------------
	 */
	
	/**
	 * adds data creator to manager
	 * 
	 * @param dataCreator
	 */
	public <T extends ITimedData> void addDataCreator(IHTFlowDataCreator<T> dataCreator);
	
	/**
	 * removes data creator from manager
	 * 
	 * @param dataCreator
	 */
	public <T extends ITimedData> void removeDataCreator(IHTFlowDataCreator<T> dataCreator);
	
	/**
	 * creates, adds and starts data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTTicksCreator createAndAddTicksLoader(final IFeedDescriptor feedDescriptor, long from, long to);

	/**
	 * creates, adds and starts data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTCandlesCreator createAndAddCandlesLoader(final IFeedDescriptor feedDescriptor, long from, long to);

	/**
	 * creates, adds and starts data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTRangeBarsCreator createAndAddRangeBarsLoader(RangeBarFeedDescriptor feedDescriptor, long from, long to);

	/**
	 * creates, adds and starts data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTPointAndFiguresCreator createAndAddPointAndFiguresLoader(PointAndFigureFeedDescriptor feedDescriptor, long from, long to);
	
	/**
	 * creates, adds and starts data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTRenkosCreator createAndAddRenkosLoader(RenkoFeedDescriptor feedDescriptor, long from, long to);

	/**
	 * creates, adds and starts data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTTickBarsCreator createAndAddTickBarsLoader(TickBarFeedDescriptor feedDescriptor, long from, long to);

	/**
	 * creates data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */	
	public HTTicksCreator createTicksLoader(final IFeedDescriptor feedDescriptor, long from, long to);
	
	/**
	 * creates data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTCandlesCreator createCandlesLoader(final IFeedDescriptor feedDescriptor, long from, long to);
	
	/**
	 * creates data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTRangeBarsCreator createRangeBarsLoader(RangeBarFeedDescriptor feedDescriptor, long from, long to);
	
	/**
	 * creates data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTPointAndFiguresCreator createPointAndFiguresLoader(PointAndFigureFeedDescriptor feedDescriptor, long from, long to);
	
	/**
	 * creates data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */	
	public HTRenkosCreator createRenkosLoader(RenkoFeedDescriptor feedDescriptor, long from, long to);

	/**
	 * creates data creator
	 * 
	 * @param feedDescriptor
	 * @param from
	 * @param to
	 * @return
	 */
	public HTTickBarsCreator createTickBarsLoader(TickBarFeedDescriptor feedDescriptor, long from, long to);
	
	/*
	 * ------------------
	 * Default DataCreators initialization
	 * ------------------
	 */
	
	/**
	 * process default data creation (for broadcasted instruments)
	 */
	public void createAndAddDefaultDataLoaders();
	
	
	/**
	 * create default data creators for given instruments
	 * 
	 * @param instruments
	 */
	public void createAndAddDefaultDataLoaders(Set<Instrument> instruments, long from, long to);

	/*
	 * ------------------
	 * DataCreators information
	 * ------------------
	 */

	/**
	 * @return is there more data that we are waiting for
	 */
	public boolean anyMoreDataExpected();

	/**
	 * @param instrument
	 * @return is there more data until execution time is reached
	 */
	public boolean anyMoreDataExpected(Instrument instrument);


	/*
	 * ------------------
	 * DataCreators management
	 * ------------------
	 */

	/**
	 * Stops all data loaders
	 */
	public void stopAllDataLoadings();

	/**
	 * stops data loading for instrument (if there is any data creator for that instrument)
	 * 
	 * @param instrument
	 */
	public void stopDataLoading(Instrument instrument);
	
	/**
	 * @param feedDescriptor 
	 * @return is data creator with equal parameters to given feed descriptor
	 */
	public boolean containsDataCreator(IFeedDescriptor feedDescriptor);

	/**
	 * @return current execution time
	 */
	public long getFrom();

	/**
	 * @return current time until plugin is run
	 */
	public long getTo();
	
	/**
	 * @return set instruments that were initially registered for testing 
	 */
	public Set<Instrument> getProcessedInstruments();

	/**
	 * Returns set of instruments that will be processed initially when testing started.
	 * 
	 * @return set of instruments
	 */
	public Set<Instrument> getInitialInstruments();
}
