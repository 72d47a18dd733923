/*
 * Lists the kinds of instrument, each tied to a fixed int code returned by getValue. fromValue
 * maps a code back to its constant, and fromString maps a constant name; since toString returns
 * that same name, the name form round-trips.
 */
package com.dalralix.dds3.transport.msg.settings;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum InstrumentType implements EnumDecodable<InstrumentType> {
    FX_CCY(2088207116),
    METAL(73249511),
    CFD(66625),
    OTHER(75532016);

    private int value;

    InstrumentType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static InstrumentType fromValue(int value) {
        switch (value) {
            case 66625:
                return CFD;
            case 73249511:
                return METAL;
            case 75532016:
                return OTHER;
            case 2088207116:
                return FX_CCY;
            default:
                // Any code not listed above is rejected with an exception rather than mapped to
                // OTHER.
                throw new IllegalArgumentException("Invalid InstrumentType: " + value);
        }
    }

    /**
     * Converts string representation to enum object.
     * 
     * @param value String representation
     * @return Enum object corresponding to given string, or null if there is none
     */
    public static InstrumentType fromString(String value) {
        // valueOf throws for null or for a name that does not match exactly, including case, and
        // the catch turns both into a null result that callers must check for.
        try {
            return valueOf(value);
        } catch (Exception ex) {
        }

        return null;
    }

    @Override
    public String toString() {
        return name();
    }
}
