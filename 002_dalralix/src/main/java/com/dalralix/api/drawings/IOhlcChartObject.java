package com.dalralix.api.drawings;

import com.dalralix.api.IChartObject;

/**
 * The box that shows the values of the candle or tick under the mouse.
 */
public interface IOhlcChartObject extends IChartObject {

    /**
     * Values of a candle the box can show.
     */
    enum CandleInfoParams {
        OPEN, HIGH, LOW, CLOSE, VOL, TTL
    }

    /**
     * Values of a tick the box can show.
     */
    enum TickInfoParams {
        ASK, BID, ASK_VOL, BID_VOL
    }
}
