package com.dalralix.api.feed;

import com.dalralix.api.IBar;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.instrument.IFinancialInstrument;

/**
 * Callback for each new bar of a financial instrument, identified by its period and offer side.
 */
@Deprecated
public interface IFinancialBarFeedListener {

    /**
     * New bar feed.
     *
     * @param instrument financial instrument
     * @param period bar period
     * @param side bar's offer side
     * @param bar new bar
     */
    void onBar(IFinancialInstrument instrument, Period period, OfferSide side, IBar bar);

}
