/*
 * Remembers only the most recent range bar pushed to it, each call replacing the previous one.
 */
package com.dalralix.charts.data.datacache.intraperiod.listener;

import com.dalralix.api.feed.IRangeBar;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;

/**
 * Keeps the last bar it receives.
 */
public class LastPriceRangeLiveFeedListener implements IPriceRangeLiveFeedListener {

    /**
     * Volatile so a reader on another thread sees the latest bar; null before any arrives.
     */
    private volatile IRangeBar lastData;

    @Override
    public void newPriceData(IRangeBar bar) {
        lastData = bar;
    }

    public IRangeBar getLastData() {
        return lastData;
    }
}
