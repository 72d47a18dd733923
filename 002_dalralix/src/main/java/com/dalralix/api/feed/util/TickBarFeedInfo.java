/*
 * Fills a FeedInfo for tick bars of a financial instrument. The type is fixed to TICK_BAR, the
 * tick bar size and offer side are stored as given, and the base period goes through
 * validateBasePeriod. Interpolation is set to ALL_TICKS, with no way to pass another.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Tick bar feed by financial instrument.
 */
@Deprecated
public class TickBarFeedInfo extends FeedInfo implements ITailoredFeedInfo<ITickBar> {

    public TickBarFeedInfo(IFinancialInstrument financialInstrument, TickBarSize tickBarSize, OfferSide offerSide,
            Period basePeriod) {
        setDataType(DataType.TICK_BAR);
        setFinancialInstrument(financialInstrument);
        setTickBarSize(tickBarSize);
        setOfferSide(offerSide);
        setPeriod(ValidateParameters.validateBasePeriod(basePeriod));
        setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
    }
}
