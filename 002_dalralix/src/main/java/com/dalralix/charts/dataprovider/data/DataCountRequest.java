/*
 * Holds a mutable request for a window of data around a time: a count before the time, the time
 * itself, a count after it, and a flag for reaching the live end. A null count or a null time
 * means unset, and areValuesSet needs all three to be set. The copy constructor and setup(request)
 * copy all four fields, so a copy can be changed without touching its source. equals and hashCode
 * both cover all four fields, so two requests that differ only in the flag are unequal.
 */
package com.dalralix.charts.dataprovider.data;

import java.util.Objects;

/**
 * A request for data around a time: how many elements before it and how many after. Unset
 * values are null. Latest-data requests reach the live end of the data.
 */
public class DataCountRequest {

    private Integer numBefore;
    private Long time;
    private Integer numAfter;
    private boolean latestDataRequest;

    /**
     * The flag keeps its default false here; setup or setLatestDataRequest is needed to mark a
     * live-end request.
     */
    public DataCountRequest(Integer numBefore, Long time, Integer numAfter) {
        this.numBefore = numBefore;
        this.time = time;
        this.numAfter = numAfter;
    }

    public DataCountRequest(DataCountRequest request) {
        setup(request);
    }

    public void setup(DataCountRequest request) {
        this.numBefore = request.numBefore;
        this.time = request.time;
        this.numAfter = request.numAfter;
        this.latestDataRequest = request.latestDataRequest;
    }

    /**
     * The primitive arguments are boxed into the fields, so after this call areValuesSet returns
     * true.
     */
    public void setup(int numBefore, long time, int numAfter, boolean latestDataRequest) {
        this.numBefore = numBefore;
        this.time = time;
        this.numAfter = numAfter;
        this.latestDataRequest = latestDataRequest;
    }

    /**
     * Unsets the counts and the time.
     */
    public void reset() {
        numBefore = null;
        time = null;
        numAfter = null;
        latestDataRequest = false;
    }

    /**
     * @return true when the counts and the time are all set
     */
    public boolean areValuesSet() {
        // The flag is not checked, so a request marked as latest but with a null time still
        // returns false.
        return numBefore != null && time != null && numAfter != null;
    }

    public Integer getNumBefore() {
        return numBefore;
    }

    public void setNumBefore(Integer numBefore) {
        this.numBefore = numBefore;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getNumAfter() {
        return numAfter;
    }

    public void setNumAfter(Integer numAfter) {
        this.numAfter = numAfter;
    }

    public boolean isLatestDataRequest() {
        return latestDataRequest;
    }

    public void setLatestDataRequest(boolean latestDataRequest) {
        this.latestDataRequest = latestDataRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataCountRequest)) {
            return false;
        }
        DataCountRequest other = (DataCountRequest) obj;
        // Objects.equals counts two nulls as equal, so two requests that have both been reset
        // compare equal.
        return Objects.equals(numBefore, other.numBefore) && Objects.equals(time, other.time) && Objects.equals(numAfter, other.numAfter)
                && latestDataRequest == other.latestDataRequest;
    }

    @Override
    public int hashCode() {
        return Objects.hash(numBefore, time, numAfter, latestDataRequest);
    }

    @Override
    public String toString() {
        return "DataCountRequest[" + numBefore + " before " + time + ", " + numAfter + " after" + (latestDataRequest ? ", latest" : "") + "]";
    }
}
