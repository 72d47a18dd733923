/*
 * Remembers only the most recent renko brick pushed to it, each call replacing the previous one.
 */
package com.dalralix.charts.data.datacache.intraperiod.listener;

import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;

/**
 * Keeps the last bar it receives.
 */
public class LastRenkoLiveFeedListener implements IRenkoLiveFeedListener {

    /**
     * Volatile so a reader on another thread sees the latest brick; null before any arrives.
     */
    private volatile IRenkoBar lastData;

    @Override
    public void newPriceData(IRenkoBar bar) {
        lastData = bar;
    }

    public IRenkoBar getLastData() {
        return lastData;
    }
}
