package com.dalralix.charts.persistence;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out the ids of charts, frames, services (strategies, plugins...) and indicators of the session,
 * never one already in use: ids restored from settings are reserved first.
 */
public final class IdManager {

    private static final IdManager INSTANCE = new IdManager();
    private static final Set<Integer> reservedIndicatorIds = new HashSet<Integer>();
    private static final AtomicInteger nextIndicatorId = new AtomicInteger(1);

    private final Set<Integer> reservedChartIds = new HashSet<Integer>();
    private final Set<Integer> reservedFrameIds = new HashSet<Integer>();
    // ids below 10 are the fixed panel ids of the bottom widgets (summary 0 ... remote storage 9)
    private int nextChartId = 10;
    private int nextFrameId = 10;
    private final AtomicInteger nextOrderWidgetPanelId = new AtomicInteger(1);

    private IdManager() {
    }

    public static IdManager getInstance() {
        return INSTANCE;
    }

    public synchronized int getNextChartId() {
        while (reservedChartIds.contains(nextChartId) || reservedFrameIds.contains(nextChartId)) {
            nextChartId++;
        }
        reservedChartIds.add(nextChartId);
        return nextChartId++;
    }

    public synchronized void reserveChartId(int id) {
        reservedChartIds.add(id);
        // new ids come after every id taken back, so one that a closed window frees waits for its restore
        nextChartId = Math.max(nextChartId, id + 1);
    }

    /**
     * Frees the id of a widget that was closed, for the layout restored after it.
     */
    public synchronized void releaseChartId(int id) {
        reservedChartIds.remove(id);
    }

    public synchronized boolean isIdReserved(int id) {
        return reservedChartIds.contains(id) || reservedFrameIds.contains(id);
    }

    public synchronized int getNextFrameId() {
        while (reservedFrameIds.contains(nextFrameId) || reservedChartIds.contains(nextFrameId)) {
            nextFrameId++;
        }
        reservedFrameIds.add(nextFrameId);
        return nextFrameId++;
    }

    public synchronized void reserveFrameId(int id) {
        reservedFrameIds.add(id);
    }

    /**
     * Frees the id of a frame that was closed, or that a restored frame gave up for its stored one.
     */
    public synchronized void releaseFrameId(int id) {
        reservedFrameIds.remove(id);
    }

    /**
     * Services' ids are the panel ids of their editors: taken from the chart ids.
     */
    public int getNextServiceId() {
        return getNextChartId();
    }

    public int getNextFreeOrderWidgetPanelId() {
        return nextOrderWidgetPanelId.getAndIncrement();
    }

    public static synchronized void reserveIndicatorId(int id) {
        reservedIndicatorIds.add(id);
        if (nextIndicatorId.get() <= id) {
            nextIndicatorId.set(id + 1);
        }
    }

    public static synchronized int getNextIndicatorId() {
        int id = nextIndicatorId.getAndIncrement();
        reservedIndicatorIds.add(id);
        return id;
    }
}
