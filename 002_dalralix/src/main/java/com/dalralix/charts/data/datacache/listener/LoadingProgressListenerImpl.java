package com.dalralix.charts.data.datacache.listener;

import com.dalralix.charts.data.datacache.ILoadingProgressListener;

/**
 * Loading progress listener that ignores the events and asks to stop once told to; subclasses
 * override what they need.
 */
public class LoadingProgressListenerImpl implements ILoadingProgressListener {

    private volatile boolean stopJob;

    @Override
    public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
    }

    @Override
    public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
    }

    @Override
    public boolean stopJob() {
        return stopJob;
    }

    public void setStopJob(boolean stopJob) {
        this.stopJob = stopJob;
    }
}
