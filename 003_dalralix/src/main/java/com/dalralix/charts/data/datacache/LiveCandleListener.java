package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.Period;

/**
 * Interface definition to receive price data
 *
 */
public interface LiveCandleListener {
    /**
     * Method invoked when a new candle is formed.
     *
     * @param instrument instrument
     * @param period period
     * @param askBar last known data
     * @param bidBar last known data
     */
    void newCandle(final Instrument instrument, final Period period, final CandleData askBar, final CandleData bidBar);
}
