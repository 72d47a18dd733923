package com.dalralix.charts.persistence;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The ids below 10 belong to the bottom widgets (summary 0, positions 1, orders 2, messages 3,
 * strategies 5 ... remote storage 9); a workspace restore renumbers, and so loses, a bottom widget
 * whose id a chart, frame or service already took.
 */
public class IdManagerTest {

    @Test
    public void chartsAndFramesNeverTakeTheIdsOfTheBottomWidgets() {
        assertTrue(IdManager.getInstance().getNextChartId() >= 10);
        assertTrue(IdManager.getInstance().getNextFrameId() >= 10);
        assertTrue(IdManager.getInstance().getNextServiceId() >= 10);
    }

    @Test
    public void anIdFreedByAClosedWindowWaitsForItsRestore() {
        IdManager ids = IdManager.getInstance();
        int restored = ids.getNextChartId() + 3;
        ids.reserveChartId(restored);
        ids.releaseChartId(restored);
        for (int i = 0; i < 5; i++) {
            assertNotEquals(restored, ids.getNextChartId());
        }
    }
}
