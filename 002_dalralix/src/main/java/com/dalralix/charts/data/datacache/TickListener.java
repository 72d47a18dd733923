package com.dalralix.charts.data.datacache;

import com.dalralix.dds4.transport.msg.system.CurrencyMarket;

/**
 * Takes the ticks that come from the data server.
 *
 * @see FeedDataProvider#tickReceived(CurrencyMarket, boolean)
 */
public interface TickListener {

    /**
     * @return true when the tick was accepted
     */
    boolean tickReceived(CurrencyMarket tick, boolean realTime);
}
