/*
 * Callback: onBar receives each finished range bar with the instrument, side and price range of
 * its feed.
 */
package com.dalralix.api.feed;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.PriceRange;

/**
 * Receives each completed range bar.
 */
public interface IRangeBarFeedListener {

    void onBar(Instrument instrument, OfferSide offerSide, PriceRange priceRange, IRangeBar bar);
}
