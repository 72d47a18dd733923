package com.dalralix.charts.data.datacache.rangebar;

import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.IRangeBar;

/**
 * Range bar creator for a stream of ticks: it never stops, and its result holds only the latest bar.
 */
public class FlowPriceRangeCreator extends PriceRangeCreator {

    public FlowPriceRangeCreator(ITailoredFeedDescriptor<IRangeBar> feedDescriptor) {
        super(feedDescriptor, null, 1, true, true);
    }

    @Override
    public boolean isAllDesiredDataLoaded() {
        return false;
    }

    @Override
    public int getLastElementIndex() {
        return 0;
    }
}
