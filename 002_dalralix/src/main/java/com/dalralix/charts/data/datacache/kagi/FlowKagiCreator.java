package com.dalralix.charts.data.datacache.kagi;

import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Kagi creator for a stream of data: it never stops, and its result holds only the latest line.
 */
public class FlowKagiCreator extends KagiCreator {

    public FlowKagiCreator(ITailoredFeedDescriptor<IKagi> feedDescriptor) {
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
