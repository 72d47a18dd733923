package com.dalralix.dds2.greed.connection;

/**
 * When the user last changed orders or positions.
 */
public class OrderHashUtils {

    private static volatile long lastPositionOrderUpdateTime;

    public static void setLastPositionOrderUpdateTime() {
        lastPositionOrderUpdateTime = System.currentTimeMillis();
    }

    public static long getLastPositionOrderUpdateTime() {
        return lastPositionOrderUpdateTime;
    }
}
