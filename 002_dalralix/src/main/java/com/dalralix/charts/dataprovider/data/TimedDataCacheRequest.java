/*
 * Carries one load: the descriptor and count request fixed at construction, a result list that
 * loading code appends to, and a stop flag. The list is synchronized and the flag is volatile, so
 * a loading thread and a thread that reads the results or calls stopLoading see each other's
 * writes.
 */
package com.dalralix.charts.dataprovider.data;

import com.dalralix.api.ITimedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One load of data for a descriptor: what is asked, the loaded elements in load order, and
 * whether the load was stopped.
 */
public class TimedDataCacheRequest<T extends ITimedData> {

    private final TimedDataDescriptor dataDescriptor;
    private final DataCountRequest dataCountRequest;
    /**
     * Each single call on this list is locked, but iterating over it needs a synchronized block on
     * the list itself.
     */
    private final List<T> result = Collections.synchronizedList(new ArrayList<T>());
    private volatile boolean loadingStopped;

    public TimedDataCacheRequest(TimedDataDescriptor dataDescriptor, DataCountRequest dataCountRequest) {
        this.dataDescriptor = dataDescriptor;
        this.dataCountRequest = dataCountRequest;
    }

    public TimedDataDescriptor getDataDescriptor() {
        return dataDescriptor;
    }

    public DataCountRequest getDataCountRequest() {
        return dataCountRequest;
    }

    public List<T> getResult() {
        return result;
    }

    public boolean isLoadingStopped() {
        return loadingStopped;
    }

    /**
     * Nothing in the class clears the flag again, so a stopped request stays stopped.
     */
    public void stopLoading() {
        loadingStopped = true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + dataDescriptor + ", " + dataCountRequest + (loadingStopped ? ", stopped" : "") + "]";
    }
}
