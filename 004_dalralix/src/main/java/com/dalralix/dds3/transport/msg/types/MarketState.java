package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Defines the possible states in which a market instrument may be.
 */
public enum MarketState implements EnumDecodable<MarketState> {

    /**
     * Instrument is open.
     */
    OPEN(2432586),
    
    /**
     * Instrument is closed.
     */
    CLOSE(64218584);
    
    /**
     * Wire code. It must stay equal to the matching case in fromValue.
     */
    private int value;

    MarketState(int value) {
        this.value = value;
    }

    /**
     * Returns integer code of enum.
     * 
     * @return integer code of enum.
     */
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException, so no state is assumed for an unrecognised
     * code.
     */
    public static MarketState fromValue(int value) {
        switch (value) {
            case 2432586:
                return OPEN;
            case 64218584:
                return CLOSE;
            default:
                throw new IllegalArgumentException("Invalid MarketState: " + value);
        }
    }

    /**
     * Looks up by exact constant name. Unknown, wrongly cased or null input yields null.
     */
    public static MarketState fromString(String value) {
        try {
            return MarketState.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
