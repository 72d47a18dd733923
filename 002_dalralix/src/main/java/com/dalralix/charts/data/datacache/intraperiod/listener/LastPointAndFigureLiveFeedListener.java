/*
 * Remembers only the most recent point-and-figure element pushed to it, each call replacing the
 * previous one.
 */
package com.dalralix.charts.data.datacache.intraperiod.listener;

import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;

/**
 * Keeps the last bar it receives.
 */
public class LastPointAndFigureLiveFeedListener implements IPointAndFigureLiveFeedListener {

    /**
     * Volatile so a reader on another thread sees the latest element; null before any arrives.
     */
    private volatile IPointAndFigure lastData;

    @Override
    public void newPriceData(IPointAndFigure bar) {
        lastData = bar;
    }

    public IPointAndFigure getLastData() {
        return lastData;
    }
}
