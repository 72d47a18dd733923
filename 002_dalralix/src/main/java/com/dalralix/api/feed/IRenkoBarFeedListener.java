/*
 * Callback: onBar receives each finished renko brick with the instrument, side and brick size of
 * its feed.
 */
package com.dalralix.api.feed;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.PriceRange;

/**
 * Receives each completed renko brick.
 */
public interface IRenkoBarFeedListener {

    void onBar(Instrument instrument, OfferSide offerSide, PriceRange brickSize, IRenkoBar bar);
}
