/*
 * Rescales candle and tick prices and volumes in place for stock splits. For each Data element,
 * every split dated strictly after that element's time divides its prices by the split ratio and
 * multiplies its volumes by it, rounding each result to roundingScale. Splits are applied one
 * after another in the set's iteration order, so two later splits of 2 and 3 divide a price by 6
 * overall.
 */
package com.dalralix.charts.data.datacache.splits;

import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.dds2.greed.util.RoundUtils;

import java.util.Set;

/**
 * Utility class designed for splits data manipulations.
 *
 */

class SplitsUtils {
    
	/**
	 * Requires a non-empty array with a non-null first element and a non-null lastSplitTime. The
	 * early return assumes elements are ordered by time.
	 */
	static void applySplitsToData(Set<SplitUnit> splits, Long lastSplitTime, Data[] data, int roundingScale) {
		long dataFrom = data[0].getTime();
		if (dataFrom > lastSplitTime) {
			return;
		}
        for (Data d : data) {
            if (d == null) {
                continue;
            }
            if (d instanceof CandleData) {
            	applySplitsForCandle(splits, (CandleData) d, roundingScale);
            } else if (d instanceof TickData) {
            	applySplitsForTicks(splits, (TickData) d, roundingScale);
            } else {
                // Any Data type other than CandleData or TickData stops the loop with an
                // exception, and earlier elements stay adjusted.
                throw new IllegalArgumentException("Unrecognized data type for splits: [" + d + "]");
            }
        }
	}

	/**
	 * Example: with a split of ratio 2 dated after the candle, open 100.0 becomes 50.0 and volume
	 * 10 becomes 20. A split at or before the candle time changes nothing.
	 */
	private static void applySplitsForCandle(Set<SplitUnit> splits, final CandleData candle, final int scale) {
		splits.stream().forEachOrdered(splitUnit -> {
		    if (splitUnit.getSplitDateUTC() > candle.getTime()) {
		        double splitRatio = splitUnit.getSplitRatio();
		        candle.setOpen(RoundUtils.round(candle.getOpen() / splitRatio, scale));
		        candle.setHigh(RoundUtils.round(candle.getHigh() / splitRatio, scale));
		        candle.setLow(RoundUtils.round(candle.getLow() / splitRatio, scale));
		        candle.setClose(RoundUtils.round(candle.getClose() / splitRatio, scale));
		        candle.setVolume(RoundUtils.round(candle.getVolume() * splitRatio, scale));
		    }
		});
	}

    /**
     * Follows the candle rule and also rescales every ask and bid depth level when those arrays
     * are present, writing fields directly.
     */
    private static void applySplitsForTicks(Set<SplitUnit> splits, final TickData tick, final int scale) {
        splits.stream().forEachOrdered(splitUnit -> {
            if (splitUnit.getSplitDateUTC() > tick.getTime()) {
                double splitRatio = splitUnit.getSplitRatio();
                tick.ask = RoundUtils.round(tick.getAsk() / splitRatio, scale);
                tick.bid = RoundUtils.round(tick.getBid() / splitRatio, scale);
                tick.askVol = RoundUtils.round(tick.getAskVolume() * splitRatio, scale);
                tick.bidVol = RoundUtils.round(tick.getBidVolume() * splitRatio, scale);
                if (tick.asks != null) {
                    for (int x = 0; x < tick.asks.length; x++) {
                        tick.asks[x] = RoundUtils.round(tick.asks[x] / splitRatio, scale);
                    }
                }
                if (tick.bids != null) {
                    for (int x = 0; x < tick.bids.length; x++) {
                        tick.bids[x] = RoundUtils.round(tick.bids[x] / splitRatio, scale);
                    }
                }
                
                if (tick.askVolumes != null) {
                    for (int x = 0; x < tick.askVolumes.length; x++) {
                        tick.askVolumes[x] = RoundUtils.round(tick.askVolumes[x] * splitRatio, scale);
                    }
                }
                if (tick.bidVolumes != null) {
                    for (int x = 0; x < tick.bidVolumes.length; x++) {
                        tick.bidVolumes[x] = RoundUtils.round(tick.bidVolumes[x] * splitRatio, scale);
                    }
                }
            }
        });
    }
}
