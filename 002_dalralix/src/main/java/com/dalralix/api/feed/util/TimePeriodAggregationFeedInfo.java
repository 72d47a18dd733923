/*
 * Fills a FeedInfo with a candle feed of a financial instrument. The period is stored without any
 * check. A null filter is replaced by NO_FILTER before the call, so setFilter never receives null
 * from this constructor.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedInfo;
import com.dalralix.api.feed.ITailoredFeedInfo;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Time period candle feed by financial instrument; the filter defaults to NO_FILTER.
 */
@Deprecated
public class TimePeriodAggregationFeedInfo extends FeedInfo implements ITailoredFeedInfo<IBar> {

    public TimePeriodAggregationFeedInfo(IFinancialInstrument financialInstrument, Period period, OfferSide offerSide,
            Filter filter) {
        setDataType(DataType.TIME_PERIOD_AGGREGATION);
        setFinancialInstrument(financialInstrument);
        setPeriod(period);
        setOfferSide(offerSide);
        setFilter(filter == null ? Filter.NO_FILTER : filter);
    }
}
