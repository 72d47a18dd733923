/*
 * Variant of the line-break creator with no listener, a one-slot result array and a last index
 * fixed at zero, so each completed line overwrites slot 0. It never reports all data loaded.
 */
package com.dalralix.charts.data.datacache.nlinebreak;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

public class FlowLineBreakCreator extends LineBreakCreator {

    public FlowLineBreakCreator(ITailoredFeedDescriptor<ILineBreak> feedDescriptor) {
        super(feedDescriptor, null, 1, true, true);
    }
    
    @Override
    public boolean isAllDesiredDataLoaded() {
        return false;
    }
    
    @Override
    protected void resetResulArray() {
        result = new LineBreakData[1];
    }

    @Override
    public int getLastElementIndex() {
        return 0;
    }
}
