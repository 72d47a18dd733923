/*
 * Names four execution flags, each holding a distinct single-bit integer code, with lookups from
 * that code and from the constant's name.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum MonitorExecutionFlag implements EnumDecodable<MonitorExecutionFlag> {
    TRADE_MT4(0x0001),
    TRADE_BRON(0x0002),
    TRADE_ORACLE(0x0004),
    TRADE_ROUTER(0x0008),
    ;

    private int value;

    private MonitorExecutionFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches single codes only; a combined value such as 0x0003 is not one of the listed codes
     * and throws.
     */
    public static MonitorExecutionFlag fromValue(int value) {
        switch (value) {
            case 0x0001: return TRADE_MT4;
            case 0x0002: return TRADE_BRON;
            case 0x0004: return TRADE_ORACLE;
            case 0x0008: return TRADE_ROUTER;
        }
        throw new IllegalArgumentException("Invalid MonitorExecutionFlag: " + value);
    }

    /**
     * Returns null both for an unknown name and for a null argument, since the exception valueOf
     * throws is caught.
     */
    public static MonitorExecutionFlag fromString(String value) {
        try {
            return MonitorExecutionFlag.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }
}
