/*
 * Callback: onBar receives each finished point and figure column with the instrument, side, box
 * size and reversal amount of its feed.
 */
package com.dalralix.api.feed;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;

/**
 * Receives each completed point and figure column.
 */
public interface IPointAndFigureFeedListener {

    void onBar(Instrument instrument, OfferSide offerSide, PriceRange boxSize, ReversalAmount reversalAmount,
            IPointAndFigure bar);
}
