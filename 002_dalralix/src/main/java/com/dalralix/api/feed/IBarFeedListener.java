package com.dalralix.api.feed;

import com.dalralix.api.IBar;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;

/**
 * Receives each completed bar of an instrument, period and side.
 */
public interface IBarFeedListener {

    void onBar(Instrument instrument, Period period, OfferSide offerSide, IBar bar);
}
