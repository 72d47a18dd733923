/*
 * Enumerates the device platforms IOS, ANDROID and DCC, each paired with a fixed int code that
 * getValue exposes and fromValue maps back.
 */
package com.dalralix.notification;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DeviceOS
implements EnumDecodable<DeviceOS> {

    IOS(72685),
    ANDROID(-143408561),
    DCC(67492)
    ;

    private int value;

    private DeviceOS(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Codes other than the three listed throw IllegalArgumentException.
     */
    public static DeviceOS fromValue(int v) {
        switch (v) {
            case 72685: return IOS;
            case -143408561: return ANDROID;
            case 67492: return DCC;
            default: throw new IllegalArgumentException("Invalid DeviceOS: " + v);
        }
    }

    /**
     * Returns null instead of throwing for an unknown or null name.
     */
    public static DeviceOS fromString(String v) {
        try {
            return valueOf(v);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }
}
