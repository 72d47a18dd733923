/*
 * Maps the three time-in-force constants to fixed int codes, decoding from a code with fromValue
 * and from a name with fromString.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum TimeInForce implements EnumDecodable<TimeInForce> {
    IOC(72669),
    GTC(70902),
    FOK(69794);

    private int value;

    private TimeInForce(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * For example, 70902 gives GTC, while any code other than the three listed throws
     * IllegalArgumentException with the code in its message.
     */
    public static TimeInForce fromValue(int value) {
        switch (value) {
            case 69794: return FOK;
            case 70902: return GTC;
            case 72669: return IOC;
            default:
                throw new IllegalArgumentException("Invalid TimeInForce: " + value);
        }
    }

    /**
     * Expects the upper-case name that toString prints, so "IOC" works and "ioc" yields null.
     */
    public static TimeInForce fromString(String str) {
        try {
            return TimeInForce.valueOf(str);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
