/*
 * Abstract Renko live-feed listener whose newPriceData does nothing with the bar it receives,
 * leaving subclasses to override it.
 */
package com.dalralix.charts.data.datacache.renko;

import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;

public abstract class RenkoLiveFeedAdapter implements IRenkoLiveFeedListener {
    @Override
    public void newPriceData(IRenkoBar ohlcData) {
    }
}
