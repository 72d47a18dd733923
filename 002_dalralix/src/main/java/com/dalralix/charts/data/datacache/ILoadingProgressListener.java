package com.dalralix.charts.data.datacache;

/**
 * Follows a data load: parts loaded, the end of the load, and whether the load should stop.
 */
public interface ILoadingProgressListener {

    void dataLoaded(long startTime, long endTime, long currentTime, String information);

    void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e);

    boolean stopJob();
}
