package com.dalralix.charts.data.datacache.pnf;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Point and figure creator for a stream of data: it never stops, and its result holds only the
 * latest column.
 */
public class FlowPointAndFigureCreator extends PointAndFigureCreator {

    public FlowPointAndFigureCreator(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor) {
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
