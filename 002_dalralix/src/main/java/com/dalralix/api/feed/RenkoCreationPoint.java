package com.dalralix.api.feed;

/**
 * Price of the base data a renko brick is built from; the renko form of {@link CreationPoint}.
 */
public enum RenkoCreationPoint {
    OPEN,
    CLOSE,
    HIGH,
    LOW,
    H_L_2,
    O_C_2;

    /**
     * @return the creation point of the same name, or null for null
     */
    public static CreationPoint convertToCreationPoint(RenkoCreationPoint creationPoint) {
        return creationPoint == null ? null : CreationPoint.valueOf(creationPoint.name());
    }
}
