/*
 * Maps the five tradability states to fixed int codes. getValue and fromValue convert between a
 * constant and its code, and fromString finds a constant by its exact name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum TradabilityState implements EnumDecodable<TradabilityState> {
    TRADING_ALLOWED(-216435638),
    TRADING_TEMPORARY_BLOCKED(317701632),
    TRADING_RESTRICTED(-1048740263),
    TRADING_BREAK(-1420357599),
    INSTR_EXPIRED(-1325811566);

    private int value;

    private TradabilityState(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Unknown codes throw IllegalArgumentException, while fromString below returns null for
     * unknown names, so callers decoding both ways must handle both kinds of failure.
     */
    public static TradabilityState fromValue(int value) {
        switch (value) {
            case -1420357599: return TRADING_BREAK;
            case -1325811566: return INSTR_EXPIRED;
            case -1048740263: return TRADING_RESTRICTED;
            case -216435638: return TRADING_ALLOWED;
            case 317701632: return TRADING_TEMPORARY_BLOCKED;
            default:
                throw new IllegalArgumentException("Invalid TradabilityState: " + value);
        }
    }

    /**
     * A null argument also ends here as null, since the exception valueOf throws for it is caught.
     */
    public static TradabilityState fromString(String str) {
        try {
            return TradabilityState.valueOf(str);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
