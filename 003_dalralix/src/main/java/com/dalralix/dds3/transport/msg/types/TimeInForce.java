package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Encodes the three time-in-force constants as int codes. fromValue maps 69794 to FOK, 70902 to
 * GTC and 72669 to IOC. Other codes throw IllegalArgumentException, while fromString returns null
 * for an unknown name.
 */
public enum TimeInForce implements EnumDecodable<TimeInForce> {
    IOC(72669),
    GTC(70902),
    FOK(69794);

    public int value;

    private TimeInForce(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static TimeInForce fromValue(int value) {
        switch(value) {
            case 69794: {
                return FOK;
            }
            case 70902: {
                return GTC;
            }
            case 72669: {
                return IOC;
            }
            default: {
                throw new IllegalArgumentException("Invalid TimeInForce: " + value);
            }
        }
    }

    /**
     * Lookup is by exact constant name; null input raises NullPointerException from valueOf, which
     * this catch does not cover.
     */
    public static TimeInForce fromString(String str) {
        try {
            return TimeInForce.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
