package com.dalralix.charts.data.datacache;

/**
 * Loading progress listener that ignores the events and never asks to stop.
 */
public abstract class LoadingProgressAdapter implements ILoadingProgressListener {

    @Override
    public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
    }

    @Override
    public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
    }

    @Override
    public boolean stopJob() {
        return false;
    }
}
