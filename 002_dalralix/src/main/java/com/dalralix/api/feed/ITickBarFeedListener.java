/*
 * Callback: onBar receives each finished tick bar with the instrument, side and tick bar size of
 * its feed.
 */
package com.dalralix.api.feed;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.TickBarSize;

/**
 * Receives each completed tick bar.
 */
public interface ITickBarFeedListener {

    void onBar(Instrument instrument, OfferSide offerSide, TickBarSize tickBarSize, ITickBar bar);
}
