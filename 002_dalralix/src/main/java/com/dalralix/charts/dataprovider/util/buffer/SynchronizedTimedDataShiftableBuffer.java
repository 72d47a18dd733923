/*
 * Wraps most buffer operations in synchronized delegates on the instance monitor, so each single
 * call sees a consistent array and lastIndex. Java monitors are reentrant, so delegates that call
 * other synchronized methods on this object do not block themselves. A sequence of calls, such as
 * getSize followed by get, is not atomic. Callers needing that can synchronize on the buffer
 * instance themselves.
 */
package com.dalralix.charts.dataprovider.util.buffer;

import com.dalralix.api.ITimedData;

import java.util.List;

public class SynchronizedTimedDataShiftableBuffer<D extends ITimedData> extends TimedDataShiftableBuffer<D> {

    public SynchronizedTimedDataShiftableBuffer(int maxSize) {
        super(maxSize);
    }

    /**
     * The inherited implementation calls getStrictTimeIndex, which re-enters the monitor already
     * held by this thread.
     */
    @Override
    public synchronized boolean containsTime(long time) {
        return super.containsTime(time);
    }

    @Override
    public synchronized int getStrictTimeIndex(long time) {
        return super.getStrictTimeIndex(time);
    }

    @Override
    public synchronized List<D> getAfterTime(long time, boolean includeDataWithPassedTime) {
        return super.getAfterTime(time, includeDataWithPassedTime);
    }

    @Override
    public synchronized int getApproximateTimeIndex(long time) {
        return super.getApproximateTimeIndex(time);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    public synchronized int getMaxSize() {
        return super.getMaxSize();
    }

    @Override
    public synchronized int getSize() {
        return super.getSize();
    }

    @Override
    public synchronized int getLastIndex() {
        return super.getLastIndex();
    }

    @Override
    public synchronized void cutAfter(int lastIndexIncl) {
        super.cutAfter(lastIndexIncl);
    }

    @Override
    public synchronized boolean isEmpty() {
        return super.isEmpty();
    }

    @Override
    public synchronized boolean isFull() {
        return super.isFull();
    }

    @Override
    public synchronized void addToEnd(D barData) {
        super.addToEnd(barData);
    }

    @Override
    public synchronized void addToEnd(D[] barDatas, int fromIndexInclusive, int toIndexExclusive) {
        super.addToEnd(barDatas, fromIndexInclusive, toIndexExclusive);
    }

    @Override
    public synchronized void addToHead(D barData) {
        super.addToHead(barData);
    }

    /**
     * Re-enters the lock through the synchronized three-argument addToEnd.
     */
    @Override
    public synchronized void addToEnd(D[] barDatas) {
        super.addToEnd(barDatas);
    }

    @Override
    public synchronized void addToHead(D[] barDatas) {
        super.addToHead(barDatas);
    }

    /**
     * The copy happens under the lock, so the result reflects a single state of the buffer. The
     * caller still has to size the array from a getSize taken in the same locked section.
     */
    @Override
    public synchronized D[] getAll(D[] resultBuffer) {
        return super.getAll(resultBuffer);
    }

    @Override
    public synchronized D getFirst() {
        return super.getFirst();
    }

    @Override
    public synchronized D getLast() {
        return super.getLast();
    }

    @Override
    public synchronized void set(D barData, int index) {
        super.set(barData, index);
    }

    @Override
    public synchronized void setUp(D[] newBuffer) {
        super.setUp(newBuffer);
    }

    @Override
    public synchronized void setUp(D[] newBuffer, int fromINdex, int toIndex) {
        super.setUp(newBuffer, fromINdex, toIndex);
    }

    @Override
    public synchronized D get(int index) {
        return super.get(index);
    }

    @Override
    public synchronized D[] copyOfRange(D[] toArray, int fromIndex) {
        return super.copyOfRange(toArray, fromIndex);
    }

    @Override
    public synchronized void setLast(D item) {
        super.setLast(item);
    }

    /**
     * Re-enters the lock through setUp, so the choice between the two setUp variants and the copy
     * happen together.
     */
    @Override
    public synchronized void safeSetUp(D[] newBuffer) {
        super.safeSetUp(newBuffer);
    }

    @Override
    public synchronized void recreate(int maxSize) {
        super.recreate(maxSize);
    }

    @Override
    public synchronized void replaceOrAddToEnd(D bar) {
        super.replaceOrAddToEnd(bar);
    }

    @Override
    public synchronized boolean isInBufferDataInterval(long time) {
        return super.isInBufferDataInterval(time);
    }

    /**
     * The time search and the shift of the remaining elements happen under one lock hold.
     */
    @Override
    public synchronized boolean remove(D bar) {
        return super.remove(bar);
    }

}
