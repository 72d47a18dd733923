package com.dalralix.charts.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the x coordinates of the vertical time grid lines that the x axis drew last, so the chart panels
 * can draw their grid at the same places.
 */
public class PathHelper {

    private final List<Integer> timeGridCoordinates = new ArrayList<Integer>();

    public synchronized void resetTimeGridCoordinates() {
        timeGridCoordinates.clear();
    }

    public synchronized void addTimeGridCoordinate(int x) {
        timeGridCoordinates.add(x);
    }

    public synchronized int[] getTimeGridCoordinates() {
        int[] result = new int[timeGridCoordinates.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = timeGridCoordinates.get(i);
        }
        return result;
    }
}
