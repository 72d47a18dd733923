/*
 * Remembers only the most recent kagi line pushed to it, each call replacing the previous one.
 */
package com.dalralix.charts.data.datacache.intraperiod.listener;

import com.dalralix.api.feed.IKagi;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;

/**
 * Keeps the last bar it receives.
 */
public class LastKagiLiveFeedListener implements IKagiLiveFeedListener {

    /**
     * Volatile so another thread reading it sees the newest line; it is null until the first line
     * arrives.
     */
    private volatile IKagi lastData;

    @Override
    public void newPriceData(IKagi bar) {
        lastData = bar;
    }

    public IKagi getLastData() {
        return lastData;
    }
}
