/*
 * Adds three things to the session-creator contract for line-break bars built from ticks: the line
 * still forming, the newest completed lookback line, and bulk seeding with earlier lines.
 */
package com.dalralix.charts.data.datacache.nlinebreak;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;

public interface ILineBreakCreator extends ISessionCreator<ILineBreak, TickData, ILineBreakLiveFeedListener, ITailoredFeedDescriptor<ILineBreak>> {

    ILineBreak getCurrentLineUnderConstruction();
    
    ILineBreak getLastCompletedBufferLookbackLine();
    
    void setupLastData(ILineBreak[] data);
}
