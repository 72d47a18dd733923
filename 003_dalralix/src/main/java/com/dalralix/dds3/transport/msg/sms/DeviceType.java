/*
 * Device kinds, each bound to a fixed int value. fromValue maps an int back to its constant or
 * throws IllegalArgumentException. fromString looks a constant up by name and gives null for an
 * unknown name.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DeviceType implements EnumDecodable<DeviceType> {
    IPHONE(-2128934235),
    IPAD(2253706),
    ANDROID(-143408561),
    WINPHONE(-321885422);
    public int value;

    DeviceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static DeviceType fromValue(int Value) {
        switch (Value) {
                case -2128934235:  return IPHONE;

                case 2253706:  return IPAD;

                case -143408561:  return ANDROID;

                case -321885422:  return WINPHONE;

            default:
                throw new IllegalArgumentException("Invalid DeviceType: " + Value);
        }
    }

    /**
     * Matching is by exact, case-sensitive constant name, so "iphone" returns null. A null
     * argument throws NullPointerException from valueOf.
     */
    public static DeviceType fromString(String Value) {
        try {
       		return valueOf(Value);
        }
        catch (IllegalArgumentException ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }
}
