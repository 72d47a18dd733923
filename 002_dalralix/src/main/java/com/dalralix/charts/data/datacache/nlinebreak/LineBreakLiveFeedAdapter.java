package com.dalralix.charts.data.datacache.nlinebreak;

import com.dalralix.api.feed.ILineBreak;

/**
 * Option to miminize implemented methods to needed.
 */
public abstract class LineBreakLiveFeedAdapter implements ILineBreakLiveFeedListener {

    /**
     * Ignores completed lines unless overridden.
     */
    @Override
    public void newPriceData(ILineBreak nLineBreakData) {
    }
}
