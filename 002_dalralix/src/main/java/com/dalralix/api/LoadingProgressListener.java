package com.dalralix.api;

/**
 * Follows a history read; loadingFinished comes last, with allDataLoaded false if the read failed.
 */
public interface LoadingProgressListener {

    void dataLoaded(long start, long end, long currentPosition, String information);

    void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition);

    boolean stopJob();
}
