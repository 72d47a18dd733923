package com.dalralix.api.feed;

/**
 * Picks how the last bar is closed: on its own close price, or from its highest high and lowest
 * low.
 */
public enum CalculationMethod {

    /**
     * When we need last bar be closed on last bar's close price lets call this "Close calculation method"
     */
    CLOSE,

    /**
     * Kagi types of bars requires highest high and lowest low of the last bar.
     * So when bar is closed, we not necessarily have close price exactly equal to now own bar's high or it's low price.
     * For example:
     * 1. We have price range - 0.001
     * 2. Kagi turn amount(reversal amount)- 0.01
     *
     * Bids:
     * 1.60050 - is bar open price
     * 1.60220 - high price
     * 1.60055 - current bar close price
     * 1.59990 - low price for this bar
     *
     */
    HIGH_LOW
}
