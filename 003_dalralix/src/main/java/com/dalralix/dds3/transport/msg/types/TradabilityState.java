package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Maps each instrument tradability state to an int code. The constructor records the code,
 * getValue exposes it, and fromValue restores the constant from the same literals listed in its
 * switch. Name-based conversion goes through fromString and toString.
 */
public enum TradabilityState implements EnumDecodable<TradabilityState> {
    TRADING_ALLOWED(-216435638),
    TRADING_TEMPORARY_BLOCKED(317701632),
    TRADING_RESTRICTED(-1048740263),
    TRADING_BREAK(-1420357599),
    INSTR_EXPIRED(-1325811566);

    public int value;

    private TradabilityState(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * For example, 317701632 gives TRADING_TEMPORARY_BLOCKED and -1325811566 gives INSTR_EXPIRED.
     * An unrecognised code throws IllegalArgumentException instead of falling back to a state.
     */
    public static TradabilityState fromValue(int value) {
        switch(value) {
            case -1420357599: {
                return TRADING_BREAK;
            }
            case -1325811566: {
                return INSTR_EXPIRED;
            }
            case -1048740263: {
                return TRADING_RESTRICTED;
            }
            case -216435638: {
                return TRADING_ALLOWED;
            }
            case 317701632: {
                return TRADING_TEMPORARY_BLOCKED;
            }
            default: {
                throw new IllegalArgumentException("Invalid TradabilityState: " + value);
            }
        }
    }

    /**
     * Returns null on any name that is not an exact constant name, for example "TRADING_ALLOWED "
     * with a trailing space; null input throws NullPointerException.
     */
    public static TradabilityState fromString(String str) {
        try {
            return TradabilityState.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
