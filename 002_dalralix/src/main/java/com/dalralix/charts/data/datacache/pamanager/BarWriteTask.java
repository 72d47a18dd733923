package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.charts.data.datacache.task.DelayedWriteTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the {@link DelayedWriteTask} which collects
 * {@link com.dalralix.api.feed.IPriceAggregationBar} data of one feed descriptor.
 *
 */
public class BarWriteTask extends DelayedWriteTask {

	private IFeedDescriptor feedDescriptor;
	private List<IPriceAggregationBar> barData;

	public BarWriteTask(IFeedDescriptor feedDescriptor) {
		this.feedDescriptor = feedDescriptor;
		this.barData = new ArrayList<IPriceAggregationBar>();
	}
	
	public IFeedDescriptor getFeedDescriptor() {
		return feedDescriptor;
	}

	/**
	 * @return the barData
	 */
	public List<IPriceAggregationBar> getBarData() {
		// Returns the live list, not a copy, so callers fill it directly; this class adds no
		// synchronization around it.
		return barData;
	}

}
