package com.dalralix.charts.data.datacache.hl;

import com.dalralix.api.Instrument;

/**
 * Follows the high and the low of the instruments' current candles of one period.
 */
public interface IHighLowManager {

    void addHighLowListener(Instrument instrument, ICommonHighLowListener listener);

    void removeHighLowListener(ICommonHighLowListener listener);

    void removeAllListeners();
}
