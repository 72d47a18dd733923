/*
 * General-purpose, mutable feed descriptor for any data type; it adds only constructors to
 * AbstractFeedDescriptor, which holds the fields and accessors. The eight-argument form first lets
 * the superclass store data type, instrument, period and side, then sets the remaining four values
 * through setters.
 */
package com.dalralix.api.feed;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;

/**
 * A feed descriptor of any data type, filled field by field.
 */
public class FeedDescriptor extends AbstractFeedDescriptor implements ITailoredFeedDescriptor<ITimedData> {

    public FeedDescriptor() {
    }

    /**
     * Copies from any IFeedDescriptor, leaving the copying itself to the superclass constructor.
     */
    public FeedDescriptor(IFeedDescriptor feedDescriptor) {
        super(feedDescriptor);
    }

    public FeedDescriptor(DataType dataType, Instrument instrument, Period period, OfferSide offerSide) {
        super(dataType, instrument, period, offerSide);
    }

    public FeedDescriptor(DataType dataType, Instrument instrument, Period period, OfferSide offerSide,
            PriceRange priceRange, ReversalAmount reversalAmount, TickBarSize tickBarSize, Filter filter) {
        super(dataType, instrument, period, offerSide);
        setPriceRange(priceRange);
        setReversalAmount(reversalAmount);
        setTickBarSize(tickBarSize);
        setFilter(filter);
    }
}
