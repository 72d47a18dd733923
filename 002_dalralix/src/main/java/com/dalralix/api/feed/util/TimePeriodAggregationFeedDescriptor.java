/*
 * Describes a candle feed of one instrument, period and offer side. Unlike the price aggregated
 * descriptors, the period goes to the superclass without any ValidateParameters check. The
 * three-argument constructor passes a null filter on to the four-argument one, which replaces it.
 */
package com.dalralix.api.feed.util;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.AbstractFeedDescriptor;
import com.dalralix.api.feed.ITailoredFeedDescriptor;

/**
 * Feed of time period candles; the filter defaults to NO_FILTER.
 */
public class TimePeriodAggregationFeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<IBar> {

    public TimePeriodAggregationFeedDescriptor(Instrument instrument, Period period, OfferSide offerSide) {
        this(instrument, period, offerSide, null);
    }

    public TimePeriodAggregationFeedDescriptor(Instrument instrument, Period period, OfferSide offerSide, Filter filter) {
        super(DataType.TIME_PERIOD_AGGREGATION, instrument, period, offerSide);
        setFilter(filter == null ? Filter.NO_FILTER : filter);
    }
}
