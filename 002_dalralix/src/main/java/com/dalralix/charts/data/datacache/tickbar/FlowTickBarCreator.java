package com.dalralix.charts.data.datacache.tickbar;

import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;

/**
 * Tick bar creator for a stream of ticks: it never stops, and its result holds only the latest bar.
 */
public class FlowTickBarCreator extends TickBarCreator {

    public FlowTickBarCreator(ITailoredFeedDescriptor<ITickBar> feedDescriptor) {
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
