package com.dalralix.charts.data.datacache.intraperiod;

import com.dalralix.charts.data.datacache.LoadingProgressAdapter;

/**
 * Progress listener of the load of a feed's last bar; the load stops once the feed is no longer
 * followed.
 */
public class LastBarLoadingProgressListener extends LoadingProgressAdapter {

    private volatile boolean stopped;

    public void stopLoading() {
        stopped = true;
    }

    @Override
    public boolean stopJob() {
        return stopped;
    }
}
