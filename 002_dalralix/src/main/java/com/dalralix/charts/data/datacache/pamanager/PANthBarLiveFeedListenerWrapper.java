/*
 * Sets up the counting listener and the progress adapter for one search for the Nth bar away from
 * a timed bar. The reader feeds bars to the listener and polls the adapter, which stops the read
 * once the listener holds a result or the caller's own listener asks to stop.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;

public class PANthBarLiveFeedListenerWrapper<D extends IPriceAggregationBar> {

	final int numOfBarsBefore;
	final int numOfBarsAfter;
	final long timedBarEndTime;
	final boolean isLeftLoad;
	/** {@link ILoadingProgressListener} instance created here to be able to stop finding when reached result */
	private LoadingProgressAdapter loadingProgressAdapter;
	/** initial result handed to the counting listener */
	private D result = null;
	private ILoadingProgressListener loadingProgressListener;
	/** timed bar the counting starts from */
	private D timedBar;
	
	private PACountingLiveFeedListener<D> listener;
	
	public PANthBarLiveFeedListenerWrapper(int numOfBarsBefore, D timedBar, int numOfBarsAfter, boolean leftLoad, ILoadingProgressListener loadingProgressListener) {
		
		this.numOfBarsBefore = numOfBarsBefore;
		this.numOfBarsAfter = numOfBarsAfter;
		this.timedBarEndTime = timedBar.getEndTime();
		this.isLeftLoad = leftLoad;
		this.timedBar = timedBar;
		this.loadingProgressListener = loadingProgressListener;

		initListeners();
	}

	private void initListeners() {

		loadingProgressAdapter = new LoadingProgressAdapter() {
			@Override
			public boolean stopJob() {
				// The caller's stop request takes priority; a null caller listener is simply
				// skipped.
				if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
					return true;
				}
				// Reads the listener field when polled, so the adapter must not be polled before
				// initListeners has assigned it.
				return listener.getResult() != null; // stop searching if found
			}
		};
		
		// Only the count on the loading side is used, e.g. a left load with 3 bars before makes
		// the listener count to 3, starting at 1 on the timed bar.
		int numOfBarsForListener = isLeftLoad ? numOfBarsBefore : numOfBarsAfter;
		// Passes a null initial result so the listener does not return early and starts counting.
		listener = new PACountingLiveFeedListener<D>(result, timedBar.getTime(), timedBarEndTime, numOfBarsForListener, isLeftLoad);
	}
	

	public PACountingLiveFeedListener<D> getListener() {
		return listener;
	}

	public ILoadingProgressListener getLoadingProgressAdapter() {
		return loadingProgressAdapter;
	}

	
}
