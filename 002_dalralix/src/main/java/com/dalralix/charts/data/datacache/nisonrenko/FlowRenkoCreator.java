package com.dalralix.charts.data.datacache.nisonrenko;

import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Renko creator for a stream of data: it never stops, and its result holds only the latest brick.
 */
public class FlowRenkoCreator extends RenkoCreator {

    public FlowRenkoCreator(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor) {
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
