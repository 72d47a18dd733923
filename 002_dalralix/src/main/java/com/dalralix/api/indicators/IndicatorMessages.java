/*
 * Builds the texts of indicator calculation errors, each formatting the indicator name with the
 * result's count or indexes and the input size, lookback and lookforward.
 */
package com.dalralix.api.indicators;

/**
 * Texts of the errors of indicator calculations.
 */
public final class IndicatorMessages {

    /**
     * Only static methods, so no instances are made.
     */
    private IndicatorMessages() {
    }

    public static String getIndicatorErrorMsg(String error) {
        return "Error in indicator: " + error;
    }

    /**
     * The expected count is dataSize - lookback - lookforward; input 100 with lookback 14 and
     * lookforward 0 expects 86.
     */
    public static String getLackOfValuesMsg(String indicatorName, IndicatorResult result, int dataSize, int lookback,
            int lookforward) {
        return String.format("Indicator [%s] returned %d values, less than the %d expected (input %d, lookback %d, lookforward %d)",
                indicatorName, result.getNumberOfElements(), dataSize - lookback - lookforward, dataSize, lookback, lookforward);
    }

    public static String getIncorrectValuesMsg(String indicatorName, IndicatorResult result, int dataSize, int lookback,
            int lookforward) {
        // Reports the first value index against the input size.
        return String.format("Indicator [%s] returned %d values from index %d, beyond the input of %d (lookback %d, lookforward %d)",
                indicatorName, result.getNumberOfElements(), result.getFirstValueIndex(), dataSize, lookback, lookforward);
    }

    public static String getIndexNotSetMsg(String indicatorName) {
        return String.format("Indicator [%s] has a lookforward but did not set the last value index", indicatorName);
    }

    public static String getIncorrectIndexesMsg(String indicatorName, IndicatorResult result, int dataSize, int lookback,
            int lookforward) {
        // Shows the first and last value index next to the expected count, derived as in
        // getLackOfValuesMsg.
        return String.format("Indicator [%s] returned values from index %d to %d, not covering the %d expected (input %d, lookback %d, lookforward %d)",
                indicatorName, result.getFirstValueIndex(), result.getLastValueIndex(), dataSize - lookback - lookforward,
                dataSize, lookback, lookforward);
    }
}
