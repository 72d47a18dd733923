/*
 * Gives each destination constant a fixed int code. fromValue maps a code back to its constant and
 * fromString maps a constant name back, and toString prints the name so the two round-trip.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum HdeDestination implements EnumDecodable<HdeDestination> {
    HISTORY(1644916852), TRADE(80083268), MYSQL(73844866), MEMCACHED(-141655273),;

    private int value;

    HdeDestination(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static HdeDestination fromValue(int value) {
        switch (value) {
        case -141655273:
            return MEMCACHED;
        case 73844866:
            return MYSQL;
        case 80083268:
            return TRADE;
        case 1644916852:
            return HISTORY;

        default:
            throw new IllegalArgumentException("Invalid HdeDestination: " + value);
        }
    }

    /**
     * valueOf throws on a null or unknown name, and the catch turns both into a null return,
     * whereas fromValue throws for an unknown code.
     */
    public static HdeDestination fromString(String str) {
        try {
            return HdeDestination.valueOf(str);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
