package com.dalralix.charts.math.dataprovider;

import com.dalralix.charts.data.datacache.ILoadingProgressListener;

/**
 * Load data progress listener. Call {@link #done()} method to check if loading
 * finished.
 */
public class LoadDataProgressListener implements ILoadingProgressListener {

	/** Data provider */
	private final AbstractDataProvider dataProvider;
	/** Data cache request data */
	private final AbstractDataProvider.AbstractDataCacheRequestData dataCacheRequestData;
	/** {@code True} if loading in progress is done, {@code false} - otherwise */
	private boolean done;
	/** Indicators synchronization */
	private ISynchronizeIndicators synchronizeIndicators;

	/**
	 * Constructs load data progress listener.
	 * 
	 * @param dataProvider
	 * @param dataCacheRequestData
	 * @param synchronizeIndicators
	 */
	public LoadDataProgressListener(AbstractDataProvider dataProvider,
			AbstractDataProvider.AbstractDataCacheRequestData dataCacheRequestData,
			ISynchronizeIndicators synchronizeIndicators) {
		super();
		this.dataProvider = dataProvider;
		this.dataCacheRequestData = dataCacheRequestData;
		this.synchronizeIndicators = synchronizeIndicators;
	}

	/**
	 * Constructs load data progress listener.
	 * 
	 * @param dataProvider
	 * @param dataCacheRequestData
	 */
	public LoadDataProgressListener(AbstractDataProvider dataProvider,
			AbstractDataProvider.AbstractDataCacheRequestData dataCacheRequestData) {
		// Leaves synchronizeIndicators null, and that null is passed on to the data provider when
		// loading finishes.
		super();
		this.dataProvider = dataProvider;
		this.dataCacheRequestData = dataCacheRequestData;
	}

	/**
	 * @return {@code true} if loading in progress is done, {@code false} -
	 *         otherwise
	 */
	public boolean done() {
		return done;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
	}

	/**
	 * Marks loading as done, wakes up threads waiting on this listener and
	 * notifies data provider
	 */
	@Override
	public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable t) {
		// Set before waking waiters, so a thread woken from wait() on this listener sees done()
		// return true.
		done = true;
		// notifyAll() must be called while holding this object's monitor.
		synchronized (this) {
			this.notifyAll();
		}
		// The provider is told only after waiting threads are woken; synchronizeIndicators may be
		// null here.
		dataProvider.dataLoaded(allDataLoaded, dataCacheRequestData, t, synchronizeIndicators);
	}

	/**
	 * @return {@code true} if job should be stopped, {@code false} - otherwise
	 */
	@Override
	public boolean stopJob() {
		// Loading stops once the request's cancel flag is set.
		return dataCacheRequestData.cancel;
	}

	/**
	 * @return data cache request data
	 */
	public AbstractDataProvider.AbstractDataCacheRequestData getDataCacheRequestData() {
		return dataCacheRequestData;
	}

}
