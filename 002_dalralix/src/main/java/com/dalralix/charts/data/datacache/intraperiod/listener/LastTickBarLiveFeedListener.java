/*
 * Remembers only the most recent tick bar pushed to it, each call replacing the previous one.
 */
package com.dalralix.charts.data.datacache.intraperiod.listener;

import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;

/**
 * Keeps the last bar it receives.
 */
public class LastTickBarLiveFeedListener implements ITickBarLiveFeedListener {

    /**
     * Volatile so a reader on another thread sees the latest bar; null before any arrives.
     */
    private volatile ITickBar lastData;

    @Override
    public void newPriceData(ITickBar bar) {
        lastData = bar;
    }

    public ITickBar getLastData() {
        return lastData;
    }
}
