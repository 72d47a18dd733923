package com.dalralix.api.feed;

/**
 * Price of the base data an aggregated bar is built from.
 */
public enum CreationPoint {
    OPEN,
    CLOSE,
    HIGH,
    LOW,
    H_L_2,
    O_C_2;

    /**
     * @return the renko creation point of the same name, or null for null
     */
    public static RenkoCreationPoint convertToRenkoCreationPoint(CreationPoint creationPoint) {
        return creationPoint == null ? null : RenkoCreationPoint.valueOf(creationPoint.name());
    }
}
