package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

/**
 * {@link IPriceAggregationLiveFeedListener} implementation for loading
 * {@link com.dalralix.api.feed.IPriceAggregationBar} to counting.
 *
 * @param <D> {@link com.dalralix.api.feed.IPriceAggregationBar} implementation class
 */
public class PACountingLiveFeedListener<D extends IPriceAggregationBar> implements IPriceAggregationLiveFeedListener<D>{

	private boolean canStart = false;
	/**
	 * Starts at 1 because the timed bar itself counts as bar 1, so numOfBars 1 returns the timed
	 * bar and numOfBars 3 returns the second distinct bar after it.
	 */
	private int counter = 1;
	
	final long timedBarEndTime;
	final int numOfBars;
	final boolean isLeftLoad;
	
	private D lastReceivedBar = null;
	/** result that listener found */
	public D result;
	private long timedBarTime;
	
	public PACountingLiveFeedListener(D result, long timedBarTime, long timedBarEndTime, int numOfBars, boolean isLeftLoad) {

		this.result = result;
		this.timedBarEndTime = timedBarEndTime;
		this.numOfBars = numOfBars;
		this.isLeftLoad = isLeftLoad;
		this.timedBarTime = timedBarTime;
	}
	
	@Override
	public void newPriceData(D data) {
		// Once a result is set, every later bar is ignored.
		if (result != null) {
			return;
		}
		// check if we found timed bar
		// start counting if timed bar reached
		if (!canStart) {
			// check here because IF we passed TIMED bar time with out Time requalification down bellow 
			// this would be an ERROR
			if (timedBarEndTime == data.getEndTime()) { // we reached timed bar
				canStart = true;
				lastReceivedBar = data;
				if (counter == numOfBars) {
					result = data;
				}
				return;
			}
		}
		
		// A left load can pass the timed bar without an exact end-time match; counting then starts
		// at the first bar that begins earlier, and that bar is counted as bar 2.
		if (!canStart && isLeftLoad && data.getTime() < timedBarTime) {
			canStart = true;
		}
		
		// counting after timed bar end time
		if (canStart) {
			// A bar with the same start time as the last accepted one is a duplicate and is not
			// counted.
			if (lastReceivedBar != null && lastReceivedBar.getTime() == data.getTime()) {
				return;
			}
			
			// lastReceivedBar moves only for bars on the loading side of the timed bar, but the
			// counter increments either way.
			if (isLeftLoad && data.getEndTime() <= timedBarEndTime) {
				lastReceivedBar = data;
			} else if (!isLeftLoad && data.getEndTime() >= timedBarEndTime){
				lastReceivedBar = data;
			}

			counter++;
			if (counter == numOfBars) { // requested bar reached, counter starts with 1 at the timed bar
				// Stores a copy from DataCacheUtils.copyBar, unlike the timed-bar case, which
				// stores data itself.
				result = DataCacheUtils.copyBar(data);
			}
		} else {
			if (isLeftLoad && data.getEndTime() < timedBarTime) {
				throw new IllegalArgumentException("File does not contain the timed bar or is corrupted! Bar end time < timedBarEndTime. Timed bar end time [" + timedBarEndTime + "], bar end time [" + data.getEndTime());
			}
			if (!isLeftLoad && data.getTime() > timedBarEndTime) {
				throw new IllegalArgumentException("File does not contain the timed bar or is corrupted! Bar end time > timed bar end time. Timed bar end time [" + timedBarEndTime + "], bar end time [" + data.getEndTime());
			}
		}
	}
	public int getCounter() {
		return counter;
	}
	public D getLastReceivedBar() {
		return lastReceivedBar;
	}

	public D getResult() {
		return result;
	}
	
}
